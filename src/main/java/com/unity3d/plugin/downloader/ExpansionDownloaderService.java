/*
 * Supplies the app-specific settings that the library's DownloaderService asks its subclass for:
 * the Base64 licensing public key, the salt, and the class name of the receiver its alarms target.
 * Key and salt live in static fields, so every instance of the service reads the same values, and
 * outside code replaces them through setPublicKey and setSALT. The base service pulls them through
 * the getters while it runs, so the setters must be called before the service is started by the
 * app or by DownloadAlarmReceiver. Otherwise the getters return the field initializers. The
 * receiver name closes the loop: alarms the service schedules reach DownloadAlarmReceiver, which
 * starts this service again.
 */
package com.unity3d.plugin.downloader;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

// Alter this to contain your public key from Google Play for validating the expansion APKs
public class ExpansionDownloaderService extends DownloaderService {
	//Replace this value with your Base64 encoded key from the Developer Console
	static String BASE64_PUBLIC_KEY = "REPLACE THIS WITH YOUR PUBLIC KEY - DONE FROM C#";
	//Fill in some random values into this array
	static byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	
	/**
	 * Stores the caller's array reference, not a copy, and checks neither length nor null. Later
	 * changes to that array show through getSALT, and passing null makes getSALT return null.
	 * Because the field is static, the new salt applies to every service instance from the next
	 * read on.
	 */
	public static void setSALT(byte[] value) {
		SALT = value;
	}
	/**
	 * Called by the base service when it needs the key for license verification. It returns
	 * whatever the static field holds at that moment, so a key set after that call is not part of
	 * the value already handed over.
	 */
	@Override
	public String getPublicKey() {return BASE64_PUBLIC_KEY;}
	/**
	 * Returns the shared array itself rather than a copy, so any code holding the result can alter
	 * the salt seen by all later reads, the same way a caller of setSALT can.
	 */
	@Override
	public byte[] getSALT() {return SALT;}
	/**
	 * Replaces the key for all instances, storing the string exactly as given with no Base64 or
	 * null check. A malformed key therefore shows up only when the library tries to decode it.
	 */
	public static void setPublicKey(String value) {
		BASE64_PUBLIC_KEY = value;
	}
	/**
	 * The base service uses this name to build the intent for the alarm it schedules, so those
	 * alarms are delivered to DownloadAlarmReceiver. The class literal keeps the name correct if
	 * the receiver is renamed or moved to another package.
	 */
	@Override
	public String getAlarmReceiverClassName() {return DownloadAlarmReceiver.class.getName();}

	/**
	 * Each of these methods takes no arguments, touches neither the key nor the salt and returns
	 * at once. None of them changes what the getters report to the base service.
	 */
	public void noOpHook001() {}

	public void noOpHook002() {}

	public void noOpHook003() {}

	public void noOpHook004() {}

	public void noOpHook005() {}

	public void noOpHook006() {}

	public void noOpHook007() {}

	public void noOpHook008() {}

	public void noOpHook009() {}

	public void noOpHook010() {}

	public void noOpHook011() {}

	public void noOpHook012() {}

	public void noOpHook013() {}

	public void noOpHook014() {}

	public void noOpHook015() {}

	public void noOpHook016() {}

	public void noOpHook017() {}

	public void noOpHook018() {}

	public void noOpHook019() {}

	public void noOpHook020() {}

	public void noOpHook021() {}

	public void noOpHook022() {}

	public void noOpHook023() {}

	public void noOpHook024() {}

	public void noOpHook025() {}

	public void noOpHook026() {}

	public void noOpHook027() {}

	public void noOpHook028() {}

	public void noOpHook029() {}

	public void noOpHook030() {}

	public void noOpHook031() {}

	public void noOpHook032() {}

	public void noOpHook033() {}

	public void noOpHook034() {}

	public void noOpHook035() {}

	public void noOpHook036() {}

	public void noOpHook037() {}

	public void noOpHook038() {}

	public void noOpHook039() {}

	public void noOpHook040() {}

	public void noOpHook041() {}

	public void noOpHook042() {}

	public void noOpHook043() {}

	public void noOpHook044() {}

	public void noOpHook045() {}

	public void noOpHook046() {}

	public void noOpHook047() {}

	public void noOpHook048() {}

	public void noOpHook049() {}

	public void noOpHook050() {}

	public void noOpHook051() {}

	public void noOpHook052() {}

	public void noOpHook053() {}

	public void noOpHook054() {}

	public void noOpHook055() {}

	public void noOpHook056() {}

	public void noOpHook057() {}

	public void noOpHook058() {}

	public void noOpHook059() {}

	public void noOpHook060() {}

	public void noOpHook061() {}

	public void noOpHook062() {}

	public void noOpHook063() {}

	public void noOpHook064() {}

	public void noOpHook065() {}

	public void noOpHook066() {}

	public void noOpHook067() {}

	public void noOpHook068() {}

	public void noOpHook069() {}

	public void noOpHook070() {}

	public void noOpHook071() {}

	public void noOpHook072() {}

	public void noOpHook073() {}

	public void noOpHook074() {}

	public void noOpHook075() {}

	public void noOpHook076() {}

	public void noOpHook077() {}

	public void noOpHook078() {}

	public void noOpHook079() {}

	public void noOpHook080() {}

	public void noOpHook081() {}

	public void noOpHook082() {}

	public void noOpHook083() {}

	public void noOpHook084() {}

	public void noOpHook085() {}

	public void noOpHook086() {}

	public void noOpHook087() {}

	public void noOpHook088() {}

	public void noOpHook089() {}

	public void noOpHook090() {}

	public void noOpHook091() {}

	public void noOpHook092() {}

	public void noOpHook093() {}

	public void noOpHook094() {}

	public void noOpHook095() {}

	public void noOpHook096() {}

	public void noOpHook097() {}

	public void noOpHook098() {}

	public void noOpHook099() {}

	public void noOpHook100() {}

	public void noOpHook101() {}

	public void noOpHook102() {}

	public void noOpHook103() {}

	public void noOpHook104() {}

	public void noOpHook105() {}

	public void noOpHook106() {}

	public void noOpHook107() {}

	public void noOpHook108() {}

	public void noOpHook109() {}

	public void noOpHook110() {}

	public void noOpHook111() {}

	public void noOpHook112() {}

	public void noOpHook113() {}

	public void noOpHook114() {}

	public void noOpHook115() {}

	public void noOpHook116() {}

	public void noOpHook117() {}

	public void noOpHook118() {}

	public void noOpHook119() {}

	public void noOpHook120() {}

	public void noOpHook121() {}

	public void noOpHook122() {}

	public void noOpHook123() {}

	public void noOpHook124() {}

	public void noOpHook125() {}

	public void noOpHook126() {}

	public void noOpHook127() {}

	public void noOpHook128() {}

	public void noOpHook129() {}

	public void noOpHook130() {}

	public void noOpHook131() {}

	public void noOpHook132() {}

	public void noOpHook133() {}

	public void noOpHook134() {}

	public void noOpHook135() {}

	public void noOpHook136() {}

	public void noOpHook137() {}

	public void noOpHook138() {}

	public void noOpHook139() {}

	public void noOpHook140() {}

	public void noOpHook141() {}

	public void noOpHook142() {}

	public void noOpHook143() {}

	public void noOpHook144() {}

	public void noOpHook145() {}

	public void noOpHook146() {}

	public void noOpHook147() {}

	public void noOpHook148() {}

	public void noOpHook149() {}

	public void noOpHook150() {}

	public void noOpHook151() {}

	public void noOpHook152() {}

	public void noOpHook153() {}

	public void noOpHook154() {}

	public void noOpHook155() {}

	public void noOpHook156() {}

	public void noOpHook157() {}

	public void noOpHook158() {}

	public void noOpHook159() {}

	public void noOpHook160() {}

	public void noOpHook161() {}

	public void noOpHook162() {}

	public void noOpHook163() {}

	public void noOpHook164() {}

	public void noOpHook165() {}

	public void noOpHook166() {}

	public void noOpHook167() {}

	public void noOpHook168() {}

	public void noOpHook169() {}

	public void noOpHook170() {}

	public void noOpHook171() {}

	public void noOpHook172() {}

	public void noOpHook173() {}

	public void noOpHook174() {}

	public void noOpHook175() {}

	public void noOpHook176() {}

	public void noOpHook177() {}

	public void noOpHook178() {}

	public void noOpHook179() {}

	public void noOpHook180() {}

	public void noOpHook181() {}

	public void noOpHook182() {}

	public void noOpHook183() {}

	public void noOpHook184() {}

	public void noOpHook185() {}

	public void noOpHook186() {}

	public void noOpHook187() {}

	public void noOpHook188() {}

	public void noOpHook189() {}

	public void noOpHook190() {}

	public void noOpHook191() {}

	public void noOpHook192() {}

	public void noOpHook193() {}

	public void noOpHook194() {}

	public void noOpHook195() {}

	public void noOpHook196() {}

	public void noOpHook197() {}

	public void noOpHook198() {}

	public void noOpHook199() {}

	public void noOpHook200() {}
}
