/*
 * Lists the commands a client can send the running download service. The flags are a bit set;
 * FLAGS_DOWNLOAD_OVER_CELLULAR lets large downloads run over mobile data.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * The commands that a client sends the download service (carried by DownloaderServiceMarshaller).
 */
public interface IDownloaderService {
    /** The download flag that allows downloading over a cellular network. */
    int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

    void requestAbortDownload();

    void requestPauseDownload();

    void requestContinueDownload();

    void setDownloadFlags(int flags);

    void requestDownloadStatus();

    void onClientUpdated(Messenger clientMessenger);
}
