/*
 * Wraps org.json objects so the game and the SDK can exchange structured data as plain strings. A
 * BaseData is filled either from a whole string or key by key, and read back the same two ways.
 * Parse and put failures are logged through MoleLog rather than thrown.
 */
package com.soldaren.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data that passes between the game and the SDK: JSON objects carried as strings.
 */
public class MoleSDKData {

    public static class BaseData {
        /**
         * Never null: it starts as an empty object, and a failed parse replaces it with a new
         * empty one, so the getters can always run.
         */
        protected JSONObject data = new JSONObject();

        /**
         * Replaces the content with the parsed object. A string that is not a JSON object is
         * logged and leaves the data empty.
         */
        public void StringToData(String str) {
            try {
                data = new JSONObject(str);
            } catch (JSONException | NullPointerException e) {
                MoleLog.e("StringToData error:" + str, e);
                data = new JSONObject();
            }
        }

        public String DataToString() {
            return data.toString();
        }

        /**
         * JSONObject.put declares JSONException; when it is thrown, the object keeps its previous
         * contents and the failure is only logged.
         */
        public void SetData(String key, String value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                MoleLog.e("SetData error:" + key, e);
            }
        }

        /** The value as text, "" when the key is absent. */
        public String GetData(String key) {
            return data.optString(key, "");
        }

        /** A number or a numeric string; 0 when absent or not a number. */
        public int GetInt(String key) {
            return data.optInt(key, 0);
        }

        /**
         * Reads the value as a double with a fallback of 0, then narrows it to float. For example,
         * "2.5" or 2.5 both give 2.5f.
         */
        public float GetFloat(String key) {
            return (float) data.optDouble(key, 0);
        }
    }

    /**
     * Behaves exactly like BaseData; the separate types only keep the kinds of data apart at
     * compile time.
     */
    public static class PayInfoData extends BaseData {
    }

    public static class PayResultData extends BaseData {
    }

    public static class RoleInfoData extends BaseData {
    }
}
