package com.google.android.vending.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.impl.DownloadHost;
import com.lordadex.indm.TestHost;
import com.unity3d.plugin.downloader.ExpansionDownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LicensingTest {
    /**
     * URL-encoded extras that the stub appends after the colon. The files are numbered from 1 here
     * but the policy exposes them from index 0, so FILE_URL1 decodes to the value asserted for
     * getExpansionURL(0).
     */
    private static final String FILES = "FILE_URL1=http%3A%2F%2F127.0.0.1%2Fmain.obb"
            + "&FILE_NAME1=main.38.com.lordadex.indm.obb&FILE_SIZE1=1234";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh RSA pair per test instance. Its public half is what check hands to LicenseChecker,
     * so only answers signed with its private half verify.
     */
    private final KeyPair keys = generate();
    /**
     * Every check in a test shares this policy, so the expansion values a licensed answer stores
     * are read straight back from it.
     */
    private final APKExpansionPolicy policy = new APKExpansionPolicy(app, new AESObfuscator(new byte[20], "p", "d"));
    /**
     * -1 means the callback never ran. A test that expects one outcome can also assert that the
     * other field is still -1.
     */
    private int allowed = -1;
    private int refused = -1;

    /**
     * Checked exceptions are wrapped so the method can run in a field initializer and inside a
     * test's case table.
     */
    private static KeyPair generate() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void serve(PrivateKey signer, long nonceShift, String packageName) {
        serve(signer, nonceShift, packageName, FILES);
    }

    /** A licensing server that answers LICENSED with the files' extra, signed with the given key. */
    private void serve(PrivateKey signer, long nonceShift, String packageName, String files) {
        ILicensingService.Stub server = new ILicensingService.Stub() {
            @Override
            public void checkLicense(long nonce, String pkg, ILicenseResultListener listener) {
                try {
                    // Fields joined by '|': response code 0, the request nonce plus nonceShift,
                    // the given package name rather than the requested one, 38, "user" and 1000,
                    // then the extras after the colon. With nonceShift 1, a request nonce of 5 is
                    // answered with 6.
                    String data = "0|" + (int) (nonce + nonceShift) + "|" + packageName + "|38|user|1000:" + files;
                    Signature signature = Signature.getInstance("SHA1withRSA");
                    signature.initSign(signer);
                    signature.update(data.getBytes("UTF-8"));
                    // The signature covers exactly the UTF-8 bytes of data and is sent
                    // Base64-encoded. Any key other than keys' private half gives a signature that
                    // the public key passed in check cannot verify.
                    listener.verifyLicense(0, data, Base64.encodeToString(signature.sign(), Base64.DEFAULT));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        // From here on, a bind for the licensing action in Play's package connects to this stub.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(LicenseChecker.SERVICE_ACTION).setPackage(LicenseChecker.SERVICE_PACKAGE),
                new ComponentName(LicenseChecker.SERVICE_PACKAGE, "LicensingService"), server);
    }

    private void check(String publicKey) {
        new LicenseChecker(app, policy, publicKey).checkAccess(new LicenseCheckerCallback() {
            @Override
            public void allow(int reason) {
                allowed = reason;
            }

            @Override
            public void dontAllow(int reason) {
                refused = reason;
            }
        });
        // Drains queued main-looper work so the callback has run before the caller asserts.
        TestHost.idle();
    }

    private String publicKey() {
        return Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);
    }

    @Test
    public void aSignedLicensedAnswerYieldsTheFiles() {
        serve(keys.getPrivate(), 0, "com.lordadex.indm");
        check(publicKey());
        assertEquals(Policy.LICENSED, allowed);
        assertEquals(1, policy.getExpansionURLCount());
        assertEquals("http://127.0.0.1/main.obb", policy.getExpansionURL(0));
        assertEquals("main.38.com.lordadex.indm.obb", policy.getExpansionFileName(0));
        assertEquals(1234, policy.getExpansionFileSize(0));
    }

    /** The game sets the key and the salt; a licensed answer's files are then downloaded. */
    @Test
    public void throughTheServiceALicensedAnswerDownloadsItsFiles() throws Exception {
        // A local host that the licensed answer points to. Its URL is URI-encoded into FILE_URL1,
        // and the downloaded file must end up at 5000 bytes, matching FILE_SIZE1.
        DownloadHost host = new DownloadHost(5000);
        byte[] salt = {7, 42, -12, 3, 9, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
        // Set before the service is built, because the test expects the service to license and
        // store with this salt and key.
        ExpansionDownloaderService.setSALT(salt);
        ExpansionDownloaderService.setPublicKey(publicKey());
        serve(keys.getPrivate(), 0, "com.lordadex.indm", "FILE_URL1=" + Uri.encode(host.url())
                + "&FILE_NAME1=" + TestHost.MAIN_OBB + "&FILE_SIZE1=5000");
        File obb = new File(TestHost.mountStorage(), TestHost.MAIN_OBB);
        DownloadHost.Client client = new DownloadHost.Client();
        ServiceController<ExpansionDownloaderService> service =
                Robolectric.buildService(ExpansionDownloaderService.class).create();
        // The client's messenger is registered before startCommand so it receives every state
        // change from the first one.
        service.get().onClientUpdated(client.messenger);
        service.startCommand(0, 1);
        // Blocks until the client has seen the completed state; the host is stopped only after
        // that.
        DownloadHost.waitFor(() -> client.last() == IDownloaderClient.STATE_COMPLETED);
        host.server.stop(0);
        // The exact states the client received, in order, with none repeated or skipped.
        assertEquals(Arrays.asList(2, 3, 4, 5), client.states);
        assertEquals(5000, obb.length());
        String device = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals(host.url(), new APKExpansionPolicy(app,
                new AESObfuscator(salt, "com.lordadex.indm", device)).getExpansionURL(0));
        assertNull(new APKExpansionPolicy(app,
                new AESObfuscator(new byte[20], "com.lordadex.indm", device)).getExpansionURL(0));
    }

    @Test
    public void aWrongSignatureNonceOrPackageIsNotLicensed() {
        // Each row breaks exactly one part of an otherwise valid answer: a signature from another
        // key, a nonce off by one, or another package name.
        Object[][] cases = {{generate().getPrivate(), 0L, "com.lordadex.indm"},
                {keys.getPrivate(), 1L, "com.lordadex.indm"}, {keys.getPrivate(), 0L, "com.other.app"}};
        for (Object[] wrong : cases) {
            // refused is reset for each row so a row cannot pass on the previous row's value.
            // allowed is never reset, so it must stay -1 through all three rows.
            refused = -1;
            serve((PrivateKey) wrong[0], (Long) wrong[1], (String) wrong[2]);
            check(publicKey());
            assertEquals(Policy.NOT_LICENSED, refused);
            assertEquals(-1, allowed);
        }
    }

    @Test
    public void thePlaceholderKeyOrNoServiceRefuses() {
        // No serve call comes before this, and the string is not a usable public key; the check
        // must still end in dontAllow with NOT_LICENSED.
        check("YOUR_BASE64_PUBLIC_KEY");
        assertEquals(Policy.NOT_LICENSED, refused);
        refused = -1;
        // Now the key is valid but binding the licensing action fails, which must also refuse.
        shadowOf(app).declareActionUnbindable(LicenseChecker.SERVICE_ACTION);
        check(publicKey());
        assertEquals(Policy.NOT_LICENSED, refused);
        assertEquals(-1, allowed);
    }

    @Test
    public void theObfuscatorRoundTripsAndRejectsOtherKeys() throws Exception {
        // Values are bound to the name they are stored under, so the text hidden under FILE_URL0
        // is rejected when read under FILE_NAME0.
        AESObfuscator obfuscator = new AESObfuscator(new byte[20], "com.lordadex.indm", "device");
        String hidden = obfuscator.obfuscate("http://127.0.0.1/main.obb", "FILE_URL0");
        assertEquals("http://127.0.0.1/main.obb", obfuscator.unobfuscate(hidden, "FILE_URL0"));
        byte[] otherSalt = new byte[20];
        otherSalt[0] = 1;
        unobfuscate(new AESObfuscator(otherSalt, "com.lordadex.indm", "device"), hidden, "FILE_URL0");
        unobfuscate(obfuscator, hidden, "FILE_NAME0");
    }

    private static void unobfuscate(Obfuscator obfuscator, String hidden, String key) {
        try {
            obfuscator.unobfuscate(hidden, key);
            fail("accepted data made under another key");
        } catch (ValidationException expected) {
            // rejected
        }
    }

    @Test
    public void preferenceObfuscatorGivesTheDefaultForInvalidData() {
        android.content.SharedPreferences prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE);
        prefs.edit().putString("lastResponse", "not obfuscated").commit();
        PreferenceObfuscator obfuscated = new PreferenceObfuscator(prefs, new AESObfuscator(new byte[20], "p", "d"));
        assertEquals("291", obfuscated.getString("lastResponse", "291"));
        obfuscated.putString("fileCount", "2");
        assertNull(prefs.getString("fileCount", null));
        obfuscated.commit();
        assertEquals("2", obfuscated.getString("fileCount", "0"));
    }
}
