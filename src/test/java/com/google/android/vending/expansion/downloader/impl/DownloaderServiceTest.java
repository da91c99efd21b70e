/*
 * Robolectric tests for the expansion download service against a local DownloadHost. Every test
 * starts from a licensed record for a 100000-byte main file. start() creates the service,
 * registers the recording client, then issues a start command. The tests then wait for a state and
 * check the file on disk, the HTTP ranges requested, the saved entry or the scheduled alarm. The
 * last test drives DownloadNotification directly and reads the notification it posts.
 */
package com.google.android.vending.expansion.downloader.impl;

import static com.google.android.vending.expansion.downloader.impl.DownloadHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.lordadex.indm.TestHost;
import com.unity3d.plugin.downloader.DownloadAlarmReceiver;
import com.unity3d.plugin.downloader.ExpansionDownloaderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DownloaderServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DownloadHost host;
    private File obb;
    private final DownloadHost.Client client = new DownloadHost.Client();
    private ServiceController<ExpansionDownloaderService> service;

    @Before
    public void setUp() throws Exception {
        obb = new File(TestHost.mountStorage(), TestHost.MAIN_OBB);
        host = new DownloadHost(100000);
        // The record must exist before start(), because the service reads it when the command
        // runs.
        host.recordLicensed(app);
    }

    @After
    public void tearDown() {
        // Stops the server without a grace delay so the port is released between tests.
        host.server.stop(0);
    }

    private void start() {
        service = Robolectric.buildService(ExpansionDownloaderService.class).create();
        // The client is registered before startCommand so that it also receives the first state
        // reports.
        service.get().onClientUpdated(client.messenger);
        service.startCommand(0, 1);
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // Returns the next alarm Robolectric recorded for the AlarmManager.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void downloadsTheWholeFileUnderItsFinalName() throws Exception {
        start();
        waitFor(() -> client.last() == IDownloaderClient.STATE_COMPLETED);
        assertArrayEquals(host.content, Files.readAllBytes(obb.toPath()));
        // The data is written under the .tmp name; after completion only the final name remains.
        assertFalse(new File(obb.getPath() + ".tmp").exists());
        // Exactly three state reports arrive, in this order, and the last one is STATE_COMPLETED.
        assertEquals(Arrays.asList(3, 4, 5), client.states);
        assertEquals(100000, client.progress.mOverallProgress);
        assertEquals(100000, client.progress.mOverallTotal);
    }

    @Test
    public void resumesAPartialFile() throws Exception {
        // 30000 bytes of the correct content stand in for an interrupted earlier run.
        try (FileOutputStream out = new FileOutputStream(obb.getPath() + ".tmp")) {
            out.write(host.content, 0, 30000);
        }
        start();
        waitFor(() -> client.last() == IDownloaderClient.STATE_COMPLETED);
        // Exactly one request was made, and it asked only for the missing tail; the host answered
        // it with 206 and 70000 bytes.
        assertEquals(Arrays.asList("bytes=30000-"), host.ranges);
        assertArrayEquals(host.content, Files.readAllBytes(obb.toPath()));
    }

    @Test
    public void withoutNetworkItWaitsForTheAlarm() throws Exception {
        // With no active network the service must pause rather than contact the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        waitFor(() -> client.last() == IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE);
        Intent wake = shadowOf(alarm().operation).getSavedIntent();
        assertEquals(DownloadAlarmReceiver.class.getName(), wake.getComponent().getClassName());
        // Proves that no HTTP request was made while there was no network.
        assertTrue(host.ranges.isEmpty());
    }

    @Test
    public void anHttpErrorCountsAFailureAndSchedulesTheRetry() throws Exception {
        // The host answers 503 with an empty body.
        host.status = 503;
        start();
        waitFor(() -> client.last() == IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE);
        DownloadEntry entry = DownloadHost.entry(app);
        assertEquals(1, entry.mNumFailed);
        // The retry alarm is set for the restart time computed from the entry's last change.
        assertEquals(entry.restartTime(entry.mLastMod), alarm().triggerAtTime);
        // That restart time is at least 30 seconds after the failure.
        assertTrue(entry.restartTime(entry.mLastMod) >= entry.mLastMod + 30000);
        assertFalse(obb.exists());
    }

    @Test
    public void abortStopsTheDownload() throws Exception {
        // The latch makes the server stall after the first 16 KiB, keeping the download
        // mid-transfer while the abort is requested.
        host.hold = new CountDownLatch(1);
        start();
        waitFor(() -> client.last() == IDownloaderClient.STATE_DOWNLOADING);
        service.get().requestAbortDownload();
        // Releasing the server after the abort lets the transfer thread see the request and end
        // with STATE_FAILED_CANCELED.
        host.hold.countDown();
        waitFor(() -> client.last() == IDownloaderClient.STATE_FAILED_CANCELED);
        assertFalse(obb.exists());
    }

    @Test
    public void theAlarmRestartsOnlyAPendingDownload() throws Exception {
        Intent alarm = new Intent(app, DownloadAlarmReceiver.class);
        // Before any download has finished, the alarm receiver starts the service.
        new DownloadAlarmReceiver().onReceive(app, alarm);
        assertEquals(ExpansionDownloaderService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        start();
        waitFor(() -> client.last() == IDownloaderClient.STATE_COMPLETED);
        shadowOf(app).clearStartedServices();
        // Once the file is complete, the same alarm starts nothing.
        new DownloadAlarmReceiver().onReceive(app, alarm);
        assertNull(shadowOf(app).getNextStartedService());
    }

    private String text(View root, String id) {
        // Finds the view by resource name through Helpers and returns its text.
        return ((TextView) root.findViewById(Helpers.getIdResource(app, id))).getText().toString();
    }

    @Test
    public void theNotificationShowsStatesAndProgress() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        DownloadNotification notification = new DownloadNotification(app, "Game");
        notification.setClientIntent(PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        notification.onDownloadStateChanged(IDownloaderClient.STATE_DOWNLOADING);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Game: Downloading resources", shadowOf(shown).getContentTitle());

        // 1048576 of 2097152 bytes gives "1.00MB / 2.00MB" and 50%, and 65000 ms left is shown as
        // "1:05 left".
        notification.onDownloadProgress(new DownloadProgressInfo(2097152, 1048576, 65000, 16f));
        shown = shadowOf(manager).getAllNotifications().get(0);
        View view = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("Game", text(view, "title"));
        assertEquals("1.00MB / 2.00MB", text(view, "description"));
        assertEquals("50%", text(view, "progress_text"));
        assertEquals("1:05 left", text(view, "time_remaining"));
        notification.onDownloadStateChanged(IDownloaderClient.STATE_PAUSED_BY_REQUEST);
        shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Game: Download paused", shadowOf(shown).getContentTitle());

        // A fresh instance given the first one's client intent shows the storage-full failure
        // title.
        DownloadNotification failed = new DownloadNotification(app, "Game");
        failed.setClientIntent(notification.getClientIntent());
        failed.onDownloadStateChanged(IDownloaderClient.STATE_FAILED_SDCARD_FULL);
        shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Game: Download failed because the external storage is full", shadowOf(shown).getContentTitle());
    }
}
