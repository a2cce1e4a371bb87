/*
 * Sets up shared-preference storage and records an "INIT" check result when the process starts,
 * then registers one lifecycle listener that logs each activity event and forwards it to the
 * method of the same stage on the SYSDK singleton, so SYSDK sees every activity without each
 * activity calling it.
 */
package com.pelmetia.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelmetia.sdk.check.CheckUtils;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.sp.SPManage;
import com.pelmetia.sdk.open.SYSDK;

public class SYApplication extends Application {
    private final String TAG = "SYApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the callbacks are registered, so storage is ready by the time the first
        // activity event reaches SYSDK.
        SPManage.getInstance().init(this);
        CheckUtils.getInstance().setResult("INIT");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle bundle) {
                LogUtils.d(TAG, "onActivityCreated");
                SYSDK.getInstance().onCreate(activity);
            }

            public void onActivityStarted(Activity activity) {
                LogUtils.d(TAG, "onActivityStarted");
                SYSDK.getInstance().onStart(activity);
            }

            public void onActivityResumed(Activity activity) {
                LogUtils.d(TAG, "onActivityResumed");
                SYSDK.getInstance().onResume(activity);
            }

            public void onActivityPaused(Activity activity) {
                LogUtils.d(TAG, "onActivityPaused");
                SYSDK.getInstance().onPause(activity);
            }

            public void onActivityStopped(Activity activity) {
                LogUtils.d(TAG, "onActivityStopped");
                SYSDK.getInstance().onStop(activity);
            }

            // Left empty: saved-state events are not forwarded to SYSDK.
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
                LogUtils.d(TAG, "onActivityDestroyed");
                SYSDK.getInstance().onDestroy(activity);
            }
        });
    }
}
