package com.google.android.vending.licensing;

import android.content.Context;
import android.net.Uri;

/**
 * The licence policy of the expansion download: it keeps the last response and, from a licensed
 * answer's extra (name=value pairs), the expansion files' URLs, names and sizes, obfuscated in
 * the app's preferences. Access is allowed only after LICENSED.
 */
public class APKExpansionPolicy implements Policy {
    private static final String PREFS_FILE = "com.google.android.vending.licensing.APKExpansionPolicy";
    private static final String PREF_LAST_RESPONSE = "lastResponse";
    private static final String PREF_FILE_COUNT = "fileCount";
    /** The extra's names of the main file are FILE_URL1, FILE_NAME1, FILE_SIZE1; the patch's end in 2. */
    private static final String FILE_URL = "FILE_URL";
    private static final String FILE_NAME = "FILE_NAME";
    private static final String FILE_SIZE = "FILE_SIZE";
    private static final int MAX_FILES = 2;

    private final PreferenceObfuscator mPreferences;
    /**
     * Loaded from preferences in the constructor, defaulting to RETRY when nothing is stored yet.
     */
    private int mLastResponse;

    public APKExpansionPolicy(Context context, Obfuscator obfuscator) {
        mPreferences = new PreferenceObfuscator(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE), obfuscator);
        mLastResponse = Integer.parseInt(
                mPreferences.getString(PREF_LAST_RESPONSE, Integer.toString(RETRY)));
    }

    @Override
    public void processServerResponse(int response, ResponseData rawData) {
        mLastResponse = response;
        mPreferences.putString(PREF_LAST_RESPONSE, Integer.toString(response));
        if (response == LICENSED) {
            // The leading "?" turns the extra into a query string, so Uri can split its name=value
            // pairs.
            Uri extras = Uri.parse("?" + rawData.extra);
            int count = 0;
            // The server's suffixes start at 1 and the stored keys at 0: FILE_URL1 is saved as
            // FILE_URL0. The loop stops at the first missing URL, so the count only covers entries
            // without a gap.
            for (int i = 0; i < MAX_FILES; i++) {
                String url = extras.getQueryParameter(FILE_URL + (i + 1));
                if (url == null) {
                    break;
                }
                mPreferences.putString(FILE_URL + i, url);
                // A missing name or size is stored as whatever getQueryParameter returns, which is
                // null when the pair is absent.
                mPreferences.putString(FILE_NAME + i, extras.getQueryParameter(FILE_NAME + (i + 1)));
                mPreferences.putString(FILE_SIZE + i, extras.getQueryParameter(FILE_SIZE + (i + 1)));
                count++;
            }
            // Written only for LICENSED answers; other responses leave the earlier count and
            // entries in place.
            mPreferences.putString(PREF_FILE_COUNT, Integer.toString(count));
        }
        // One commit after all puts saves the response and the file entries together.
        mPreferences.commit();
    }

    @Override
    public boolean allowAccess() {
        return mLastResponse == LICENSED;
    }

    public int getExpansionURLCount() {
        return Integer.parseInt(mPreferences.getString(PREF_FILE_COUNT, "0"));
    }

    public String getExpansionURL(int index) {
        return mPreferences.getString(FILE_URL + index, null);
    }

    public String getExpansionFileName(int index) {
        return mPreferences.getString(FILE_NAME + index, null);
    }

    public long getExpansionFileSize(int index) {
        // Defaults to -1 when no size was stored; a stored size that is not a number makes
        // parseLong throw.
        return Long.parseLong(mPreferences.getString(FILE_SIZE + index, "-1"));
    }
}
