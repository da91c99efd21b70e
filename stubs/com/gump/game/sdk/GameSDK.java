/*
 * Stand-in for the channel's sign-in and billing SDK, which can't be had here. Sign-in makes a
 * guest account on its first use and answers through the listener that the app set. Billing
 * answers unpaid; only a test's own call (answerNextPurchase) makes the next purchase complete
 * or cancel, and answerNextLogin makes the next sign-in end another way. Every answer comes
 * later, on the main thread, and each request is logged (tag "GameSDK").
 */
package com.gump.game.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gump.game.sdk.bean.GumpUser;
import com.gump.game.sdk.callback.LoginStateListener;
import com.gump.game.sdk.callback.RechargeCallback;
import com.gump.game.sdk.callback.ResultCallback;

import java.util.UUID;

public class GameSDK {
    private static final String TAG = "GameSDK";
    /** The guest account type (quick registration). */
    private static final int GUEST_ACCOUNT = 4;

    public static final int PURCHASE_UNPAID = 0;
    public static final int PURCHASE_COMPLETED = 1;
    public static final int PURCHASE_CANCELED = 2;

    public static final int LOGIN_SIGNED_IN = 0;
    public static final int LOGIN_CANCELED = 1;
    public static final int LOGIN_DENIED = 2;
    public static final int LOGIN_FAILED = 3;

    public static class Settings {
        PaymentVersion paymentVersion;
        boolean debugLogging;

        public void setPaymentVersion(PaymentVersion version) {
            paymentVersion = version;
        }

        public void enableDebugLogging(boolean enabled) {
            debugLogging = enabled;
        }
    }

    private static final Settings settings = new Settings();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static LoginStateListener userStateListener;
    private static GumpUser guest;
    private static int nextPurchase = PURCHASE_UNPAID;
    private static int nextLogin = LOGIN_SIGNED_IN;
    private static int nextLoginFailure;

    /** For tests only: how the next purchase ends. After it, purchases are unpaid again. */
    public static void answerNextPurchase(int answer) {
        nextPurchase = answer;
    }

    /** For tests only: how the next sign-in ends; failureCode goes with LOGIN_FAILED. */
    public static void answerNextLogin(int answer, int failureCode) {
        nextLogin = answer;
        nextLoginFailure = failureCode;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static void init(Activity activity, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId + " payment " + settings.paymentVersion);
    }

    public static void setUserStateListener(LoginStateListener listener) {
        userStateListener = listener;
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login");
        final int answer = nextLogin;
        nextLogin = LOGIN_SIGNED_IN;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (answer == LOGIN_CANCELED) {
                    userStateListener.onLoginCanceled();
                } else if (answer == LOGIN_DENIED) {
                    userStateListener.onPermissionDenied(new String[] {"android.permission.GET_ACCOUNTS"});
                } else if (answer == LOGIN_FAILED) {
                    userStateListener.onLoginFailed(nextLoginFailure, "sign-in failed");
                } else {
                    if (guest == null) {
                        guest = new GumpUser(UUID.randomUUID().toString(),
                                new GumpUser.SessionKey(UUID.randomUUID().toString()), GUEST_ACCOUNT);
                        userStateListener.onCreateUser();
                    }
                    userStateListener.onLoginSuccess(guest);
                }
            }
        });
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "logout");
        main.post(new Runnable() {
            @Override
            public void run() {
                userStateListener.onLogout();
            }
        });
    }

    /** In-app billing is there for any server and role. */
    public static void iapUsable(Activity activity, String serverId, String roleId, final ResultCallback callback) {
        Log.i(TAG, "iapUsable " + serverId + " " + roleId);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(true);
            }
        });
    }

    public static void iap(Activity activity, Bundle bundle, RechargeCallback callback) {
        purchase("iap", bundle, callback);
    }

    public static void pay(Activity activity, Bundle bundle, RechargeCallback callback) {
        purchase("pay", bundle, callback);
    }

    private static void purchase(String way, Bundle bundle, final RechargeCallback callback) {
        Log.i(TAG, way + " " + bundle.getString("product") + " " + bundle.getFloat("amount") + " "
                + bundle.getString("currency"));
        final int answer = nextPurchase;
        nextPurchase = PURCHASE_UNPAID;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (answer == PURCHASE_COMPLETED) {
                    callback.onPurchaseCompleted();
                } else if (answer == PURCHASE_CANCELED) {
                    callback.onPurchaseCanceled();
                } else {
                    callback.onPurchaseError(1, "unpaid");
                }
            }
        });
    }

    public static String getVersion() {
        return "stand-in-1.0";
    }
}
