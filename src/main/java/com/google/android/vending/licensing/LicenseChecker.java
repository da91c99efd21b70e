/*
 * Runs a licence check for each checkAccess call. It decodes the RSA public key, picks a random
 * nonce and binds to the Play licensing service. onServiceConnected then sends the request, the
 * service answers through ResultListener, and verify checks the code, signature and signed fields
 * before finish unbinds, records the outcome in the policy and tells the callback. Each step locks
 * the checker, because mNonce, mPublicKey, mCallback and mBound are shared between the caller's
 * thread and the binder callbacks. Each caught failure ends in NOT_LICENSED or RETRY instead of an
 * exception.
 */
package com.google.android.vending.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks Google Play's licensing service whether this app is licensed, verifies the signed answer
 * with the app's public key, and tells the policy LICENSED, NOT_LICENSED or RETRY.
 */
public class LicenseChecker implements ServiceConnection {
    private static final String TAG = "LicenseChecker";
    static final String SERVICE_ACTION = "com.android.vending.licensing.ILicensingService";
    static final String SERVICE_PACKAGE = "com.android.vending";

    /** The licensing server's answers. */
    private static final int SERVER_LICENSED = 0x0;
    private static final int SERVER_NOT_LICENSED = 0x1;
    private static final int SERVER_LICENSED_OLD_KEY = 0x2;
    private static final int SERVER_ERROR_SERVER_FAILURE = 0x4;
    private static final int SERVER_ERROR_OVER_QUOTA = 0x5;
    private static final int SERVER_ERROR_CONTACTING_SERVER = 0x101;

    private final Context mContext;
    private final Policy mPolicy;
    private final String mEncodedPublicKey;
    private final SecureRandom mRandom = new SecureRandom();
    private PublicKey mPublicKey;
    private LicenseCheckerCallback mCallback;
    /**
     * Fresh for each check and compared with the nonce inside the signed response, so an answer to
     * another request is rejected.
     */
    private int mNonce;
    /**
     * Guards finish so that unbindService runs only after a successful bind and at most once per
     * bind.
     */
    private boolean mBound;

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
        mContext = context;
        mPolicy = policy;
        mEncodedPublicKey = encodedPublicKey;
    }

    /** Checks the licence; the callback is told the end once. */
    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        // Replaced on each call; the answer to a check in progress would go to the newest
        // callback.
        mCallback = callback;
        try {
            byte[] key = Base64.decode(mEncodedPublicKey, Base64.DEFAULT);
            // A bad or missing key ends the check as NOT_LICENSED without contacting the service.
            mPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
        } catch (IllegalArgumentException | NullPointerException | GeneralSecurityException e) {
            Log.e(TAG, "Invalid public key");
            finish(Policy.NOT_LICENSED, null);
            return;
        }
        mNonce = mRandom.nextInt();
        // setPackage restricts the intent to the Play package, so no other app's service answers
        // the bind.
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        try {
            // A SecurityException is treated like a failed bind.
            mBound = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            mBound = false;
        }
        if (!mBound) {
            Log.e(TAG, "Could not bind to the licensing service");
            finish(Policy.NOT_LICENSED, null);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // The answer arrives later through the ResultListener, not as a return value.
            ILicensingService.Stub.asInterface(service)
                    .checkLicense(mNonce, mContext.getPackageName(), new ResultListener());
        } catch (RemoteException e) {
            // A failed remote call is treated as temporary, hence RETRY rather than NOT_LICENSED.
            finish(Policy.RETRY, null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    private class ResultListener extends ILicenseResultListener.Stub {
        @Override
        public void verifyLicense(int responseCode, String signedData, String signature) {
            // Locks the outer checker so that verify sees the nonce and key set by checkAccess,
            // and cannot overlap another check.
            synchronized (LicenseChecker.this) {
                verify(responseCode, signedData, signature);
            }
        }
    }

    private void verify(int responseCode, String signedData, String signature) {
        // Server and connection errors leave the licence unknown, so the policy gets RETRY.
        if (responseCode == SERVER_ERROR_SERVER_FAILURE || responseCode == SERVER_ERROR_OVER_QUOTA
                || responseCode == SERVER_ERROR_CONTACTING_SERVER) {
            finish(Policy.RETRY, null);
            return;
        }
        // Any code not listed among the server's answers is refused outright.
        if (responseCode != SERVER_LICENSED && responseCode != SERVER_NOT_LICENSED
                && responseCode != SERVER_LICENSED_OLD_KEY) {
            finish(Policy.NOT_LICENSED, null);
            return;
        }
        ResponseData data;
        try {
            // The signature covers the exact UTF-8 bytes of signedData, so the fields are parsed
            // only after it verifies.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(mPublicKey);
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                Log.e(TAG, "Signature verification failed");
                finish(Policy.NOT_LICENSED, null);
                return;
            }
            data = ResponseData.parse(signedData);
        } catch (IllegalArgumentException | NullPointerException | GeneralSecurityException e) {
            Log.e(TAG, "Could not verify the response: " + e);
            finish(Policy.NOT_LICENSED, null);
            return;
        }
        // The unsigned response code must match the signed one, and the nonce, package name and
        // version code must match this app and this request.
        if (data.responseCode != responseCode || data.nonce != mNonce
                || !mContext.getPackageName().equals(data.packageName)
                || !getVersionCode().equals(data.versionCode)) {
            Log.e(TAG, "Response does not match the request");
            finish(Policy.NOT_LICENSED, null);
            return;
        }
        // Both LICENSED and LICENSED_OLD_KEY map to LICENSED; only NOT_LICENSED is reported as
        // such.
        finish(responseCode == SERVER_NOT_LICENSED ? Policy.NOT_LICENSED
                : Policy.LICENSED, data);
    }

    private String getVersionCode() {
        try {
            return String.valueOf(mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The empty string stands for an unknown version in the comparison in verify.
            return "";
        }
    }

    private void finish(int policyResponse, ResponseData data) {
        if (mBound) {
            // Cleared before unbinding so that a second finish does not unbind again.
            mBound = false;
            try {
                mContext.unbindService(this);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Unbind: " + e);
            }
        }
        // The policy records the outcome first, and its allowAccess then decides which callback
        // runs, so the result rests on the policy's state rather than on the raw response alone.
        mPolicy.processServerResponse(policyResponse, data);
        if (mPolicy.allowAccess()) {
            mCallback.allow(policyResponse);
        } else {
            mCallback.dontAllow(policyResponse);
        }
    }
}
