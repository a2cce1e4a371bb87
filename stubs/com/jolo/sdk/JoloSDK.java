package com.jolo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the JOLO channel SDK, a sign-in and billing platform that can't be had here and is
 * not rebuilt. Each call opens the platform's screen with startActivityForResult under the request
 * code that ThirdApi.onActivityResult reads (init 1000, login 102, logout 109, pay 103), the
 * intent carrying what it was given. It answers nothing by itself: the platform's answer comes back
 * through the activity's onActivityResult from whoever plays the platform (Robolectric, in the
 * tests and the start run).
 */
public class JoloSDK {
    private static final String TAG = "JoloSDK";
    private static final String ACTION_INIT = "com.jolo.sdk.INIT";
    private static final String ACTION_LOGIN = "com.jolo.sdk.LOGIN";
    private static final String ACTION_LOGOUT = "com.jolo.sdk.LOGOUT";
    private static final String ACTION_PAY = "com.jolo.sdk.PAY";

    public static void initJoloSDK(Activity activity, String gameCode, boolean debug) {
        Log.d(TAG, "init requested, game code " + gameCode);
        activity.startActivityForResult(new Intent(ACTION_INIT).putExtra("game_code", gameCode)
                .putExtra("debug", debug), 1000);
    }

    public static void loginAuto(Activity activity) {
        Log.d(TAG, "login requested");
        activity.startActivityForResult(new Intent(ACTION_LOGIN), 102);
    }

    public static void logout(Activity activity) {
        Log.d(TAG, "logout requested");
        activity.startActivityForResult(new Intent(ACTION_LOGOUT), 109);
    }

    public static void startPay(Activity activity, String order, String sign) {
        Log.d(TAG, "pay requested: " + order);
        activity.startActivityForResult(new Intent(ACTION_PAY).putExtra("order", order).putExtra("sign", sign), 103);
    }

    /**
     * The stand-in holds nothing, so there is nothing to release.
     */
    public static void releaseJoloSDK() {
    }
}
