/*
 * Robolectric tests of the three ways UnitySdkActivity starts, chosen by storage and the main OBB.
 * With both present it creates the SDKs before the Unity player and passes each lifecycle and
 * input call on to both. Without storage it shows an error dialog. Without OBB files it hands off
 * to UnityDownloaderActivity and finishes. Every check reads the order of events from the log
 * lines that the stubs write, through TestHost.logs and logIndex, so the tests rely on those tags
 * and messages matching exactly.
 */
package com.lormebex.sdk;

import static com.lordadex.indm.TestHost.logIndex;
import static com.lordadex.indm.TestHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lordadex.indm.TestHost;
import com.unity3d.plugin.downloader.UnityDownloaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnitySdkActivityTest {

    @Test
    public void withObbTheSdkComesBeforeThePlayerAndBothGetTheLifecycle() throws Exception {
        TestHost.startFacebook();
        // A small main OBB on mounted storage is enough to take the branch that skips the download
        // screen, which the last test reaches by mounting storage without the file.
        TestHost.putFile(new File(TestHost.mountStorage(), TestHost.MAIN_OBB), 16);
        ActivityController<UnitySdkActivity> controller =
                Robolectric.buildActivity(UnitySdkActivity.class).setup();
        // logIndex gives -1 for an entry that is not there, as the other tests rely on. So sdk >=
        // 0 proves the SDK was created, and the upper bound proves it was created before the
        // player.
        int sdk = logIndex("FireBaseAnalytics>", "onCreate");
        assertTrue(sdk >= 0 && sdk < logIndex("Unity", "player created"));

        UnitySdkActivity activity = controller.get();
        controller.windowFocusChanged(true);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, which is why the player's log is expected to read
        // "configurationChanged 2".
        controller.configurationChange(landscape);
        activity.onLowMemory();
        // Both dispatches return true only because the player stub's injectEvent always accepts
        // the event.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        controller.pause().stop().destroy();

        String player = String.join("\n", logs("Unity"));
        // Each indexOf starts where the previous match was found, so the calls must appear in this
        // order, though other log lines may sit between them.
        int at = 0;
        for (String call : Arrays.asList("start", "resume", "windowFocusChanged true",
                "configurationChanged 2", "lowMemory", "injectEvent KeyEvent", "injectEvent MotionEvent",
                "pause", "stop", "destroy")) {
            at = player.indexOf(call, at);
            assertTrue(call, at >= 0);
        }
        // containsAll ignores order, so only the player's calls are checked for sequence.
        assertTrue(logs("MoleSDK").containsAll(Arrays.asList("onConfigurationChanged", "onPause", "onStop", "onDestroy")));
    }

    @Test
    public void withoutStorageTheDialogShowsAndNoSdkIsCreated() {
        ActivityController<UnitySdkActivity> controller =
                Robolectric.buildActivity(UnitySdkActivity.class).setup();
        // setup() has already run onCreate, so the dialog that reports missing storage is the
        // latest one shown.
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("No external storage found", message.getText().toString());
        assertEquals(-1, logIndex("FireBaseAnalytics>", "onCreate"));
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutObbFilesTheDownloadScreenStartsAndThisOneEnds() {
        TestHost.mountStorage();
        // Only create() is run, because the activity finishes during onCreate and never reaches
        // start or resume.
        ActivityController<UnitySdkActivity> controller =
                Robolectric.buildActivity(UnitySdkActivity.class).create();
        UnitySdkActivity activity = controller.get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityDownloaderActivity.class.getName(), started.getComponent().getClassName());
        // The extra names the activity the download screen returns to, which DownloadScreenTest
        // passes the same way.
        assertEquals(UnitySdkActivity.class.getName(), started.getStringExtra("unityplayer.Activity"));
        assertTrue(activity.isFinishing());
        assertEquals(-1, logIndex("FireBaseAnalytics>", "onCreate"));
        controller.destroy();
    }
}
