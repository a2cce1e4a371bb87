/*
 * Holds pay-order strings that are set one by one and then turned into JSON text by toJsonOrder.
 * Fields have setters only, so the JSON text is the only way to read the order back. Keys are
 * written out as literals that mix camelCase and underscores, so renaming a field leaves its key
 * alone but editing a put line changes it.
 */
package com.pelmetia.sdk.third.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JOLO pay order; toJsonOrder gives the text that is signed and sent.
 */
public class Order {
    /**
     * amount is text; no unit or decimal format is applied here, so it goes into the JSON exactly
     * as set.
     */
    private String amount;
    private String gameCode;
    private String gameName;
    private String gameOrderid;
    private String notifyUrl;
    private String productDes;
    private String productID;
    private String productName;
    private String session;
    private String usercode;
    private String role_name;
    private String role_level;
    private String area_server;
    private String vip_level;
    private String role_id;
    private String area_server_id;
    /**
     * channel_reserved and the role and server fields are free text that goes into the JSON as
     * given.
     */
    private String channel_reserved;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameOrderid(String gameOrderid) {
        this.gameOrderid = gameOrderid;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setArea_server(String area_server) {
        this.area_server = area_server;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setArea_server_id(String area_server_id) {
        this.area_server_id = area_server_id;
    }

    public void setChannel_reserved(String channel_reserved) {
        this.channel_reserved = channel_reserved;
    }

    /**
     * One key per field, named after it. A null field is left out.
     */
    public String toJsonOrder() throws JSONException {
        // A fresh object on each call, so toJsonOrder can run again after more setters and reflect
        // them.
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key instead of storing null, which is how
        // unset fields drop out of the text.
        json.put("amount", amount);
        json.put("gameCode", gameCode);
        json.put("gameName", gameName);
        json.put("gameOrderid", gameOrderid);
        json.put("notifyUrl", notifyUrl);
        json.put("productDes", productDes);
        json.put("productID", productID);
        json.put("productName", productName);
        json.put("session", session);
        json.put("usercode", usercode);
        json.put("role_name", role_name);
        json.put("role_level", role_level);
        json.put("area_server", area_server);
        json.put("vip_level", vip_level);
        json.put("role_id", role_id);
        json.put("area_server_id", area_server_id);
        json.put("channel_reserved", channel_reserved);
        // A signature over this text is valid only for this exact string, so spacing or key order
        // produced by another serializer would not match it.
        return json.toString();
    }
}
