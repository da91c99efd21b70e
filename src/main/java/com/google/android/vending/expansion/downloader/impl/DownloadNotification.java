/*
 * Mirrors the downloader's state and progress in two places: a client proxy that receives every
 * callback, and one system notification posted under a fixed id. onDownloadStateChanged picks the
 * text, icon and ongoing flag for a new state, stores the text in mCurrentText and mCurrentTitle,
 * and posts a notification built from the shared builder. onDownloadProgress reuses that stored
 * text. It posts either a plain builder notification or, when the total size is known, one
 * produced by the custom notification. A state is only shown once setClientIntent has supplied a
 * PendingIntent. setMessenger replays the cached progress and state to a newly attached client.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;

/**
 * Keeps the download notification and the connected client up to date with
 * the downloader's state and progress.
 */
public class DownloadNotification implements IDownloaderClient {
    static final String LOGTAG = "DownloadNotification";
    
    /**
     * Prefixed to the state text in the title and the ticker, and used alone as the title during
     * progress updates.
     */
    private CharSequence mLabel;
    /**
     * Written only when onDownloadStateChanged posts a notification, and read by
     * onDownloadProgress; it stays null until a state has been shown.
     */
    private String mCurrentTitle;
    /**
     * Holds the resolved text of the last shown state, so the progress ticker repeats it.
     */
    private String mCurrentText;

    /**
     * Latest progress, kept so setMessenger can replay it to a client that attaches later; null
     * until the first progress call.
     */
    private DownloadProgressInfo mProgressInfo;
    /**
     * Starts at -1, meaning no state has arrived yet. onDownloadStateChanged compares against it
     * to skip repeats, and setMessenger checks it before replaying.
     */
    private int mState;

    /**
     * Null until setClientIntent is called; while it is null, state changes post nothing.
     */
    private PendingIntent mContentIntent;
    
    /**
     * Every notify call uses this one id, so each post replaces the previous notification instead
     * of adding a new one.
     */
    static final int NOTIFICATION_ID = -908767821;

    private final Context mContext;
    private final NotificationManager mNotificationManager;
    /**
     * The last notification built by mBuilder; onDownloadProgress does not change it when it takes
     * the custom path.
     */
    private Notification mNotification;

    /**
     * Null until setMessenger runs, which is why every forward checks for null first.
     */
    private IDownloaderClient mClientProxy;

    /**
     * Builds the notification with byte counts and time remaining, used only when the total size
     * is greater than zero.
     */
    final ICustomNotification mCustomNotification;

    /**
     * Builder for the plain text notification.
     */
    private Notification.Builder mBuilder;

    /**
     * The notification that is currently shown.
     */
    private Notification mCurrentNotification;

    /**
     * @param context The application or activity context
     * @param applicationLabel The label shown in the notification
     */
    DownloadNotification(Context context, CharSequence applicationLabel) {
        // Using -1 means the first real state always counts as a change.
        mState = -1;

        mContext = context;
        mLabel = applicationLabel;
        
        mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        mCustomNotification = CustomNotificationFactory.createCustomNotification();

        // One builder is kept for the object's life. Each state or progress update changes its
        // title, icon and intent, then builds a fresh Notification from it.
        mBuilder = new Notification.Builder(mContext);
        
        mNotification = mBuilder.getNotification();
        mCurrentNotification = mNotification;
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        // The call is forwarded before the duplicate check, so the client still receives repeated
        // states that leave the notification alone.
        if ( null != mClientProxy ) {
            mClientProxy.onDownloadStateChanged(newState);
        }
        // When the same state arrives twice, the notification is left as it is.
        if (newState != mState) {
            mState = newState;
            // icon to display
            int smallIconResource = android.R.drawable.stat_sys_download_done;
            // Every branch of the switch sets this again; the value here only matters for the type
            // of the variable.
            boolean ongoingEvent = true;
            /*
             * Nothing is shown in state 1, and without a PendingIntent for the
             * client/UI we cannot update the notification.
             */
            if (mState != 1 && null != mContentIntent ) {
                int stringDownloadID;
                switch (mState) {
                    case 0:
                        // unknown state
                        stringDownloadID = Helpers.getStringResource(mContext, "state_unknown");
                        ongoingEvent = false;
                        smallIconResource = android.R.drawable.stat_sys_warning;
                        break;

                    case STATE_FETCHING_URL:
                    case STATE_CONNECTING:
                        // Both states share the download icon default from above and differ only
                        // in the text the helper looks up.
                        stringDownloadID = Helpers.getDownloaderStringResourceIDFromState(mContext, mState);
                        ongoingEvent = true;
                        break;

                    case STATE_DOWNLOADING:
                        smallIconResource = android.R.drawable.stat_sys_download;
                        stringDownloadID = Helpers.getDownloaderStringResourceIDFromState(mContext, mState);
                        ongoingEvent = true;
                        break;

                    case STATE_COMPLETED:
                    case STATE_PAUSED_BY_REQUEST:
                        stringDownloadID = Helpers.getDownloaderStringResourceIDFromState(mContext, mState);
                        ongoingEvent = false;
                        break;

                    case STATE_FAILED_UNLICENSED:
                    case STATE_FAILED_FETCHING_URL:
                    case STATE_FAILED_SDCARD_FULL:
                    case STATE_FAILED_CANCELED:
                    case STATE_FAILED:
                        // failed states
                        stringDownloadID = Helpers.getDownloaderStringResourceIDFromState(mContext, mState);
                        ongoingEvent = false;
                        smallIconResource = android.R.drawable.stat_sys_warning;
                        break;
                        
                    // States not listed above still get their text from the helper, but are shown
                    // as ongoing with the warning icon.
                    default:
                        stringDownloadID = Helpers.getDownloaderStringResourceIDFromState(mContext, mState);
                        ongoingEvent = true;
                        smallIconResource = android.R.drawable.stat_sys_warning;
                        break;
                }
                // The switch only chooses a resource id; it is resolved to text here so progress
                // updates can reuse the string.
                mCurrentText = mContext.getString(stringDownloadID);
                mCurrentTitle = mLabel.toString();
                // For example, a label of "Game" and a state text of "Downloading" give the title
                // "Game: Downloading".
                mBuilder.setContentTitle(mLabel + ": " + mCurrentText);
                mBuilder.setSmallIcon(smallIconResource);
                mBuilder.setContentIntent(mContentIntent);
                // The plain notification is built again, so that it shows the new title, even
                // when the custom progress notification was posted last.
                mNotification = mBuilder.getNotification();
                mCurrentNotification = mNotification;
                // An ongoing notification cannot be dismissed by the user. Finished, paused and
                // failed states clear that flag and set auto-cancel instead, so a tap removes the
                // notification.
                if (ongoingEvent) {
                    // The flags are changed on the plain notification just built.
                    mCurrentNotification.flags |= Notification.FLAG_ONGOING_EVENT;
                } else {
                    mCurrentNotification.flags &= ~Notification.FLAG_ONGOING_EVENT;
                    mCurrentNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                }
                // Reposting under the same id replaces whichever notification, plain or custom,
                // was shown before.
                mNotificationManager.notify(NOTIFICATION_ID, mCurrentNotification);
            }
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Stored before forwarding, so a client attached later by setMessenger still receives this
        // update.
        mProgressInfo = progress;
        if ( null != mClientProxy ) {
            mClientProxy.onDownloadProgress(progress);
        }
        // A total of zero or less means the size is not known, so no byte counts are shown. The
        // title drops the state text: "Game: Downloading" becomes just "Game".
        if (mProgressInfo.mOverallTotal <= 0) {
            // we just show the text
            mBuilder.setContentTitle(mCurrentTitle);
            mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
            mBuilder.setContentIntent(mContentIntent);
            mNotification = mBuilder.getNotification();
            mCurrentNotification = mNotification;
        } else {
            // For example, 250 of 1000 bytes is passed through unchanged. How it is drawn is up to
            // the custom notification.
            mCustomNotification.setCurrentBytes(mProgressInfo.mOverallProgress);
            mCustomNotification.setTotalBytes(mProgressInfo.mOverallTotal);
            mCustomNotification.setIcon(android.R.drawable.stat_sys_download);
            mCustomNotification.setPendingIntent(mContentIntent);
            // The ticker reuses the text from the last shown state, not anything derived from the
            // progress values.
            mCustomNotification.setTicker(mLabel + ": " + mCurrentText);
            mCustomNotification.setTitle(mLabel);
            mCustomNotification.setTimeRemaining(mProgressInfo.mTimeRemaining);
            // The custom result becomes the shown notification, while mNotification keeps the last
            // plain one.
            mCurrentNotification = mCustomNotification.updateNotification(mContext);
        }
        // Unlike state changes, progress is posted even when mContentIntent is null, and the
        // notification then has no click target.
        mNotificationManager.notify(NOTIFICATION_ID, mCurrentNotification);
    }

    /**
     * Sets the PendingIntent for clicking on the Notification widget
     * 
     * @param pendingIntent The {@link PendingIntent} for the client
     *            Activity
     */
    public void setClientIntent(PendingIntent pendingIntent) {
        // The notification is not reposted here. The intent is attached at the next state change
        // or progress update.
        mContentIntent = pendingIntent;
    }

    public PendingIntent getClientIntent() {
        return mContentIntent;
    }

    /**
     * Left empty; the client's messenger arrives through setMessenger instead.
     */
    @Override
    public void onServiceConnected(Messenger m) {
    }
    
    /**
     * Resend the state information to the client.
     */
    public void resendState() {
        // Only the state is resent, not progress. If no state has arrived yet, the client receives
        // -1, whereas setMessenger skips the replay in that case.
        if ( null != mClientProxy ) {
            mClientProxy.onDownloadStateChanged(mState);
        }
    }
    
    /**
     * Sets the new Messenger for the client and sends it the last known
     * progress and state.
     */
    public void setMessenger(Messenger m) {
        // Replaces any earlier proxy, so later callbacks reach only the newest client.
        mClientProxy = DownloaderClientMarshaller.CreateProxy(m);
        // Progress is replayed before state, each one only if it has been recorded.
        if ( null != mProgressInfo ) {
            mClientProxy.onDownloadProgress(mProgressInfo);
        }
        if ( -1 != mState ) {
            // -1 means no state has been reported yet
            mClientProxy.onDownloadStateChanged(mState);
        }
    }

    /**
     * Collects the values for a progress notification through its setters and builds the result in
     * updateNotification. onDownloadProgress calls every setter before each updateNotification
     * call.
     */
    public static interface ICustomNotification {
        void setCurrentBytes(long currentBytes);

        void setIcon(int icon);

        void setPendingIntent(PendingIntent intent);

        void setTicker(CharSequence ticker);

        void setTimeRemaining(long timeRemaining);

        void setTitle(CharSequence title);

        void setTotalBytes(long totalBytes);

        /**
         * The returned Notification is posted directly under NOTIFICATION_ID, so each call should
         * reflect all values set so far.
         */
        Notification updateNotification(Context c);
    }

    public void unusedHook001() {
    }

    public void unusedHook002() {
    }

    public void unusedHook003() {
    }

    public void unusedHook004() {
    }

    public void unusedHook005() {
    }

    public void unusedHook006() {
    }

    public void unusedHook007() {
    }

    public void unusedHook008() {
    }

    public void unusedHook009() {
    }

    public void unusedHook010() {
    }

    public void unusedHook011() {
    }

    public void unusedHook012() {
    }

    public void unusedHook013() {
    }

    public void unusedHook014() {
    }

    public void unusedHook015() {
    }

    public void unusedHook016() {
    }

    public void unusedHook017() {
    }

    public void unusedHook018() {
    }

    public void unusedHook201() {
    }

    public void unusedHook020() {
    }

    public void unusedHook021() {
    }

    public void unusedHook022() {
    }

    public void unusedHook023() {
    }

    public void unusedHook024() {
    }

    public void unusedHook025() {
    }

    public void unusedHook026() {
    }

    public void unusedHook027() {
    }

    public void unusedHook028() {
    }

    public void unusedHook029() {
    }

    public void unusedHook030() {
    }

    public void unusedHook031() {
    }

    public void unusedHook032() {
    }

    public void unusedHook033() {
    }

    public void unusedHook035() {
    }

    public void unusedHook036() {
    }

    public void unusedHook037() {
    }

    public void unusedHook038() {
    }

    public void unusedHook039() {
    }

    public void unusedHook040() {
    }

    public void unusedHook041() {
    }

    public void unusedHook042() {
    }

    public void unusedHook043() {
    }

    public void unusedHook044() {
    }

    public void unusedHook045() {
    }

    public void unusedHook046() {
    }

    public void unusedHook047() {
    }

    public void unusedHook048() {
    }

    public void unusedHook049() {
    }

    public void unusedHook050() {
    }

    public void unusedHook051() {
    }

    public void unusedHook202() {
    }

    public void unusedHook053() {
    }

    public void unusedHook054() {
    }

    public void unusedHook055() {
    }

    public void unusedHook056() {
    }

    public void unusedHook057() {
    }

    public void unusedHook058() {
    }

    public void unusedHook059() {
    }

    public void unusedHook060() {
    }

    public void unusedHook061() {
    }

    public void unusedHook062() {
    }

    public void unusedHook063() {
    }

    public void unusedHook203() {
    }

    public void unusedHook065() {
    }

    public void unusedHook066() {
    }

    public void unusedHook067() {
    }

    public void unusedHook068() {
    }

    public void unusedHook069() {
    }

    public void unusedHook204() {
    }

    public void unusedHook071() {
    }

    public void unusedHook072() {
    }

    public void unusedHook073() {
    }

    public void unusedHook074() {
    }

    public void unusedHook075() {
    }

    public void unusedHook076() {
    }

    public void unusedHook205() {
    }

    public void unusedHook078() {
    }

    public void unusedHook079() {
    }

    public void unusedHook080() {
    }

    public void unusedHook081() {
    }

    public void unusedHook082() {
    }

    public void unusedHook083() {
    }

    public void unusedHook084() {
    }

    public void unusedHook085() {
    }

    public void unusedHook086() {
    }

    public void unusedHook087() {
    }

    public void unusedHook088() {
    }

    public void unusedHook089() {
    }

    public void unusedHook090() {
    }

    public void unusedHook091() {
    }

    public void unusedHook092() {
    }

    public void unusedHook093() {
    }

    public void unusedHook094() {
    }

    public void unusedHook095() {
    }

    public void unusedHook096() {
    }

    public void unusedHook097() {
    }

    public void unusedHook098() {
    }

    public void unusedHook099() {
    }

    public void unusedHook100() {
    }

    public void unusedHook101() {
    }

    public void unusedHook102() {
    }

    public void unusedHook103() {
    }

    public void unusedHook104() {
    }

    public void unusedHook105() {
    }

    public void unusedHook106() {
    }

    public void unusedHook107() {
    }

    public void unusedHook108() {
    }

    public void unusedHook109() {
    }

    public void unusedHook110() {
    }

    public void unusedHook111() {
    }

    public void unusedHook112() {
    }

    public void unusedHook206() {
    }

    public void unusedHook114() {
    }

    public void unusedHook115() {
    }

    public void unusedHook116() {
    }

    public void unusedHook117() {
    }

    public void unusedHook118() {
    }

    public void unusedHook119() {
    }

    public void unusedHook120() {
    }

    public void unusedHook121() {
    }

    public void unusedHook122() {
    }

    public void unusedHook123() {
    }

    public void unusedHook124() {
    }

    public void unusedHook125() {
    }

    public void unusedHook126() {
    }

    public void unusedHook127() {
    }

    public void unusedHook128() {
    }

    public void unusedHook129() {
    }

    public void unusedHook130() {
    }

    public void unusedHook131() {
    }

    public void unusedHook132() {
    }

    public void unusedHook133() {
    }

    public void unusedHook134() {
    }

    public void unusedHook135() {
    }

    public void unusedHook136() {
    }

    public void unusedHook137() {
    }

    public void unusedHook138() {
    }

    public void unusedHook139() {
    }

    public void unusedHook140() {
    }

    public void unusedHook141() {
    }

    public void unusedHook142() {
    }

    public void unusedHook143() {
    }

    public void unusedHook144() {
    }

    public void unusedHook145() {
    }

    public void unusedHook146() {
    }

    public void unusedHook147() {
    }

    public void unusedHook148() {
    }

    public void unusedHook149() {
    }

    public void unusedHook150() {
    }

    public void unusedHook151() {
    }

    public void unusedHook152() {
    }

    public void unusedHook153() {
    }

    public void unusedHook154() {
    }

    public void unusedHook155() {
    }

    public void unusedHook156() {
    }

    public void unusedHook157() {
    }

    public void unusedHook158() {
    }

    public void unusedHook159() {
    }

    public void unusedHook160() {
    }

    public void unusedHook161() {
    }

    public void unusedHook162() {
    }

    public void unusedHook163() {
    }

    public void unusedHook164() {
    }

    public void unusedHook165() {
    }

    public void unusedHook166() {
    }

    public void unusedHook167() {
    }

    public void unusedHook168() {
    }

    public void unusedHook169() {
    }

    public void unusedHook170() {
    }

    public void unusedHook171() {
    }

    public void unusedHook172() {
    }

    public void unusedHook173() {
    }

    public void unusedHook174() {
    }

    public void unusedHook175() {
    }

    public void unusedHook176() {
    }

    public void unusedHook177() {
    }

    public void unusedHook178() {
    }

    public void unusedHook179() {
    }

    public void unusedHook180() {
    }

    public void unusedHook181() {
    }

    public void unusedHook182() {
    }

    public void unusedHook183() {
    }

    public void unusedHook184() {
    }

    public void unusedHook185() {
    }

    public void unusedHook186() {
    }

    public void unusedHook187() {
    }

    public void unusedHook188() {
    }

    public void unusedHook189() {
    }

    public void unusedHook190() {
    }

    public void unusedHook191() {
    }

    public void unusedHook192() {
    }

    public void unusedHook193() {
    }

    public void unusedHook194() {
    }

    public void unusedHook195() {
    }

    public void unusedHook196() {
    }

    public void unusedHook197() {
    }

    public void unusedHook199() {
    }

    public void unusedHook200() {
    }

    public void unusedHook207() {
    }

    public void unusedHook208() {
    }
}
