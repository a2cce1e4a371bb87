/*
 * The contract a channel adapter fulfils: SYSDK holds one implementation and forwards the game's
 * calls and activity events to it one to one. Every method returns void. Results reach the game
 * only through SYCallBack's methods, which SYSDK exposes through getCallBack.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;

/**
 * What a channel adapter does for SYSDK: the SDK calls and the forwarded activity events.
 */
public interface ISYApi {
    /**
     * This is the only method that takes a Context; SYSDK calls it from a runnable posted to the
     * main looper.
     */
    void initSdk(Context context);

    void login(Activity activity);

    void logout(Activity activity);

    void switchAccount(Activity activity);

    void exit(Activity activity);

    void pay(SYOrderInfo orderInfo, Activity activity);

    void submitRoleInfo(SYRoleInfo roleInfo, Activity activity);

    void showFloatWindow(Activity activity);

    void onCreate(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
