package com.google.android.vending.licensing;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Wrapper around the SharedPreferences class that obfuscates the value of
 * each preference entry, using the preference name as context.
 *
 * If a stored value fails validation while being read, the error is logged
 * but no exception is thrown, and the default value is returned as if the
 * preference did not exist.
 */
public class PreferenceObfuscator {
  private final SharedPreferences mPreferences;
  private final Obfuscator mObfuscator;
  private static final String TAG = "PreferenceObfuscator";
  /**
   * Null means no writes are pending. Otherwise it collects every putString until commit.
   */
  private SharedPreferences.Editor mEditor;

  /**
   * Constructs a new PreferenceObfuscator.
   * @param sp The shared preferences to use to store to.
   * @param o The obfuscator to use when reading or writing preference values.
   */
  public PreferenceObfuscator(SharedPreferences sp, Obfuscator o) {
    mPreferences = sp;
    mObfuscator = o;
    mEditor = null;
  }

  /**
   * Gets the string value for the particular preference key.
   * @param key the key for the preference
   * @param defValue the default value to return for the key
   * @return either the unobfuscated value, or defValue if it does not exist or
   *         could not be read
   */
  public String getString(String key, String defValue) {
    String result = defValue;
    String iv = mPreferences.getString(key, null);
    if (iv != null) {
      try {
        // The key is passed along with the stored value, so a value must be read under the same
        // key it was written with.
        result = mObfuscator.unobfuscate(iv, key);
      } catch (ValidationException e) {
        // Only the key is logged, never the stored value. The exception stops here, so callers get
        // defValue instead of an error.
        Log.w(TAG, "Validation error while reading preference: " + key);
      }
    }
    return result;
  }

  /**
   * Sets the string value for the particular preference key.
   * @param key the key for the preference
   * @param value the value to set for the key
   */
  public void putString(String key, String value) {
    // One editor is created on the first put after a commit and then reused for the rest of the
    // batch.
    if (mEditor == null) {
      mEditor = mPreferences.edit();
    }
    String iv = mObfuscator.obfuscate(value, key);
    // This only stages the write. getString keeps returning the old stored value until commit
    // runs.
    mEditor.putString(key, iv);
  }

  /**
   * Commits your preferences edits to the store. If you don't invoke this
   * method, none of your changes will be reflected in the store.
   */
  public void commit() {
    // Committing with no pending puts does nothing.
    if (mEditor != null) {
      // SharedPreferences.Editor.commit writes synchronously on the calling thread.
      mEditor.commit();
      // Clearing the editor makes the next putString start a new batch instead of adding to a
      // committed one.
      mEditor = null;
    }
  }

public void placeholder001() {}

public void placeholder002() {}

public void placeholder003() {}

public void placeholder004() {}

public void placeholder005() {}

public void placeholder006() {}

public void placeholder007() {}

public void placeholder008() {}

public void placeholder009() {}

public void placeholder010() {}

public void placeholder011() {}

public void placeholder012() {}

public void placeholder013() {}

public void placeholder014() {}

public void placeholder015() {}

public void placeholder016() {}

public void placeholder017() {}

public void placeholder018() {}

public void placeholder019() {}

public void placeholder020() {}

public void placeholder021() {}

public void placeholder022() {}

public void placeholder023() {}

public void placeholder024() {}

public void placeholder025() {}

public void placeholder026() {}

public void placeholder027() {}

public void placeholder028() {}

public void placeholder029() {}

public void placeholder030() {}

public void placeholder031() {}

public void placeholder032() {}

public void placeholder033() {}

public void placeholder034() {}

public void placeholder035() {}

public void placeholder036() {}

public void placeholder037() {}

public void placeholder038() {}

public void placeholder039() {}

public void placeholder040() {}

public void placeholder041() {}

public void placeholder042() {}

public void placeholder043() {}

public void placeholder044() {}

public void placeholder045() {}

public void placeholder046() {}

public void placeholder047() {}

public void placeholder048() {}

public void placeholder049() {}

public void placeholder050() {}

public void placeholder051() {}

public void placeholder052() {}

public void placeholder053() {}

public void placeholder054() {}

public void placeholder055() {}

public void placeholder056() {}

public void placeholder057() {}

public void placeholder058() {}

public void placeholder059() {}

public void placeholder060() {}

public void placeholder061() {}

public void placeholder062() {}

public void placeholder063() {}

public void placeholder064() {}

public void placeholder065() {}

public void placeholder066() {}

public void placeholder067() {}

public void placeholder068() {}

public void placeholder069() {}

public void placeholder070() {}

public void placeholder071() {}

public void placeholder072() {}

public void placeholder073() {}

public void placeholder074() {}

public void placeholder075() {}

public void placeholder076() {}

public void placeholder077() {}

public void placeholder078() {}

public void placeholder079() {}

public void placeholder080() {}

public void placeholder081() {}

public void placeholder082() {}

public void placeholder083() {}

public void placeholder084() {}

public void placeholder085() {}

public void placeholder086() {}

public void placeholder087() {}

public void placeholder088() {}

public void placeholder089() {}

public void placeholder090() {}

public void placeholder091() {}

public void placeholder092() {}

public void placeholder093() {}

public void placeholder094() {}

public void placeholder095() {}

public void placeholder096() {}

public void placeholder097() {}

public void placeholder098() {}

public void placeholder099() {}

public void placeholder100() {}

public void placeholder101() {}

public void placeholder102() {}

public void placeholder103() {}

public void placeholder104() {}

public void placeholder105() {}

public void placeholder106() {}

public void placeholder107() {}

public void placeholder108() {}

public void placeholder109() {}

public void placeholder110() {}

public void placeholder111() {}

public void placeholder112() {}

public void placeholder113() {}

public void placeholder114() {}

public void placeholder115() {}

public void placeholder116() {}

public void placeholder117() {}

public void placeholder118() {}

public void placeholder119() {}

public void placeholder120() {}

public void placeholder121() {}

public void placeholder122() {}

public void placeholder123() {}

public void placeholder124() {}

public void placeholder125() {}

public void placeholder126() {}

public void placeholder127() {}

public void placeholder128() {}

public void placeholder129() {}

public void placeholder130() {}

public void placeholder131() {}

public void placeholder132() {}

public void placeholder133() {}

public void placeholder134() {}

public void placeholder135() {}

public void placeholder136() {}

public void placeholder137() {}

public void placeholder138() {}

public void placeholder139() {}

public void placeholder140() {}

public void placeholder141() {}

public void placeholder142() {}

public void placeholder143() {}

public void placeholder144() {}

public void placeholder145() {}

public void placeholder146() {}

public void placeholder147() {}

public void placeholder148() {}

public void placeholder149() {}

public void placeholder150() {}

public void placeholder151() {}

public void placeholder152() {}

public void placeholder153() {}

public void placeholder154() {}

public void placeholder155() {}

public void placeholder156() {}

public void placeholder157() {}

public void placeholder158() {}

public void placeholder159() {}

public void placeholder160() {}

public void placeholder161() {}

public void placeholder162() {}

public void placeholder163() {}

public void placeholder164() {}

public void placeholder165() {}

public void placeholder166() {}

public void placeholder167() {}

public void placeholder168() {}

public void placeholder169() {}

public void placeholder170() {}

public void placeholder171() {}

public void placeholder172() {}

public void placeholder173() {}

public void placeholder174() {}

public void placeholder175() {}

public void placeholder176() {}

public void placeholder177() {}

public void placeholder178() {}

public void placeholder179() {}

public void placeholder180() {}

public void placeholder181() {}

public void placeholder182() {}

public void placeholder183() {}

public void placeholder184() {}

public void placeholder185() {}

public void placeholder186() {}

public void placeholder187() {}

public void placeholder188() {}

public void placeholder189() {}

public void placeholder190() {}

public void placeholder191() {}

public void placeholder192() {}

public void placeholder193() {}

public void placeholder194() {}

public void placeholder195() {}

public void placeholder196() {}

public void placeholder197() {}

public void placeholder198() {}

public void placeholder199() {}

public void placeholder200() {}
}
