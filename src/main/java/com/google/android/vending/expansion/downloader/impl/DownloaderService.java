/*
 * Each start request runs on the service's worker. If no entries are recorded for the installed
 * version code, it first asks the licence server for the expansion files and records them, then
 * downloads each missing file in turn. The SharedPreferences file DB_NAME holds the shared state:
 * the version code, the count and JSON entries, the flags and the pause control. Both the static
 * start check and the worker read it. Client commands arrive on another thread. They only set
 * volatile fields and preferences, which the worker's copy loop and per-file checks read.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Messenger;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.google.android.vending.expansion.downloader.SystemFacade;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.APKExpansionPolicy;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Checks the licence, learns the expansion files from it and downloads them over HTTP into the
 * OBB folder, resuming partial files. It reports through its DownloadNotification to the
 * notification and the connected client, obeys the client's commands, and retries later through
 * an alarm aimed at getAlarmReceiverClassName().
 */
public abstract class DownloaderService extends CancellableIntentService implements
        IDownloaderService {
    private static final String TAG = "LVLDL";
    /**
     * This extra holds the PendingIntent the notification opens. It is copied into the alarm and
     * restart intents so later runs keep it.
     */
    public static final String EXTRA_PENDING_INTENT = "EPI";

    /**
     * These are the results of startDownloadServiceIfRequired. Any result other than
     * NO_DOWNLOAD_REQUIRED means the service was started.
     */
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int LVL_CHECK_REQUIRED = 1;
    public static final int DOWNLOAD_REQUIRED = 2;

    /** The download's control: running, or paused by the player. */
    public static final int CONTROL_RUN = 0;
    public static final int CONTROL_PAUSED = 1;

    /** Failed attempts of one file before the download fails for good. */
    static final int MAX_RETRIES = 5;
    /** How long to wait for a network before looking again. */
    static final long WAIT_FOR_NETWORK = 60 * 1000;
    /**
     * The longest wait for the licence callback. After it, the check reports
     * STATE_FAILED_FETCHING_URL.
     */
    private static final long LICENCE_TIMEOUT_SECONDS = 60;
    /**
     * The minimum number of milliseconds between two unforced progress reports.
     */
    private static final long PROGRESS_INTERVAL = 1000;

    /** The download's records, in the app's own storage. */
    static final String DB_NAME = "com.google.android.vending.expansion.downloader.db";
    /**
     * These are keys in DB_NAME. Each entry's key is DB_ENTRY followed by its index, for example
     * entry2, and holds that entry's JSON.
     */
    static final String DB_VERSION_CODE = "versionCode";
    static final String DB_COUNT = "count";
    static final String DB_FLAGS = "flags";
    static final String DB_CONTROL = "control";
    static final String DB_ENTRY = "entry";

    private DownloadNotification mNotification;
    private IStub mServiceStub;
    private SystemFacade mSystemFacade;
    private PendingIntent mPendingIntent;
    /**
     * True while onHandleIntent runs. The command methods check it so they can report or restart
     * directly when no worker is active.
     */
    private volatile boolean mDownloading;
    /**
     * Set by requestAbortDownload from another thread and read by the copy loop after each buffer.
     * It is cleared at the start of each request.
     */
    private volatile boolean mAbort;
    /** The player's pause while a file is fetched; stored as DB_CONTROL for later requests. */
    private volatile boolean mPaused;
    /**
     * The time of the last progress report. fetch resets it to 0 for each file, so that file's
     * first buffer is reported at once.
     */
    private long mLastProgress;

    public DownloaderService() {
        super("LVLDownloadService");
    }

    /** The Base64 public key of the app's licence. */
    public abstract String getPublicKey();

    /** The salt of the obfuscated licence data. */
    public abstract byte[] getSALT();

    /** The receiver of the alarm that restarts this service. */
    public abstract String getAlarmReceiverClassName();

    /**
     * Starts the service when the licence must be checked (nothing recorded for this version) or
     * a recorded file is not complete, and tells which.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent pendingIntent,
            Class<?> serviceClass) throws NameNotFoundException {
        // This is the same private file the running service writes, so the check sees what the
        // last run saved.
        SharedPreferences db = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        int status = DOWNLOAD_REQUIRED;
        // A missing version code (-1) or one from another install means the recorded files may not
        // match this version. The licence must then be asked again before anything is downloaded.
        if (db.getInt(DB_VERSION_CODE, -1) != versionCode(context)) {
            status = LVL_CHECK_REQUIRED;
        } else if (complete(context, loadEntries(db))) {
            status = NO_DOWNLOAD_REQUIRED;
        }
        if (status != NO_DOWNLOAD_REQUIRED) {
            Intent intent = new Intent(context, serviceClass);
            intent.putExtra(EXTRA_PENDING_INTENT, pendingIntent);
            // The service is started for both LVL_CHECK_REQUIRED and DOWNLOAD_REQUIRED, and
            // onHandleIntent decides again which step to take.
            context.startService(intent);
        }
        return status;
    }

    private static int versionCode(Context context) throws NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    private static boolean complete(Context context, List<DownloadEntry> entries) {
        for (DownloadEntry entry : entries) {
            if (!Helpers.doesFileExist(context, entry.mFileName, entry.mTotalBytes)) {
                return false;
            }
        }
        return true;
    }

    static List<DownloadEntry> loadEntries(SharedPreferences db) {
        List<DownloadEntry> entries = new ArrayList<>();
        // Reads indices 0 to count minus one. A missing key parses as {}, whose getString throws.
        // Any entry that fails is logged and skipped, so the list gets shorter but the remaining
        // entries keep their stored indices.
        for (int i = 0; i < db.getInt(DB_COUNT, 0); i++) {
            try {
                JSONObject o = new JSONObject(db.getString(DB_ENTRY + i, "{}"));
                DownloadEntry entry = new DownloadEntry(i, o.getString("fileName"), o.getString("uri"));
                entry.mETag = o.optString("etag", "");
                entry.mLastMod = o.optLong("lastMod");
                entry.mTotalBytes = o.optLong("totalBytes");
                entry.mCurrentBytes = o.optLong("currentBytes");
                entry.mNumFailed = o.optInt("numFailed");
                // When fuzz is absent, the constructor's value stays.
                entry.mFuzz = o.optInt("fuzz", entry.mFuzz);
                entries.add(entry);
            } catch (JSONException e) {
                Log.e(TAG, "Bad download entry " + i, e);
            }
        }
        return entries;
    }

    static void saveEntry(SharedPreferences.Editor editor, DownloadEntry entry) {
        try {
            JSONObject o = new JSONObject();
            o.put("fileName", entry.mFileName);
            o.put("uri", entry.mUri);
            o.put("etag", entry.mETag);
            o.put("lastMod", entry.mLastMod);
            o.put("totalBytes", entry.mTotalBytes);
            o.put("currentBytes", entry.mCurrentBytes);
            o.put("numFailed", entry.mNumFailed);
            o.put("fuzz", entry.mFuzz);
            // Only this entry's key is written. The caller must commit the editor, and DB_COUNT is
            // set elsewhere.
            editor.putString(DB_ENTRY + entry.mIndex, o.toString());
        } catch (JSONException e) {
            Log.e(TAG, "Can't save download entry " + entry.mIndex, e);
        }
    }

    private SharedPreferences db() {
        return getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These fields must exist before any request or bind arrives, because the command methods
        // and onBind use them directly.
        mSystemFacade = new SystemFacade(this);
        mServiceStub = DownloaderServiceMarshaller.CreateStub(this);
        mNotification = new DownloadNotification(this,
                getPackageManager().getApplicationLabel(getApplicationInfo()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns the binder of the stub made in onCreate, through which client commands
        // reach the IDownloaderService methods below.
        return mServiceStub.getMessenger().getBinder();
    }

    @Override
    protected boolean shouldStop() {
        // Each request runs until its files are done, paused, failed or waiting for the alarm.
        return true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or one without the extra, keeps the PendingIntent from an earlier
        // request.
        PendingIntent pendingIntent = intent == null ? null
                : intent.getParcelableExtra(EXTRA_PENDING_INTENT);
        if (pendingIntent != null) {
            mPendingIntent = pendingIntent;
            mNotification.setClientIntent(pendingIntent);
        }
        // A leftover abort from an earlier request is cleared. Pausing is not cleared here,
        // because download() reads it from DB_CONTROL.
        mAbort = false;
        mDownloading = true;
        try {
            int versionCode = versionCode(this);
            // The licence is consulted only when the stored version differs, so after one
            // successful check later requests go straight to downloading.
            if (db().getInt(DB_VERSION_CODE, -1) != versionCode) {
                mNotification.onDownloadStateChanged(IDownloaderClient.STATE_FETCHING_URL);
                int state = checkLicence(versionCode);
                // Any nonzero result is a failure state; it is reported, and the request ends
                // without downloading.
                if (state != 0) {
                    mNotification.onDownloadStateChanged(state);
                    return;
                }
            }
            mNotification.onDownloadStateChanged(download());
        } catch (NameNotFoundException e) {
            Log.e(TAG, "Package not found", e);
            mNotification.onDownloadStateChanged(IDownloaderClient.STATE_FAILED);
        } finally {
            // Cleared on every exit, so later commands act directly instead of waiting for a
            // worker.
            mDownloading = false;
        }
    }

    /**
     * Checks the licence with Play's licensing service, and when it is licensed records the files
     * that it names. Returns 0 then, else the state to report.
     */
    private int checkLicence(final int versionCode) {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        final APKExpansionPolicy policy = new APKExpansionPolicy(this,
                new AESObfuscator(getSALT(), getPackageName(), deviceId));
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array so the callback can write the result. It starts as the fetching
        // failure, so a timeout reports that state.
        final int[] state = {IDownloaderClient.STATE_FAILED_FETCHING_URL};
        new LicenseChecker(this, policy, getPublicKey()).checkAccess(new LicenseCheckerCallback() {
            @Override
            public void allow(int reason) {
                // clear() empties the whole file, dropping old entries, the flags and the pause
                // control, before the new entries are written.
                SharedPreferences.Editor editor = db().edit().clear();
                int count = policy.getExpansionURLCount();
                for (int i = 0; i < count; i++) {
                    DownloadEntry entry = new DownloadEntry(i, policy.getExpansionFileName(i),
                            policy.getExpansionURL(i));
                    entry.mTotalBytes = policy.getExpansionFileSize(i);
                    saveEntry(editor, entry);
                }
                // The version code is committed together with the entries, so a version match
                // means that check's entries are present.
                editor.putInt(DB_COUNT, count).putInt(DB_VERSION_CODE, versionCode).commit();
                state[0] = 0;
                done.countDown();
            }

            @Override
            public void dontAllow(int reason) {
                // Policy.RETRY means no answer could be had, so it is reported as a fetching
                // failure. Any other reason is reported as unlicensed.
                state[0] = reason == Policy.RETRY
                        ? IDownloaderClient.STATE_FAILED_FETCHING_URL
                        : IDownloaderClient.STATE_FAILED_UNLICENSED;
                done.countDown();
            }
        });
        try {
            // The return value of await is ignored; after a timeout, state[0] still holds its
            // initial failure.
            done.await(LICENCE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller's thread still sees it.
            Thread.currentThread().interrupt();
        }
        return state[0];
    }

    /** Downloads every file that is not complete, and returns the state it ends in. */
    private int download() {
        SharedPreferences db = db();
        // A stored pause outlasts the service, so a new request reports the pause without touching
        // the network.
        if (db.getInt(DB_CONTROL, CONTROL_RUN) == CONTROL_PAUSED) {
            return IDownloaderClient.STATE_PAUSED_BY_REQUEST;
        }
        List<DownloadEntry> entries = loadEntries(db);
        for (DownloadEntry entry : entries) {
            // Files already whole at their recorded size are skipped, so a rerun starts at the
            // first missing file.
            if (Helpers.doesFileExist(this, entry.mFileName, entry.mTotalBytes)) {
                continue;
            }
            if (!Helpers.isExternalMediaMounted()) {
                return IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE;
            }
            // Passes the bytes still to fetch. For example, a 100 MB file with 99 MB done leaves
            // 1048576 bytes, which is under the 2097152-byte mobile limit, so it may run on mobile
            // without the flag.
            int state = networkState(entry.mTotalBytes - entry.mCurrentBytes);
            if (state != 0) {
                if (state == IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE) {
                    // Only the no-network case gets an alarm. Roaming and the cellular permission
                    // wait for a client command or a new request.
                    scheduleAlarm(mSystemFacade.currentTimeMillis() + WAIT_FOR_NETWORK);
                }
                return state;
            }
            mNotification.onDownloadStateChanged(IDownloaderClient.STATE_CONNECTING);
            try {
                state = fetch(entry, entries);
            } catch (IOException e) {
                Log.w(TAG, "Download of " + entry.mFileName + " failed: " + e);
                state = IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE;
            }
            // Connection and size failures count against the entry. The fifth failure in a row
            // ends the download as STATE_FAILED; earlier failures set an alarm for the entry's
            // restart time.
            if (state == IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE) {
                entry.mNumFailed++;
                entry.mLastMod = mSystemFacade.currentTimeMillis();
                if (entry.mNumFailed >= MAX_RETRIES) {
                    state = IDownloaderClient.STATE_FAILED;
                } else {
                    scheduleAlarm(entry.restartTime(entry.mLastMod));
                }
            }
            // The entry is saved after every attempted file, whether or not it succeeded, so its
            // counts, ETag and byte totals survive the process.
            SharedPreferences.Editor editor = db.edit();
            saveEntry(editor, entry);
            editor.commit();
            // Any nonzero state stops the loop, and the remaining files wait for the next request.
            if (state != 0) {
                return state;
            }
        }
        // This is also reached when there are no entries.
        return IDownloaderClient.STATE_COMPLETED;
    }

    /** 0 when the network allows the download, else the paused state. */
    private int networkState(long remainingBytes) {
        Integer type = mSystemFacade.getActiveNetworkType();
        if (type == null) {
            return IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE;
        }
        // Only mobile networks are restricted; every other type goes ahead.
        if (type == ConnectivityManager.TYPE_MOBILE) {
            if (mSystemFacade.isNetworkRoaming()) {
                return IDownloaderClient.STATE_PAUSED_ROAMING;
            }
            // Without the cellular flag, a file may run on mobile only when at most 2097152 bytes
            // remain. For example, 3000000 bytes left pauses for permission.
            if ((db().getInt(DB_FLAGS, 0) & FLAGS_DOWNLOAD_OVER_CELLULAR) == 0
                    && remainingBytes > mSystemFacade.getRecommendedMaxBytesOverMobile()) {
                return IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION;
            }
        }
        return 0;
    }

    /**
     * Fetches one file under its temporary name, resuming a partial one with a Range request,
     * and gives it its final name once whole. Returns 0 then, else the state to report.
     */
    private int fetch(DownloadEntry entry, List<DownloadEntry> entries) throws IOException {
        File tmp = new File(Helpers.getDownloadingFileName(this, entry.mFileName));
        File dir = tmp.getParentFile();
        dir.mkdirs();
        long have = tmp.exists() ? tmp.length() : 0;
        // Only the missing bytes have to fit. An unknown total (0 or less) skips the check.
        if (entry.mTotalBytes > 0 && dir.getUsableSpace() < entry.mTotalBytes - have) {
            return IDownloaderClient.STATE_FAILED_SDCARD_FULL;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(entry.mUri).openConnection();
        try {
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // A partial temporary file resumes from its length; for example, 5000 bytes on disk
            // sends bytes=5000-.
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
                if (entry.mETag != null && !entry.mETag.isEmpty()) {
                    // A file that changed on the server comes whole (200) and starts over.
                    conn.setRequestProperty("If-Range", entry.mETag);
                }
            }
            int code = conn.getResponseCode();
            // A 200 response means the whole file is coming, so the count restarts at 0 and the
            // file is overwritten instead of appended to.
            if (code == HttpURLConnection.HTTP_OK) {
                have = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL || have == 0) {
                Log.w(TAG, "HTTP " + code + " for " + entry.mFileName);
                return IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE;
            }
            if (entry.mTotalBytes <= 0) {
                // An unknown total is taken as the bytes already held plus this response's length.
                // getContentLengthLong gives -1 when the server sends no length.
                entry.mTotalBytes = have + conn.getContentLengthLong();
            }
            // The ETag is replaced on every response and is null when the server sends none. The
            // next resume adds If-Range only when it is non-empty.
            entry.mETag = conn.getHeaderField("ETag");
            mNotification.onDownloadStateChanged(IDownloaderClient.STATE_DOWNLOADING);
            long start = mSystemFacade.currentTimeMillis();
            long startBytes = have;
            mLastProgress = 0;
            byte[] buffer = new byte[16384];
            // The stream appends when resuming and truncates when starting over, because have is 0
            // after a 200.
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(tmp, have > 0)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Both stops are checked before each buffer is written, so the partial file
                    // and count are kept for a later resume, and the finally block still runs.
                    if (mAbort) {
                        return IDownloaderClient.STATE_FAILED_CANCELED;
                    }
                    if (mPaused) {
                        return IDownloaderClient.STATE_PAUSED_BY_REQUEST;
                    }
                    out.write(buffer, 0, n);
                    have += n;
                    entry.mCurrentBytes = have;
                    // Speed counts only the bytes fetched over this connection, not those resumed
                    // from disk.
                    reportProgress(entries, start, have - startBytes, false);
                }
            }
        } finally {
            // This runs on every exit, including exceptions, so the saved entry records how much
            // is on disk.
            entry.mCurrentBytes = have;
            conn.disconnect();
        }
        // A body whose length differs from the total is not renamed; for example, a body that ends
        // early leaves the temporary file for a resume.
        if (have != entry.mTotalBytes) {
            Log.w(TAG, "Size of " + entry.mFileName + " is " + have + ", not " + entry.mTotalBytes);
            return IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE;
        }
        // The file gets its final name only when whole, so doesFileExist never sees a partial
        // file.
        if (!tmp.renameTo(new File(Helpers.generateSaveFileName(this, entry.mFileName)))) {
            throw new IOException("Can't rename " + tmp);
        }
        // Success resets the count, so MAX_RETRIES counts failures of one file in a row.
        entry.mNumFailed = 0;
        // Forced so the finished file is shown even within a second of the last report. With no
        // bytes since start, speed and remaining time go out as 0.
        reportProgress(entries, 0, 0, true);
        return 0;
    }

    /** Reports all files' progress, at most once a PROGRESS_INTERVAL unless forced. */
    private void reportProgress(List<DownloadEntry> entries, long start, long bytesSinceStart,
            boolean force) {
        long now = mSystemFacade.currentTimeMillis();
        if (!force && now - mLastProgress < PROGRESS_INTERVAL) {
            return;
        }
        mLastProgress = now;
        long total = 0;
        long progress = 0;
        for (DownloadEntry entry : entries) {
            // All entries are summed, so the progress covers every file; finished files count at
            // their saved current bytes.
            total += entry.mTotalBytes;
            progress += entry.mCurrentBytes;
        }
        // Speed is in bytes per millisecond. For example, 4194304 bytes in 2000 ms is about 2097
        // per ms, and 8388608 bytes left then gives about 4000 ms remaining.
        float speed = now > start ? (float) bytesSinceStart / (now - start) : 0;
        long timeRemaining = speed > 0 ? (long) ((total - progress) / speed) : 0;
        mNotification.onDownloadProgress(
                new DownloadProgressInfo(total, progress, timeRemaining, speed));
    }

    private void scheduleAlarm(long wakeUp) {
        // The alarm goes to the receiver the subclass names and carries the client's
        // PendingIntent, so the restarted run can set it again.
        Intent intent = new Intent().setClassName(this, getAlarmReceiverClassName());
        intent.putExtra(EXTRA_PENDING_INTENT, mPendingIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT gives one alarm intent for the service.
        // Scheduling again replaces the extras, and set replaces the earlier alarm's time.
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time, matching the currentTimeMillis values the callers add
        // to, and it wakes the device.
        alarms.set(AlarmManager.RTC_WAKEUP, wakeUp, alarm);
    }

    private void restart() {
        // Sends a new request to this same subclass, so onHandleIntent runs again with the saved
        // PendingIntent.
        Intent intent = new Intent(this, getClass());
        intent.putExtra(EXTRA_PENDING_INTENT, mPendingIntent);
        startService(intent);
    }

    @Override
    public void requestAbortDownload() {
        // The copy loop sees this at its next buffer. When no worker is running, the cancel is
        // reported at once instead.
        mAbort = true;
        if (!mDownloading) {
            mNotification.onDownloadStateChanged(IDownloaderClient.STATE_FAILED_CANCELED);
        }
    }

    @Override
    public void requestPauseDownload() {
        mPaused = true;
        // The pause is stored so that later requests, including alarm restarts, stay paused until
        // the download is continued.
        db().edit().putInt(DB_CONTROL, CONTROL_PAUSED).commit();
        if (!mDownloading) {
            mNotification.onDownloadStateChanged(IDownloaderClient.STATE_PAUSED_BY_REQUEST);
        }
    }

    @Override
    public void requestContinueDownload() {
        // With no worker running, a new request is started. With a worker running, clearing
        // mPaused lets its copy loop go on.
        mPaused = false;
        db().edit().putInt(DB_CONTROL, CONTROL_RUN).commit();
        if (!mDownloading) {
            restart();
        }
    }

    @Override
    public void setDownloadFlags(int flags) {
        // The flags are read by networkState before each file, and a later licence check clears
        // them.
        db().edit().putInt(DB_FLAGS, flags).commit();
    }

    @Override
    public void requestDownloadStatus() {
        // Asks the notification to send its state again.
        mNotification.resendState();
    }

    @Override
    public void onClientUpdated(Messenger clientMessenger) {
        // Hands the client's Messenger to the notification, the single object that all state and
        // progress reports pass through.
        mNotification.setMessenger(clientMessenger);
    }
}
