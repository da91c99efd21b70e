/*
 * onCreate asks the downloader library whether expansion files are missing. If none are, startGame
 * runs at once, and no stub or views are ever created. Otherwise it builds the views and a client
 * stub. onStart and onStop connect and disconnect that stub. onServiceConnected receives the
 * service proxy and registers this client with it, and from then on the service drives
 * onDownloadStateChanged and onDownloadProgress. STATE_COMPLETED hands over to the game.
 */
package com.unity3d.plugin.downloader;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Messenger;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

/**
 * The download screen: it starts the expansion download when one is needed, shows its state and
 * progress with one button that pauses or resumes it, and starts the game activity named in its
 * extra "unityplayer.Activity" once the files are there.
 */
public class UnityDownloaderActivity extends Activity implements IDownloaderClient {
    private IStub mDownloaderClientStub;
    private IDownloaderService mRemoteService;
    private TextView mStatusText;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private Button mPauseButton;
    /**
     * Derived from the last reported state; it decides whether a button press resumes or pauses
     * the download.
     */
    private boolean mPaused;
    /**
     * The last state reported by the service, or 0 before any report. The click handler reads it
     * to decide whether cellular download must be allowed first.
     */
    private int mState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pending intent reopens this same activity with a copy of the current extras, so the
        // game activity name survives when the screen is reopened through it. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing pending intent, and FLAG_IMMUTABLE stops others from
        // altering it.
        Intent notifier = new Intent(this, getClass());
        notifier.putExtras(getIntent());
        notifier.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifier,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int required;
        try {
            required = DownloaderClientMarshaller.startDownloadServiceIfRequired(this,
                    pendingIntent, ExpansionDownloaderService.class);
        } catch (NameNotFoundException e) {
            // A failed package lookup is treated like "nothing to download", so the game starts
            // without a download screen.
            e.printStackTrace();
            required = DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED;
        }
        if (required == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
            startGame();
            return;
        }
        // The stub exists only on the download path. onStart and onStop check it for null because
        // the no-download path finishes before ever creating it.
        mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this,
                ExpansionDownloaderService.class);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mStatusText = new TextView(this);
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressText = new TextView(this);
        mPauseButton = new Button(this);
        mPauseButton.setText(Helpers.getStringResource(this, "text_button_pause"));
        mPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The proxy is set only in onServiceConnected, so presses made before the
                // connection are ignored.
                if (mRemoteService == null) {
                    return;
                }
                if (mPaused) {
                    // In the two states that wait for cellular permission, the flag is set first,
                    // so the continued download may run over mobile data.
                    if (mState == STATE_PAUSED_NEED_CELLULAR_PERMISSION
                            || mState == STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION) {
                        mRemoteService.setDownloadFlags(
                                IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);
                    }
                    mRemoteService.requestContinueDownload();
                } else {
                    mRemoteService.requestPauseDownload();
                }
            }
        });
        layout.addView(mStatusText);
        layout.addView(mProgressBar);
        layout.addView(mProgressText);
        layout.addView(mPauseButton);
        setContentView(layout);
    }

    /** Starts the activity named in the extra "unityplayer.Activity" and ends this screen. */
    private void startGame() {
        // If the extra is missing, no activity is started and this screen just closes.
        String activity = getIntent().getStringExtra("unityplayer.Activity");
        if (activity != null) {
            startActivity(new Intent().setClassName(this, activity));
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mDownloaderClientStub != null) {
            mDownloaderClientStub.connect(this);
        }
    }

    @Override
    protected void onStop() {
        if (mDownloaderClientStub != null) {
            mDownloaderClientStub.disconnect(this);
        }
        super.onStop();
    }

    @Override
    public void onServiceConnected(Messenger m) {
        // Registering this client's messenger is what makes the service send state and progress
        // updates here.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        mState = newState;
        mStatusText.setText(Helpers.getDownloaderStringResourceIDFromState(this, newState));
        // Treats every state numbered from STATE_PAUSED_NETWORK_UNAVAILABLE through
        // STATE_PAUSED_SDCARD_UNAVAILABLE as paused. This relies on the paused states being
        // contiguous in IDownloaderClient.
        mPaused = newState >= STATE_PAUSED_NETWORK_UNAVAILABLE && newState <= STATE_PAUSED_SDCARD_UNAVAILABLE;
        mPauseButton.setText(Helpers.getStringResource(this,
                mPaused ? "text_button_resume" : "text_button_pause"));
        // Hides the button for STATE_FAILED_UNLICENSED and every higher-numbered state, which
        // likewise relies on the order of the constants.
        mPauseButton.setVisibility(newState >= STATE_FAILED_UNLICENSED ? View.GONE : View.VISIBLE);
        if (newState == STATE_COMPLETED) {
            startGame();
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // A total of 0 or less means the size is not known yet, so the bar spins instead of
        // filling.
        mProgressBar.setIndeterminate(progress.mOverallTotal <= 0);
        // Shifting right by 8 divides both the byte counts by 256 so they fit an int while keeping
        // their ratio. For example, a total of 100000 gives a max of 390, and 50000 bytes done
        // gives 195.
        mProgressBar.setMax((int) (progress.mOverallTotal >> 8));
        mProgressBar.setProgress((int) (progress.mOverallProgress >> 8));
        mProgressText.setText(Helpers.getDownloadProgressPercent(progress.mOverallProgress,
                progress.mOverallTotal) + " " + Helpers.getDownloadProgressString(
                progress.mOverallProgress, progress.mOverallTotal));
    }
}
