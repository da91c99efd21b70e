/*
 * Connects the GameSDK login, logout and payment calls, plus two analytics reporters, to the
 * MoleSDKApi interface, and reports outcomes back to Unity as named events that carry a serialized
 * data string. onCreate stores the activity, reads gameSetting.json into platform and starts
 * GameSDK init on the UI thread. InitSDK later reports initData to Unity and may run that init
 * again. Login, Logout and PayItem post GameSDK calls to the UI thread; results come back through
 * mUserObsv and mPayObsv, which store the user fields and send NotifyLogin, NotifyLogout or
 * NotifyPayResult. onCreate must run first, because every other path uses appActivity.
 */
package com.lormebex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.gt.sdk.ipblack.IPTask;
import com.gump.game.sdk.GameSDK;
import com.gump.game.sdk.PaymentVersion;
import com.gump.game.sdk.bean.GumpUser;
import com.gump.game.sdk.callback.LoginStateListener;
import com.gump.game.sdk.callback.RechargeCallback;
import com.gump.game.sdk.callback.ResultCallback;
import com.soldaren.sdk.MoleLog;
import com.soldaren.sdk.MoleSDKApi;
import com.soldaren.sdk.MoleSDKData;
import com.soldaren.sdk.MoleUtil;
import com.soldaren.sdk.analytics.FirebaseAnalyticsReporter;
import com.soldaren.sdk.analytics.FacebookAnalytics;

/**
 * Used as one shared instance through GetInst; the Unity-facing methods and the two callback
 * objects below all read and write the same fields.
 */
public class SdkInstanceProvider extends MoleSDKApi {
    private Activity appActivity;
    private String channelID;
    private int accountType;
    private String sessionKey;
    private String uid;
    public String accountTypeName;
    /**
     * Created by the first GetInst call and returned by every later call.
     */
    private static SdkInstanceProvider _inst = null;
    /**
     * pay_type codes checked in PayItem: 1 and 2 go through the GameSDK purchase flow, 3 and 4 go
     * to OpenWebActivity, and any other value is answered with result_code 501.
     */
    private final int PAYTYPE_IAP = 1;
    private final int PAYTYPE_THIRDPAY = 2;
    private final int PAYTYPE_ACTIVITY = 3;
    private final int PAYTYPE_ACTIVITY2 = 4;
    /**
     * Set to true when InitSDK decides to run Init again.
     */
    private boolean hasCallInit = false;
    /**
     * Holds the parsed gameSetting.json; debug_mode, channel_id, app_id, extra_params and currency
     * are read from it.
     */
    private MoleSDKData.BaseData platform = new MoleSDKData.BaseData();//平台初始化信息
    /**
     * Holds the state InitSDK reports: InternalInit writes result_code 100, SetInitDataEx copies
     * the app and channel keys into it, and SendReviewCheck sends it again.
     */
    private MoleSDKData.BaseData initData = new MoleSDKData.BaseData();
    /**
     * Static flag set when a login failure with code -2 or -3 triggers Logout, so that the next
     * onLogout starts Login again instead of reporting NotifyLogout.
     */
    private static boolean hasLogout = false;

    /**
     * The activity lifecycle hooks from here to onConfigurationChanged only log their own name and
     * pass nothing on to GameSDK.
     */
    @Override
    public void onResume(Activity activity) {
        MoleLog.i("onResume");
    }

    @Override
    public void onRestart(Activity activity) {
        MoleLog.i("onRestart");
    }

    @Override
    public void onStop(Activity activity) {
        MoleLog.i("onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        MoleLog.i("onDestroy");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        MoleLog.i("onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        MoleLog.i("onPause");
    }

    @Override
    public void onStart(Activity activity) {
        MoleLog.i("onStart");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        MoleLog.i("onActivityResult");
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        MoleLog.i("onConfigurationChanged");
    }

    /**
     * Posts the logout to the UI thread and returns at once; the outcome arrives later in
     * mUserObsv.onLogout.
     */
    @Override
    public void Logout() {
        MoleLog.i("Call Logout");
        this.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDK.logout(appActivity);
            }
        });
    }

    /**
     * Parses the Unity payment string and routes it by pay_type; results reach Unity only through
     * mPayObsv or the 501 branch below.
     */
    @Override
    public void PayItem(final String data) {
        MoleLog.i("Call PayItem:" + data);
        final MoleSDKData.PayInfoData payData = new MoleSDKData.PayInfoData();
        payData.StringToData(data);

        final int payType = payData.GetInt("pay_type");
        if (payType == PAYTYPE_IAP || payType == PAYTYPE_THIRDPAY) {
            this.appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // server_id and role_id are read once and used twice: for the iapUsable check
                    // and again inside the payment bundle.
                    final String serverId = payData.GetData("server_id");
                    final String roleId = payData.GetData("role_id");
                    // The boolean from iapUsable chooses the flow: true calls GameSDK.iap and
                    // false calls GameSDK.pay. Both receive the same bundle and mPayObsv, so Unity
                    // gets the same result codes either way.
                    GameSDK.iapUsable(appActivity, serverId, roleId, new ResultCallback() {
                        @Override
                        public void onResult(boolean result) {
                            MoleLog.i("result:" + result);
                            Bundle bundle = new Bundle();
                            bundle.putString("product", payData.GetData("item_id"));
                            // real_price is stored as a float, so a value such as 4.99 is passed
                            // on as a float amount, not as text.
                            bundle.putFloat("amount", payData.GetFloat("real_price"));
                            bundle.putString("extraInfo", payData.GetData("bill_number"));
                            bundle.putString("serverId", serverId);
                            bundle.putString("roleId", roleId);
                            // The currency comes from gameSetting.json through platform, not from
                            // the payment data; every purchase uses the configured currency.
                            bundle.putString("currency", platform.GetData("currency"));
                            if (result) {
                                GameSDK.iap(appActivity, bundle, mPayObsv);
                            } else {
                                GameSDK.pay(appActivity, bundle, mPayObsv);
                            }
                        }
                    });
                }
            });
        } else if (payType == PAYTYPE_ACTIVITY || payType == PAYTYPE_ACTIVITY2) {
            // For types 3 and 4, no NotifyPayResult is sent on this path.
            OpenWebActivity(payData);
        } else {
            // An unrecognised type, for example 7, is reported to Unity with the same 501 code
            // that a purchase error produces.
            MoleLog.e("unknown pay type:" + payType);
            MoleSDKData.PayResultData rData = new MoleSDKData.PayResultData();
            rData.SetData("result_code", String.valueOf(501));
            MoleUtil.SendUnityEvent("NotifyPayResult", rData.DataToString());
        }
    }

    /**
     * The result_code already stored in initData decides the steps. With 100, written by
     * InternalInit, the app and channel keys are added, NotifyInitFinish is sent, the review check
     * starts, and Init does not run again. With 101, the same events are sent and Init also runs
     * again. With 0, no event is sent and Init runs. InternalInit writes 100 only when its
     * UI-thread task runs, so a call made before that task runs sees the value from before the
     * write.
     */
    @Override
    public void InitSDK() {
        MoleLog.i("Call InitSDK");
        int initCode = initData.GetInt("result_code");
        boolean needInit = false;
        if (initCode != 0) {
            SetInitDataEx();
            MoleUtil.SendUnityEvent("NotifyInitFinish", initData.DataToString());
            SendReviewCheck();

            if (initCode == 101) {
                needInit = true;
            }
        } else {
            needInit = true;
        }

        if (needInit) {
            this.hasCallInit = true;
            // Init reads gameSetting.json again and posts another GameSDK.init.
            Init();
        }
    }

    @Override
    public void Login() {
        MoleLog.i("Call Login");
        this.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDK.login(appActivity);
            }
        });
    }

    /**
     * The same string is forwarded unchanged to both reporters; onLoginSuccess calls this with
     * data_type 101.
     */
    @Override
    public void SubmitGameData(String data) {
        FacebookAnalytics.GetInst().SubmitGameData(data);
        FirebaseAnalyticsReporter.GetInst().SubmitGameData(data);
    }

    @Override
    public String GetVersion() {
        return GameSDK.getVersion();
    }

    /**
     * Returns an empty string whatever channel_id gameSetting.json holds.
     */
    @Override
    public String GetChannel() {
        return "";
    }

    @Override
    public void ExitGame() {
        MoleLog.i("Call ExitGame");
    }

    @Override
    public void SwitchAccount() {
        MoleLog.i("Call SwitchAccount");
    }

    public static SdkInstanceProvider GetInst() {
        if (SdkInstanceProvider._inst == null) {
            SdkInstanceProvider._inst = new SdkInstanceProvider();
        }
        return SdkInstanceProvider._inst;
    }

    /**
     * appActivity must be set before Init, because Init reads the assets through it and
     * InternalInit posts its task to it. The payment version and the login listener are configured
     * on GameSDK after Init has been called.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        MoleLog.i("LormeBexSDKImpl onCreate");
        this.appActivity = activity;
        this.Init();

        GameSDK.getSettings().setPaymentVersion(PaymentVersion.V4);
        GameSDK.setUserStateListener(mUserObsv);
        FacebookAnalytics.GetInst().onCreate(activity, savedInstanceState);
        FirebaseAnalyticsReporter.GetInst().onCreate(activity);
    }

    private void Init() {
        // An empty result, such as a missing or empty asset, skips all setup below, so
        // GameSDK.init is not called and initData gets no result_code.
        String content = MoleUtil.getFromAssets(appActivity, "gameSetting.json");
        if (content.length() > 0) {
            platform.StringToData(content);
            // Only a debug_mode of exactly 1 turns MoleLog output on; any other value, including
            // an absent one, turns it off.
            if (platform.GetInt("debug_mode") == 1) {
                MoleLog.showLog = true;
            } else {
                MoleLog.showLog = false;
            }
            this.channelID = platform.GetData("channel_id");
            MoleLog.i("Read gameSetting:" + content);
            this.InternalInit();
        } else {
            MoleLog.e("Read gameSetting.json error!");
        }
    }

    /**
     * Copies app_id, channel_id and extra_params from the settings into initData, so the
     * NotifyInitFinish payload carries them next to result_code.
     */
    private void SetInitDataEx() {
        initData.SetData("app_id", platform.GetData("app_id"));
        initData.SetData("channel_id", platform.GetData("channel_id"));
        initData.SetData("extra_params", platform.GetData("extra_params"));
    }

    /**
     * Runs GameSDK.init on the UI thread with the configured app_id and the channelID saved by
     * Init. Success (100) is recorded as soon as GameSDK.init returns; no init result is awaited.
     */
    private void InternalInit() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean debugMode = (platform.GetInt("debug_mode") == 1);
                GameSDK.getSettings().enableDebugLogging(debugMode);
                GameSDK.init(appActivity, platform.GetData("app_id"), channelID);
                initData.SetData("result_code", String.valueOf(100));
            }

        });
    }

    /**
     * IPTask runs through execute() and answers through the callback. Both outcomes store
     * result_code 100, so NotifyCheckReview carries the same code either way, together with all
     * other fields in initData.
     */
    private void SendReviewCheck() {
        Log.i("IPTask", "try IPTask.ResultBack:");
        new IPTask(new IPTask.ResultBack() {
            @Override
            public void onReslt(boolean rs) {
                Log.i("IPTask", "IPTask.ResultBack:" + rs);
                if (rs) {
                    initData.SetData("result_code", String.valueOf(100));
                } else {
                    initData.SetData("result_code", String.valueOf(100));
                }
                MoleUtil.SendUnityEvent("NotifyCheckReview", initData.DataToString());
            }
        }).execute();

    }

    /**
     * Nothing is sent to Unity from here, so a type 3 or 4 payment gets no NotifyPayResult.
     */
    private void OpenWebActivity(final MoleSDKData.PayInfoData pd) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Web payment is not implemented; only the pay type is read
                pd.GetInt("pay_type");
            }
        });

    }

    /**
     * Maps GameSDK purchase outcomes to NotifyPayResult codes: completed gives 100, any error
     * gives 501, and a cancel gives 502.
     */
    private RechargeCallback mPayObsv = new RechargeCallback() {

        @Override
        public void onPurchaseCompleted() {
            // 支付成功
            MoleLog.i("支付回调:购买成功");
            MoleSDKData.PayResultData r = new MoleSDKData.PayResultData();
            r.SetData("result_code", String.valueOf(100));
            MoleUtil.SendUnityEvent("NotifyPayResult", r.DataToString());
        }

        @Override
        public void onPurchaseError(int code, String msg) {
            // The SDK error code and message are only logged; Unity gets the fixed 501, whatever
            // code GameSDK reports.
            MoleLog.i("支付回调:错误 code=" + code + ", message=" + msg);
            MoleSDKData.PayResultData r = new MoleSDKData.PayResultData();
            r.SetData("result_code", String.valueOf(501));
            MoleUtil.SendUnityEvent("NotifyPayResult", r.DataToString());
        }

        @Override
        public void onPurchaseCanceled() {
            // 支付取消
            MoleLog.i("支付回调:用户取消");
            MoleSDKData.PayResultData r = new MoleSDKData.PayResultData();
            r.SetData("result_code", String.valueOf(502));
            MoleUtil.SendUnityEvent("NotifyPayResult", r.DataToString());
        }
    };

    /**
     * Receives the GameSDK login-state events registered in onCreate and turns them into
     * NotifyLogin or NotifyLogout events, or into analytics data.
     */
    private LoginStateListener mUserObsv = new LoginStateListener() {

        @Override
        public void onCreateUser() {
            MoleLog.i("Someone registers an new Account");

            // A new account sends data_type 101 to FirebaseAnalyticsReporter only; the other
            // reporter does not get this event.
            MoleSDKData.RoleInfoData rd = new MoleSDKData.RoleInfoData();
            rd.SetData("data_type", "101");
            FirebaseAnalyticsReporter.GetInst().SubmitGameData(rd.DataToString());
        }

        @Override
        public void onLoginSuccess(GumpUser user) {
            MoleSDKData.BaseData rs = new MoleSDKData.BaseData();
            // Each NotifyLogin result_code comes from this listener: 100 for success, 201 for
            // cancel, 202 for an ordinary failure, and 203 for denied permissions.
            rs.SetData("result_code", String.valueOf(100));

            // uid, sessionKey and accountType are stored in the shared fields, so they keep the
            // values of the most recent successful login.
            uid = user.getUid();
            sessionKey = user.getSessionKey().getToken();
            accountType = user.getAccountType();
            // For example, accountType 4 gives "QuickRegist" and an unlisted value such as 99
            // gives "Unknown".
            accountTypeName = GetAccountTypeName(accountType);

            rs.SetData("user_id", uid);
            rs.SetData("session_id", sessionKey);
            rs.SetData("account_type", accountTypeName);

            MoleLog.i("登录回调成功:uid=" + uid + "\n accountType=" + accountTypeName);
            MoleUtil.SendUnityEvent("NotifyLogin", rs.DataToString());

            // The same data object that was just sent to Unity gets data_type 101 and goes to both
            // reporters, so the analytics string also contains user_id, session_id and
            // account_type.
            rs.SetData("data_type", String.valueOf(101));
            SubmitGameData(rs.DataToString());
        }

        @Override
        public void onLoginFailed(int code, String msg) {
            MoleLog.i("登录回调失败:code=" + code + ", message=" + msg);
            // Codes -2 and -3 send no NotifyLogin. They call Logout and set hasLogout, and
            // onLogout then responds by starting Login again. Any other code is reported to Unity
            // as 202.
            if(code==-2||code==-3){
                Logout();
                hasLogout = true;
            }else{
                MoleSDKData.BaseData rs = new MoleSDKData.BaseData();
                rs.SetData("result_code", String.valueOf(202));
                MoleUtil.SendUnityEvent("NotifyLogin", rs.DataToString());
            }
        }

        @Override
        public void onLoginCanceled() {
            MoleLog.i("登录回调取消");
            MoleSDKData.BaseData rs = new MoleSDKData.BaseData();
            rs.SetData("result_code", String.valueOf(201));
            MoleUtil.SendUnityEvent("NotifyLogin", rs.DataToString());
        }

        @Override
        public void onLogout() {
            MoleLog.i("登出回调");
            // The flag is cleared before Login is called, so one forced logout causes only one
            // automatic login. A logout without the flag is reported to Unity as NotifyLogout with
            // 100.
            if(hasLogout) {
                hasLogout = false;
                Login();
            }else {
                MoleSDKData.BaseData rs = new MoleSDKData.BaseData();
                rs.SetData("result_code", String.valueOf(100));
                MoleUtil.SendUnityEvent("NotifyLogout", rs.DataToString());
            }
        }

        @Override
        public void onPermissionDenied(String[] permissions) {
            MoleLog.i("用户拒绝授予权限");
            MoleSDKData.BaseData rs = new MoleSDKData.BaseData();
            rs.SetData("result_code", String.valueOf(203));
            MoleUtil.SendUnityEvent("NotifyLogin", rs.DataToString());
        }
    };

    /**
     * Turns the numeric account type from GumpUser into the name sent to Unity as account_type;
     * values that are not listed keep the "Unknown" default.
     */
    private String GetAccountTypeName(int accountType) {
        String typeName = "Unknown";
        switch (accountType) {
            case 4:
                typeName = "QuickRegist";
                break;
            case 10:
                typeName = "Line";
                break;
            case 8:
                typeName = "google";
                break;
            case 5:
                typeName = "Facebook";
                break;
            case 1:
                typeName = "Lormebex";
                break;
        }

        return typeName;
    }

    /**
     * The local-push and toolbar overrides have empty bodies and pass nothing on to GameSDK.
     */
    @Override
    public void AddLocalPush(Context context, String pushInfoStr){}

    @Override
    public void RemoveLocalPush(Context context, String pushIdStr){}

    @Override
    public void RemoveAllLocalPush(Context context){}

    @Override
    public void ShowToolBar(boolean showToolBar){}

    /**
     * The public methods from here to the end of the class take no arguments, have empty bodies,
     * and read or change no state.
     */
    public void noOpAcorn(){}

    public void noOpAnchor(){}

    public void noOpApple(){}

    public void noOpArch(){}

    public void noOpArrow(){}

    public void noOpAspen(){}

    public void noOpAtlas(){}

    public void noOpBadge(){}

    public void noOpBamboo(){}

    public void noOpBanner(){}

    public void noOpBarley(){}

    public void noOpBasin(){}

    public void noOpBeacon(){}

    public void noOpBeech(){}

    public void noOpBell(){}

    public void noOpBirch(){}

    public void noOpBlade(){}

    public void noOpBloom(){}

    public void noOpBolt(){}

    public void noOpBramble(){}

    public void noOpBreeze(){}

    public void noOpBrick(){}

    public void noOpBridge(){}

    public void noOpBrook(){}

    public void noOpCabin(){}

    public void noOpCactus(){}

    public void noOpCanal(){}

    public void noOpCandle(){}

    public void noOpCanyon(){}

    public void noOpCedar(){}

    public void noOpChalk(){}

    public void noOpCherry(){}

    public void noOpCliff(){}

    public void noOpClover(){}

    public void noOpComet(){}

    public void noOpCopper(){}

    public void noOpCoral(){}

    public void noOpCotton(){}

    public void noOpCrane(){}

    public void noOpCreek(){}

    public void noOpCrystal(){}

    public void noOpDaisy(){}

    public void noOpDelta(){}

    public void noOpDesert(){}

    public void noOpDew(){}

    public void noOpDune(){}

    public void noOpEagle(){}

    public void noOpEmber(){}

    public void noOpFalcon(){}

    public void noOpFern(){}

    public void noOpField(){}

    public void noOpFlint(){}

    public void noOpForest(){}

    public void noOpFountain(){}

    public void noOpFox(){}

    public void noOpFrost(){}

    public void noOpGarnet(){}

    public void noOpGeyser(){}

    public void noOpGlacier(){}

    public void noOpGranite(){}

    public void noOpGrove(){}

    public void noOpHarbor(){}

    public void noOpHazel(){}

    public void noOpHeron(){}

    public void noOpHill(){}

    public void noOpHolly(){}

    public void noOpHoney(){}

    public void noOpHorizon(){}

    public void noOpIris(){}

    public void noOpIsland(){}

    public void noOpIvory(){}

    public void noOpIvy(){}

    public void noOpJade(){}

    public void noOpJasmine(){}

    public void noOpJuniper(){}

    public void noOpKelp(){}

    public void noOpKestrel(){}

    public void noOpLagoon(){}

    public void noOpLantern(){}

    public void noOpLarch(){}

    public void noOpLark(){}

    public void noOpLaurel(){}

    public void noOpLava(){}

    public void noOpLemon(){}

    public void noOpLily(){}

    public void noOpLinden(){}

    public void noOpLotus(){}

    public void noOpMaple(){}

    public void noOpMarble(){}

    public void noOpMarsh(){}

    public void noOpMeadow(){}

    public void noOpMesa(){}

    public void noOpMint(){}

    public void noOpMoss(){}

    public void noOpNectar(){}

    public void noOpOak(){}

    public void noOpOasis(){}

    public void noOpOlive(){}

    public void noOpOnyx(){}

    public void noOpOrchid(){}

    public void noOpOtter(){}

    public void noOpOwl(){}

    public void noOpPalm(){}

    public void noOpPebble(){}

    public void noOpPepper(){}

    public void noOpPine(){}

    public void noOpPlum(){}

    public void noOpPond(){}

    public void noOpPoplar(){}

    public void noOpPrairie(){}

    public void noOpQuartz(){}

    public void noOpQuill(){}

    public void noOpRain(){}

    public void noOpRaven(){}

    public void noOpReed(){}

    public void noOpReef(){}

    public void noOpRidge(){}

    public void noOpRiver(){}

    public void noOpRobin(){}

    public void noOpRose(){}

    public void noOpRuby(){}

    public void noOpSage(){}

    public void noOpSand(){}

    public void noOpSapphire(){}

    public void noOpShell(){}

    public void noOpShore(){}

    public void noOpSky(){}

    public void noOpSlate(){}

    public void noOpSnow(){}

    public void noOpSparrow(){}

    public void noOpSpruce(){}

    public void noOpStar(){}

    public void noOpStone(){}

    public void noOpStorm(){}

    public void noOpStream(){}

    public void noOpSummit(){}

    public void noOpSwan(){}

    public void noOpThistle(){}

    public void noOpThunder(){}

    public void noOpTide(){}

    public void noOpTimber(){}

    public void noOpTopaz(){}

    public void noOpTulip(){}

    public void noOpTundra(){}

    public void noOpValley(){}

    public void noOpViolet(){}

    public void noOpWalnut(){}

    public void noOpWave(){}

    public void noOpWillow(){}

    public void noOpWind(){}

    public void noOpWren(){}

    public void noOpYarrow(){}

    public void noOpZephyr(){}

    public void noOpAmber(){}

    public void noOpBasil(){}

    public void noOpCobalt(){}

    public void noOpDawn(){}

    public void noOpDusk(){}

    public void noOpElm(){}

    public void noOpFeather(){}

    public void noOpGarden(){}

    public void noOpHarvest(){}

    public void noOpIndigo(){}

    public void noOpJasper(){}

    public void noOpKite(){}

    public void noOpLichen(){}

    public void noOpMagnet(){}

    public void noOpNickel(){}

    public void noOpOcean(){}

    public void noOpPearl(){}

    public void noOpQuarry(){}

    public void noOpRapids(){}

    public void noOpSaffron(){}

    public void noOpTin(){}

    public void noOpUmber(){}

    public void noOpVine(){}

    public void noOpWheat(){}

    public void noOpYew(){}

    public void noOpZinc(){}

    public void noOpAcacia(){}

    public void noOpCove(){}

    public void noOpDove(){}

    public void noOpFinch(){}

    public void noOpGull(){}

    public void noOpHawk(){}

    public void noOpLynx(){}

    public void noOpMoth(){}

    public void noOpNewt(){}

    public void noOpOrca(){}

    public void noOpPuffin(){}

    public void noOpQuail(){}

    public void noOpSeal(){}

    public void noOpTrout(){}

    public void noOpWalrus(){}

    public void noOpZebra(){}

    public void noOpAloe(){}

    public void noOpBronze(){}

    public void noOpCinder(){}

    public void noOpEcho(){}

    public void noOpGale(){}
}
