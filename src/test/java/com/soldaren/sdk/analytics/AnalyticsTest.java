/*
 * Robolectric tests that feed JSON game data to AnalyticsBridge, FirebaseAnalyticsReporter and
 * FacebookAnalytics, then read what reached the Umeng, Firebase and Facebook stubs through their
 * log tags. Which data_type each reporter acts on, and which it ignores, is proved only by
 * comparing the inputs with the logged calls.
 */
package com.soldaren.sdk.analytics;

import static com.lordadex.indm.TestHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lordadex.indm.TestHost;
import com.lormebex.sdk.SdkInstanceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /** The C# side drives Umeng through AnalyticsBridge. */
    @Test
    public void analyticsBridgeReportsToUmeng() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalyticsBridge umeng = AnalyticsBridge.GetInst();
        // This one call produces the first three expected lines: logging on, the game scenario,
        // and init with channel "Umeng" and device type 1.
        umeng.onCreate(activity, null, "umeng-key");
        // With no account type the user id goes to the one-argument onProfileSignIn; with "Line"
        // set, the provider overload is used instead.
        SdkInstanceProvider.GetInst().accountTypeName = null;
        umeng.SubmitGameData("{\"data_type\":1,\"user_id\":\"u1\"}");
        SdkInstanceProvider.GetInst().accountTypeName = "Line";
        umeng.SubmitGameData("{\"data_type\":1,\"user_id\":\"u1\"}");
        // The level arrives as the string "3" for type 2 and as the number 4 for type 3, and both
        // become setPlayerLevel. Type 7 adds nothing, since level 5 is not expected.
        umeng.SubmitGameData("{\"data_type\":2,\"role_level\":\"3\"}");
        umeng.SubmitGameData("{\"data_type\":3,\"role_level\":4}");
        umeng.SubmitGameData("{\"data_type\":7,\"role_level\":5}");
        umeng.onPause(activity);
        umeng.onResume(activity);
        umeng.onExitGame();
        // The whole list is compared, so any extra or reordered Umeng call fails the test.
        assertEquals(Arrays.asList("setLogEnabled true", "setScenarioType E_UM_GAME", "init umeng-key Umeng 1",
                "onProfileSignIn u1", "onProfileSignIn Line u1", "setPlayerLevel 3", "setPlayerLevel 4",
                "onPause", "onResume", "onKillProcess"), logs("Umeng"));
    }

    @Test
    public void firebaseAndFacebookRouteByDataType() {
        TestHost.startFacebook();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FirebaseAnalyticsReporter.GetInst().onCreate(activity);
        FacebookAnalytics.GetInst().onCreate(activity, null);
        // Of these three payloads, Firebase logs only types 5 and 101, since the expected list has
        // two entries. Type 4 gives neither reporter an event.
        for (String data : new String[] {
                "{\"data_type\":5,\"real_price\":\"1.99\",\"item_name\":\"sword\",\"bill_number\":\"b9\"}",
                "{\"data_type\":101,\"account_type\":\"Facebook\"}",
                "{\"data_type\":4,\"role_level\":\"9\"}"}) {
            FirebaseAnalyticsReporter.GetInst().SubmitGameData(data);
            FacebookAnalytics.GetInst().SubmitGameData(data);
        }
        // The sign_up line shows method Gump and empty fields even though the payload names
        // Facebook. Its keys appear sorted because the Firebase stub prints a TreeMap.
        assertEquals(Arrays.asList(
                "logEvent purchase {item_name=sword, price=1.99, transaction_id=b9}",
                "logEvent sign_up {character=, level=, method=Gump, role_name=, user_id=}"),
                logs("FirebaseAnalytics"));
        String facebook = String.join("\n", logs("FacebookSDK.AppEvents"));
        // USD is expected although the payload carries no currency, so the reporter must supply
        // it.
        assertTrue(facebook, facebook.contains("\"fb_currency\":\"USD\""));
        assertTrue(facebook.contains("\"item_name\":\"sword\""));
        assertTrue(facebook.contains("\"fb_registration_method\":\"Facebook\""));
        // split leaves one piece more than the number of markers: two "Created app event" markers
        // with text around them give 3 pieces, so the count is 2.
        assertEquals(2, facebook.split("Created app event").length - 1);
    }
}
