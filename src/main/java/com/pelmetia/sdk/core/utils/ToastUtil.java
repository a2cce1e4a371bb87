package com.pelmetia.sdk.core.utils;

import android.widget.Toast;

import com.pelmetia.sdk.open.SYSDK;

public class ToastUtil {
    /**
     * A short toast on SYSDK's current activity.
     */
    public static void showToast(String msg) {
        Toast.makeText(SYSDK.getInstance().getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
