/*
 * Stand-in for Google Play's licensing service, which can't be had here. It always refuses:
 * every check is answered NOT_LICENSED, with the response data unsigned. Tests and the start
 * example hand it to the app where Android would bind Play's service.
 */
package com.android.vending.licensing;

import android.os.RemoteException;

public class RefusingLicensingService extends ILicensingService.Stub {
    private static final int NOT_LICENSED = 1;

    @Override
    public void checkLicense(long nonce, String packageName, ILicenseResultListener listener)
            throws RemoteException {
        String responseData = NOT_LICENSED + "|" + nonce + "|" + packageName + "|0|stand-in|"
                + System.currentTimeMillis();
        listener.verifyLicense(NOT_LICENSED, responseData, "");
    }
}
