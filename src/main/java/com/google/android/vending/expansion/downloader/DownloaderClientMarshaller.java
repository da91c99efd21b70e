/*
 * Connects a download client to the download service over Messengers, in both directions. The
 * client builds a Stub with CreateStub and calls connect to bind the service; when the binding
 * completes, the service's Messenger is handed to the client's onServiceConnected. The service
 * side reports through a Proxy from CreateProxy, whose calls become messages that the Stub's
 * Handler turns back into IDownloaderClient calls. disconnect unbinds only after a successful
 * connect, using the Context that connect saved.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * The client's side of the messages between the download service and its client: the proxy that
 * the service reports through, and the stub that binds the client to the service.
 */
public class DownloaderClientMarshaller {
    /**
     * Values 10 and 11 don't overlap DownloaderServiceMarshaller's codes 1 to 6, so a message sent
     * to the wrong Messenger matches no case in either Stub and is dropped rather than misread.
     */
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;
    public static final int MSG_ONDOWNLOADPROGRESS = 11;

    public static final String PARAM_NEW_STATE = "newState";
    public static final String PARAM_PROGRESS = "progress";

    public static final int NO_DOWNLOAD_REQUIRED = DownloaderService.NO_DOWNLOAD_REQUIRED;

    private static class Proxy implements IDownloaderClient {
        private final Messenger mClientMessenger;

        Proxy(Messenger msg) {
            mClientMessenger = msg;
        }

        private void send(int method, Bundle params) {
            Message m = Message.obtain(null, method);
            m.setData(params);
            try {
                mClientMessenger.send(m);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloadStateChanged(int newState) {
            Bundle params = new Bundle(1);
            params.putInt(PARAM_NEW_STATE, newState);
            send(MSG_ONDOWNLOADSTATE_CHANGED, params);
        }

        /**
         * When the message crosses processes, the Bundle is parcelled, so the progress object goes
         * through DownloadProgressInfo.writeToParcel and the receiver gets a separate copy.
         */
        @Override
        public void onDownloadProgress(DownloadProgressInfo progress) {
            Bundle params = new Bundle(1);
            params.putParcelable(PARAM_PROGRESS, progress);
            send(MSG_ONDOWNLOADPROGRESS, params);
        }

        @Override
        public void onServiceConnected(Messenger m) {
            // The service is never told of its own connection.
        }
    }

    private static class Stub implements IStub {
        private final IDownloaderClient mItf;
        private final Class<?> mDownloaderServiceClass;
        private boolean mBound;
        private Context mContext;

        /**
         * Built with the no-argument Handler, so the mItf callbacks run on the thread that created
         * the Stub. Creating the Stub on a thread without a Looper throws.
         */
        final Messenger mMessenger = new Messenger(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                switch (msg.what) {
                    case MSG_ONDOWNLOADPROGRESS:
                        // The received Bundle's class loader may not know DownloadProgressInfo.
                        // Setting this class's own loader first lets getParcelable find the class;
                        // without it, unparcelling can fail with a BadParcelableException.
                        data.setClassLoader(DownloadProgressInfo.class.getClassLoader());
                        mItf.onDownloadProgress(data.getParcelable(PARAM_PROGRESS));
                        break;
                    case MSG_ONDOWNLOADSTATE_CHANGED:
                        // getInt yields 0 if the key is missing. A what value other than 10 or 11
                        // matches no case and is ignored.
                        mItf.onDownloadStateChanged(data.getInt(PARAM_NEW_STATE));
                        break;
                }
            }
        });

        private final ServiceConnection mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // Wraps the service's binder in a Messenger and gives it to mItf. The client
                // receives it only here, after the bind started by connect completes.
                mItf.onServiceConnected(new Messenger(service));
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
            }
        };

        Stub(IDownloaderClient itf, Class<?> downloaderService) {
            mItf = itf;
            mDownloaderServiceClass = downloaderService;
        }

        @Override
        public Messenger getMessenger() {
            return mMessenger;
        }

        @Override
        public void connect(Context c) {
            // The Context is kept so that disconnect unbinds with the same one that bound;
            // disconnect's own argument is not used.
            mContext = c;
            // BIND_AUTO_CREATE starts the service if it isn't running. bindService returns false
            // when it can't bind, and mBound records that, so disconnect never unbinds a
            // connection that was never made.
            mBound = c.bindService(new Intent(c, mDownloaderServiceClass), mConnection,
                    Context.BIND_AUTO_CREATE);
        }

        @Override
        public void disconnect(Context c) {
            // Calling disconnect twice, or before connect, does nothing but clear mContext,
            // because mBound is then false.
            if (mBound) {
                mContext.unbindService(mConnection);
                mBound = false;
            }
            mContext = null;
        }
    }

    /** The client as the service sees it: each call becomes a message to the client. */
    public static IDownloaderClient CreateProxy(Messenger msg) {
        return new Proxy(msg);
    }

    /** The client's connection to the download service of the given class. */
    public static IStub CreateStub(IDownloaderClient itf,
            Class<?> downloaderService) {
        return new Stub(itf, downloaderService);
    }

    /**
     * Starts the download service when a licence check or a download is needed, and tells which:
     * NO_DOWNLOAD_REQUIRED, LVL_CHECK_REQUIRED or DOWNLOAD_REQUIRED.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
            Class<?> serviceClass) throws NameNotFoundException {
        return DownloaderService.startDownloadServiceIfRequired(context, notificationClient, serviceClass);
    }

    /** The same, for the service's own alarm, whose intent carries the client's PendingIntent. */
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
            Class<?> serviceClass) throws NameNotFoundException {
        // If the Intent has no EXTRA_PENDING_INTENT extra, getParcelableExtra returns null, and
        // that null is passed on unchanged.
        PendingIntent pendingIntent = notificationClient.getParcelableExtra(DownloaderService.EXTRA_PENDING_INTENT);
        return DownloaderService.startDownloadServiceIfRequired(context, pendingIntent, serviceClass);
    }
}
