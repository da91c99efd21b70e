/*
 * Holds the fields of one license response and converts between them and a single delimited
 * string. parse cuts the input at its first ':' into a main part and an extra part, splits the
 * main part on '|', and reads the first six pieces in order into the public fields. toString
 * writes the same six fields back in the same order with '|' between them but leaves out extra. A
 * malformed string produces an exception from parse rather than a partly filled object.
 */
package com.google.android.vending.licensing;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Contains data related to a LicenseResponse.
 */
public class ResponseData {
  /**
   * The response code for the request.
   */
  public int responseCode;

  /**
   * The nonce of the response.
   */
  public int nonce;

  /**
   * The package name of the application that this response applies to.
   */
  public String packageName;

  /**
   * The version code of the application that this response applies to.
   */
  public String versionCode;

  /**
   * An identifier for the user that this response applies to.
   */
  public String userId;

  /**
   * The time at which the server generated this response.
   */
  public long timestamp;

  /**
   * Text following the first ':' of the response string, or empty if there is none.
   */
  public String extra;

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

  /**
   * For field values that contain no '|' or ':', passing this output to parse gives back the same
   * six values, with extra set to the empty string.
   */
  @Override
  public String toString() {
    // The int and long fields are boxed into the Object array, and TextUtils.join calls toString
    // on each element, so null strings come out as the text "null".
    return TextUtils.join("|", new Object[] {
        responseCode, nonce, packageName, versionCode, userId, timestamp });
  }

  /**
   * Parses response string into ResponseData.
   */
  public static ResponseData parse(String responseData) {
    // response data is composed of:
    // ResponseCode | NONCE | packageName | versionCode
    // | userId | timestamp [ : extra data ]
    int index = responseData.indexOf(':');
    // When the input has no ':', the whole string is the main part and extra stays empty. For
    // example, "0|42|pkg|3|u|100" yields an empty extra.
    String mainData = responseData;
    String extraData = "";
    // Only the first ':' counts, so any later ':' characters stay inside the extra text. For
    // example, "0|42|pkg|3|u|100:a:b" gives extra "a:b".
    if (-1 != index) {
      mainData = responseData.substring(0, index);
      // When ':' is the last character, substring(index + 1) starts at the string's length and
      // returns the empty string. For example, "0|42|pkg|3|u|100:" gives extra "".
      if (index < responseData.length()) {
        extraData = responseData.substring(index + 1);
      }
    }

    // split treats its argument as a regular expression, where a bare '|' means alternation.
    // Quoting it makes the split happen on the literal pipe character.
    String[] fields = TextUtils.split(mainData, Pattern.quote("|"));
    // Only a minimum is enforced. Pieces after the sixth are ignored, while five or fewer make
    // parse fail before any field is read.
    if (fields.length < 6) {
      throw new IllegalArgumentException("Wrong number of fields.");
    }

    // The object is only built after the field count check, so callers never receive a partly
    // filled instance for short input.
    ResponseData data = new ResponseData();
    data.extra = extraData;
    // Integer.parseInt throws NumberFormatException for text that is not a decimal int, including
    // empty pieces such as those from "||". That exception is a subclass of
    // IllegalArgumentException, so a caller catching the latter handles both failure kinds.
    data.responseCode = Integer.parseInt(fields[0]);
    // The nonce is parsed as a signed 32-bit value. A number outside the int range, such as
    // 2147483648, fails here instead of wrapping.
    data.nonce = Integer.parseInt(fields[1]);
    // The package name, version code and user id are kept as raw text with no trimming or checks.
    // Surrounding spaces survive, and an empty piece becomes an empty string rather than null.
    data.packageName = fields[2];
    data.versionCode = fields[3];
    // Application-specific user identifier.
    data.userId = fields[4];
    // The timestamp is parsed as a signed 64-bit decimal. Any text after the digits of this sixth
    // piece, other than what follows ':', makes the parse fail.
    data.timestamp = Long.parseLong(fields[5]);

    // At this point every public field has been assigned from the input, with extra never null.
    return data;
  }
}
