package com.google.android.vending.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An Obfuscator that encrypts with AES under a key made from the salt, the package name and the
 * device's id. The clear text starts with a header and the preference name, so that data made
 * under another key, or for another name, is rejected.
 */
public class AESObfuscator implements Obfuscator {
    private static final String HEADER = "com.google.android.vending.licensing.AESObfuscator-1|";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    /**
     * AES's block size; the IV occupies exactly this many leading bytes of every encoded value.
     */
    private static final int IV_LENGTH = 16;

    private final SecretKeySpec mKey;
    private final SecureRandom mRandom = new SecureRandom();

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // The ids are joined with no separator and stretched with 1024 iterations into 256
            // bits, so the same salt and ids always yield the same key.
            PBEKeySpec spec = new PBEKeySpec((applicationId + deviceId).toCharArray(), salt, 1024, 256);
            mKey = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    @Override
    public String obfuscate(String original, String key) {
        if (original == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV on each call makes two encryptions of the same value differ.
            mRandom.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(iv));
            // PKCS5 padding always adds 1 to 16 bytes, so a 16-byte clear text gives 32 bytes of
            // ciphertext and 48 bytes before Base64.
            byte[] sealed = cipher.doFinal((HEADER + key + original).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    @Override
    public String unobfuscate(String obfuscated, String key) throws ValidationException {
        if (obfuscated == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(obfuscated, Base64.DEFAULT);
            // Anything no longer than the IV holds no ciphertext block, so it is rejected before
            // decryption is tried.
            if (in.length <= IV_LENGTH) {
                throw new ValidationException("Data too short: " + obfuscated);
            }
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(in, 0, IV_LENGTH));
            String clear = new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH),
                    StandardCharsets.UTF_8);
            String prefix = HEADER + key;
            // A wrong key or preference name usually fails here or as a padding error above; both
            // end in ValidationException.
            if (!clear.startsWith(prefix)) {
                throw new ValidationException("Header not found (invalid data or key): " + obfuscated);
            }
            return clear.substring(prefix.length());
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            throw new ValidationException(e.getMessage() + ": " + obfuscated);
        }
    }
}
