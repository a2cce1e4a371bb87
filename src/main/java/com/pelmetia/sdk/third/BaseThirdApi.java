/*
 * Holds the shared session state and result plumbing for channel integrations. Subclasses report
 * the outcome of init, login, logout, account switch, exit, role upload and payment through the
 * protected on…Back methods. These log the outcome, update the cached fields and pass it to
 * SYSDK's callback with code 1 for success or 2 for failure. login waits for a successful init by
 * setting autoLogin and scheduling initSdk, and onInitCallBack then repeats the login. A
 * successful switch keeps the new LoginInfo and sets isSwitch, so the next login reports that
 * cached account directly.
 */
package com.pelmetia.sdk.third;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.open.ISYApi;
import com.pelmetia.sdk.open.SYSDK;
import com.pelmetia.sdk.qudao.LoginInfo;

import java.util.Map;

public abstract class BaseThirdApi implements ISYApi {
    private static final String TAG = "pelmetiaDemo";
    private SYOrderInfo syOrderInfo;
    private SYRoleInfo syRoleInfo;
    private LoginInfo loginInfo;
    /**
     * Set only by a successful onInitCallBack; until then login defers itself.
     */
    private boolean initSuccess = false;
    /**
     * True while a login waits for init to finish.
     */
    private boolean autoLogin = false;
    private boolean isLogin = false;
    /**
     * Set through clearInfo(true) after a switch and cleared when login consumes it.
     */
    private boolean isSwitch = false;
    /**
     * Bound to the main looper, so the deferred initSdk runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    protected SYOrderInfo getSyOrderInfo() {
        return syOrderInfo;
    }

    private void setSyOrderInfo(SYOrderInfo syOrderInfo) {
        this.syOrderInfo = syOrderInfo;
    }

    protected SYRoleInfo getSyRoleInfo() {
        // Created lazily so callers get an empty SYRoleInfo rather than null before any role
        // upload or after clearInfo.
        if (syRoleInfo == null) {
            syRoleInfo = new SYRoleInfo();
        }
        return syRoleInfo;
    }

    private void setSyRoleInfo(SYRoleInfo syRoleInfo) {
        this.syRoleInfo = syRoleInfo;
    }

    protected LoginInfo getLoginInfo() {
        return loginInfo;
    }

    private void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    protected boolean isLogin() {
        return isLogin;
    }

    private void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * 是否关闭日志输出
     *
     * @return
     */
    protected abstract boolean closeLog();

    /**
     * 日志输出标签
     *
     * @return
     */
    protected abstract String getLogTag();

    /**
     * 授权信息字段转换
     *
     * @param loginInfo
     * @return
     */
    protected abstract Map<String, String> loginInfoToMap(LoginInfo loginInfo);

    /**
     * 输出日志
     *
     * @param str
     */
    protected void showLog(String str) {
        if (!closeLog()) {
            // A null or empty subclass tag falls back to TAG.
            Log.d((getLogTag() == null || getLogTag().equals("") ? TAG : getLogTag()), str);
        }
    }

    protected Activity getActivity() {
        Activity activity = SYSDK.getInstance().getActivity();
        // SYSDK must hold an activity here, because its class name is read for the log.
        showLog("activity:" + activity.getClass().getName());
        return activity;
    }

    protected String[] getParams() {
        // String.valueOf turns a missing key into "null", so the result is then {"null"}. For
        // example, "a,b" splits into {"a","b"}.
        String param = String.valueOf(ConfigInfo.getInstance().getConfigInfo().get("channel_param"));
        showLog("third api param:" + param);
        return param.split(",");
    }

    /**
     * 初始化回调
     *
     * @param msg
     * @param isSuccess
     */
    protected void onInitCallBack(String msg, boolean isSuccess) {
        if (isSuccess) {
            // An empty msg is replaced by a default text. The same pattern below needs msg to be
            // non-null, since equals is called on it.
            msg = msg.equals("") ? "初始化成功" : msg;
            showLog(msg);
            initSuccess = true;
            SYSDK.getInstance().getCallBack().initSdk(msg, 1);
            // Completes a login() call that arrived before init had finished, once.
            if (autoLogin) {
                autoLogin = false;
                login(getActivity());
            }
        } else {
            msg = msg.equals("") ? "初始化失败" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().initSdk(msg, 2);
        }
    }


    /**
     * 登录回调
     *
     * @param data
     * @param isSuccess
     */
    protected void onLoginCallBack(Object data, boolean isSuccess) {
        if (isSuccess) {
            if (data instanceof LoginInfo) {
                LoginInfo loginInfo = (LoginInfo) data;
                showLog("登录成功");
                setLogin(true);
                // The map sent to the game comes from the subclass's loginInfoToMap.
                SYSDK.getInstance().getCallBack().login(loginInfoToMap(loginInfo), 1);
            } else {
                showLog("不是LoginInfo类型");
                SYSDK.getInstance().getCallBack().login("不是LoginInfo类型", 2);
            }
        } else {
            String msg = String.valueOf(data);
            // A null failure payload becomes the default text; anything else is reported by its
            // string form.
            msg = data == null ? "登录失败" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().login(msg, 2);
        }
    }


    /**
     * 注销回调
     *
     * @param msg
     * @param isSuccess
     */
    protected void onLoginOutCallBack(String msg, boolean isSuccess) {
        if (isSuccess) {
            msg = msg.equals("") ? "注销成功" : msg;
            showLog(msg);
            // Passing false wipes the session and leaves isSwitch false, so the next login goes
            // through the normal path.
            clearInfo(false);
            SYSDK.getInstance().getCallBack().logout(msg, 1);
        } else {
            msg = msg.equals("") ? "注销失败" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().logout(msg, 2);
        }
    }

    /**
     * 切换账号回调
     *
     * @param loginInfo
     * @param msg
     * @param isSuccess
     */
    protected void onSwitchCallBack(LoginInfo loginInfo, String msg, boolean isSuccess) {
        if (isSuccess) {
            msg = msg.equals("") ? "切换账号成功" : msg;
            showLog(msg);
            // clearInfo nulls loginInfo, so setLoginInfo must come after it or the new account
            // would be lost.
            clearInfo(true);
            setLoginInfo(loginInfo);
            // A switch is reported to the game through the logout callback.
            SYSDK.getInstance().getCallBack().logout(msg, 1);
        } else {
            msg = msg.equals("") ? "切换账号失败" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().logout(msg, 2);
        }
    }

    /**
     * 退出回调
     *
     * @param msg
     * @param isSuccess
     */
    protected void onExitCallBack(String msg, boolean isSuccess) {
        if (isSuccess) {
            msg = msg.equals("") ? "退出成功" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().exit(msg, 1);
        } else {
            msg = msg.equals("") ? "退出失败" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().exit(msg, 2);
        }
    }

    /**
     * 角色上传信息回调
     *
     * @param syRoleInfo
     * @param msg
     * @param isSuccess
     */
    protected void onSubmitRoleInfoBack(SYRoleInfo syRoleInfo, String msg, boolean isSuccess) {
        if (isSuccess) {
            setSyRoleInfo(syRoleInfo);
            msg = msg.equals("") ? "上传角色信息成功" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().submitRoleInfo(msg, 1);
        } else {
            msg = msg.equals("") ? "上传角色信息失败" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().submitRoleInfo(msg, 2);
        }
    }

    /**
     * 支付回调
     *
     * @param syOrderInfo
     * @param msg
     * @param isSuccess
     */
    protected void onPayBack(SYOrderInfo syOrderInfo, String msg, boolean isSuccess) {
        // Stored even on failure. syOrderInfo must be non-null because its ids are read for the
        // pay callback.
        setSyOrderInfo(syOrderInfo);
        if (isSuccess) {
            msg = msg.equals("") ? "支付成功" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().pay(1, syOrderInfo.getOrderId(), syOrderInfo.getCpOrderId(), syOrderInfo.getExtString());
        } else {
            msg = msg.equals("") ? "支付失败" : msg;
            showLog(msg);
            SYSDK.getInstance().getCallBack().pay(2, syOrderInfo.getOrderId(), syOrderInfo.getCpOrderId(), syOrderInfo.getExtString());
        }
    }

    @Override
    public void login(Activity activity) {
        // Before init succeeds, the request is parked in autoLogin and initSdk is retried after
        // 1000 ms.
        if (!initSuccess) {
            showLog("未初始化成功，先进行初始化");
            autoLogin = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSdk(getActivity());
                }
            }, 1000);
            return;
        }
        // After a switch, the cached account is reported as a fresh login once, and isSwitch is
        // then cleared. In any other case nothing more happens in this method.
        if (isSwitch && getLoginInfo() != null) {
            showLog("切换账号，直接登录");
            onLoginCallBack(getLoginInfo(), true);
            isSwitch = false;
            return;
        }
    }


    @Override
    public void exit(Activity activity) {
        showLog("调用术游退出方法");
        // Only the confirm button reports an exit; cancelling closes the dialog with no callback.
        new AlertDialog.Builder(getActivity()).setMessage("退出游戏？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onExitCallBack("退出游戏", true);
            }
        }).setNegativeButton("取消", null).create().show();
    }

    @Override
    public void switchAccount(Activity activity) {
        showLog("调用术游切换账号方法");
        // Reported as a plain logout, which calls clearInfo(false), so isSwitch stays false.
        onLoginOutCallBack("切换账号", true);
    }

    @Override
    public void logout(Activity activity) {
        showLog("调用术游注销方法");
        onLoginOutCallBack("注销", true);
    }

    /**
     * Resets every session field. switchLogin decides whether the next login reuses a LoginInfo
     * that is set afterwards.
     */
    private void clearInfo(boolean switchLogin) {
        syOrderInfo = null;
        syRoleInfo = null;
        isSwitch = switchLogin;
        loginInfo = null;
        isLogin = false;
    }
}
