/*
 * Host-side helpers the tests share: they start Facebook's init provider, mount external storage
 * with the app's OBB folder, write placeholder files, drain the main looper, and read back
 * Robolectric's captured log lines by tag.
 */
package com.lordadex.indm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The Android host's part that the tests share, and what they read of the app's output. */
public class TestHost {
    public static final String OBB_DIR_NAME = "Android/obb/com.lordadex.indm";
    public static final String MAIN_OBB = "main.38.com.lordadex.indm.obb";

    /** Android starts Facebook's init provider with the app; the SDK then logs its events. */
    public static void startFacebook() {
        Robolectric.setupContentProvider(FacebookInitProvider.class,
                "com.lordadex.indm.FacebookInitProvider");
        FacebookSdk.setIsDebugEnabled(true);
    }

    public static File mountStorage() {
        // Storage is marked mounted before the path is built. The folder is created if absent, so
        // repeat calls return the same folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), OBB_DIR_NAME);
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes size zero bytes, replacing any existing file of that name.
     */
    public static File putFile(File file, int size) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages of one log tag, in order. */
    public static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /** What reached the game's C# side: "Event {json}" per message. */
    public static List<String> unityEvents() {
        List<String> out = new ArrayList<>();
        for (String msg : logs("Unity")) {
            // Keeps only messages sent to the MoleSDK object and strips that prefix, so
            // "UnitySendMessage MoleSDK.NotifyLogin {...}" becomes "NotifyLogin {...}".
            if (msg.startsWith("UnitySendMessage MoleSDK.")) {
                out.add(msg.substring("UnitySendMessage MoleSDK.".length()));
            }
        }
        return out;
    }

    /** The index of the first log line, of any tag, that contains the text; -1 when none. */
    public static int logIndex(String tag, String text) {
        List<ShadowLog.LogItem> all = ShadowLog.getLogs();
        for (int i = 0; i < all.size(); i++) {
            // A line matches only when its tag equals tag and its message contains text. The index
            // counts lines of every tag, so indexes from two calls show which line came first.
            if (all.get(i).tag.equals(tag) && all.get(i).msg.contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
