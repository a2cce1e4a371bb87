/*
 * One lazily created instance fronts a single ThirdApi adapter and a single SYCallBack. Game calls
 * and forwarded activity events pass straight to the adapter, and the adapter's results reach the
 * game's listener through getCallBack. activity is shared state: initSdk, onCreate and onResume
 * replace it, and SYCallBack, ToastUtil and FloatUtils use it for their calls and views.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.third.ThirdApi;

/**
 * The SDK's entry point for the game. Every call and forwarded activity event goes on to the
 * channel adapter; results come back to the game's listener through the callback.
 */
public class SYSDK {
    private static final String TAG = "SYSDK";
    private static SYSDK instance;
    /**
     * Fixed at construction; nothing can swap the adapter afterwards.
     */
    private final ISYApi thirdApi = new ThirdApi();
    private final SYCallBack callBack = new SYCallBack();
    /**
     * Bound to the main looper, so runnables posted on it run on the UI thread, whatever thread
     * called initSdk.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;

    private SYSDK() {
    }

    public static synchronized SYSDK getInstance() {
        if (instance == null) {
            instance = new SYSDK();
        }
        return instance;
    }

    /**
     * The activity last created or resumed.
     */
    public Activity getActivity() {
        return activity;
    }

    public SYCallBack getCallBack() {
        return callBack;
    }

    /**
     * Replaces any earlier listener; passing null makes SYCallBack drop every later result.
     */
    public void setSdkResultListener(ISdkResultListener listener) {
        callBack.listener = listener;
    }

    /**
     * The channel's init is posted, so a listener set right after this call gets its result.
     */
    public void initSdk(final Activity activity, boolean isDebug) {
        // Stored first so that getActivity works before any lifecycle event has been forwarded.
        this.activity = activity;
        LogUtils.setDebug(isDebug);
        // The config is read synchronously before the post, so it is loaded by the time the
        // adapter's init runs; ConfigInfo keeps the first successful read.
        ConfigInfo.getInstance().init(activity);
        LogUtils.d(TAG, "initSdk");
        // Posting defers the adapter's init to a later pass of the main looper, after the rest of
        // the caller's current work.
        handler.post(new Runnable() {
            @Override
            public void run() {
                thirdApi.initSdk(activity);
            }
        });
    }

    public void login(Activity activity) {
        thirdApi.login(activity);
    }

    public void logout(Activity activity) {
        thirdApi.logout(activity);
    }

    public void switchAccount(Activity activity) {
        // Set before forwarding, so that SYCallBack treats the logout and login results produced
        // by the switch as part of it.
        callBack.isSwitching = true;
        thirdApi.switchAccount(activity);
    }

    public void pay(SYOrderInfo orderInfo, Activity activity) {
        thirdApi.pay(orderInfo, activity);
    }

    public void submitRoleInfo(SYRoleInfo roleInfo, Activity activity) {
        thirdApi.submitRoleInfo(roleInfo, activity);
    }

    public void exit(Activity activity) {
        thirdApi.exit(activity);
    }

    public void onCreate(Activity activity) {
        // Among the forwarded events, only onCreate and onResume update the stored activity.
        this.activity = activity;
        thirdApi.onCreate(activity);
    }

    public void onStart(Activity activity) {
        thirdApi.onStart(activity);
    }

    public void onRestart(Activity activity) {
        thirdApi.onRestart(activity);
    }

    public void onResume(Activity activity) {
        this.activity = activity;
        thirdApi.onResume(activity);
    }

    public void onPause(Activity activity) {
        thirdApi.onPause(activity);
    }

    public void onStop(Activity activity) {
        thirdApi.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        thirdApi.onDestroy(activity);
    }

    public void onBackPressed(Activity activity) {
        thirdApi.onBackPressed(activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        thirdApi.onConfigurationChanged(activity, newConfig);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        thirdApi.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        thirdApi.onActivityResult(activity, requestCode, resultCode, data);
    }
}
