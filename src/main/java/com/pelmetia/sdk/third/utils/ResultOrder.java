/*
 * Parses the pay-result text once, in the constructor, then answers each getter from the parsed
 * object with opt lookups. A missing key gives an empty string or 0 instead of an exception.
 */
package com.pelmetia.sdk.third.utils;

import com.pelmetia.sdk.core.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JOLO's pay result. Text that is not JSON reads as an empty result.
 */
public class ResultOrder {
    private static final String TAG = "ResultOrder";
    /**
     * Starts as an empty object so that a failed parse still leaves every getter usable.
     */
    private JSONObject json = new JSONObject();

    public ResultOrder(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            LogUtils.d(TAG, "支付结果解析失败:" + e.getMessage());
        }
    }

    public String getJoloOrderID() {
        return json.optString("joloOrderID");
    }

    public String getRealAmount() {
        return json.optString("realAmount");
    }

    public int getResultCode() {
        // optInt turns a numeric string such as "200" into 200; a missing or non-numeric value
        // gives 0.
        return json.optInt("resultCode");
    }

    public String getResultMsg() {
        return json.optString("resultMsg");
    }
}
