/*
 * Holds the mutable state of one download (its file, source URI, byte counts, ETag, status and
 * failure counters) and works out from that state when a failed download may be tried again.
 * restartTime reads mNumFailed, mRetryAfter, mLastMod and the per-instance mFuzz. resetDownload
 * zeroes most of those same counters, so that afterwards restartTime returns the time passed in.
 * Callers read and write most fields directly, and nothing here synchronizes access, so callers
 * must coordinate any sharing between threads.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.util.Log;

import com.google.android.vending.expansion.downloader.Helpers;

/**
 * Representation of the data stored in a Download entry.
 */
public class DownloadEntry {
    /**
     * Fixed by the constructor along with mFileName; unlike mUri, neither can change after
     * construction.
     */
    public final int mIndex;
    public final String mFileName;
    /**
     * Not final, so callers may replace it later. resetDownload leaves it as it is, along with
     * mFileName, mTotalBytes, mInitialized and mFuzz.
     */
    public String mUri;
    public int mRedirectCount;
    public String mETag;
    /**
     * The base time that restartTime adds its delay to. It is in the same units as the now
     * argument, and resetDownload sets it back to 0.
     */
    public long mLastMod;
    public long mTotalBytes;
    public long mCurrentBytes;
    public int mStatus;
    public int mControl;
	/**
	 * Package-private, unlike the other fields. It starts false and resetDownload does not change
	 * it.
	 */
	boolean mInitialized;
    /**
     * The exponent source for the backoff in restartTime. At 0, restartTime returns now at once,
     * whatever the other fields hold.
     */
    public int mNumFailed;
    /**
     * restartTime reads this only when mNumFailed is above 0. A positive value replaces the
     * exponential backoff with a flat delay of mRetryAfter after mLastMod; 0 or below falls
     * through to the backoff.
     */
    public int mRetryAfter;
    /**
     * Drawn once per instance, before the constructor body runs, and kept by resetDownload. The
     * same entry therefore keeps the same jitter across every retry, while separate entries get
     * independent draws.
     */
    public int mFuzz = Helpers.sRandom.nextInt(1001);

    /**
     * For debugging - dump the entry to the log.
     */
    public void logVerboseInfo() {
        // Every line goes out at verbose level under the tag "LVLDL". String concatenation prints
        // a null mUri or mETag as the text "null" instead of throwing.
        Log.v("LVLDL", "Service adding new entry");
        Log.v("LVLDL", "FILENAME: " + mFileName);
        Log.v("LVLDL", "URI     : " + mUri);
        Log.v("LVLDL", "FILENAME: " + mFileName);
        Log.v("LVLDL", "CONTROL : " + mControl);
        Log.v("LVLDL", "STATUS  : " + mStatus);
        Log.v("LVLDL", "FAILED_C: " + mNumFailed);
        Log.v("LVLDL", "RETRY_AF: " + mRetryAfter);
        Log.v("LVLDL", "REDIRECT: " + mRedirectCount);
        Log.v("LVLDL", "LAST_MOD: " + mLastMod);
        Log.v("LVLDL", "TOTAL   : " + mTotalBytes);
        Log.v("LVLDL", "CURRENT : " + mCurrentBytes);
        Log.v("LVLDL", "ETAG    : " + mETag);
    }

    /**
     * Calculate when a download should be scheduled for restart.
     *
     * @param now the current system time
     * @return the system time at which the download should be tried again.
     */
    public long restartTime(long now) {
        // A zero failure count means "retry immediately". It wins over any mRetryAfter or mLastMod
        // left over from earlier.
        if (mNumFailed == 0) return now;
        // Without a positive mRetryAfter, the delay is (mFuzz + 1000) * 30 * 2^(mNumFailed - 1),
        // and each extra failure doubles it. With mFuzz = 200 and mNumFailed = 1, that is 1200 *
        // 30 * 1 = 36000 added to mLastMod; with mNumFailed = 3 it is 1200 * 30 * 4 = 144000. The
        // product is computed in int and then widened when it is added to the long mLastMod.
        if (mRetryAfter > 0) return mLastMod + mRetryAfter;
        // exponential backoff, with a per-entry random jitter
        return mLastMod +
                (mFuzz + 1000) * 30 * (1 << (mNumFailed - 1));
    }

    /**
     * Clear the progress and state of this entry so the download starts over.
     */
    public void resetDownload() {
        // Clearing the byte count makes the next transfer start from the first byte. mTotalBytes
        // is not cleared here.
        mCurrentBytes = 0;
        // Set to the empty string, not null. Later code that concatenates or compares the ETag
        // therefore sees an empty value rather than a null reference.
        mETag = "";
        mLastMod = 0;
        mStatus = 0;
        mControl = 0;
        // With mNumFailed at 0, restartTime returns its argument unchanged, so a reset entry is
        // due at once. mRetryAfter and mLastMod are cleared too, so nothing stale survives once
        // failures begin to count again.
        mNumFailed = 0;
        mRetryAfter = 0;
        mRedirectCount = 0;
    }

    /**
     * Index, file name and uri are stored here. All other fields start at Java defaults (0, null,
     * false) apart from mFuzz.
     */
    public DownloadEntry(int index, String fileName, String uri) {
        // By the time this body runs, the field initializer has already drawn mFuzz. The fields
        // not set here keep their defaults until a caller assigns them.
        this.mFileName = fileName;
        this.mIndex = index;
        this.mUri = uri;
    }
	/**
	 * From here to the end of the class, every method is public, takes no arguments, returns
	 * nothing and has an empty body, so calling any of them leaves the entry's state unchanged.
	 */
	public void placeholderNoOp001() {
	}
	public void placeholderNoOp002() {
	}
	public void placeholderNoOp003() {
	}
	public void placeholderNoOp004() {
	}
	public void placeholderNoOp005() {
	}
	public void placeholderNoOp006() {
	}
	public void placeholderNoOp007() {
	}
	public void placeholderNoOp008() {
	}
	public void placeholderNoOp009() {
	}
	public void placeholderNoOp010() {
	}
	public void placeholderNoOp011() {
	}
	public void placeholderNoOp012() {
	}
	public void placeholderNoOp013() {
	}
	public void placeholderNoOp014() {
	}
	public void placeholderNoOp015() {
	}
	public void placeholderNoOp016() {
	}
	public void placeholderNoOp017() {
	}
	public void placeholderNoOp018() {
	}
	public void placeholderNoOp019() {
	}
	public void placeholderNoOp020() {
	}
	public void placeholderNoOp021() {
	}
	public void placeholderNoOp022() {
	}
	public void placeholderNoOp023() {
	}
	public void placeholderNoOp024() {
	}
	public void placeholderNoOp025() {
	}
	public void placeholderNoOp026() {
	}
	public void placeholderNoOp027() {
	}
	public void placeholderNoOp028() {
	}
	public void placeholderNoOp029() {
	}
	public void placeholderNoOp030() {
	}
	public void placeholderNoOp031() {
	}
	public void placeholderNoOp044() {
	}
	public void placeholderNoOp033() {
	}
	public void placeholderNoOp034() {
	}
	public void placeholderNoOp035() {
	}
	public void placeholderNoOp036() {
	}
	public void placeholderNoOp037() {
	}
	public void placeholderNoOp038() {
	}
	public void placeholderNoOp039() {
	}
	public void placeholderNoOp040() {
	}
	public void placeholderNoOp041() {
	}
	public void placeholderNoOp042() {
	}
	public void placeholderNoOp043() {
	}
	public void placeholderNoOp070() {
	}
	public void placeholderNoOp045() {
	}
	public void placeholderNoOp046() {
	}
	public void placeholderNoOp047() {
	}
	public void placeholderNoOp048() {
	}
	public void placeholderNoOp049() {
	}
	public void placeholderNoOp050() {
	}
	public void placeholderNoOp051() {
	}
	public void placeholderNoOp052() {
	}
	public void placeholderNoOp053() {
	}
	public void placeholderNoOp054() {
	}
	public void placeholderNoOp055() {
	}
	public void placeholderNoOp056() {
	}
	public void placeholderNoOp057() {
	}
	public void placeholderNoOp058() {
	}
	public void placeholderNoOp059() {
	}
	public void placeholderNoOp060() {
	}
	public void placeholderNoOp061() {
	}
	public void placeholderNoOp062() {
	}
	public void placeholderNoOp063() {
	}
	public void placeholderNoOp064() {
	}
	public void placeholderNoOp065() {
	}
	public void placeholderNoOp066() {
	}
	public void placeholderNoOp067() {
	}
	public void placeholderNoOp068() {
	}
	public void placeholderNoOp069() {
	}
	public void placeholderNoOp079() {
	}
	public void placeholderNoOp071() {
	}
	public void placeholderNoOp072() {
	}
	public void placeholderNoOp073() {
	}
	public void placeholderNoOp074() {
	}
	public void placeholderNoOp075() {
	}
	public void placeholderNoOp076() {
	}
	public void placeholderNoOp077() {
	}
	public void placeholderNoOp078() {
	}
	public void placeholderNoOp081() {
	}
	public void placeholderNoOp080() {
	}
	public void placeholderNoOp120() {
	}
	public void placeholderNoOp082() {
	}
	public void placeholderNoOp083() {
	}
	public void placeholderNoOp084() {
	}
	public void placeholderNoOp085() {
	}
	public void placeholderNoOp086() {
	}
	public void placeholderNoOp087() {
	}
	public void placeholderNoOp088() {
	}
	public void placeholderNoOp089() {
	}
	public void placeholderNoOp090() {
	}
	public void placeholderNoOp091() {
	}
	public void placeholderNoOp092() {
	}
	public void placeholderNoOp093() {
	}
	public void placeholderNoOp094() {
	}
	public void placeholderNoOp095() {
	}
	public void placeholderNoOp096() {
	}
	public void placeholderNoOp097() {
	}
	public void placeholderNoOp098() {
	}
	public void placeholderNoOp099() {
	}
	public void placeholderNoOp100() {
	}
	public void placeholderNoOp101() {
	}
	public void placeholderNoOp102() {
	}
	public void placeholderNoOp103() {
	}
	public void placeholderNoOp104() {
	}
	public void placeholderNoOp105() {
	}
	public void placeholderNoOp106() {
	}
	public void placeholderNoOp107() {
	}
	public void placeholderNoOp108() {
	}
	public void placeholderNoOp109() {
	}
	public void placeholderNoOp110() {
	}
	public void placeholderNoOp111() {
	}
	public void placeholderNoOp112() {
	}
	public void placeholderNoOp113() {
	}
	public void placeholderNoOp114() {
	}
	public void placeholderNoOp115() {
	}
	public void placeholderNoOp116() {
	}
	public void placeholderNoOp117() {
	}
	public void placeholderNoOp118() {
	}
	public void placeholderNoOp119() {
	}
	public void placeholderNoOp150() {
	}
	public void placeholderNoOp121() {
	}
	public void placeholderNoOp122() {
	}
	public void placeholderNoOp123() {
	}
	public void placeholderNoOp124() {
	}
	public void placeholderNoOp125() {
	}
	public void placeholderNoOp126() {
	}
	public void placeholderNoOp127() {
	}
	public void placeholderNoOp128() {
	}
	public void placeholderNoOp129() {
	}
	public void placeholderNoOp130() {
	}
	public void placeholderNoOp131() {
	}
	public void placeholderNoOp132() {
	}
	public void placeholderNoOp133() {
	}
	public void placeholderNoOp134() {
	}
	public void placeholderNoOp135() {
	}
	public void placeholderNoOp136() {
	}
	public void placeholderNoOp137() {
	}
	public void placeholderNoOp138() {
	}
	public void placeholderNoOp139() {
	}
	public void placeholderNoOp140() {
	}
	public void placeholderNoOp141() {
	}
	public void placeholderNoOp142() {
	}
	public void placeholderNoOp143() {
	}
	public void placeholderNoOp144() {
	}
	public void placeholderNoOp145() {
	}
	public void placeholderNoOp146() {
	}
	public void placeholderNoOp147() {
	}
	public void placeholderNoOp148() {
	}
	public void placeholderNoOp149() {
	}
	public void placeholderNoOp166() {
	}
	public void placeholderNoOp151() {
	}
	public void placeholderNoOp152() {
	}
	public void placeholderNoOp153() {
	}
	public void placeholderNoOp154() {
	}
	public void placeholderNoOp155() {
	}
	public void placeholderNoOp156() {
	}
	public void placeholderNoOp157() {
	}
	public void placeholderNoOp158() {
	}
	public void placeholderNoOp159() {
	}
	public void placeholderNoOp160() {
	}
	public void placeholderNoOp161() {
	}
	public void placeholderNoOp162() {
	}
	public void placeholderNoOp163() {
	}
	public void placeholderNoOp164() {
	}
	public void placeholderNoOp165() {
	}
	public void placeholderNoOp171() {
	}
	public void placeholderNoOp167() {
	}
	public void placeholderNoOp168() {
	}
	public void placeholderNoOp201() {
	}
	public void placeholderNoOp170() {
	}
	public void placeholderNoOp202() {
	}
	public void placeholderNoOp172() {
	}
	public void placeholderNoOp173() {
	}
	public void placeholderNoOp174() {
	}
	public void placeholderNoOp175() {
	}
	public void placeholderNoOp176() {
	}
	public void placeholderNoOp177() {
	}
	public void placeholderNoOp178() {
	}
	public void placeholderNoOp179() {
	}
	public void placeholderNoOp180() {
	}
	public void placeholderNoOp181() {
	}
	public void placeholderNoOp182() {
	}
	public void placeholderNoOp183() {
	}
	public void placeholderNoOp184() {
	}
	public void placeholderNoOp185() {
	}
	public void placeholderNoOp186() {
	}
	public void placeholderNoOp187() {
	}
	public void placeholderNoOp188() {
	}
	public void placeholderNoOp189() {
	}
	public void placeholderNoOp190() {
	}
	public void placeholderNoOp191() {
	}
	public void placeholderNoOp192() {
	}
	public void placeholderNoOp193() {
	}
	public void placeholderNoOp194() {
	}
	public void placeholderNoOp195() {
	}
	public void placeholderNoOp196() {
	}
	public void placeholderNoOp197() {
	}
	public void placeholderNoOp198() {
	}
	public void placeholderNoOp199() {
	}
	/**
	 * Like every placeholderNoOp method above it, this body is empty and neither reads nor writes
	 * any field.
	 */
	public void placeholderNoOp200() {
	}
}
