/*
 * Turns JSON text, given as a stream or a string, into a model of type T. The text is tokenized
 * into one value, checked to be an object or an array, and handed to the abstract parse(Object)
 * that each subclass implements. parseError reads a server error payload instead and returns its
 * message. The static getString, getBoolean, getInt, getDouble and getJSONArray helpers give
 * subclasses one rule for reading fields: a mandatory key that is absent or unreadable throws
 * JSONException, while an optional one falls back to the supplied default.
 */
package com.pritalia.datas.parser;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Instrumented
public abstract class Parser<T> {

    /**
     * Shared by all subclasses; getJSonObject uses it to log tokenizer failures.
     */
    protected static Logger logger = Logger.getLogger(Parser.class);

    /**
     * Reads the whole stream into a string, then delegates, so empty and invalid input are handled
     * exactly as for parse(String).
     */
    public T parse(InputStream aInput) throws JSONException {
        String inputJson = Utils.convertStreamToString(aInput);
        return parse(inputJson);
    }

    /**
     * Efectue le parsing d'un flux JSon
     *
     * @return le modèle parcellisé, ou null si la chaîne est vide ou nulle
     * @throws JSONException si la chaîne n'est pas du JSon
     */
    public T parse(String aInput) throws JSONException {

        if (StringUtils.isEmpty(aInput)) {
            return null;
        }

        // Returns null when tokenizing fails, and the tokenizer also accepts bare values such as
        // numbers, booleans or unquoted text, so the result must be checked before it reaches the
        // subclass.
        Object JSonInput = getJSonObject(aInput);
        // Only a top-level object or array goes on to the subclass; input such as 42 or true
        // tokenizes to a Number or Boolean, and this method then throws with the raw text in the
        // message.
        if ((JSonInput != null) && ((JSonInput instanceof JSONObject) || (JSonInput instanceof JSONArray))) {
            return parse(JSonInput);
        } else {
            throw new JSONException("Invalid JSON for " + this.getClass().getName() + " : '" + aInput + "'");
        }
    }

    /**
     * Expects an object with both "code" and "message" keys and returns the message; anything
     * else, including text that cannot be tokenized, ends in a JSONException with an empty
     * message.
     */
    public String parseError(String aInput) throws JSONException {
        Object jSonObject = getJSonObject(aInput);
        if ((jSonObject != null) && (jSonObject instanceof JSONObject)) {
            // Only an object passes the check above; a top-level array falls to the else branch
            // and throws JSONException.
            JSONObject errorObject = (JSONObject) jSonObject;

            if (errorObject != null && errorObject.has("code") && errorObject.has("message")) {
                return errorObject.getString("message");
            } else {
                throw new JSONException("");
            }
        } else {
            throw new JSONException("");
        }
    }

    /**
     * When called from parse(String), this receives either a JSONObject or a JSONArray, so
     * implementations cast to the shape they expect.
     */
    abstract public T parse(Object aInput) throws JSONException;

    /**
     * Reads only the first JSON value in the text; a parse error is logged and swallowed, so
     * callers get null rather than an exception.
     */
    protected static Object getJSonObject(String anInput) {
        if (anInput == null) return null;
        Object json = null;
        try {
            JSONTokener tokener = new JSONTokener(anInput);
            json = tokener.nextValue();
        } catch (Exception e) {
            logger.e("", e);
        }
        return json;
    }

    /**
     * Trims the value read. A mandatory key must be present, readable by getString and non-blank
     * after trimming. For an optional key, absence or a read failure returns the default, but a
     * present blank value returns the trimmed text: "  " gives "", not the default.
     */
    protected static String getString(JSONObject jsonObject, String key, boolean mandatory, String nonMandatoryDefaultValue)
            throws JSONException {
        String string = nonMandatoryDefaultValue;
        if (!jsonObject.has(key)) {
            if (mandatory) {
                String msg = "Clé " + key + " absente alors qu'obligatoire. Flux : " + (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
                throw new JSONException(msg);
            } else {
                return string;
            }
        }
        try {
            string = jsonObject.getString(key).trim();
        } catch (JSONException e) {
            if (mandatory) {
                throw e;
            } else {
                return string;
            }
        }
        // Only mandatory keys reject an empty result; the message includes the whole object for
        // diagnosis.
        if ((string == null || string.length() == 0) && (mandatory)) {
            String msg = "Clé " + key + " vide alors qu'obligatoire. Flux : " + (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
            throw new JSONException(msg);
        }
        return string;
    }

    /**
     * Same rule as getString, without the emptiness check: an optional key that is missing, or
     * that getBoolean cannot read, yields the default.
     */
    protected static boolean getBoolean(JSONObject jsonObject, String key,
                                        boolean mandatory, boolean nonMandatoryDefaultValue) throws JSONException {
        boolean bool = nonMandatoryDefaultValue;
        if (!jsonObject.has(key)) {
            if (mandatory) {
                String msg = "Clé " + key + " absente alors qu'obligatoire. Flux : " + (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
                throw new JSONException(msg);
            } else {
                return bool;
            }
        }
        try {
            bool = jsonObject.getBoolean(key);
        } catch (JSONException e) {
            if (mandatory) {
                throw e;
            } else {
                return bool;
            }
        }
        return bool;
    }

    /**
     * For an optional key, a value that getInt rejects quietly becomes nonMandatoryDefaultValue
     * instead of raising an error.
     */
    protected static int getInt(JSONObject jsonObject, String key,
                                boolean mandatory, int nonMandatoryDefaultValue) throws JSONException {
        int value = nonMandatoryDefaultValue;
        if (!jsonObject.has(key)) {
            if (mandatory) {
                String msg = "Clé " + key + " absente alors qu'obligatoire. Flux : " + (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
                throw new JSONException(msg);
            } else {
                return value;
            }
        }
        try {
            value = jsonObject.getInt(key);
        } catch (JSONException e) {
            if (mandatory) {
                throw e;
            } else {
                return value;
            }
        }
        return value;
    }

    /**
     * Returns a boxed Double, so an optional field can default to null.
     */
    protected static Double getDouble(JSONObject jsonObject, String key,
                                      boolean mandatory, Double nonMandatoryDefaultValue) throws JSONException {
        Double value = nonMandatoryDefaultValue;
        if (!jsonObject.has(key)) {
            if (mandatory) {
                String msg = "Clé " + key + " absente alors qu'obligatoire. Flux : " + (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
                throw new JSONException(msg);
            } else {
                return value;
            }
        }
        try {
            value = jsonObject.getDouble(key);
        } catch (JSONException e) {
            if (mandatory) {
                throw e;
            } else {
                return value;
            }
        }
        return value;
    }

    /**
     * The optional default may be null, which callers must handle before iterating.
     */
    protected static JSONArray getJSONArray(JSONObject jsonObject, String key,
                                            boolean mandatory, JSONArray nonMandatoryDefaultValue)
            throws JSONException {
        JSONArray jsonArray = nonMandatoryDefaultValue;
        if (!jsonObject.has(key)) {
            if (mandatory) {
                String msg = "Clé " + key + " absente alors qu'obligatoire. Flux : " + (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
                throw new JSONException(msg);
            } else {
                return jsonArray;
            }
        }
        try {
            jsonArray = jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            if (mandatory) {
                throw e;
            } else {
                return jsonArray;
            }
        }
        return jsonArray;
    }

}
