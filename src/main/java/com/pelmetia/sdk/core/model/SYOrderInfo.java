/*
 * Holds plain strings describing one purchase: the game fills them through setters and passes the
 * object to SYSDK.pay, which hands it unchanged to the channel adapter. Every field starts as
 * null. No value is checked or converted here, so money, count and roleLevel stay exactly the text
 * the game gave.
 */
package com.pelmetia.sdk.core.model;

/**
 * An order that the game hands to SYSDK.pay. orderId is the channel's own and is not set by the game.
 */
public class SYOrderInfo {
    /**
     * uid, count, quantifier and time have setters but no getters in this class, so nothing here
     * reads them back.
     */
    private String uid;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String cpOrderId;
    /**
     * No setter or constructor assigns orderId in this class, so getOrderId returns null on every
     * order the game builds.
     */
    private String orderId;
    /**
     * The amount is text; nothing here parses it or fixes its unit or decimal format, so it
     * travels as set.
     */
    private String money;
    private String productId;
    private String productName;
    private String productDesc;
    private String count;
    private String quantifier;
    private String time;
    /**
     * Free text carried with the order; it has a getter so it can be read back, and nothing here
     * checks it.
     */
    private String extString;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExtString() {
        return extString;
    }

    public void setExtString(String extString) {
        this.extString = extString;
    }
}
