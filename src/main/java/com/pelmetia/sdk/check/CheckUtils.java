/*
 * A lazily created, lock-guarded singleton keeps the latest check result; setResult overwrites any
 * earlier value and logs it only while LogUtils' debug switch is on.
 */
package com.pelmetia.sdk.check;

import com.pelmetia.sdk.core.utils.LogUtils;

/**
 * Keeps the SDK's check result.
 */
public class CheckUtils {
    private static final String TAG = "CheckUtils";
    private static CheckUtils instance;
    private String result;

    public static synchronized CheckUtils getInstance() {
        if (instance == null) {
            instance = new CheckUtils();
        }
        return instance;
    }

    public void setResult(String result) {
        this.result = result;
        LogUtils.d(TAG, "check result:" + result);
    }
}
