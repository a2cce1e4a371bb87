/*
 * Splash screen built on the SDK's SYSplashActivity; its nextActivity hook runs a permission check
 * and then opens a game activity that it looks up by class name. Missing permissions are requested
 * first, but the game activity is opened whether they are granted, denied, or the check throws.
 */
package com.pelmetia.sdkDemo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.pelmetia.sdk.core.activity.SYSplashActivity;

/**
 * SDK 启动页，检查权限后跳转到游戏
 */

public class SplashActivity extends SYSplashActivity {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_ALL = 0;
    /**
     * All three permissions are requested together, though checkPermission tests only phone state
     * and storage write.
     */
    private static String[] PERMISSIONS =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
            };


    @Override
    public void nextActivity() {
        //跳转到游戏activity 继承方法来跨游戏跳转
        checkPermission(this);
    }


    /**
     * On API 23 and up, a missing phone-state or storage-write permission triggers one request for
     * the full list, and the game opens from the result callback. Otherwise, or on older APIs, or
     * if anything throws (such as the Activity cast), the game opens at once.
     */
    private void checkPermission(Context activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    ((Activity) activity).requestPermissions(PERMISSIONS, REQUEST_ALL);
                } else {
                    startGameActivity();
                }
            } else {
                startGameActivity();
            }
        } catch (Exception e) {
            startGameActivity();
        }
    }

    private void startGameActivity() {
        try {
            // The target class is resolved by name at runtime; if it is absent the error is only
            // printed and finish is skipped, so the splash screen stays open.
            startActivity(new Intent(SplashActivity.this,Class.forName("com.zhijian.fuses.sdk.ZhijianCenterPlugSplashActivity")));
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时 permissions 为空
        Log.e("permissionsResult", requestCode + "-----" + (permissions.length > 0 ? permissions[0] : ""));
        switch (requestCode) {
            case REQUEST_ALL:
                // Both branches open the game, so a denied request still proceeds; other request
                // codes are ignored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startGameActivity();
                }else{
                    startGameActivity();
                }
                break;
        }
    }

}
