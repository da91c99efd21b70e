/*
 * Maps names to resource ids in the app's own package, turns download states, byte counts and
 * durations into display text, and builds the paths where expansion files are stored. The path
 * methods build on each other: the folder comes first, then the final name inside it, then the
 * temporary name with a suffix. The existence check always uses the final name, never the
 * temporary one, so a partly downloaded file is not counted.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.util.Locale;
import java.util.Random;

/**
 * Resource look-ups by name, the texts of the download's states and progress, and the names and
 * places of the expansion files.
 */
public class Helpers {
    /**
     * Seeded from the time since boot, so runs started at different moments get different
     * sequences.
     */
    public static Random sRandom = new Random(SystemClock.uptimeMillis());

    /** The string resource per download state, 1 to 19; index 0 is any other state. */
    private static final String[] STATE_STRINGS = {
            "state_unknown",
            "state_idle",
            "state_fetching_url",
            "state_connecting",
            "state_downloading",
            "state_completed",
            "state_paused_network_unavailable",
            "state_paused_by_request",
            "state_paused_wifi_disabled_need_cellular_permission",
            "state_paused_need_cellular_permission",
            "state_paused_wifi_disabled",
            "state_paused_need_wifi",
            "state_paused_roaming",
            "state_paused_network_setup_failure",
            "state_paused_sdcard_unavailable",
            "state_failed_unlicensed",
            "state_failed_fetching_url",
            "state_failed_sdcard_full",
            "state_failed_cancelled",
            "state_failed",
    };

    private static int getResource(Context c, String name, String type) {
        // getIdentifier returns 0 when the package has no resource of that name and type, and
        // callers get that 0 back unchanged.
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    public static int getStringResource(Context c, String name) {
        return getResource(c, name, "string");
    }

    public static int getLayoutResource(Context c, String name) {
        return getResource(c, name, "layout");
    }

    public static int getIdResource(Context c, String name) {
        return getResource(c, name, "id");
    }

    public static int getDownloaderStringResourceIDFromState(Context c, int state) {
        // States outside 1 to 19, including 0 and negatives, fall back to index 0. For example,
        // state 25 maps to state_unknown, while 19 maps to state_failed.
        String name = state > 0 && state < STATE_STRINGS.length ? STATE_STRINGS[state] : STATE_STRINGS[0];
        return getStringResource(c, name);
    }

    /** For example "1.50MB / 3.00MB". */
    public static String getDownloadProgressString(long overallProgress, long overallTotal) {
        // A zero or negative total gives an empty string instead of a division by an unknown size.
        if (overallTotal <= 0) {
            return "";
        }
        // Bytes are divided by 1048576 (2^20), so 1572864 of 3145728 bytes prints 1.50MB / 3.00MB.
        // Locale.US keeps the dot as the decimal separator.
        return String.format(Locale.US, "%.2fMB / %.2fMB", overallProgress / 1048576.0f,
                overallTotal / 1048576.0f);
    }

    /** For example "50%". */
    public static String getDownloadProgressPercent(long overallProgress, long overallTotal) {
        if (overallTotal <= 0) {
            return "";
        }
        // Integer division truncates, so 1 byte of 3 gives 33%. The multiplication by 100 is done
        // in long.
        return (overallProgress * 100 / overallTotal) + "%";
    }

    /** Hours and minutes ("1:05") from an hour on, else minutes and seconds ("4:09"). */
    public static String getTimeRemaining(long durationInMilliseconds) {
        // Negative durations are clamped to 0, and the milliseconds are truncated to whole
        // seconds. So 3900000 ms is 3900 s and prints 1:05, while 249000 ms prints 4:09.
        long seconds = Math.max(durationInMilliseconds, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d", seconds / 3600, seconds / 60 % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** <external storage>/Android/obb/<package> */
    public static String getSaveFilePath(Context c) {
        // Built on the primary external storage, so the path can be used only while
        // isExternalMediaMounted is true.
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "Android"
                + File.separator + "obb" + File.separator + c.getPackageName();
    }

    public static String generateSaveFileName(Context c, String fileName) {
        return getSaveFilePath(c) + File.separator + fileName;
    }

    /** The name a file has while it is being downloaded. */
    public static String getDownloadingFileName(Context c, String fileName) {
        return generateSaveFileName(c, fileName) + ".tmp";
    }

    /** True when the file is there with the given size (any size when that is 0 or less). */
    public static boolean doesFileExist(Context c, String fileName, long fileSize) {
        File file = new File(generateSaveFileName(c, fileName));
        // A recorded size of 0 or less accepts any length, so a file whose size was never learned
        // counts as present once it exists.
        return file.exists() && (fileSize <= 0 || file.length() == fileSize);
    }

    public static boolean isExternalMediaMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
