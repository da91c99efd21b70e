/*
 * Builds an ongoing download-progress Notification from values that the setters only record: the
 * title, icon, pending intent, byte counts and remaining time. updateNotification turns them into
 * a new RemoteViews from a layout found by name, puts it on the one Notification created in the
 * constructor, and returns that object. Callers may call the setters in any order, but they must
 * call updateNotification afterwards and post its result to show the change. The only state is the
 * stored fields, which each update reads in full.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.vending.expansion.downloader.Helpers;

/**
 * Builds the download progress notification from values pushed in through the setters. Nothing
 * reaches the Notification until updateNotification runs.
 */
public class V3CustomNotification implements
        DownloadNotification.ICustomNotification {
    /**
     * Created once in the constructor and never reassigned, so every write in updateNotification
     * lands on this one object.
     */
    Notification mNotification;
    /**
     * Read only by updateNotification, which sets it as the content intent on every call, so a new
     * intent takes effect at the next update.
     */
    PendingIntent mPendingIntent;
    /**
     * Shown in the layout's title view exactly as set, with no default text.
     */
    CharSequence mTitle;
    CharSequence mTicker;
    /**
     * Stays 0 until setIcon is called; updateNotification writes whatever value it holds without
     * checking it.
     */
    int mIcon;
    /**
     * Raw byte counts kept at full long precision; they are scaled only when handed to the
     * progress bar, while the text helpers receive them unscaled.
     */
    long mCurrentBytes;
    long mTotalBytes;
    /**
     * This class does no arithmetic on it; it is only formatted by Helpers.getTimeRemaining.
     */
    long mTimeRemaining;

    /**
     * -1 in both byte counts means "not yet known". A total of -1 makes the progress bar
     * indeterminate until setTotalBytes supplies a positive value. mTimeRemaining starts at 0.
     */
    public V3CustomNotification() {
        mTotalBytes = -1;
        mCurrentBytes = -1;
        // A bare Notification: none of the stored values are on it until the first
        // updateNotification call fills the icon, flags, content view and intent.
        mNotification = new Notification();
    }

    @Override
    public void setIcon(int resId) {
        mIcon = resId;
    }

    @Override
    public void setPendingIntent(PendingIntent mPendingIntent) {
        this.mPendingIntent = mPendingIntent;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    @Override
    public void setTicker(CharSequence ticker) {
        this.mTicker = ticker;
    }

    /**
     * Stored as given; because updateNotification always shows the time_remaining view, the 0
     * default is displayed as well until this is called.
     */
    @Override
    public void setTimeRemaining(long timeRemaining) {
        this.mTimeRemaining = timeRemaining;
    }

    /**
     * Any value <= 0 keeps the bar indeterminate. A positive total below 256 still gives a
     * determinate bar with a maximum of 0 after the shift: 100 bytes gives max 0, and 1,000 bytes
     * gives max 3, since 1000 >> 8 = 3.
     */
    @Override
    public void setTotalBytes(long totalBytes) {
        this.mTotalBytes = totalBytes;
    }

    /**
     * The current count is shifted like the total, so the bar moves in steps of 256 bytes: 200
     * bytes shows as 0 and 512 as 2. The ratio stays about the same, e.g. 512,000 of 1,024,000
     * becomes 2,000 of 4,000.
     */
    @Override
    public void setCurrentBytes(long currentBytes) {
        this.mCurrentBytes = currentBytes;
    }

    /**
     * Call this after changing any value. The setters only store fields, so the shown notification
     * keeps its old state until this is called and the result is posted again.
     */
    @Override
    public Notification updateNotification(Context c) {
        // The one resource id serves both as the status bar icon and as the image in the appIcon
        // view below.
        mNotification.icon = mIcon;
        // The flags are only OR-ed in and never cleared. Because mNotification is reused across
        // calls, any flag set here or by a caller stays set on later updates.
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        // GINGERBREAD_MR1 is API 10, so FLAG_ONLY_ALERT_ONCE is added only on API 11 and above.
        // With it, repeated progress updates of the same notification do not alert again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            mNotification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        }

        // The layout and every id below are looked up through Helpers by name. The layout
        // therefore has to define title, description, progress_bar_frame, progress_bar,
        // time_remaining, progress_text and appIcon.
        RemoteViews contentView = new RemoteViews(c.getPackageName(),
                Helpers.getLayoutResource(c,
                        "status_bar_ongoing_event_progress_bar"));
        // Each call starts from a new RemoteViews built from the layout, so every text and
        // visibility below must be set again on each update; nothing carries over from the
        // previous content view.
        contentView.setTextViewText(Helpers.getIdResource(c, "title"), mTitle);
        // Set to VISIBLE before the text on every call, so the description shows even if the
        // layout declares it hidden.
        contentView.setViewVisibility(Helpers.getIdResource(c, "description"), View.VISIBLE);
        // Both raw counts reach the helper, including the -1 defaults if the setters were never
        // called, so what an unknown size looks like is decided by
        // Helpers.getDownloadProgressString.
        contentView.setTextViewText(Helpers.getIdResource(c, "description"),
                Helpers.getDownloadProgressString(mCurrentBytes, mTotalBytes));

        // The progress bar below is indeterminate whenever mTotalBytes <= 0, which includes the -1
        // default, so its max and progress then carry no meaning. Otherwise the >> 8 divides by
        // 256: 4,294,967,296 bytes becomes 16,777,216. Totals up to about 2^39 bytes still fit in
        // an int after the shift.
        contentView.setViewVisibility(Helpers.getIdResource(c, "progress_bar_frame"), View.VISIBLE);
        // byte counts are shifted down so they fit the int range of the progress bar
        contentView.setProgressBar(Helpers.getIdResource(c, "progress_bar"),
                (int) (mTotalBytes >> 8),
                (int) (mCurrentBytes >> 8),
                mTotalBytes <= 0);

        // Made visible on every call, whether or not setTimeRemaining was ever called.
        contentView.setViewVisibility(Helpers.getIdResource(c, "time_remaining"), View.VISIBLE);

        // The formatted remaining time is passed as the argument to the
        // time_remaining_notification format string.
        contentView.setTextViewText(Helpers.getIdResource(c, "time_remaining"), c.getString(
                Helpers.getStringResource(c, "time_remaining_notification"),
                Helpers.getTimeRemaining(mTimeRemaining)));

        // The percentage comes from the unshifted counts, so it does not move in the bar's
        // 256-byte steps.
        contentView.setTextViewText(Helpers.getIdResource(c, "progress_text"),
                Helpers.getDownloadProgressPercent(mCurrentBytes, mTotalBytes));

        contentView.setImageViewResource(Helpers.getIdResource(c, "appIcon"),
                mIcon);
        // This replaces the RemoteViews from the previous call, so the content view always
        // reflects the values set at the moment of this call.
        mNotification.contentView = contentView;

        // This stays null if setPendingIntent was never called.
        mNotification.contentIntent = mPendingIntent;
        // Every call returns the same Notification instance, mutated in place rather than copied.
        return mNotification;
    }

    public void AMpKmEyXlBNTUHK() {}

    public void AxjHBrKxTeCfXTr() {}

    public void BPNyzTJojDMInyx() {}

    public void BYUMlQZNBUHBgxj() {}

    public void BfXpojfxSrsATCF() {}

    public void BvmsphUWdjwDDco() {}

    public void CHvoElrMyywMiTW() {}

    public void CMeSxfoWqtCmfhV() {}

    public void CPESLGMbCWhErUR() {}

    public void CUIBDKlrraWvWMv() {}

    public void ChJmpmuhdsoDfJu() {}

    public void DpeNxdUODqNYByJ() {}

    public void EazbrONOcmKcvtX() {}

    public void EhAqLHGPTErndVb() {}

    public void FIStUjmmJMyEzoB() {}

    public void FifuIPjgwiLbvVe() {}

    public void FwSaaVcxVoNXvro() {}

    public void GKIQFxZwIWtEkUH() {}

    public void GLxMyKLaYktRWbH() {}

    public void GdCecmhqEDUydCx() {}

    public void HTIqKvXjDnQCVjS() {}

    public void HWZeBNzoHHvsXBD() {}

    public void HrJAedKrtWXszay() {}

    public void IGNrHtUZvbiuaPX() {}

    public void IcIbcyHYsFzzAbI() {}

    public void IiiCzpxnuMeMspI() {}

    public void IrZbxmseAFWTHzd() {}

    public void ItUCeAocALeODeW() {}

    public void JALbXUCLTejqObW() {}

    public void JRnHkfiHmZggtHk() {}

    public void JmqbbFwJiOMyOgF() {}

    public void KEaHOQiMuwzeoDX() {}

    public void KHMqOINCpqZgnRG() {}

    public void KJmCWfzUmelaCbo() {}

    public void KfXezZgYEBHCHHQ() {}

    public void LDNelfHOuIJkdZp() {}

    public void LZWuJnOGwmPiTEa() {}

    public void LfTIlNAwUcvBglZ() {}

    public void MDyTiudqyRojFAT() {}

    public void MPMwyasJHuWbTRH() {}

    public void MRavOfBIzcxjydz() {}

    public void MZKYLvDvHXVtFdz() {}

    public void MkaENxeuLBJSTni() {}

    public void MlLvuuLsYOiftKu() {}

    public void MmGKAgNCMgeWDfv() {}

    public void NpHnjZfGHBoXoQh() {}

    public void OYTGWihRvaNbYOD() {}

    public void OjCwAKSwPTpMqSF() {}

    public void OssPSfgPkmcgIgi() {}

    public void PxeichGUWOfbHsc() {}

    public void QUXuvRDIqRGOmjB() {}

    public void QoFoNTigYURmPDL() {}

    public void RSKddZpFuQeYnfC() {}

    public void RTOztJNwQJQaBXd() {}

    public void RZDOKJdLUEzKBzU() {}

    public void SCiaaSccvLrsxQn() {}

    public void SJwZVdEWsqJzRgf() {}

    public void SZWLLdjiavCaDfq() {}

    public void ScTfFeGnzdLsjtc() {}

    public void SiTkbKTlpCWbmCe() {}

    public void SndemvyNuDdNjWu() {}

    public void TIjjZlYWdIOKGpx() {}

    public void TIpLjhOqAPQXoQt() {}

    public void TolgTMFgVVREtuT() {}

    public void UNgwxFNiABCnTiQ() {}

    public void UeiCIKKSEIzgyEt() {}

    public void UyQWOcaPeBsTjsD() {}

    public void VFjHcaNdtFdNCmo() {}

    public void VXdtrpkGQhDpVpG() {}

    public void VZbWhsBdCQpwqKF() {}

    public void VaShYWSBbQfVqBI() {}

    public void VeEOZtVmmmxvUOU() {}

    public void VeYeMinbzLNMuhj() {}

    public void VgByyeuHCiKLfec() {}

    public void VndwVgTAyzHvUQW() {}

    public void WELKetVWwxIuuJH() {}

    public void WayIAZPeWDpiGQI() {}

    public void WczDDmZGXlaTRCB() {}

    public void XKKEbfXPmBYsohz() {}

    public void XKqYuIbHAYVItoV() {}

    public void XSXxrIJDCDZgodt() {}

    public void XTaklvtskMvBHrf() {}

    public void XZHFbTiPmpKxskf() {}

    public void XyPERnwjybveukK() {}

    public void YCCHnAKRKKZdVFD() {}

    public void YFyozKfiBUemoga() {}

    public void YoWIYwHIiCLfFrN() {}

    public void ZCOvuyBtqRNZWgt() {}

    public void ZYEkstpsPJRxXow() {}

    public void ZZjzaUFcXRPxqQp() {}

    public void ZvJSojvqnfLOwqW() {}

    public void aEdhPSHGDdGcLbC() {}

    public void aHMLTKxFgtMFlBI() {}

    public void amEyyjVGKBchmcP() {}

    public void bASqNGFGKPECZIv() {}

    public void bTscDJPlkViqqZf() {}

    public void bUZHtdiDmNyHayl() {}

    public void bdWfMpODtuwlAJg() {}

    public void biBkSTPoFsQpZmd() {}

    public void bjHTYbnKluxrVEb() {}

    public void bkpHoNgoLKJxQBC() {}

    public void cEnNQviEbMMCfaf() {}

    public void cLLDvbUnljXSfrG() {}

    public void cSjUMNFzQqhfQJv() {}

    public void cTfcIBiQMSyJZSZ() {}

    public void cqnaFdNnlCMZMTh() {}

    public void daBKnkLrHvfQSMM() {}

    public void dbRPoqDutVhbwQK() {}

    public void eHCBYdrmlbsWJPl() {}

    public void eJNywJfuNFTlLmF() {}

    public void edXPdHBXkhGiYcx() {}

    public void egoTZHJEUAjvsRk() {}

    public void eoyagVdYYRIKMtA() {}

    public void exhXjxSbbGLfqmu() {}

    public void fEkhGTJteRWPzxY() {}

    public void fUCSdhaqsheowmg() {}

    public void fbUQudYBuNCMbkW() {}

    public void gAnMyPLbwwLjIwE() {}

    public void gLZOuuYmUmEkbhd() {}

    public void hcSOozdQBOhNpkH() {}

    public void iYoCoplHMaVaOyX() {}

    public void ilFZLLFYdOhkNLu() {}

    public void inFxIWxhHWuvMlD() {}

    public void isYNbNACnXhIjip() {}

    public void jNHxKZEtoZRpBjI() {}

    public void jdqyQartAricdCd() {}

    public void kDGjRAIKosPCDva() {}

    public void kbwhPWUtmqfTfxb() {}

    public void kpMlMLbpplFnHYk() {}

    public void kqPCrbnhgBixSsP() {}

    public void lFMBXOgfOIheAtB() {}

    public void lGSHbRLLIOQMfue() {}

    public void lWjufeYyJgyQfwJ() {}

    public void ljireerltKTFzbN() {}

    public void lqmZaHzOuJQqrlV() {}

    public void lukOPwJbAEHedPP() {}

    public void lvNpzxZBMOBSHcH() {}

    public void lxGFNwpyFsudOIX() {}

    public void mAlEAWjCCNMBTZA() {}

    public void mjzOVCMAMPrXDdG() {}

    public void mzAcLvaqyPxOFuu() {}

    public void mzzhVjysmgwPVmW() {}

    public void nFtNZQtAsnaWlzK() {}

    public void nOBvkmheZXuGjja() {}

    public void nkDLEzUSUqsWLLb() {}

    public void noKpQYdpsMCHGWC() {}

    public void nqqxptquVpbDclD() {}

    public void ntXOSiUXCXNhVSD() {}

    public void nxRENmcPshVGpxn() {}

    public void oMNBlPbesPSbVHz() {}

    public void oUKGrWxYxbnyIGf() {}

    public void oUtoxiuIGHJOORd() {}

    public void oVPYVHpUKjBpwVw() {}

    public void oaoumCgEbdXZjtW() {}

    public void oeFzPRqtlMsMIQB() {}

    public void pNziEWShGVKXmaZ() {}

    public void pXoVILBWluhOfNj() {}

    public void pdgSWMdJiOYpPBU() {}

    public void pfUEMrVGytOdvPS() {}

    public void pnfTrFzVnffFnJC() {}

    public void qDBqCbwrkEFBGsR() {}

    public void qZHTTMqhRogMhof() {}

    public void qsbSgLDuWWRxYVR() {}

    public void rDZlHIPJLOhfxvz() {}

    public void rXwXSliroagRXVe() {}

    public void rkXbGkUVIMuBfUs() {}

    public void robZglrSJPQEEmH() {}

    public void sfBbglUAHNroBPS() {}

    public void siXenRaMfXeBwXJ() {}

    public void snZIlHDsGjKFRyX() {}

    public void srLfjErItYITxdQ() {}

    public void srwaIvAWPxxlUgU() {}

    public void tBsAjCksoERqAjh() {}

    public void tGusMYYhneNvpVa() {}

    public void tTQvBCgtUGfivMW() {}

    public void thWkkaWrfOBUsZq() {}

    public void tqgmIhIGUOvfvNd() {}

    public void uNRLhHQDOYqujxW() {}

    public void uZoTLiLmMNkXWoe() {}

    public void uopaMXMgvaAaEEO() {}

    public void urIRUfWZkdWRfBW() {}

    public void uyrRDKxepBcjyXz() {}

    public void vAYTkJALPcsEUmF() {}

    public void vcSGDonhqmcyxMF() {}

    public void vlPCyQAUqqhDhdB() {}

    public void wRxbMCgtcfZJJiF() {}

    public void wUAnFcfMlgZdAVp() {}

    public void wngnICEyJacXLtQ() {}

    public void wuMNREvNGaYQDHE() {}

    public void xhosOwwqYRTzgna() {}

    public void xkgcFjOukHnHjNZ() {}

    public void xoaPrtpGVSSdvHG() {}

    public void yaiUTZUqyhSncsy() {}

    public void ycKxzhSqEIbNZQd() {}

    public void ykSVOBbspFGJavs() {}

    public void zOYRIXNdNwPFrzs() {}

    public void zWimIkQJwaUDNkX() {}

    public void zaIDQvNErxgVBNS() {}

    public void ziPdWiPglwYhLlo() {}

    public void zqlUYHeqWQPVYmg() {}
}
