/*
 * A plain bean of channel login fields with a getter and setter for each. Nothing here fills or
 * checks them, so every field is null until set.
 */
package com.pelmetia.sdk.qudao;

/**
 * The channel's account after a login; token carries the channel's login signature.
 */
public class LoginInfo {
    /**
     * Each accessor keeps the field's underscore, as in getUser_code, so renaming a field changes
     * the accessor names that callers use.
     */
    private String user_code;
    private String user_name;
    private String game_code;
    /**
     * session_id and token are held as given; this class tracks no expiry and checks no format.
     */
    private String session_id;
    private String id;
    private String token;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGame_code() {
        return game_code;
    }

    public void setGame_code(String game_code) {
        this.game_code = game_code;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
