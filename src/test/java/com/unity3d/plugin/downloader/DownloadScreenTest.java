/*
 * Robolectric tests of UnityDownloaderActivity and ExpansionDownloaderService against a local
 * DownloadHost that serves the main OBB. A file already present starts the game with no request.
 * Otherwise the download is shown, paused and then resumed with a Range request. A licensing
 * refusal ends the download unlicensed. open() does by hand what Android would do for the service:
 * it starts it, registers its binder and delivers its start command. The checks on the screen's
 * views poll with waitFor, because the download runs off the main thread.
 */
package com.unity3d.plugin.downloader;

import static com.google.android.vending.expansion.downloader.impl.DownloadHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.licensing.RefusingLicensingService;
import com.google.android.vending.expansion.downloader.impl.DownloadHost;
import com.lordadex.indm.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.security.KeyPairGenerator;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreenTest {
    private static final String GAME = "com.lormebex.sdk.UnitySdkActivity";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so storage is mounted afresh before every test.
     */
    private final File obb = new File(TestHost.mountStorage(), TestHost.MAIN_OBB);
    private DownloadHost host;
    private UnityDownloaderActivity screen;
    /**
     * The service controller is kept so that a later start command, such as the one sent by
     * pressing Resume, can be delivered to the same service.
     */
    private ServiceController<ExpansionDownloaderService> service;

    @After
    public void tearDown() {
        // There is no host in the licensing test, which never sets one. Otherwise the server is
        // stopped at once so that it cannot outlive the test.
        if (host != null) {
            host.server.stop(0);
        }
    }

    /** Opens the screen as the game activity does, and does Android's part for its service. */
    private void open() {
        // The extra names the activity to start once the file is ready, and assertGameStarted
        // checks exactly that class.
        Intent intent = new Intent(app, UnityDownloaderActivity.class).putExtra("unityplayer.Activity", GAME);
        ActivityController<UnityDownloaderActivity> controller = Robolectric.buildActivity(UnityDownloaderActivity.class, intent).create();
        screen = controller.get();
        Intent started = shadowOf(app).getNextStartedService();
        // No service start means the screen found the file and went straight to the game, so only
        // create has run.
        if (started != null) {
            service = Robolectric.buildService(ExpansionDownloaderService.class, started).create();
            // Robolectric binds no real services, so the service's own binder is registered here
            // and handed to the screen when start() binds to it.
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, ExpansionDownloaderService.class), service.get().onBind(started));
            // The binder must be registered before start(), or the screen's bind would find
            // nothing. idle then runs the posts on the main looper, and startCommand begins the
            // download as start id 1.
            controller.start().resume().visible();
            TestHost.idle();
            service.startCommand(0, 1);
        }
    }

    /** The screen's views: 0 the state, 1 the bar, 2 the progress, 3 the button. */
    private TextView view(int index) {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return (TextView) root.getChildAt(index);
    }

    private String text(int index) {
        return view(index).getText().toString();
    }

    private void assertGameStarted() {
        assertEquals(GAME, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withTheFilePresentItGoesStraightToTheGame() throws Exception {
        host = new DownloadHost(1000);
        host.recordLicensed(app);
        // The file is the same size the host serves, and the test expects the screen to accept it:
        // the host records no request at all.
        TestHost.putFile(obb, 1000);
        open();
        assertGameStarted();
        assertTrue(host.ranges.isEmpty());
    }

    @Test
    public void itShowsTheDownloadLetsThePlayerPauseAndResumeThenStartsTheGame() throws Exception {
        host = new DownloadHost(100000);
        host.recordLicensed(app);
        // The latch is released only after Pause has been pressed below, so that the pause lands
        // while the first request is still open.
        host.hold = new CountDownLatch(1);
        open();
        waitFor(() -> text(0).equals("Downloading resources"));
        // Pause once the first bytes are written, so that the resumed request asks for the rest.
        waitFor(() -> new File(obb.getPath() + ".tmp").length() > 0);
        assertEquals("Pause", text(3));
        view(3).performClick();
        // idle delivers the click's work to the service before the held transfer is let go.
        TestHost.idle();
        host.hold.countDown();
        waitFor(() -> text(0).equals("Download paused"));
        assertEquals("Resume", text(3));

        view(3).performClick();
        TestHost.idle();
        // Pressing Resume starts the service again. Robolectric does not run that start itself, so
        // the new intent is delivered here as start id 2.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        waitFor(() -> screen.isFinishing());
        // 100000 bytes is shown as 0.10MB on both sides once the download is complete.
        assertEquals("100% 0.10MB / 0.10MB", text(2));
        // Entry 1 is the second, resumed request. A Range header there shows it continued from the
        // partial .tmp file instead of starting over.
        assertTrue(host.ranges.get(1).startsWith("bytes="));
        assertEquals(100000, obb.length());
        assertGameStarted();
    }

    private String notificationTitle() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is read, and the checks expect it to carry the unlicensed
        // state.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString();
    }

    @Test
    public void theLicensingStandInRefusesAndTheDownloadEndsUnlicensed() throws Exception {
        // A freshly made RSA public key gives the service a well-formed key to check responses
        // with. The refusing service sends an empty signature, which does not verify with it.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        ExpansionDownloaderService.setPublicKey(Base64.encodeToString(
                generator.generateKeyPair().getPublic().getEncoded(), Base64.DEFAULT));
        // Binding the licensing action for the store's package now reaches the refusing service
        // instead of failing.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "LicensingService"), new RefusingLicensingService());
        open();
        String unlicensed = "Download failed because you may not have purchased this app";
        waitFor(() -> text(0).equals(unlicensed));
        assertEquals("Indm: " + unlicensed, notificationTitle());

        // With the licensing action unbindable, the check cannot be made at all, and the download
        // must still end unlicensed.
        shadowOf(app).declareActionUnbindable("com.android.vending.licensing.ILicensingService");
        open();
        waitFor(() -> text(0).equals(unlicensed));
    }
}
