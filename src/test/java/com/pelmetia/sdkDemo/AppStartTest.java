/*
 * Drives the whole launch on the main looper with Robolectric. The splash draws its portrait
 * picture, asks for three permissions after one second, and still moves on when all are denied.
 * The plug splash then starts MainActivity, whose init starts an activity for result that the test
 * answers itself. Each hop reads the next started intent from the previous activity's shadow, so
 * the test fails at the first step whose target class changes.
 */
package com.pelmetia.sdkDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmetia.sdk.R;
import com.pelmetia.sdk.core.SYApplication;
import com.zhijian.fuses.sdk.ZhijianCenterPlugSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The app's start from its launcher, with JOLO's init answer played by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashAsksPermissionsThenGameStartsAndInitSucceeds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SYApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView picture = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's default configuration is portrait, which is why the portrait resource is
        // expected.
        assertEquals(R.drawable.sy_splash_portrait, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // One second is the splash delay; advancing the paused looper by it runs the delayed step
        // that asks for permissions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        Log.i("AppStartTest", "denying " + Arrays.toString(request.requestedPermissions));
        // Robolectric does not answer permission requests, so the result is delivered by hand;
        // denying all three shows the app still proceeds.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());

        Intent plugIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(ZhijianCenterPlugSplashActivity.class.getName(), plugIntent.getComponent().getClassName());
        Activity plug = Robolectric.buildActivity(ZhijianCenterPlugSplashActivity.class, plugIntent).setup().get();
        Intent gameIntent = shadowOf(plug).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), gameIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, gameIntent).setup().get();
        // Runs whatever was queued on the main looper during setup, so posted work has happened
        // before the for-result intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult init = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1000, init.requestCode);
        Log.i("AppStartTest", "JOLO answers init with RESULT_OK");
        // Delivers RESULT_OK with no data for request code 1000; the toast check then shows that
        // outcome reached the game as init success.
        shadowOf(main).receiveResult(init.intent, Activity.RESULT_OK, null);
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
    }
}
