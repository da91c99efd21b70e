/*
 * Forwards game telemetry to Firebase Analytics through one shared reporter. A caller gets the
 * reporter from GetInst, calls onCreate with an Activity to bind the FirebaseAnalytics client,
 * then passes encoded strings to SubmitGameData. SubmitGameData parses each string into a
 * MoleSDKData.BaseData, reads its data_type and hands the parsed data to logPurchase or
 * logGameEvent. Each of those copies selected fields into a Bundle and logs one named event. The
 * only state kept between calls is the client in mFirebaseAnalytics.
 */
package com.soldaren.sdk.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soldaren.sdk.MoleSDKData;

public class FirebaseAnalyticsReporter{
	/**
	 * Null until onCreate runs. logPurchase and logGameEvent call it without a check, so onCreate
	 * must come before the first SubmitGameData or that call throws a NullPointerException.
	 */
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Codes that are compared against the data_type read in SubmitGameData. Only 5 goes to
	 * logPurchase. logGameEvent sends an event only for 1, 2, 3 and the literal 101, and any other
	 * code builds the common bundle and returns without logging.
	 */
	final int TYPE_ENTER_GAME = 1;
	final int TYPE_CREATE_ROLE = 2;
	final int TYPE_ROLE_LEVEL_UP = 3;
	final int TYPE_EXITGAME = 4;
	final int TYPE_GAME_PURCHASE = 5;
	final int TYPE_COMPLETE_TUTORIAL = 6;
	final int TYPE_PAYSUCCESS = 7;
	final int TYPE_ROLE_VIP_LEVEL_UP = 8;

	/**
	 * Created by the first GetInst call and returned by every later one, so onCreate and
	 * SubmitGameData reach the same mFirebaseAnalytics.
	 */
	private static FirebaseAnalyticsReporter instance = null;

	/**
	 * Writes at info level under one fixed tag, so every trace from this class can be filtered
	 * together in logcat.
	 */
	static void printLog(String log) {
		Log.i("FireBaseAnalytics>", log);
	}

	public void onCreate(Activity activity) {
		printLog("onCreate");
		// getInstance accepts any Context, and the Activity is used only for this lookup. Calling
		// onCreate again just reassigns the field.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
	}

	/**
	 * Reads only item_name, bill_number and real_price, so user and role fields in the same data
	 * are not sent with a purchase. Each value is stored with putString, so a price such as "9.99"
	 * reaches Firebase as text, not as a number.
	 */
	public void logPurchase(MoleSDKData.BaseData bdata) {
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_NAME, bdata.GetData("item_name"));
		params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, bdata.GetData("bill_number"));
		params.putString(FirebaseAnalytics.Param.PRICE, bdata.GetData("real_price"));
		// Sent under the literal event name purchase, with the three parameters built above.
		mFirebaseAnalytics.logEvent("purchase", params);
	}

	public void logGameEvent(MoleSDKData.BaseData bdata, int dataType) {
		printLog("logGameEvent,dataType:" + dataType);

		// Built for every dataType before the branch is chosen, so all events below carry the same
		// four parameters: user_id, character (from role_id), role_name and level (from
		// role_level).
		Bundle paramCommon = new Bundle();
		paramCommon.putString("user_id", bdata.GetData("user_id"));
		paramCommon.putString(FirebaseAnalytics.Param.CHARACTER, bdata.GetData("role_id"));
		paramCommon.putString("role_name", bdata.GetData("role_name"));
		paramCommon.putString(FirebaseAnalytics.Param.LEVEL, bdata.GetData("role_level"));

		// Example: data_type 3 with role_level "12" logs the level_up event, and that event's
		// level parameter is "12". A code such as 4 matches no branch, so it is only traced by
		// printLog.
		if (dataType == TYPE_ENTER_GAME) {
			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, paramCommon);
		} else if (dataType == TYPE_CREATE_ROLE) {
			mFirebaseAnalytics.logEvent("create_role", paramCommon);
		} else if (dataType == TYPE_ROLE_LEVEL_UP) {
			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, paramCommon);
		} else if (dataType == 101) {
			// platform account sign-up
			paramCommon.putString("method", "Gump");
			// This is the only branch that adds the method parameter, so the other events never
			// carry it.
			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, paramCommon);
		}
	}

	/**
	 * Creates the reporter on first use and returns it on every call.
	 */
	public static FirebaseAnalyticsReporter GetInst() {
		if (instance == null) {
			instance = new FirebaseAnalyticsReporter();
		}
		return instance;
	}

	public void SubmitGameData(String gameinfostr) {
		// Logs the whole input string before parsing, so each submission can be traced in logcat
		// even when it matches no event.
		printLog("SubmitGameData:" + gameinfostr);
		// A fresh BaseData is made for each call, so fields from an earlier submission never leak
		// into this one.
		MoleSDKData.BaseData bdata = new MoleSDKData.BaseData();
		// Fills bdata from the string in whatever format MoleSDKData defines. Every later GetData
		// and GetInt call reads from this parsed result.
		bdata.StringToData(gameinfostr);
		// The code that selects the handler. Each handler then reads its own fields from the same
		// bdata.
		int dataType = bdata.GetInt("data_type");
		// Purchases are split off first because they use a different field set. For example,
		// data_type 5 with item_name, bill_number and real_price logs a purchase event. Every
		// other value, including unknown ones, goes to logGameEvent.
		if (dataType == TYPE_GAME_PURCHASE) {
			logPurchase(bdata);
		} else {
			logGameEvent(bdata, dataType);
		}
	}

	// Empty placeholder methods.
	public void reservedHook001() {
	}

	public void reservedHook002() {
	}

	public void reservedHook003() {
	}

	public void reservedHook004() {
	}

	public void reservedHook005() {
	}

	public void reservedHook006() {
	}

	public void reservedHook007() {
	}

	public void reservedHook008() {
	}

	public void reservedHook009() {
	}

	public void reservedHook010() {
	}

	public void reservedHook011() {
	}

	public void reservedHook012() {
	}

	public void reservedHook013() {
	}

	public void reservedHook014() {
	}

	public void reservedHook015() {
	}

	public void reservedHook016() {
	}

	public void reservedHook017() {
	}

	public void reservedHook018() {
	}

	public void reservedHook019() {
	}

	public void reservedHook020() {
	}

	public void reservedHook021() {
	}

	public void reservedHook022() {
	}

	public void reservedHook023() {
	}

	public void reservedHook024() {
	}

	public void reservedHook025() {
	}

	public void reservedHook026() {
	}

	public void reservedHook027() {
	}

	public void reservedHook028() {
	}

	public void reservedHook029() {
	}

	public void reservedHook030() {
	}

	public void reservedHook031() {
	}

	public void reservedHook032() {
	}

	public void reservedHook033() {
	}

	public void reservedHook034() {
	}

	public void reservedHook035() {
	}

	public void reservedHook036() {
	}

	public void reservedHook037() {
	}

	public void reservedHook038() {
	}

	public void reservedHook039() {
	}

	public void reservedHook040() {
	}

	public void reservedHook041() {
	}

	public void reservedHook042() {
	}

	public void reservedHook043() {
	}

	public void reservedHook044() {
	}

	public void reservedHook045() {
	}

	public void reservedHook046() {
	}

	public void reservedHook047() {
	}

	public void reservedHook048() {
	}

	public void reservedHook049() {
	}

	public void reservedHook050() {
	}

	public void reservedHook051() {
	}

	public void reservedHook052() {
	}

	public void reservedHook053() {
	}

	public void reservedHook054() {
	}

	public void reservedHook055() {
	}

	public void reservedHook056() {
	}

	public void reservedHook057() {
	}

	public void reservedHook058() {
	}

	public void reservedHook059() {
	}

	public void reservedHook060() {
	}

	public void reservedHook061() {
	}

	public void reservedHook062() {
	}

	public void reservedHook063() {
	}

	public void reservedHook064() {
	}

	public void reservedHook065() {
	}

	public void reservedHook066() {
	}

	public void reservedHook067() {
	}

	public void reservedHook068() {
	}

	public void reservedHook069() {
	}

	public void reservedHook070() {
	}

	public void reservedHook071() {
	}

	public void reservedHook072() {
	}

	public void reservedHook073() {
	}

	public void reservedHook074() {
	}

	public void reservedHook075() {
	}

	public void reservedHook076() {
	}

	public void reservedHook077() {
	}

	public void reservedHook078() {
	}

	public void reservedHook079() {
	}

	public void reservedHook080() {
	}

	public void reservedHook081() {
	}

	public void reservedHook082() {
	}

	public void reservedHook083() {
	}

	public void reservedHook084() {
	}

	public void reservedHook085() {
	}

	public void reservedHook086() {
	}

	public void reservedHook087() {
	}

	public void reservedHook088() {
	}

	public void reservedHook089() {
	}

	public void reservedHook090() {
	}

	public void reservedHook091() {
	}

	public void reservedHook092() {
	}

	public void reservedHook093() {
	}

	public void reservedHook094() {
	}

	public void reservedHook095() {
	}

	public void reservedHook096() {
	}

	public void reservedHook097() {
	}

	public void reservedHook098() {
	}

	public void reservedHook099() {
	}

	public void reservedHook100() {
	}

	public void reservedHook101() {
	}

	public void reservedHook102() {
	}

	public void reservedHook103() {
	}

	public void reservedHook104() {
	}

	public void reservedHook105() {
	}

	public void reservedHook106() {
	}

	public void reservedHook107() {
	}

	public void reservedHook108() {
	}

	public void reservedHook109() {
	}

	public void reservedHook110() {
	}

	public void reservedHook111() {
	}

	public void reservedHook112() {
	}

	public void reservedHook113() {
	}

	public void reservedHook114() {
	}

	public void reservedHook115() {
	}

	public void reservedHook116() {
	}

	public void reservedHook117() {
	}

	public void reservedHook118() {
	}

	public void reservedHook119() {
	}

	public void reservedHook120() {
	}

	public void reservedHook121() {
	}

	public void reservedHook122() {
	}

	public void reservedHook123() {
	}

	public void reservedHook124() {
	}

	public void reservedHook125() {
	}

	public void reservedHook126() {
	}

	public void reservedHook127() {
	}

	public void reservedHook128() {
	}

	public void reservedHook129() {
	}

	public void reservedHook130() {
	}

	public void reservedHook131() {
	}

	public void reservedHook132() {
	}

	public void reservedHook133() {
	}

	public void reservedHook134() {
	}

	public void reservedHook135() {
	}

	public void reservedHook136() {
	}

	public void reservedHook137() {
	}

	public void reservedHook138() {
	}

	public void reservedHook139() {
	}

	public void reservedHook140() {
	}

	public void reservedHook141() {
	}

	public void reservedHook142() {
	}

	public void reservedHook143() {
	}

	public void reservedHook144() {
	}

	public void reservedHook145() {
	}

	public void reservedHook146() {
	}

	public void reservedHook147() {
	}

	public void reservedHook148() {
	}

	public void reservedHook149() {
	}

	public void reservedHook150() {
	}

	public void reservedHook151() {
	}

	public void reservedHook152() {
	}

	public void reservedHook153() {
	}

	public void reservedHook154() {
	}

	public void reservedHook155() {
	}

	public void reservedHook156() {
	}

	public void reservedHook157() {
	}

	public void reservedHook158() {
	}

	public void reservedHook159() {
	}

	public void reservedHook160() {
	}

	public void reservedHook161() {
	}

	public void reservedHook162() {
	}

	public void reservedHook163() {
	}

	public void reservedHook164() {
	}

	public void reservedHook165() {
	}

	public void reservedHook166() {
	}

	public void reservedHook167() {
	}

	public void reservedHook168() {
	}

	public void reservedHook169() {
	}

	public void reservedHook170() {
	}

	public void reservedHook171() {
	}

	public void reservedHook172() {
	}

	public void reservedHook173() {
	}

	public void reservedHook174() {
	}

	public void reservedHook175() {
	}

	public void reservedHook176() {
	}

	public void reservedHook177() {
	}

	public void reservedHook178() {
	}

	public void reservedHook179() {
	}

	public void reservedHook180() {
	}

	public void reservedHook181() {
	}

	public void reservedHook182() {
	}

	public void reservedHook183() {
	}

	public void reservedHook184() {
	}

	public void reservedHook185() {
	}

	public void reservedHook186() {
	}

	public void reservedHook187() {
	}

	public void reservedHook188() {
	}

	public void reservedHook189() {
	}

	public void reservedHook190() {
	}

	public void reservedHook191() {
	}

	public void reservedHook192() {
	}

	public void reservedHook193() {
	}

	public void reservedHook194() {
	}

	public void reservedHook195() {
	}

	public void reservedHook196() {
	}

	public void reservedHook197() {
	}

	public void reservedHook198() {
	}

	public void reservedHook199() {
	}

	public void reservedHook200() {
	}
}
