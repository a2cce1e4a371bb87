package com.pelmetia.sdk.flaot;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmetia.sdk.R;
import com.pelmetia.sdk.open.SYSDK;

/**
 * The SDK's float, laid over SYSDK's current activity.
 */
public class FloatUtils {
    private static FloatUtils instance;
    private View floatView;

    public static synchronized FloatUtils getInstance() {
        if (instance == null) {
            instance = new FloatUtils();
        }
        return instance;
    }

    /**
     * Puts the float over the current activity the first time, then shows it.
     */
    public void showFloat() {
        if (floatView == null) {
            Activity activity = SYSDK.getInstance().getActivity();
            floatView = LayoutInflater.from(activity).inflate(R.layout.sy_float, null);
            activity.addContentView(floatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        floatView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the float; before the first showFloat there is nothing to hide.
     */
    public void hideFloat() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }
}
