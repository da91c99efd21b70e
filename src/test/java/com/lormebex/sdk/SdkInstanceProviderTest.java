/*
 * Calls the game activity's entry points as its C# side does and checks what comes back to Unity.
 * Each test starts from a freshly set-up UnitySdkActivity, with storage mounted, a main OBB in
 * place and the log cleared. GameSDK's answerNext methods queue the outcome of the next login or
 * purchase. last drains the looper, takes the newest Unity message, checks its event name and
 * parses the JSON after it, so each assertion reads the answer to the call just made.
 */
package com.lormebex.sdk;

import static com.lordadex.indm.TestHost.idle;
import static com.lordadex.indm.TestHost.logs;
import static com.lordadex.indm.TestHost.unityEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gump.game.sdk.GameSDK;
import com.lordadex.indm.TestHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

/** The game's calls on the game activity, as its C# side makes them. */
@RunWith(RobolectricTestRunner.class)
public class SdkInstanceProviderTest {
    private UnitySdkActivity game;

    @Before
    public void startGame() throws Exception {
        TestHost.startFacebook();
        // A 16-byte main OBB is put in place before the activity is built.
        TestHost.putFile(new File(TestHost.mountStorage(), TestHost.MAIN_OBB), 16);
        game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        // Startup work finishes first, then the log is cleared, so each test sees only the
        // messages its own calls cause.
        idle();
        ShadowLog.clear();
    }

    /** The last message to Unity: its event must be the one given; its data is returned. */
    private JSONObject last(String event) throws Exception {
        idle();
        List<String> events = unityEvents();
        // Fails with an index error when no message reached Unity.
        String message = events.get(events.size() - 1);
        assertTrue(message, message.startsWith(event + " "));
        // For "NotifyLogin {...}" the event is 11 characters plus the space, so JSON parsing
        // starts at index 12.
        return new JSONObject(message.substring(event.length() + 1));
    }

    @Test
    public void initSdkReportsTheSettingsThenTheReviewCheck() throws Exception {
        game.InitSDK();
        // InitSDK sends NotifyInitFinish first and NotifyCheckReview last. The first is parsed
        // directly because last only reads the newest message.
        JSONObject init = new JSONObject(unityEvents().get(0).substring("NotifyInitFinish ".length()));
        assertEquals("10001", init.getString("app_id"));
        assertEquals("gump", init.getString("channel_id"));
        assertEquals("{}", init.getString("extra_params"));
        assertEquals("100", init.getString("result_code"));
        assertEquals("100", last("NotifyCheckReview").getString("result_code"));
    }

    @Test
    public void loginReportsTheUserAndLogoutReportsDone() throws Exception {
        game.Login();
        JSONObject login = last("NotifyLogin");
        assertEquals("100", login.getString("result_code"));
        assertFalse(login.getString("user_id").isEmpty());
        assertFalse(login.getString("session_id").isEmpty());
        assertEquals("QuickRegist", login.getString("account_type"));
        game.Logout();
        assertEquals("100", last("NotifyLogout").getString("result_code"));
    }

    @Test
    public void loginFailuresReportTheirCodes() throws Exception {
        // Each row pairs a queued login answer with the result_code it must produce.
        int[][] answers = {{GameSDK.LOGIN_CANCELED, 201}, {GameSDK.LOGIN_FAILED, 202}, {GameSDK.LOGIN_DENIED, 203}};
        for (int[] answer : answers) {
            GameSDK.answerNextLogin(answer[0], 7);
            game.Login();
            assertEquals(String.valueOf(answer[1]), last("NotifyLogin").getString("result_code"));
        }
    }

    @Test
    public void anExpiredSessionLogsOutAndSignsInAgain() throws Exception {
        // With this answer the game logs out and in again: GameSDK's log shows two logins and a
        // logout, Unity gets a successful NotifyLogin, and no NotifyLogout reaches the game.
        GameSDK.answerNextLogin(GameSDK.LOGIN_FAILED, -2);
        game.Login();
        assertEquals("100", last("NotifyLogin").getString("result_code"));
        assertEquals(2, logs("GameSDK").stream().filter(l -> l.equals("login")).count());
        assertTrue(logs("GameSDK").contains("logout"));
        assertTrue(unityEvents().stream().noneMatch(e -> e.startsWith("NotifyLogout")));
    }

    @Test
    public void payItemReportsTheBillingAnswer() throws Exception {
        String item = "{\"pay_type\":1,\"item_id\":\"gem\",\"real_price\":\"0.99\",\"bill_number\":\"b1\","
                + "\"server_id\":\"s1\",\"role_id\":\"r1\"}";
        // With no queued answer the purchase reports 501, after GameSDK logs the item, price and
        // USD. Queued answers then give 100 for a completed purchase and 502 for a canceled one
        // with pay_type 2.
        game.PayItem(item);
        assertEquals("501", last("NotifyPayResult").getString("result_code"));
        assertTrue(logs("GameSDK").contains("iap gem 0.99 USD"));
        GameSDK.answerNextPurchase(GameSDK.PURCHASE_COMPLETED);
        game.PayItem(item);
        assertEquals("100", last("NotifyPayResult").getString("result_code"));
        GameSDK.answerNextPurchase(GameSDK.PURCHASE_CANCELED);
        game.PayItem(item.replace("\"pay_type\":1", "\"pay_type\":2"));
        assertEquals("502", last("NotifyPayResult").getString("result_code"));
    }

    @Test
    public void payItemOfAnUnknownTypeOrNoDataFailsHarmlessly() throws Exception {
        // pay_type 9 and empty data both answer 501. pay_type 3 sends nothing, so only those two
        // messages exist.
        game.PayItem("{\"pay_type\":9}");
        assertEquals("501", last("NotifyPayResult").getString("result_code"));
        game.PayItem("");
        assertEquals("501", last("NotifyPayResult").getString("result_code"));
        game.PayItem("{\"pay_type\":3}");
        idle();
        assertEquals(2, unityEvents().size());
    }

    @Test
    public void submitGameDataReachesFacebookAndFirebase() {
        // data_type 3 carries the level fields and data_type 5 the purchase fields; each must show
        // up in both Facebook's app-event log and Firebase's log.
        game.SubmitGameData("{\"data_type\":3,\"user_id\":\"u1\",\"role_id\":\"r1\",\"role_name\":\"Ann\",\"role_level\":\"7\"}");
        game.SubmitGameData("{\"data_type\":5,\"real_price\":\"0.99\",\"item_name\":\"gem\",\"bill_number\":\"b1\"}");
        String facebook = String.join("\n", logs("FacebookSDK.AppEvents"));
        assertTrue(facebook, facebook.contains("\"_eventName\":\"fb_mobile_level_achieved\""));
        assertTrue(facebook.contains("\"fb_level\":\"7\""));
        assertTrue(facebook.contains("\"_eventName\":\"fb_mobile_purchase\""));
        assertTrue(facebook.contains("\"cp_order\":\"b1\""));
        List<String> firebase = logs("FirebaseAnalytics");
        // Firebase lines come in call order, and the expected text lists each event's parameters
        // in key order.
        assertEquals("logEvent level_up {character=r1, level=7, role_name=Ann, user_id=u1}", firebase.get(0));
        assertEquals("logEvent purchase {item_name=gem, price=0.99, transaction_id=b1}", firebase.get(1));
    }

    @Test
    public void versionChannelAndAnyFunction() {
        assertEquals(GameSDK.getVersion(), game.GetVersion());
        // The channel is empty here. AddLocalPush is accepted and returns null, while an unknown
        // function name returns "error".
        assertEquals("", game.GetChannel());
        assertNull(game.CallAnyFunction("AddLocalPush", "{}"));
        assertEquals("error", game.CallAnyFunction("NoSuchFunction", "{}"));
    }
}
