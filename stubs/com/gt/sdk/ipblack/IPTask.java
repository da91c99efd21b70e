/*
 * Stand-in for the review IP check, whose server can't be reached here. It answers once, later,
 * on the main thread: false (this device is not under review).
 */
package com.gt.sdk.ipblack;

import android.os.Handler;
import android.os.Looper;

public class IPTask {
    public interface ResultBack {
        void onReslt(boolean rs);
    }

    private final ResultBack resultBack;

    public IPTask(ResultBack resultBack) {
        this.resultBack = resultBack;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultBack.onReslt(false);
            }
        });
    }
}
