/*
 * Two static helpers: one reads a text file from the app's assets, the other forwards an event
 * string to the Unity side.
 */
package com.soldaren.sdk;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class MoleUtil {
    /** The game object on the C# side that receives the SDK's events. */
    private static final String UNITY_RECEIVER = "MoleSDK";

    /** The asset's text, "" when it can't be read. */
    public static String getFromAssets(Context context, String fileName) {
        // try-with-resources closes the stream on both the normal and the failing path. The bytes
        // are decoded only once the whole file has been read, so a multibyte character that spans
        // two 4096-byte reads still decodes correctly.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            MoleLog.e("getFromAssets error:" + fileName, e);
            return "";
        }
    }

    /**
     * Through UnitySendMessage, event names the method invoked on the receiver object and data is
     * its single string argument. The log line appears only when MoleLog.showLog is set.
     */
    public static void SendUnityEvent(String event, String data) {
        MoleLog.i("SendUnityEvent:" + event + " " + data);
        UnityPlayer.UnitySendMessage(UNITY_RECEIVER, event, data);
    }
}
