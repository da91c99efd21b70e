/*
 * Forwards game lifecycle and player events to the Umeng game analytics agents. A caller gets the
 * shared instance through GetInst and runs onCreate with the host activity and app key to
 * configure Umeng and keep the context. It then relays the activity's onPause and onResume, and
 * calls onExitGame at shutdown. SubmitGameData takes a serialized record, parses it with
 * MoleSDKData.BaseData and, based on its data_type, either signs the player's profile in or sets
 * the player level. The activity context stored by onCreate is the only instance state, and only
 * onExitGame reads it.
 */
package com.soldaren.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lormebex.sdk.SdkInstanceProvider;
import com.soldaren.sdk.MoleLog;
import com.soldaren.sdk.MoleSDKData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class AnalyticsBridge {
    /**
     * The single shared instance, created on the first GetInst call and returned by every later
     * call.
     */
    private static AnalyticsBridge _inst;
    /**
     * Set only in onCreate to the host activity, so it stays null until onCreate has run;
     * onExitGame hands it to UMGameAgent.onKillProcess.
     */
    private Context _context;
    /**
     * Channel label passed to UMConfigure.init, so every installation reports under this one fixed
     * channel name.
     */
    private static final String APP_CHANNEL = "Umeng";

    /**
     * Signs the player's Umeng profile in using the user_id field of the parsed record. The
     * role_id, role_name and role_level lookups that follow do not feed the sign-in call.
     */
    public void logLoginGameEvent(MoleSDKData.BaseData gdata) {
        MoleLog.i("Call UMeng logLoginGameEvent");
        String user_id = gdata.GetData("user_id");
        gdata.GetData("role_id");
        gdata.GetData("role_name");
        gdata.GetData("role_level");

        // If the provider names an account type, the two-argument sign-in reports the user under
        // that type. For example, with accountTypeName "qq" and user_id "1001", it calls
        // onProfileSignIn("qq", "1001"). A null type falls back to the one-argument form with the
        // user id alone.
        String acc = SdkInstanceProvider.GetInst().accountTypeName;
        if (acc != null)
            UMGameAgent.onProfileSignIn(acc, user_id);
        else
            UMGameAgent.onProfileSignIn(user_id);
    }

    /**
     * Lazily creates the instance on first use and returns the same object after that. Nothing is
     * configured here, so onCreate is still needed before analytics calls do anything useful.
     */
    public static AnalyticsBridge GetInst() {
        if (_inst == null) {
            _inst = new AnalyticsBridge();
        }
        return _inst;
    }

    /**
     * Reports process termination to Umeng with the context saved by onCreate, so onCreate must
     * have run first for a real context to be passed.
     */
    public void onExitGame() {
        MoleLog.i("Call Umeng onExitGame");
        UMGameAgent.onKillProcess(_context);
    }

    /**
     * Passes the pausing activity straight to Umeng; it should be paired with onResume on the same
     * activity so Umeng sees each foreground span.
     */
    public void onPause(Activity ctx) {
        MoleLog.i("Call Umeng onPause");
        UMGameAgent.onPause(ctx);
    }

    /**
     * Passes the resuming activity straight to Umeng, mirroring onPause for the same activity.
     */
    public void onResume(Activity ctx) {
        MoleLog.i("Call Umeng onResume");
        UMGameAgent.onResume(ctx);
    }

    /**
     * Stores the activity as the shared context and configures Umeng before any other call here.
     * It enables SDK logging, selects the game scenario, logs the key, and then initializes with
     * the key and the fixed channel.
     */
    public void onCreate(Activity activity, Bundle bundle, String umengkey) {
        _context = activity;
        UMConfigure.setLogEnabled(true);
        // The game scenario is set before UMConfigure.init runs, so the agent starts up in game
        // mode and the UMGameAgent calls in this class apply.
        UMGameAgent.setScenarioType(_context, MobclickAgent.EScenarioType.E_UM_GAME);
        Log.i("UMengAnalytics", "umengkey is " + umengkey);
        // Initializes Umeng for a phone device with the stored activity context, the key given by
        // the caller and APP_CHANNEL; the final argument is passed as null.
        UMConfigure.init( _context, umengkey, APP_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }


    // data_type 1 signs the profile in; 2 and 3 update the player level
    public void SubmitGameData(String gdata) {
        MoleLog.i("Call SubmitGameData:"+gdata);

        // A fresh record is built on every call, so fields from an earlier submission never carry
        // into this one.
        MoleSDKData.BaseData bd = new MoleSDKData.BaseData();
        bd.StringToData(gdata);

        // The branch is chosen by data_type. For example, "data_type" 1 leads to
        // logLoginGameEvent, 2 or 3 sets the level from role_level, and any other value such as 4
        // falls through with no Umeng call.
        int status = bd.GetInt("data_type");
        if (status == 1){
            logLoginGameEvent(bd);
        }
        else if (status == 2 ||
                    status == 3){
            // Only the integer role_level is reported here; the profile sign-in is not repeated
            // for these types.
            UMGameAgent.setPlayerLevel(bd.GetInt("role_level"));
        }
    }


    /**
     * This method and every stubMethod after it has an empty body, so a call returns at once
     * without touching _context, _inst or any Umeng agent.
     */
    public  void stubMethod001() {
    }
    public  void stubMethod002() {
    }
    public  void stubMethod003() {
    }
    public  void stubMethod004() {
    }
    public  void stubMethod005() {
    }
    public  void stubMethod006() {
    }
    public  void stubMethod007() {
    }
    public  void stubMethod008() {
    }
    public  void stubMethod009() {
    }
    public  void stubMethod010() {
    }
    public  void stubMethod011() {
    }
    public  void stubMethod012() {
    }
    public  void stubMethod013() {
    }
    public  void stubMethod014() {
    }
    public  void stubMethod015() {
    }
    public  void stubMethod016() {
    }
    public  void stubMethod017() {
    }
    public  void stubMethod018() {
    }
    public  void stubMethod019() {
    }
    public  void stubMethod020() {
    }
    public  void stubMethod021() {
    }
    public  void stubMethod022() {
    }
    public  void stubMethod023() {
    }
    public  void stubMethod024() {
    }
    public  void stubMethod025() {
    }
    public  void stubMethod026() {
    }
    public  void stubMethod027() {
    }
    public  void stubMethod028() {
    }
    public  void stubMethod029() {
    }
    public  void stubMethod030() {
    }
    public  void stubMethod031() {
    }
    public  void stubMethod032() {
    }
    public  void stubMethod033() {
    }
    public  void stubMethod034() {
    }
    public  void stubMethod035() {
    }
    public  void stubMethod036() {
    }
    public  void stubMethod037() {
    }
    public  void stubMethod038() {
    }
    public  void stubMethod039() {
    }
    public  void stubMethod040() {
    }
    public  void stubMethod041() {
    }
    public  void stubMethod042() {
    }
    public  void stubMethod043() {
    }
    public  void stubMethod044() {
    }
    public  void stubMethod045() {
    }
    public  void stubMethod046() {
    }
    public  void stubMethod047() {
    }
    public  void stubMethod048() {
    }
    public  void stubMethod049() {
    }
    public  void stubMethod050() {
    }
    public  void stubMethod051() {
    }
    public  void stubMethod052() {
    }
    public  void stubMethod053() {
    }
    public  void stubMethod054() {
    }
    public  void stubMethod055() {
    }
    public  void stubMethod056() {
    }
    public  void stubMethod057() {
    }
    public  void stubMethod058() {
    }
    public  void stubMethod059() {
    }
    public  void stubMethod060() {
    }
    public  void stubMethod061() {
    }
    public  void stubMethod062() {
    }
    public  void stubMethod063() {
    }
    public  void stubMethod064() {
    }
    public  void stubMethod065() {
    }
    public  void stubMethod066() {
    }
    public  void stubMethod067() {
    }
    public  void stubMethod068() {
    }
    public  void stubMethod069() {
    }
    public  void stubMethod070() {
    }
    public  void stubMethod071() {
    }
    public  void stubMethod072() {
    }
    public  void stubMethod073() {
    }
    public  void stubMethod074() {
    }
    public  void stubMethod075() {
    }
    public  void stubMethod076() {
    }
    public  void stubMethod077() {
    }
    public  void stubMethod078() {
    }
    public  void stubMethod079() {
    }
    public  void stubMethod080() {
    }
    public  void stubMethod081() {
    }
    public  void stubMethod082() {
    }
    public  void stubMethod083() {
    }
    public  void stubMethod084() {
    }
    public  void stubMethod085() {
    }
    public  void stubMethod086() {
    }
    public  void stubMethod087() {
    }
    public  void stubMethod088() {
    }
    public  void stubMethod089() {
    }
    public  void stubMethod090() {
    }
    public  void stubMethod091() {
    }
    public  void stubMethod092() {
    }
    public  void stubMethod093() {
    }
    public  void stubMethod094() {
    }
    public  void stubMethod095() {
    }
    public  void stubMethod096() {
    }
    public  void stubMethod097() {
    }
    public  void stubMethod098() {
    }
    public  void stubMethod099() {
    }
    public  void stubMethod100() {
    }
    public  void stubMethod101() {
    }
    public  void stubMethod102() {
    }
    public  void stubMethod103() {
    }
    public  void stubMethod104() {
    }
    public  void stubMethod105() {
    }
    public  void stubMethod106() {
    }
    public  void stubMethod107() {
    }
    public  void stubMethod108() {
    }
    public  void stubMethod109() {
    }
    public  void stubMethod110() {
    }
    public  void stubMethod111() {
    }
    public  void stubMethod112() {
    }
    public  void stubMethod113() {
    }
    public  void stubMethod114() {
    }
    public  void stubMethod115() {
    }
    public  void stubMethod116() {
    }
    public  void stubMethod117() {
    }
    public  void stubMethod118() {
    }
    public  void stubMethod119() {
    }
    public  void stubMethod120() {
    }
    public  void stubMethod121() {
    }
    public  void stubMethod122() {
    }
    public  void stubMethod123() {
    }
    public  void stubMethod124() {
    }
    public  void stubMethod125() {
    }
    public  void stubMethod126() {
    }
    public  void stubMethod127() {
    }
    public  void stubMethod128() {
    }
    public  void stubMethod129() {
    }
    public  void stubMethod130() {
    }
    public  void stubMethod131() {
    }
    public  void stubMethod132() {
    }
    public  void stubMethod133() {
    }
    public  void stubMethod134() {
    }
    public  void stubMethod135() {
    }
    public  void stubMethod136() {
    }
    public  void stubMethod137() {
    }
    public  void stubMethod138() {
    }
    public  void stubMethod139() {
    }
    public  void stubMethod140() {
    }
    public  void stubMethod141() {
    }
    public  void stubMethod142() {
    }
    public  void stubMethod143() {
    }
    public  void stubMethod144() {
    }
    public  void stubMethod145() {
    }
    public  void stubMethod146() {
    }
    public  void stubMethod147() {
    }
    public  void stubMethod148() {
    }
    public  void stubMethod149() {
    }
    public  void stubMethod150() {
    }
    public  void stubMethod151() {
    }
    public  void stubMethod152() {
    }
    public  void stubMethod153() {
    }
    public  void stubMethod154() {
    }
    public  void stubMethod155() {
    }
    public  void stubMethod156() {
    }
    public  void stubMethod157() {
    }
    public  void stubMethod158() {
    }
    public  void stubMethod159() {
    }
    public  void stubMethod160() {
    }
    public  void stubMethod161() {
    }
    public  void stubMethod162() {
    }
    public  void stubMethod163() {
    }
    public  void stubMethod164() {
    }
    public  void stubMethod165() {
    }
    public  void stubMethod166() {
    }
    public  void stubMethod167() {
    }
    public  void stubMethod168() {
    }
    public  void stubMethod169() {
    }
    public  void stubMethod170() {
    }
    public  void stubMethod171() {
    }
    public  void stubMethod172() {
    }
    public  void stubMethod173() {
    }
    public  void stubMethod174() {
    }
    public  void stubMethod175() {
    }
    public  void stubMethod176() {
    }
    public  void stubMethod177() {
    }
    public  void stubMethod178() {
    }
    public  void stubMethod179() {
    }
    public  void stubMethod180() {
    }
    public  void stubMethod181() {
    }
    public  void stubMethod182() {
    }
    public  void stubMethod183() {
    }
    public  void stubMethod184() {
    }
    public  void stubMethod185() {
    }
    public  void stubMethod186() {
    }
    public  void stubMethod187() {
    }
    public  void stubMethod188() {
    }
    public  void stubMethod189() {
    }
    public  void stubMethod190() {
    }
    public  void stubMethod191() {
    }
    public  void stubMethod192() {
    }
    public  void stubMethod193() {
    }
    public  void stubMethod194() {
    }
    public  void stubMethod195() {
    }
    public  void stubMethod196() {
    }
    public  void stubMethod197() {
    }
    public  void stubMethod198() {
    }
    public  void stubMethod199() {
    }
    public  void stubMethod200() {
    }
}
