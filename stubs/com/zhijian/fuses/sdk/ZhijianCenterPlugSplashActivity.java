package com.zhijian.fuses.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the splash of another SDK that is not here, which SplashActivity opens by name.
 * It opens the game (the demo's MainActivity) and finishes.
 */
public class ZhijianCenterPlugSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ZhijianSplash", "stand-in splash: opening the game");
        startActivity(new Intent().setClassName(this, "com.pelmetia.sdkDemo.MainActivity"));
        finish();
    }
}
