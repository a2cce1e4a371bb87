/*
 * Takes each channel outcome as a status code and sends it to the matching method of the single
 * game listener, dropping it when no listener is set. Only status 1 counts as success; any other
 * value takes the failure branch. isSwitching ties the calls together: switchAccount sets it, a
 * successful logout then starts a login without reporting, and login or a failed logout clears it
 * and reports as a switch.
 */
package com.pelmetia.sdk.open;

import com.pelmetia.sdk.core.model.SYUserInfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * Turns the channel adapter's results (status 1 success, 2 failure) into calls on the game's
 * listener. With no listener set, nothing is called.
 */
public class SYCallBack {
    private static final int SUCCESS = 1;
    ISdkResultListener listener;
    /**
     * Set by SYSDK.switchAccount: the logout that follows goes on to a login, and that login's
     * result ends the switch.
     */
    boolean isSwitching = false;

    public void initSdk(String msg, int status) {
        if (listener == null) {
            return;
        }
        if (status == SUCCESS) {
            listener.onInitSuccess();
        } else {
            listener.onInitFailed(msg);
        }
    }

    /**
     * @param data the login map on success, a message on failure
     */
    public void login(Object data, int status) {
        // The flag is read and cleared before the listener check, so a switch ends even when no
        // listener is set.
        boolean switching = isSwitching;
        isSwitching = false;
        if (listener == null) {
            return;
        }
        if (status == SUCCESS) {
            // On success, data must be a Map, and anything else throws ClassCastException. Its
            // JSON text becomes the token: for example, a map holding uid 7 gives {"uid":7}.
            String token = new JSONObject((Map<?, ?>) data).toString();
            if (switching) {
                listener.onSwitchAccountSuccess(new SYUserInfo(token));
            } else {
                listener.onLoginSuccess(token);
            }
        } else if (switching) {
            listener.onSwitchAccountFailed(String.valueOf(data));
        } else {
            listener.onLoginFailed(String.valueOf(data));
        }
    }

    public void logout(String msg, int status) {
        // During a switch, a successful logout is not reported. It starts a login on SYSDK's
        // current activity and leaves isSwitching set for login to read.
        if (isSwitching && status == SUCCESS) {
            SYSDK.getInstance().login(SYSDK.getInstance().getActivity());
            return;
        }
        // A failed logout during a switch ends the switch here, so the game sees a switch failure,
        // not a logout failure.
        boolean switching = isSwitching;
        isSwitching = false;
        if (listener == null) {
            return;
        }
        if (switching) {
            listener.onSwitchAccountFailed(msg);
        } else if (status == SUCCESS) {
            listener.onLogoutSuccess();
        } else {
            listener.onLogoutFailed(msg);
        }
    }

    public void exit(String msg, int status) {
        if (listener == null) {
            return;
        }
        if (status == SUCCESS) {
            listener.onExitSuccess();
        } else {
            listener.onExitFailed(msg);
        }
    }

    public void submitRoleInfo(String msg, int status) {
        if (listener == null) {
            return;
        }
        if (status == SUCCESS) {
            listener.onSetRoleInfoSuccess();
        } else {
            listener.onSetRoleInfoFailed(msg);
        }
    }

    public void pay(int status, String orderId, String cpOrderId, String extString) {
        if (listener == null) {
            return;
        }
        if (status == SUCCESS) {
            listener.onPaySuccess(orderId, cpOrderId, extString);
        } else {
            // pay has no message parameter, so every failure carries the same fixed text and only
            // cpOrderId identifies the order.
            listener.onPayFailed(cpOrderId, "支付失败");
        }
    }
}
