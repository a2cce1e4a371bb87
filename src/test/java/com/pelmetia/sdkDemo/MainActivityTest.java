/*
 * Drives MainActivity under Robolectric by clicking its buttons and answering each
 * startActivityForResult request it makes, then checks toasts, the private token field, the order
 * JSON sent out and the log. Before each test, reflection clears the static instance fields of
 * SYSDK, ConfigInfo and FloatUtils so that state from one test does not carry into the next. The
 * helpers run in a set order: start builds and idles the activity, answer takes the next queued
 * request, checks its code and feeds a result back, and click idles the main looper so posted work
 * runs before any assertion. Codes 1000, 102, 109 and 103 are the init, login, logout and pay
 * requests.
 */
package com.pelmetia.sdkDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.flaot.FloatUtils;
import com.pelmetia.sdk.open.SYSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Each job through MainActivity's buttons, with JOLO's answers played by the test. Init's success is
 * AppStartTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Login answers carry this JSON as signature_string; its five fields must come back unchanged
     * in the token, and the switch test swaps c1 for c2 to tell the two accounts apart.
     */
    private static final String ACCOUNT = "{\"user_code\":\"c1\",\"user_name\":\"tester\",\"game_code\":\"10001\","
            + "\"session_id\":\"s1\",\"id\":\"7\"}";
    /**
     * Set only by start, so every helper that touches it needs start to have run first.
     */
    private MainActivity activity;

    @Before
    public void resetSingletons() throws Exception {
        // Each class must declare a static field named instance, or setup throws
        // NoSuchFieldException and every test fails.
        for (Class<?> type : new Class<?>[]{SYSDK.class, ConfigInfo.class, FloatUtils.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private void start() {
        // setup runs create, start and resume; the idle that follows lets the init request (code
        // 1000) be issued, which each test then answers, checks or leaves pending.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next request sent to JOLO, checks its code and answers it as the platform would.
     */
    private Intent answer(int requestCode, int resultCode, Intent data) {
        // Each call removes one request from the queue, so answers must come in the order requests
        // were made; an empty queue gives null and the next line throws.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        // Idling after the result lets follow-up requests run, such as the init issued after a
        // logout answer or the login issued after a switch-account logout.
        shadowOf(Looper.getMainLooper()).idle();
        return request.intent;
    }

    /**
     * Passing null or non-JSON as signatureString drives the login-failure path while the other
     * extras stay valid.
     */
    private static Intent loginData(String signatureString) {
        return new Intent().putExtra("user_name", "tester").putExtra("user_id", "u1").putExtra("user_session", "s1")
                .putExtra("game_signature", "sig1").putExtra("signature_string", signatureString);
    }

    private void startAndLogin() {
        start();
        answer(1000, Activity.RESULT_OK, null);
        click(R.id.to_login);
        answer(102, Activity.RESULT_OK, loginData(ACCOUNT));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String token() throws Exception {
        // The token is read through reflection, so renaming or retyping MainActivity's token field
        // breaks every test that uses it.
        Field token = MainActivity.class.getDeclaredField("token");
        token.setAccessible(true);
        return (String) token.get(activity);
    }

    private void assertNoRequest() {
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void initFailsWithoutChannelParam() {
        // ConfigInfo is built ahead of the activity and its channel_param removed, so init sees
        // the missing key, sends no 1000 request and shows the failure toast.
        ConfigInfo.getInstance().init(RuntimeEnvironment.getApplication());
        ConfigInfo.getInstance().getConfigInfo().remove("channel_param");
        start();
        assertNoRequest();
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginGivesTokenWithAccountAndSignature() throws Exception {
        startAndLogin();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JSONObject token = new JSONObject(token());
        assertEquals("c1", token.getString("user_code"));
        assertEquals("tester", token.getString("user_name"));
        assertEquals("10001", token.getString("game_code"));
        assertEquals("s1", token.getString("session_id"));
        assertEquals("7", token.getString("id"));
        assertEquals("sig1", token.getString("accountSign"));
    }

    @Test
    public void loginFailsWithoutOrWithBrokenSignatureString() throws Exception {
        start();
        answer(1000, Activity.RESULT_OK, null);
        click(R.id.to_login);
        answer(102, Activity.RESULT_OK, loginData(null));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        click(R.id.to_login);
        answer(102, Activity.RESULT_OK, loginData("not json"));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(token());
    }

    @Test
    public void loginBeforeInitInitsAgainAfterOneSecondThenLogsInOnce() throws Exception {
        start();
        // Takes the first init request without answering it, so init is still pending when login
        // is clicked twice.
        assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        click(R.id.to_login);
        click(R.id.to_login);
        // Drains the queue: neither click may send a fresh init request right away.
        for (ShadowActivity.IntentForResult request; (request = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(1000, request.requestCode);
        }
        // Moving the clock on one second fires the delayed retry; it must yield exactly one init
        // and, once that is answered, exactly one login, even though login was clicked twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        answer(1000, Activity.RESULT_OK, null);
        answer(102, Activity.RESULT_OK, loginData(ACCOUNT));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        click(R.id.to_logout);
        // After the logout answer comes one init request and then nothing more.
        answer(109, Activity.RESULT_OK, null);
        answer(1000, Activity.RESULT_OK, null);
        assertNoRequest();
    }

    @Test
    public void cancelledLoginAndPayFail() {
        start();
        answer(1000, Activity.RESULT_OK, null);
        click(R.id.to_login);
        answer(102, Activity.RESULT_CANCELED, null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        click(R.id.to_login);
        answer(102, Activity.RESULT_OK, loginData(ACCOUNT));
        click(R.id.to_pay);
        answer(103, Activity.RESULT_CANCELED, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEmptiesTokenAndLoggedOutActionsAskForLogin() throws Exception {
        startAndLogin();
        click(R.id.to_logout);
        answer(109, Activity.RESULT_OK, null);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // After logout the token is an empty string, whereas a failed login leaves it null.
        assertEquals("", token());
        // Pay, switch account and role each show the please-log-in toast and send no request while
        // logged out; the reset keeps an earlier identical toast from passing the check.
        for (int id : new int[]{R.id.to_pay, R.id.switchAccount, R.id.roleBt}) {
            ShadowToast.reset();
            click(id);
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        }
        assertNoRequest();

        click(R.id.to_login);
        answer(102, Activity.RESULT_OK, loginData(ACCOUNT));
        // While logged in, floatingTv sends a logout request (109) directly.
        click(R.id.floatingTv);
        answer(109, Activity.RESULT_OK, null);
        assertEquals("", token());
    }

    @Test
    public void switchAccountLogsOutThenInWithNewAccount() throws Exception {
        startAndLogin();
        click(R.id.switchAccount);
        answer(109, Activity.RESULT_OK, null);
        answer(102, Activity.RESULT_OK, loginData(ACCOUNT.replace("c1", "c2")));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("c2", new JSONObject(token()).getString("user_code"));
    }

    @Test
    public void payTakesOrderThenSubmittedRoleAndFailsSignatureCheck() throws Exception {
        startAndLogin();
        click(R.id.to_pay);
        // The answer carries resultCode 200 but a signature that fails the check, so the
        // pay-failure toast follows; the returned intent is the request, not the answer.
        Intent request = answer(103, Activity.RESULT_OK, new Intent()
                .putExtra("pay_resp_order", "{\"resultCode\":200}").putExtra("pay_resp_sign", "c2lnbg=="));
        JSONObject order = new JSONObject(request.getStringExtra("order"));
        // Amount is in fen, and the pay test at 235 shows the same times-100 scaling from money.
        assertEquals("10000", order.getString("amount"));
        assertEquals("10001", order.getString("gameCode"));
        assertEquals("https://pay.example.com/jolo/notify", order.getString("notifyUrl"));
        assertEquals("明采南", order.getString("role_name"));
        assertEquals("1", order.getString("vip_level"));
        assertEquals("pelmetia", order.getString("channel_reserved"));
        // The pay request carries no sign extra.
        assertNull(request.getStringExtra("sign"));
        String cpOrderId = order.getString("gameOrderid");
        assertTrue(cpOrderId.startsWith("demo-"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The last log line under HTCMainActivity must name the order as cpOrderId_ plus the
        // gameOrderid sent to the platform.
        assertTrue(ShadowLog.getLogsForTag("HTCMainActivity").get(ShadowLog.getLogsForTag("HTCMainActivity").size() - 1)
                .msg.contains("cpOrderId_" + cpOrderId));

        // Once a role is submitted, the next order uses its name and server instead of the
        // defaults checked above.
        click(R.id.roleBt);
        assertEquals("设置角色信息成功", ShadowToast.getTextOfLatestToast());
        click(R.id.to_pay);
        // An empty answer is enough here, since only the outgoing order is inspected.
        order = new JSONObject(answer(103, Activity.RESULT_OK, new Intent()).getStringExtra("order"));
        assertEquals("托尼", order.getString("role_name"));
        assertEquals("一服", order.getString("area_server"));
    }

    @Test
    public void payAmountInFenAndMoneyNotANumberAsksNothing() throws Exception {
        startAndLogin();
        SYOrderInfo orderInfo = new SYOrderInfo();
        orderInfo.setMoney("19.99");
        SYSDK.getInstance().pay(orderInfo, activity);
        // Money 19.99 becomes amount "1999", i.e. 19.99 times 100 in fen.
        assertEquals("1999", new JSONObject(answer(103, Activity.RESULT_OK, new Intent()).getStringExtra("order")).getString("amount"));
        orderInfo.setMoney("abc");
        // Non-numeric money stops pay before any request is sent and leads to the failure toast.
        SYSDK.getInstance().pay(orderInfo, activity);
        assertNoRequest();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksBeforeExit() {
        start();
        answer(1000, Activity.RESULT_OK, null);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏？", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the latest toast is still the init one
        // from the answer above, so nothing else ran.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive button goes through the exit path, which ends with the exit-success toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatingTogglesTheFloatAndFloatingTvAsksForLogin() {
        start();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The child count is recorded so the float view can be found at the first new index.
        int children = content.getChildCount();
        // The first click adds no view; the second adds a visible ImageView showing sy_float, and
        // the third hides it with GONE rather than removing it.
        click(R.id.floating);
        assertEquals(children, content.getChildCount());
        click(R.id.floating);
        ImageView floatView = (ImageView) content.getChildAt(children);
        assertEquals(View.VISIBLE, floatView.getVisibility());
        assertEquals(com.pelmetia.sdk.R.drawable.sy_float, shadowOf(floatView.getDrawable()).getCreatedFromResId());
        click(R.id.floating);
        assertEquals(View.GONE, floatView.getVisibility());

        // While logged out, floatingTv hides itself and shows the login prompt without finishing
        // the activity.
        click(R.id.floatingTv);
        assertEquals(View.GONE, activity.findViewById(R.id.floatingTv).getVisibility());
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
