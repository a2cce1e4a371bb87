/*
 * Connects the game's channel layer to the JOLO SDK for init, login, logout, payment and role
 * reporting. initSdk loads channel parameters and the public key, then starts JOLO on the UI
 * thread. Login, pay and logout only start JOLO screens; their results come back through
 * onActivityResult and are routed by request code to loginCallBack, payCallBack or the base class
 * callbacks. Login stores the user id and session that a later pay puts into the order, and pay
 * keeps the current order so its asynchronous result can be reported against it.
 */
package com.pelmetia.sdk.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.jolo.sdk.JoloSDK;
import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.qudao.LoginInfo;
import com.pelmetia.sdk.third.utils.AssetsUtils;
import com.pelmetia.sdk.third.utils.Order;
import com.pelmetia.sdk.third.utils.ResultOrder;
import com.pelmetia.sdk.third.utils.RsaSign;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JOLO SDK 渠道接入
 */

public class ThirdApi extends BaseThirdApi {
    // 渠道配置
    private String cp_game_code;// 游戏id
    /**
     * The game code, game name, notify URL and public key are all filled by initSdk, so pay and
     * payCallBack depend on it having run first.
     */
    private String cp_game_name;// 游戏名称
    private String cp_notify_url;// 返回支付结果url
    private String jolo_public_key;// JOLO提供的公钥
    /**
     * Overwritten on each pay call, so a later result, or a cancel, is reported against the most
     * recently started order.
     */
    private SYOrderInfo mSYOrderInfo;// 用户订单记录

    /**
     * The login fields below are written by loginCallBack; the real-name fields are also rewritten
     * by the request code 110 result.
     */
    private String accountSign;// 用户登录成功返回签名数据，用于登录状态校验的参数。
    private String account;// 登录JSON字符串，JOLO返回的用户信息
    private int user_realname_type;// 实名类型
    private String user_birth;// 用户生日
    private int certificate_type;// 用户证件类型

	/**
	 * userId and session are sent with each payment order and stay null until a login has
	 * succeeded.
	 */
	private String userName;
	private String userId;
	private String session;

    // 支付返回的数据
    private String resultOrder;// 订单内容
    private String resultSign;// 订单签名

    // 发起支付的订单数据
    private String order;// 订单内容
    private String sign;// 订单签名

    @Override
    protected String getLogTag() {
        return "HTCSDK";
    }

    @Override
    protected boolean closeLog() {
        return false;
    }

    @Override
    protected Map<String, String> loginInfoToMap(LoginInfo loginInfo) {
        // The accountSign key carries the token, which loginCallBack sets from the game_signature
        // extra.
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("user_code", loginInfo.getUser_code());
        loginMap.put("user_name", loginInfo.getUser_name());
        loginMap.put("game_code", loginInfo.getGame_code());
        loginMap.put("session_id", loginInfo.getSession_id());
        loginMap.put("id", loginInfo.getId());
        loginMap.put("accountSign", loginInfo.getToken());
        return loginMap;
    }

    @Override
    public void initSdk(Context context) {
        // Parameter 0 is the game code and 1 the notify URL. A missing parameter or key file
        // throws and is reported as a failed init, while success is reported later from
        // onActivityResult with request code 1000.
        try {
            String[] sdkParams = getParams();
            cp_game_code = sdkParams[0];
            cp_game_name = String.valueOf(ConfigInfo.getInstance().getConfigInfo().get("cp_game_name"));
            cp_notify_url = sdkParams[1];
            jolo_public_key = AssetsUtils.getPublicKey(getActivity());
            showLog("htc_public_key:" + jolo_public_key);
            // JOLO is started on the UI thread, since this method may be called from elsewhere.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JoloSDK.initJoloSDK(getActivity(), cp_game_code, true);
                }
            });
        } catch (Exception e) {
            showLog("初始化出错,msg:" + e.getMessage());
            onInitCallBack("初始化出错", false);
        }
    }

    // 登录
    @Override
    public void login(Activity activity) {
        // The base login runs first, and JOLO auto-login starts only when no session exists yet;
        // its result returns as request code 102.
        super.login(getActivity());
        if (!isLogin()) {
            showLog("开始登录");
            JoloSDK.loginAuto(getActivity());
        }
    }

    // 切换
    @Override
    public void switchAccount(Activity activity) {
        showLog("调用切换账号");
        // Switching is done through JOLO logout; a confirmed logout returns as request code 109
        // and reaches onLoginOutCallBack.
        JoloSDK.logout(getActivity());
    }

    // 注销
    @Override
    public void logout(Activity activity) {
        showLog("调用注销");
        JoloSDK.logout(getActivity());
    }

    // 退出游戏
    @Override
    public void exit(Activity activity) {
        super.exit(getActivity());
    }

    // 支付
    @Override
    public void pay(final SYOrderInfo orderInfo, Activity activity) {
        try {
            showLog("开始创建支付订单," + orderInfo.toString());
            mSYOrderInfo = orderInfo;
            Order payOrder = new Order();
            // Amount is sent in fen, in decimal and truncated toward zero: "19.99" becomes 1999. A
            // missing or non-numeric amount throws here and is reported as a failed payment.
            BigDecimal money = BigDecimal.valueOf(Double.parseDouble(orderInfo.getMoney())).movePointRight(2);
            int count = money.intValue();
            payOrder.setAmount(String.valueOf(count));// 金额（单位：分）
            payOrder.setGameCode(cp_game_code);// 游戏id
            payOrder.setGameName(cp_game_name);// 游戏名称
            payOrder.setGameOrderid(orderInfo.getCpOrderId());// 游戏厂商订单号
            payOrder.setNotifyUrl(cp_notify_url);// 通知地址
            payOrder.setProductDes(orderInfo.getProductDesc());// 商品描述
            payOrder.setProductID(orderInfo.getProductId());// 商品id
            payOrder.setProductName(orderInfo.getProductName());// 商品名称
            payOrder.setSession(session);// 用户Session
            payOrder.setUsercode(userId);// 用户id
            // Role fields prefer the last role reported by the game and fall back to the order's
            // own values when the reported one is an empty string. For example, an empty reported
            // role name with an order role name "Hero" sends "Hero"; VIP alone falls back to the
            // constant "1".
            payOrder.setRole_name(getSyRoleInfo().getRoleName().equals("") ? orderInfo.getRoleName() : getSyRoleInfo()
                    .getRoleName());// 角色名
            payOrder.setRole_level(getSyRoleInfo().getRoleLevel().equals("") ? orderInfo.getRoleLevel() : getSyRoleInfo()
                    .getRoleLevel());// 角色等级
            payOrder.setArea_server(getSyRoleInfo().getServerName().equals("") ? orderInfo.getServerName()
                    : getSyRoleInfo().getServerName());// 区服名称
            payOrder.setVip_level(getSyRoleInfo().getVip().equals("") ? "1" : getSyRoleInfo().getVip());// VIP等级
            payOrder.setRole_id(getSyRoleInfo().getRoleId().equals("") ? orderInfo.getRoleId() : getSyRoleInfo()
                    .getRoleId());// 角色id
            payOrder.setArea_server_id(getSyRoleInfo().getServerId().equals("") ? orderInfo.getServerId() : getSyRoleInfo()
                    .getServerId());// 区服id
            // Fixed pass-through value returned to the server callback unchanged.
            payOrder.setChannel_reserved("pelmetia");// 回调透传参数
            // 本地对订单JSON进行RSA签名
            sign = RsaSign.sign(order = payOrder.toJsonOrder(), "YOUR_RSA_PRIVATE_KEY");
            showLog("order = " + order);
            showLog("sign = " + sign);
            // The payment screen opens on the UI thread; its result returns as request code 103
            // and is handled by payCallBack.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JoloSDK.startPay(getActivity(), order, sign);
                }
            });
        } catch (Exception e) {
            showLog("创建支付订单出错,msg:" + e.getMessage());
            onPayBack(orderInfo, "创建支付订单出错", false);
        }
    }

    // 上报角色信息
    @Override
    public void submitRoleInfo(SYRoleInfo roleInfo, Activity activity) {
        showLog("上传角色信息");
        // JOLO is not called; the role report is acknowledged as a success right away.
        onSubmitRoleInfoBack(roleInfo, "上传角色信息成功", true);
    }

    @Override
    public void showFloatWindow(Activity activity) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        showLog("onDestroy");
        // Releases the SDK started in initSdk when the host activity is destroyed.
        JoloSDK.releaseJoloSDK();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        showLog("onActivityResult,requestCode:" + requestCode);
        // Init completion is checked before the switch and returns early, so 1000 never reaches
        // the cases below.
        if (requestCode == 1000) {
            showLog("初始化成功");
            onInitCallBack("初始化成功", true);// 回调JOLOSDK初始化监听结果
            return;
        }
        switch (requestCode) {
            case 102:// 登录
                // A null Intent means the login screen was closed without a result, so it is
                // reported as a cancel.
                if (data != null) {
                    loginCallBack(data);
                } else {
                    onLoginCallBack("取消登录", false);
                }
                break;
            case 103:// 支付
                if (data != null) {
                    payCallBack(data);
                } else {
                    // A cancel still reports against the stored order, which is why pay saves it
                    // before starting JOLO.
                    onPayBack(mSYOrderInfo, "取消支付", false);
                }
                break;
            case 110:// 实名
                // When the extras are missing, real-name type defaults to 3 and certificate type
                // to 1, the same defaults loginCallBack uses.
                if (resultCode == Activity.RESULT_OK) {
                    user_realname_type = data.getIntExtra("realname_type", 3);
                    user_birth = data.getStringExtra("user_information_birth");
                    certificate_type = data.getIntExtra("certificate_type", 1);
                    showLog("实名返回状态=" + user_realname_type);
                } else {
                    showLog("取消实名");
                }
                break;
            case 109:// 登出
                // Only a successful logout triggers a callback; any other result code for 109 is
                // ignored silently.
                if (resultCode == Activity.RESULT_OK) {
                    showLog("登出成功");
                    onLoginOutCallBack("登出", true);// 回调：登出成功
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    private void payCallBack(Intent data) {
        // Reads the result order and its signature, then reports the payment to the game through
        // onPayBack.
        resultOrder = data.getStringExtra("pay_resp_order");
        resultSign = data.getStringExtra("pay_resp_sign");

        showLog("resultOrder = " + resultOrder);
        showLog("resultSign = " + resultSign);
        // 校验支付结果签名
        if (RsaSign.doCheck(resultOrder, resultSign, jolo_public_key)) {
            ResultOrder orderinfo = new ResultOrder(resultOrder);
            String joloorderid = orderinfo.getJoloOrderID(); // JOLO订单号
            String amount = orderinfo.getRealAmount(); // 实付金额
            int resultcode = orderinfo.getResultCode(); // 支付结果
            String resultmsg = orderinfo.getResultMsg(); // 支付信息
            showLog("joloorderid = " + joloorderid);
            showLog("amount = " + amount);
            showLog("resultcode = " + resultcode);
            showLog("resultmsg = " + resultmsg);
            showLog("支付结果：" + resultmsg);
            // Result code 200 is the only success; any other code, even with a valid signature,
            // reports failure.
            if (resultcode == 200) {
                showLog("支付成功");
                onPayBack(mSYOrderInfo, "支付成功", true);
            } else {
                showLog("支付失败");
                onPayBack(mSYOrderInfo, "支付失败", false);
            }
        } else {
            showLog("支付结果签名校验失败");
            onPayBack(mSYOrderInfo, "支付结果签名校验失败", false);
        }
    }

    private void loginCallBack(Intent intent) {
		// Stores the session data used by later payments before deciding whether login succeeded.
		userName = intent.getStringExtra("user_name");
		userId = intent.getStringExtra("user_id");
		session = intent.getStringExtra("user_session");
        accountSign = intent.getStringExtra("game_signature");
        account = intent.getStringExtra("signature_string");
        // 实名状态
        user_realname_type = intent.getIntExtra("realname_type", 3);// 实名类型
        user_birth = intent.getStringExtra("user_information_birth");
        certificate_type = intent.getIntExtra("certificate_type", 1); // 用户证件类型
        showLog("account = " + account);
        showLog("account_sign = " + accountSign);

        // Success depends only on the signature_string extra being present. Its JSON is then
        // copied into LoginInfo, and invalid JSON is reported as a login failure.
        if (null != account) {
            showLog("登录成功");
            try {
				JSONObject jsonObject = new JSONObject(account);
				LoginInfo loginInfo = new LoginInfo();
				// optString returns an empty string for a missing key, so an absent field leaves
				// that LoginInfo value empty instead of failing the login.
				loginInfo.setUser_code(jsonObject.optString("user_code"));
				loginInfo.setUser_name(jsonObject.optString("user_name"));
				loginInfo.setGame_code(jsonObject.optString("game_code"));
				loginInfo.setSession_id(jsonObject.optString("session_id"));
				loginInfo.setId(jsonObject.optString("id"));
				loginInfo.setToken(accountSign);
				showLog("登录信息：" + loginInfo.toString());
                onLoginCallBack(loginInfo, true);// 回调登录CP方法
            } catch (JSONException e) {
                e.printStackTrace();
                onLoginCallBack("登录信息解析失败", false);// 回调登录CP方法
            }
        } else {
            showLog("登录失败");
            onLoginCallBack("登录失败", false);// 回调登录CP方法
        }
    }
}
