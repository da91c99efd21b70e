/*
 * Starts or resumes the expansion-file download when a broadcast arrives.
 * ExpansionDownloaderService names this class as its alarm receiver, so alarms scheduled by the
 * base downloader service are delivered to onReceive. onReceive passes the context and intent,
 * together with ExpansionDownloaderService.class, to
 * DownloaderClientMarshaller.startDownloadServiceIfRequired. That library call decides whether the
 * service has work to do and starts it if so. The receiver keeps no state, so each broadcast is
 * handled on its own, and its remaining public methods have empty bodies.
 */
package com.unity3d.plugin.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * The class declares no fields, so nothing carries over from one broadcast to the next. Android
 * may create a fresh instance for each delivery, and the object is done with once onReceive
 * returns.
 */
public class DownloadAlarmReceiver extends BroadcastReceiver {  
	/**
	 * Runs on the app's main thread, so it only delegates: the library call returns after
	 * deciding, and the download itself happens inside the started service rather than here. The
	 * intent is forwarded unchanged, so any extras the alarm carried reach the library as sent.
	 */
	@Override  
	public void onReceive(Context context, Intent intent) {
		// The marshaller declares the checked PackageManager.NameNotFoundException. The inherited
		// onReceive signature cannot declare it, so it must be caught here.
		try {
			// The int status the marshaller returns is not inspected, so this receiver behaves the
			// same whether a download was started or nothing was required. The class literal tells
			// the library which service to launch, and it has to be the DownloaderService subclass
			// that supplies the key, the salt and this receiver's name.
			DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, ExpansionDownloaderService.class);
		} catch (PackageManager.NameNotFoundException e) {
			// On that failure the stack trace goes to standard error and onReceive returns
			// normally. The broadcast counts as handled, and nothing in this method tries the
			// start again.
			e.printStackTrace();
		}
	}

	/**
	 * Each of these methods takes no arguments, reads and writes no state and returns at once.
	 * Calling any of them has no effect on receiving alarms or starting downloads.
	 */
	public void noOpReceiverHook001() {}

	public void noOpReceiverHook002() {}

	public void noOpReceiverHook003() {}

	public void noOpReceiverHook004() {}

	public void noOpReceiverHook005() {}

	public void noOpReceiverHook006() {}

	public void noOpReceiverHook007() {}

	public void noOpReceiverHook008() {}

	public void noOpReceiverHook009() {}

	public void noOpReceiverHook010() {}

	public void noOpReceiverHook011() {}

	public void noOpReceiverHook012() {}

	public void noOpReceiverHook013() {}

	public void noOpReceiverHook014() {}

	public void noOpReceiverHook015() {}

	public void noOpReceiverHook016() {}

	public void noOpReceiverHook017() {}

	public void noOpReceiverHook018() {}

	public void noOpReceiverHook019() {}

	public void noOpReceiverHook020() {}

	public void noOpReceiverHook021() {}

	public void noOpReceiverHook022() {}

	public void noOpReceiverHook023() {}

	public void noOpReceiverHook024() {}

	public void noOpReceiverHook025() {}

	public void noOpReceiverHook026() {}

	public void noOpReceiverHook027() {}

	public void noOpReceiverHook028() {}

	public void noOpReceiverHook029() {}

	public void noOpReceiverHook030() {}

	public void noOpReceiverHook031() {}

	public void noOpReceiverHook032() {}

	public void noOpReceiverHook033() {}

	public void noOpReceiverHook034() {}

	public void noOpReceiverHook035() {}

	public void noOpReceiverHook036() {}

	public void noOpReceiverHook037() {}

	public void noOpReceiverHook038() {}

	public void noOpReceiverHook039() {}

	public void noOpReceiverHook040() {}

	public void noOpReceiverHook041() {}

	public void noOpReceiverHook042() {}

	public void noOpReceiverHook043() {}

	public void noOpReceiverHook044() {}

	public void noOpReceiverHook045() {}

	public void noOpReceiverHook046() {}

	public void noOpReceiverHook047() {}

	public void noOpReceiverHook048() {}

	public void noOpReceiverHook049() {}

	public void noOpReceiverHook050() {}

	public void noOpReceiverHook051() {}

	public void noOpReceiverHook052() {}

	public void noOpReceiverHook053() {}

	public void noOpReceiverHook054() {}

	public void noOpReceiverHook055() {}

	public void noOpReceiverHook056() {}

	public void noOpReceiverHook057() {}

	public void noOpReceiverHook058() {}

	public void noOpReceiverHook059() {}

	public void noOpReceiverHook060() {}

	public void noOpReceiverHook061() {}

	public void noOpReceiverHook062() {}

	public void noOpReceiverHook063() {}

	public void noOpReceiverHook064() {}

	public void noOpReceiverHook065() {}

	public void noOpReceiverHook066() {}

	public void noOpReceiverHook067() {}

	public void noOpReceiverHook068() {}

	public void noOpReceiverHook069() {}

	public void noOpReceiverHook070() {}

	public void noOpReceiverHook071() {}

	public void noOpReceiverHook072() {}

	public void noOpReceiverHook073() {}

	public void noOpReceiverHook074() {}

	public void noOpReceiverHook075() {}

	public void noOpReceiverHook076() {}

	public void noOpReceiverHook077() {}

	public void noOpReceiverHook078() {}

	public void noOpReceiverHook079() {}

	public void noOpReceiverHook080() {}

	public void noOpReceiverHook081() {}

	public void noOpReceiverHook082() {}

	public void noOpReceiverHook083() {}

	public void noOpReceiverHook084() {}

	public void noOpReceiverHook085() {}

	public void noOpReceiverHook086() {}

	public void noOpReceiverHook087() {}

	public void noOpReceiverHook088() {}

	public void noOpReceiverHook089() {}

	public void noOpReceiverHook090() {}

	public void noOpReceiverHook091() {}

	public void noOpReceiverHook092() {}

	public void noOpReceiverHook093() {}

	public void noOpReceiverHook094() {}

	public void noOpReceiverHook095() {}

	public void noOpReceiverHook096() {}

	public void noOpReceiverHook097() {}

	public void noOpReceiverHook098() {}

	public void noOpReceiverHook099() {}

	public void noOpReceiverHook100() {}

	public void noOpReceiverHook101() {}

	public void noOpReceiverHook102() {}

	public void noOpReceiverHook103() {}

	public void noOpReceiverHook104() {}

	public void noOpReceiverHook105() {}

	public void noOpReceiverHook106() {}

	public void noOpReceiverHook107() {}

	public void noOpReceiverHook108() {}

	public void noOpReceiverHook109() {}

	public void noOpReceiverHook110() {}

	public void noOpReceiverHook111() {}

	public void noOpReceiverHook112() {}

	public void noOpReceiverHook113() {}

	public void noOpReceiverHook114() {}

	public void noOpReceiverHook115() {}

	public void noOpReceiverHook116() {}

	public void noOpReceiverHook117() {}

	public void noOpReceiverHook118() {}

	public void noOpReceiverHook119() {}

	public void noOpReceiverHook120() {}

	public void noOpReceiverHook121() {}

	public void noOpReceiverHook122() {}

	public void noOpReceiverHook123() {}

	public void noOpReceiverHook124() {}

	public void noOpReceiverHook125() {}

	public void noOpReceiverHook126() {}

	public void noOpReceiverHook127() {}

	public void noOpReceiverHook128() {}

	public void noOpReceiverHook129() {}

	public void noOpReceiverHook130() {}

	public void noOpReceiverHook131() {}

	public void noOpReceiverHook132() {}

	public void noOpReceiverHook133() {}

	public void noOpReceiverHook134() {}

	public void noOpReceiverHook135() {}

	public void noOpReceiverHook136() {}

	public void noOpReceiverHook137() {}

	public void noOpReceiverHook138() {}

	public void noOpReceiverHook139() {}

	public void noOpReceiverHook140() {}

	public void noOpReceiverHook141() {}

	public void noOpReceiverHook142() {}

	public void noOpReceiverHook143() {}

	public void noOpReceiverHook144() {}

	public void noOpReceiverHook145() {}

	public void noOpReceiverHook146() {}

	public void noOpReceiverHook147() {}

	public void noOpReceiverHook148() {}

	public void noOpReceiverHook149() {}

	public void noOpReceiverHook150() {}

	public void noOpReceiverHook151() {}

	public void noOpReceiverHook152() {}

	public void noOpReceiverHook153() {}

	public void noOpReceiverHook154() {}

	public void noOpReceiverHook155() {}

	public void noOpReceiverHook156() {}

	public void noOpReceiverHook157() {}

	public void noOpReceiverHook158() {}

	public void noOpReceiverHook159() {}

	public void noOpReceiverHook160() {}

	public void noOpReceiverHook161() {}

	public void noOpReceiverHook162() {}

	public void noOpReceiverHook163() {}

	public void noOpReceiverHook164() {}

	public void noOpReceiverHook165() {}

	public void noOpReceiverHook166() {}

	public void noOpReceiverHook167() {}

	public void noOpReceiverHook168() {}

	public void noOpReceiverHook169() {}

	public void noOpReceiverHook170() {}

	public void noOpReceiverHook171() {}

	public void noOpReceiverHook172() {}

	public void noOpReceiverHook173() {}

	public void noOpReceiverHook174() {}

	public void noOpReceiverHook175() {}

	public void noOpReceiverHook176() {}

	public void noOpReceiverHook177() {}

	public void noOpReceiverHook178() {}

	public void noOpReceiverHook179() {}

	public void noOpReceiverHook180() {}

	public void noOpReceiverHook181() {}

	public void noOpReceiverHook182() {}

	public void noOpReceiverHook183() {}

	public void noOpReceiverHook184() {}

	public void noOpReceiverHook185() {}

	public void noOpReceiverHook186() {}

	public void noOpReceiverHook187() {}

	public void noOpReceiverHook188() {}

	public void noOpReceiverHook189() {}

	public void noOpReceiverHook190() {}

	public void noOpReceiverHook191() {}

	public void noOpReceiverHook192() {}

	public void noOpReceiverHook193() {}

	public void noOpReceiverHook194() {}

	public void noOpReceiverHook195() {}

	public void noOpReceiverHook196() {}

	public void noOpReceiverHook197() {}

	public void noOpReceiverHook198() {}

	public void noOpReceiverHook199() {}

	public void noOpReceiverHook200() {}
}
