/*
 * Contract for a pair of inverse string transforms tied to a key, so a stored value can only be
 * read back with the key it was written under.
 */
package com.google.android.vending.licensing;

/**
 * Hides a stored value, tied to the key (the preference name) that it is stored under.
 */
public interface Obfuscator {
    String obfuscate(String original, String key);

    /**
     * @throws ValidationException when the data was not made by this obfuscator for this key
     */
    String unobfuscate(String obfuscated, String key) throws ValidationException;
}
