/*
 * The download service asks this object about the network before each file and posts its
 * notifications through it. The notification manager found at construction is the only service
 * kept. Every network question asks the system afresh, so roaming and network type reflect the
 * moment of the call. Network queries report trouble by returning false or null, never by
 * throwing; only the package check throws. The mobile size limits are fixed constants and are not
 * read from any setting.
 */
package com.google.android.vending.expansion.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * This wraps notifications, broadcasts, network state, the clock and the package check behind
 * instance methods, so those calls go through one object built from a single Context.
 */
public class SystemFacade 
{
    /**
     * Set once in the constructor and shared by all three notification methods.
     */
    private NotificationManager mNotificationManager;
    /**
     * Kept for the life of this object and used for every service look-up, broadcast and package
     * query.
     */
    private Context mContext;

    /**
     * DownloaderService builds one of these in its onCreate and passes itself as the Context.
     */
    public SystemFacade(Context ctx) 
    {
        mContext = ctx;
        // The notification service is looked up once here. Network services are looked up on each
        // call instead, so their null checks happen at call time.
        mNotificationManager =
            (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void startThread(Thread thread) 
    {
        // The thread is started on the caller's behalf. Passing a thread that has already been
        // started throws IllegalThreadStateException.
        thread.start();
    }

    public void AomdMrPGrQpbyzh() 
    {
    }

    public void AyxoROQrDHlzscw() 
    {
    }

    public void BJeQUPKNSrCfdqd() 
    {
    }

    public void BNXHqhJviPuGvqI() 
    {
    }

    public void BNjnIcDNCSSzXDw() 
    {
    }

    public void BPvxLBPcDezserD() 
    {
    }

    public void BjdgvabrXIrGgPy() 
    {
    }

    public void CGLjNrBECfXDPkc() 
    {
    }

    public void CIlnZCogmwsZIzn() 
    {
    }

    public void COSLlRxVcadjltr() 
    {
    }

    public void CQyNYtMBpjewatn() 
    {
    }

    public void CZlWWBgPtjGrVLC() 
    {
    }

    public void CkfAfitFfUSmyVY() 
    {
    }

    public void CmNMZMUDugXVsgA() 
    {
    }

    public void DXAIeqMGErnUwRB() 
    {
    }

    public void DiMdkOETClDEgTZ() 
    {
    }

    public void EGcWbZkuPrzToUp() 
    {
    }

    public void EUWIkyKXvbYRsmW() 
    {
    }

    public void EnRCseYzfTQwMaN() 
    {
    }

    public void FJppYMqLMPZgGOD() 
    {
    }

    public void FPtNTbggUAuyIfx() 
    {
    }

    public void FSQTCPtNTLvALdm() 
    {
    }

    public void FSfqUYPQBKrqYIA() 
    {
    }

    public void FUTFvZfXJiZGxPB() 
    {
    }

    public void FanRAIGwgtxXFPZ() 
    {
    }

    public void FuZbcMvWVyEhpXG() 
    {
    }

    public void GDbsmTizvqesHuF() 
    {
    }

    public void GhQpkUOIEYUlxQi() 
    {
    }

    public void HGxsstJwPvzhvIu() 
    {
    }

    public void HKYxaxREtAMhmrc() 
    {
    }

    public void HNGkitKjzloZATO() 
    {
    }

    public void HjFmkkEBdLIakEB() 
    {
    }

    public void HnrKGVIKysheslR() 
    {
    }

    public void IAnHUdIlhCkhpuL() 
    {
    }

    public void ICicmyUpTtvaKeA() 
    {
    }

    public void IMteStlForsPXya() 
    {
    }

    public void IQpBjJElCZftkyz() 
    {
    }

    public void IcStYuSuPyUlOec() 
    {
    }

    public void JLvgKOXbNedyoMl() 
    {
    }

    public void JMmEoMftwyrBaYG() 
    {
    }

    public void JaHvbytWZwgbKMt() 
    {
    }

    public void KDcGRwGfBnwtZQK() 
    {
    }

    public void KIFDqyzuryRlmkk() 
    {
    }

    public void KYRXhEwdKnsEpuC() 
    {
    }

    public void KctvsDHEosRvTuC() 
    {
    }

    public void KkFfufQGQYcbsSP() 
    {
    }

    public void LBqspTprRPxBerU() 
    {
    }

    public void LSqVAdnGkfYrNuJ() 
    {
    }

    public void LhVAPbMExUBoeew() 
    {
    }

    public void LokgexfEXSSdLuC() 
    {
    }

    public void LyVIyzsQFRgFffw() 
    {
    }

    public void MaqGlgtgqmZADzb() 
    {
    }

    public void NFnsXKqMpNhPFLO() 
    {
    }

    public void NJjZiKqwyKTJIXq() 
    {
    }

    public void NOtldzbnhVaYmkO() 
    {
    }

    public void NRXYcqrmJleWvUi() 
    {
    }

    public void NrhgYnQnknhZFQH() 
    {
    }

    public void NvmpGrhdPXKkoUi() 
    {
    }

    public void OGhfZZyXzyKIWFG() 
    {
    }

    public void OLuKhdePpwUoyer() 
    {
    }

    public void PXnVObVtujrouQl() 
    {
    }

    public void PaEXFnPrvriLIwV() 
    {
    }

    public void PlLhqjTGbanKukQ() 
    {
    }

    public void PwwkDMgukTxKzFO() 
    {
    }

    public void PxFIzPEkJykWzJh() 
    {
    }

    public void PyUhzBIcOHFAmJU() 
    {
    }

    public void QReMcSyOXZXdZCc() 
    {
    }

    public void QlXxeeChrXGkEdR() 
    {
    }

    public void RBmsvWvTzlNnOsv() 
    {
    }

    public void RqaymRFqmvwWwpz() 
    {
    }

    public void RwtROgqwNAQzMAp() 
    {
    }

    public void RxKiSkiiIgYDwZt() 
    {
    }

    public void SOhzKxDlcBRsELs() 
    {
    }

    public void STWWzzuOAcsenpN() 
    {
    }

    public void TPgOHlifxNpcHwY() 
    {
    }

    public void TRSffPYgSSDJeIS() 
    {
    }

    public void TTAAalJjUAxZImJ() 
    {
    }

    public void TTCkAasFsSmnuLL() 
    {
    }

    public void TWkPZszjRpjFcMz() 
    {
    }

    public void TjzibQkBmrfjKij() 
    {
    }

    public void TnsTBPnZtbpiwRe() 
    {
    }

    public void ToboyhboWISAzND() 
    {
    }

    public void TrEXZKUYarfpyUn() 
    {
    }

    public void UDbBHdVVzEfiRRB() 
    {
    }

    public void UGfuDcgagXIpnXu() 
    {
    }

    public void UKjjgBHgFaIrKHS() 
    {
    }

    public void UbHuBjGTbYWVtcc() 
    {
    }

    public void UuCiZqKGPzeszTQ() 
    {
    }

    public void UxnTBFZmmsdoRNY() 
    {
    }

    public void VIQWZQYJSxCHwJH() 
    {
    }

    public void VUcsRPXPpfWPTib() 
    {
    }

    public void VgyKmTpwGeepXtS() 
    {
    }

    public void WUlMFJhwkQHGVsF() 
    {
    }

    public void WpsTjrJGQGRHxmb() 
    {
    }

    public void XZipjHsVuAFdMgR() 
    {
    }

    public void XcESsyWaejCjBVH() 
    {
    }

    public void YVseSRKjvoEIhwf() 
    {
    }

    public void YyLlmoOyUrfScOX() 
    {
    }

    public void ZMXxrAxXBoQrlqy() 
    {
    }

    public void aRVUWOPJeOilyJl() 
    {
    }

    public void aibeeeMibySYGkd() 
    {
    }

    public void akXZuHIlSehaFrl() 
    {
    }

    public void awmhHQbxbmapMJl() 
    {
    }

    public void bAZboHgsCuXlknu() 
    {
    }

    public void bMQesgFORvpSkpw() 
    {
    }

    public void bYJdIQGAGaHUwpe() 
    {
    }

    public void bbuliaBXHCFNJkh() 
    {
    }

    public void bmnCmvTrHQujyMy() 
    {
    }

    public void cMtSymLCITDPaTR() 
    {
    }

    public void ccUxfvwhTCLLbrM() 
    {
    }

    public void dgFdwDBcmoWmzMs() 
    {
    }

    public void dgNhAQoGbgjLhNz() 
    {
    }

    public void eTFVxAzdrWpzqJp() 
    {
    }

    public void eUAQNsEATpmTviO() 
    {
    }

    public void egvRLHFmfcRSOvT() 
    {
    }

    public void enulbOmktBZNXmj() 
    {
    }

    public void fByAVkvfVkDYVpJ() 
    {
    }

    public void fIMCuLzQFqJtTCo() 
    {
    }

    public void fTPchTAAvOVVZvz() 
    {
    }

    public void fUxRotkxqcXNVJO() 
    {
    }

    public void fVvQTnFpLYUKyDu() 
    {
    }

    public void gJJFYllsWxcdKus() 
    {
    }

    public void gTEYtgQQzMUaYxr() 
    {
    }

    public void gUPpjPMCLrOEmVE() 
    {
    }

    public void gqnfrMdjyrlelPA() 
    {
    }

    public void hHJckChDGeRTMWr() 
    {
    }

    public void hMzaNClchYgkWuQ() 
    {
    }

    public void hPUYabCDeMCsKFY() 
    {
    }

    public void hXIChAdGamHrEOm() 
    {
    }

    public void hlEFlvluoKMyIho() 
    {
    }

    public void hmVFLIzVvqEkZZJ() 
    {
    }

    public void hpMTPWrhVEAUVyM() 
    {
    }

    public void ieaoDXKGrSJvPkG() 
    {
    }

    public void jEKWpcoDUwcxoBP() 
    {
    }

    public void jFoZobPIQzzCvBa() 
    {
    }

    public void jLzZIywnFIOXBIz() 
    {
    }

    public void jMKiRvXMctRjRKL() 
    {
    }

    public void jTaazjteJcPxzPi() 
    {
    }

    public void jUnxpKpFgyljVTJ() 
    {
    }

    public void jbcrPxFoJCGUaZu() 
    {
    }

    public void jjfUyhFuqZGlgzt() 
    {
    }

    public void jxZKLmVGuNrJIfu() 
    {
    }

    public void kDziHrQCECYpusP() 
    {
    }

    public void kHYldZYvTgbtiZZ() 
    {
    }

    public void krzVDTSVGUPQfzK() 
    {
    }

    public void kwXBOwYMRQZLIdf() 
    {
    }

    public void lCbkYCfbOipILkA() 
    {
    }

    public void lIciKTcHMDFikKY() 
    {
    }

    public void lRlvfqnWcNSmSMU() 
    {
    }

    public void nJhHnoInBsOhFOi() 
    {
    }

    public void niBeukjsliwyanB() 
    {
    }

    public void nsewnvvhxAtMFXP() 
    {
    }

    public void nwLPigfEzBPsAKz() 
    {
    }

    public void obvkfsbjoxnsZPE() 
    {
    }

    public void okCRTjqZKMjonDq() 
    {
    }

    public void orOiydKsZWWHDYC() 
    {
    }

    public void pDCYRFAtzkjAvNj() 
    {
    }

    public void pfXMRdNSJJUEWyI() 
    {
    }

    public void poNQeEPKzgFHxnM() 
    {
    }

    public void prnpVFpJgnEHXie() 
    {
    }

    public void qDlkdxcnTKTgzsk() 
    {
    }

    public void qUxJAvgXUHyDMAG() 
    {
    }

    public void qkKKMlmbILbKpXe() 
    {
    }

    public void qnhUmNRuSsTxzSn() 
    {
    }

    public void qtpBfCzJeJJqdWs() 
    {
    }

    public void qyAKbNdkeSlJOPq() 
    {
    }

    public void qzXpQXvWPXCGRKm() 
    {
    }

    public void rAMlKRtsSnnJqTI() 
    {
    }

    public void rAYoiZZZrLtcNWH() 
    {
    }

    public void rDeQchqwdnzaLIy() 
    {
    }

    public void rHjWSVXewPytefb() 
    {
    }

    public void raWtIiJgCQoSJxl() 
    {
    }

    public void riYdWZnamLcIffW() 
    {
    }

    public void rvshwkpJKtAOGpw() 
    {
    }

    public void sESvcLKmkwLjEhx() 
    {
    }

    public void sORxsXdrBPYIGju() 
    {
    }

    public void sTHSZqNvVFPBPtT() 
    {
    }

    public void spabGUhmDILifDL() 
    {
    }

    public void tNwRXPCadogHjlw() 
    {
    }

    public void tPhftxNGQUVXcvr() 
    {
    }

    public void tlpHFycixyvNThf() 
    {
    }

    public void trbKMSHLrAPYFsA() 
    {
    }

    public void tswACDOdUmEvzUO() 
    {
    }

    public void uQinybBdRxGOChI() 
    {
    }

    public void uVflqOKUptiHasQ() 
    {
    }

    public void uqXPmGtmBVoTqwy() 
    {
    }

    public void utltYhiXlzrfNGN() 
    {
    }

    public void vJWtbOKaxRIOZeT() 
    {
    }

    public void wMhaSQrcoieVBXb() 
    {
    }

    public void xFogKEsJuSALbDe() 
    {
    }

    public void xoGlsoxGnYiDmqB() 
    {
    }

    public void xqsfXAqFWWzVmRI() 
    {
    }

    public void yXJyTtIeHBgUCVr() 
    {
    }

    public void yuHQmROcEgnMKEw() 
    {
    }

    public void zKEGdpSeUEgTsia() 
    {
    }

    public void zQwlMmmLqPsJSaT() 
    {
    }

    public void zbisATcWLDmFRAA() 
    {
    }

    public void ztCVQvayEwGilfE() 
    {
    }

    public void ztiNmWzYarFzyWc() 
    {
    }

    public void zxYMSqwMUiabTOy() 
    {
    }

    /**
     * Posting again with an id already shown replaces that notification instead of adding a second
     * one. For example, 5 and 4294967301 (2^32 + 5) both become id 5.
     */
    public void postNotification(long id, Notification notification) 
    {
        // Notification ids are ints, so the id is truncated.
        mNotificationManager.notify((int)id, notification);
    }

    public void cancelNotification(long id) 
    {
        // This uses the same int cast as posting, so two long ids with the same low 32 bits refer
        // to the same notification. Cancelling one cancels the other.
        mNotificationManager.cancel((int)id);
    }

    public void cancelAllNotifications() 
    {
        // This removes every notification the app has shown through the manager, not only those
        // posted by this class.
        mNotificationManager.cancelAll();
    }

    /**
     * The broadcast is sent through the Context given to the constructor, with no receiver
     * permission.
     */
    public void sendBroadcast(Intent intent) 
    {
        // sendBroadcast is asynchronous, so this returns before any receiver runs.
        mContext.sendBroadcast(intent);
    }

    /**
     * Returns true only when all of these hold: the connectivity service exists, the active
     * network is mobile, the telephony service exists, and it reports roaming.
     */
    public boolean isNetworkRoaming() 
    {
        ConnectivityManager connectivityManager = 
            (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as not roaming rather than as an error.
        if (connectivityManager == null) {
            // The log tag is the same as DownloaderService's TAG, so both classes' messages can be
            // filtered together.
            Log.w("LVLDL", "couldn't get connectivity manager");
            return false;
        }

        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, the result counts as not mobile, so roaming is false while the
        // device is offline.
        boolean isMobile = (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_MOBILE);

        TelephonyManager telephonyManager = 
            (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, such as on a device with no radio, roaming cannot be
        // checked, so the answer is false even when the active network is mobile.
        if (telephonyManager == null) {
            Log.w("LVLDL", "couldn't get telephony manager");
            return false;
        }
        // Roaming is reported only when the active network is mobile; a device that is roaming but
        // on Wi-Fi gets false.
        return isMobile && telephonyManager.isNetworkRoaming();
    }

    /**
     * The type is a ConnectivityManager constant such as TYPE_MOBILE. DownloaderService treats
     * null as no network and pauses with an alarm.
     */
    public Integer getActiveNetworkType() 
    {
        ConnectivityManager connectivityManager = 
            (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.w("LVLDL", "couldn't get connectivity manager");
            return null;
        }

        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        // The result is boxed and is null both when the connectivity service is missing and when
        // there is no active network, so callers must check for null before unboxing.
        return (activeInfo == null) ? null : activeInfo.getType();
    }

    /**
     * DownloaderService uses this both for alarm times under RTC_WAKEUP and to pace and time its
     * progress reports.
     */
    public long currentTimeMillis() 
    {
        // This is wall-clock time, so it can jump when the device clock is changed. Avoid using it
        // alone to measure intervals.
        return System.currentTimeMillis();
    }

    /**
     * The int is widened to long before boxing, so the Long holds 2147483647.
     */
    public Long getMaxBytesOverMobile() 
    {
        // Integer.MAX_VALUE is 2^31 - 1 bytes, just under 2 GiB. It is always non-null, unlike the
        // network type.
        return (long) Integer.MAX_VALUE;
    }

    /**
     * 2097152 is 2 * 1024 * 1024, which is 1024 times smaller than the hard maximum above
     * (2147483647 / 2097152 is about 1024).
     */
    public Long getRecommendedMaxBytesOverMobile() 
    {
        // 2 MB
        return 2097152L;
    }

    /**
     * An installed package owned by another uid gives false. For example, uid 10057 checked
     * against a package installed under 10058 returns false.
     */
    public boolean userOwnsPackage(int uid, String packageName) throws PackageManager.NameNotFoundException 
    {
        // This throws NameNotFoundException when the package is not installed, so callers must
        // handle that case separately from a uid mismatch. Flag 0 asks for no extra metadata; only
        // the uid is compared.
        return mContext.getPackageManager().getApplicationInfo(packageName, 0).uid == uid;
    }
}
