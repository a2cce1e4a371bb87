/*
 * Demo screen that wires buttons to the singleton SDK and reacts to the results it reports.
 * onCreate finds the views, attaches click handlers, then starts the SDK and registers one result
 * listener. The listener's login, switch-account, logout and exit callbacks keep the token field
 * current. The pay, role-info and switch-account buttons do nothing but toast while that field is
 * empty. Lifecycle, permission, configuration and activity-result callbacks call super and then
 * forward to the same SDK instance, and the back key is routed to the SDK's exit call.
 */
package com.pelmetia.sdkDemo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.ToastUtil;
import com.pelmetia.sdk.flaot.FloatUtils;
import com.pelmetia.sdk.open.ISdkResultListener;
import com.pelmetia.sdk.open.SYSDK;

public class MainActivity extends Activity {
    /**
     * Log tag shared by the LogUtils and Log calls in this activity.
     */
    private final static String TAG = "HTCMainActivity";
    /**
     * Login token from the SDK. It is null until the first login and is reset to "" when logout or
     * exit succeeds. TextUtils.isEmpty treats both states as logged out, and createOrderId embeds
     * the value in each order id.
     */
    private String token;

    /**
     * Bound in initView from activity_main; they are null until then, so initListener must run
     * afterwards.
     */
    private Button toLogin, toLogout, toPay, switchAccount, roleBt,floating;
    private TextView floatingTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen window flag is set before super.onCreate and setContentView, so it is in
        // place before any content is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initListener dereferences the fields that initView fills, and initData starts the SDK
        // only after every button has its handler.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        toLogin = findViewById(R.id.to_login);
        toLogout = findViewById(R.id.to_logout);
        toPay = findViewById(R.id.to_pay);
        switchAccount=findViewById(R.id.switchAccount);
        roleBt=findViewById(R.id.roleBt);
        floating=findViewById(R.id.floating);
        floatingTv =findViewById(R.id.floatingTv);
    }

    private void initListener() {
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login outcome is not returned here; it arrives through onLoginSuccess or the
                // other login callbacks registered in initData.
                SYSDK.getInstance().login(MainActivity.this);
            }
        });

        toLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout is not guarded by the token; onLogoutSuccess clears the token.
                SYSDK.getInstance().logout(MainActivity.this);
            }
        });


        switchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty covers both the initial null and the "" set on logout, so without a
                // login the user gets a toast instead of an SDK call.
                if(TextUtils.isEmpty(token)){
                    ToastUtil.showToast("请先登录！");
                    return;
                }
                SYSDK.getInstance().switchAccount(MainActivity.this);
            }
        });

        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(token)){
                    ToastUtil.showToast("请先登录！");
                    return;
                }
                // Order fields are fixed sample values except uid, which is the current token, and
                // cpOrderId, which createOrderId builds from the token and the click time.
                SYOrderInfo orderInfo=new SYOrderInfo();
                orderInfo.setUid(token);
                orderInfo.setServerId("229");
                orderInfo.setServerName("229服务器");
                orderInfo.setRoleId("22");
                orderInfo.setRoleName("明采南");
                orderInfo.setRoleLevel("1");
                orderInfo.setCpOrderId(createOrderId());
                orderInfo.setMoney("100");
                orderInfo.setProductId("1001");
                orderInfo.setProductName("贝贝");
                orderInfo.setProductDesc("贝贝币");
                orderInfo.setCount("100");
                orderInfo.setQuantifier("个");
                orderInfo.setTime("1470809747");
                orderInfo.setExtString("1_1");
                SYSDK.getInstance().pay(orderInfo,MainActivity.this);
            }
        });

        roleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(token)){
                    ToastUtil.showToast("请先登录！");
                    return;
                }
                // Role data is fixed sample values, with friendList and attach passed as JSON-like
                // strings. The outcome comes back through onSetRoleInfoSuccess or
                // onSetRoleInfoFailed.
                SYRoleInfo roleInfo=new SYRoleInfo();
                roleInfo.setRoleId("2020");
                roleInfo.setRoleName("托尼");
                roleInfo.setRoleLevel("2");
                roleInfo.setServerId("1");
                roleInfo.setServerName("一服");
                roleInfo.setRoleCreateTime("1470809747");
                roleInfo.setFightValue("2000");
                roleInfo.setMoneyNum("300");
                roleInfo.setVip("1");
                roleInfo.setRoleLevelTime("1470809747");
                roleInfo.setPartyId("1");
                roleInfo.setPartyName("谁与争锋");
                roleInfo.setPartyRoleId("101");
                roleInfo.setPartyRoleName("最强青铜-谁与争锋");
                roleInfo.setGender("1");
                roleInfo.setProfessionId("2");
                roleInfo.setProfession("法师");
                roleInfo.setFriendList("[{'roleid':'2021','intimacy':'100','nexusid':3}]");
                roleInfo.setAttach("{}");
                SYSDK.getInstance().submitRoleInfo(roleInfo,MainActivity.this);
            }
        });

        floating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state decides what this click does: selected shows the float,
                // unselected hides it, and the state is then flipped. For example, a button
                // starting unselected hides the float on the first click and shows it again on the
                // second.
                if(floating.isSelected()){
                    FloatUtils.getInstance().showFloat();
                } else{
                    FloatUtils.getInstance().hideFloat();
                }
                floating.setSelected(!floating.isSelected());
            }
        });

        floatingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(token)){
                    // Without a token this label toggles itself between VISIBLE and GONE; once
                    // GONE it gets no more clicks and nothing here shows it again. With a token it
                    // logs out like the logout button.
                    floatingTv.setVisibility(floatingTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    ToastUtil.showToast("请先登录！");
                    return;
                }
                SYSDK.getInstance().logout(MainActivity.this);
            }
        });

    }

    /**
     * Builds "demo-<token>-<current millis>". For example, token "abc" at 1700000000123 ms gives
     * "demo-abc-1700000000123". If the concatenation throws, the error is logged and the bare
     * "demo" is returned. Pay only calls this after the token check, so the token part is never
     * null or empty.
     */
    private String createOrderId() {
        String cooOrderSerial = "demo";
        try {
            cooOrderSerial = cooOrderSerial+ "-" +token+"-"+System.currentTimeMillis();
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
        }

        return cooOrderSerial;
    }

    private void initData() {
        // The SDK's onCreate runs first, then initSdk, then the single listener is registered.
        // Every init, login, switch, logout, exit, role and pay result handled below comes through
        // that listener.
        SYSDK.getInstance().onCreate(this);
        SYSDK.getInstance().initSdk(this,true);
        SYSDK.getInstance().setSdkResultListener(new ISdkResultListener() {
            @Override
            public void onInitSuccess() {
                ToastUtil.showToast("初始化成功");
                LogUtils.i(TAG, "初始化成功");
            }

            @Override
            public void onInitFailed(String errMsg) {
                ToastUtil.showToast("初始化失败");
                LogUtils.i(TAG, "初始化失败");
            }

            @Override
            public void onLoginSuccess(String token) {
                LogUtils.i(TAG, "登录成功");
                // The parameter shadows the field, so MainActivity.this is needed to store the
                // token.
                MainActivity.this.token=token;
                ToastUtil.showToast("登录成功");
            }

            @Override
            public void onLoginCancel() {
                ToastUtil.showToast("登录取消");
                LogUtils.i(TAG, "登录取消");
            }

            @Override
            public void onLoginFailed(String errMsg) {
                ToastUtil.showToast("登录失败");
                LogUtils.i(TAG, "登录失败:errMsg_"+errMsg);
            }

            @Override
            public void onSwitchAccountSuccess(SYUserInfo syUserInfo) {
                // The token is replaced with the new account's, so later orders and guards use the
                // switched account.
                MainActivity.this.token=syUserInfo.getToken();
                ToastUtil.showToast("切换成功");
                LogUtils.i(TAG, "切换成功");
            }

            @Override
            public void onSwitchAccountCancel() {
                ToastUtil.showToast("切换取消");
                LogUtils.i(TAG, "切换取消");
            }

            @Override
            public void onSwitchAccountFailed(String errMsg) {
                ToastUtil.showToast("切换失败");
                LogUtils.i(TAG, "切换失败:errMsg_" + errMsg);
            }

            @Override
            public void onLogoutSuccess() {
                // Clearing to "" rather than null still fails every isEmpty guard, so the buttons
                // fall back to the login toast.
                MainActivity.this.token="";
                ToastUtil.showToast("注销成功");
                LogUtils.i(TAG, "注销成功");
            }

            @Override
            public void onLogoutFailed(String errMsg) {
                ToastUtil.showToast("注销失败");
                LogUtils.i(TAG, "注销失败:errMsg_" + errMsg);
            }

            @Override
            public void onExitSuccess() {
                // A successful exit clears the token the same way a logout does.
                MainActivity.this.token="";
                ToastUtil.showToast("退出成功");
                LogUtils.i(TAG, "退出成功");
            }

            @Override
            public void onExitFailed(String errMsg) {
                ToastUtil.showToast("退出失败");
                LogUtils.i(TAG, "退出失败:errMsg_" + errMsg);
            }

            @Override
            public void onSetRoleInfoSuccess() {
                ToastUtil.showToast("设置角色信息成功");
                LogUtils.i(TAG, "设置角色信息成功");
            }

            @Override
            public void onSetRoleInfoFailed(String errMsg) {
                ToastUtil.showToast("设置角色信息失败");
                LogUtils.i(TAG, "设置角色信息失败:errMsg_" + errMsg);
            }

            @Override
            public void onPaySuccess(String orderId, String cpOrderId, String extString) {
                ToastUtil.showToast("支付成功");
                LogUtils.i(TAG, "支付成功:orderId_"+orderId+":cpOrderId_"+cpOrderId+":extString_"+extString);
            }

            @Override
            public void onPayCancel(String cpOrderId) {
                ToastUtil.showToast("支付取消");
                LogUtils.i(TAG, "支付取消:cpOrderId_"+cpOrderId);
            }

            @Override
            public void onPayFailed(String cpOrderId, String errMsg) {
                ToastUtil.showToast("支付失败");
                LogUtils.i(TAG, "支付失败:cpOrderId_"+cpOrderId+":errMsg_"+errMsg);
            }
        });
    }

    @Override
    protected void onStart() {
        // Each lifecycle hook logs, calls super, then forwards the same event to the SDK with this
        // activity.
        LogUtils.i(TAG, "onStart");
        super.onStart();
        SYSDK.getInstance().onStart(this);
    }


    @Override
    protected void onRestart() {
        LogUtils.i(TAG, "onRestart");
        super.onRestart();
        SYSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        LogUtils.i(TAG, "onResume");
        super.onResume();
        SYSDK.getInstance().onResume(this);
    }


    @Override
    protected void onPause() {
        LogUtils.i(TAG, "onPause");
        super.onPause();
        SYSDK.getInstance().onPause(this);
    }


    @Override
    protected void onStop() {
        LogUtils.i(TAG, "onStop");
        super.onStop();
        SYSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, "onDestroy");
        super.onDestroy();
        SYSDK.getInstance().onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key-down the SDK exit flow starts, and its outcome arrives in onExitSuccess or
        // onExitFailed. Returning false for every key, without calling super, reports the event as
        // not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            SYSDK.getInstance().exit(this);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Framework back handling runs first, then the SDK is notified.
        super.onBackPressed();
        SYSDK.getInstance().onBackPressed(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SYSDK.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed to the SDK unchanged, together with this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SYSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to the SDK unchanged after the framework sees them.
        SYSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

}
