/*
 * JSON helpers for merging two objects and loading a JSONObject from a file path or a raw
 * resource. deepMerge copies source and overlays target's keys, recursing into nested objects and
 * taking a union of arrays through merge. The loaders catch parse and I/O errors, log them only in
 * debug builds and return null. Copies are made by serialising through the instrumentation
 * wrappers and reparsing.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.renlevex.visiomoveessential.BuildConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class VMEJsonUtils {
    /**
     * Debug builds tag logs with the class name; release builds use one shared tag.
     */
    private static final String TAG = BuildConfig.DEBUG ? VMEJsonUtils.class.getSimpleName() : "VisioMoveEssential";

    /**
     * Returns a new object; for each target key, two objects are merged recursively, two arrays
     * are unioned, and any other pair takes target's value. Example: source
     * {"a":{"x":1},"b":[1,2]} with target {"a":{"y":2},"b":[2,3],"c":0} gives
     * {"a":{"x":1,"y":2},"b":[1,2,3],"c":0}.
     */
    public static JSONObject deepMerge(JSONObject source, JSONObject target) throws JSONException {
        // Serialising and reparsing gives merged its own top-level copy, so the puts below leave
        // source unchanged.
        JSONObject merged = new JSONObject(source instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject)source) : source.toString());
        for (Iterator<String> it = target.keys(); it.hasNext(); ) {
            String key = it.next();
            // opt yields null for a key source lacks, which falls to the plain replace branch.
            Object sourceValue = source.opt(key);
            Object targetValue = target.get(key);
            if (sourceValue instanceof JSONObject && targetValue instanceof JSONObject) {
                merged.put(key, deepMerge((JSONObject)sourceValue, (JSONObject)targetValue));
            } else if (sourceValue instanceof JSONArray && targetValue instanceof JSONArray) {
                merged.put(key, merge((JSONArray)sourceValue, (JSONArray)targetValue));
            } else {
                merged.put(key, target.get(key));
            }
        }
        return merged;
    }

    private static JSONArray deepMerge(JSONArray s1, JSONArray s2) throws JSONException {
        JSONArray merged = new JSONArray(s1 instanceof JSONArray ? JSONArrayInstrumentation.toString((JSONArray)s1) : s1.toString());
        for (int i = 0; i < s2.length(); i++) {
            if (i < s1.length()) {
                Object sourceValue = s1.get(i);
                Object targetValue = s2.get(i);
                if (sourceValue instanceof JSONObject && targetValue instanceof JSONObject) {
                    merged.put(i, deepMerge((JSONObject)sourceValue, (JSONObject)targetValue));
                } else if (sourceValue instanceof JSONArray && targetValue instanceof JSONArray) {
                    merged.put(i, deepMerge((JSONArray) sourceValue, (JSONArray) targetValue));
                } else {
                    merged.put(i, s2.get(i));
                }
            } else {
                merged.put(i, s2.get(i));
            }
        }
        return merged;
    }

    /**
     * Keeps s1 in order and appends each s2 element with no equals match in s1, e.g. [1,2] and
     * [2,3,3] give [1,2,3,3], since s2 items are compared against s1 only. JSONObject and
     * JSONArray compare by identity, so a nested structure from s2 is appended unless it is the
     * very same instance.
     */
    private static JSONArray merge(JSONArray s1, JSONArray s2) throws JSONException {
        JSONArray out = new JSONArray(s1 instanceof JSONArray ? JSONArrayInstrumentation.toString((JSONArray)s1) : s1.toString());
        for (int i = 0; i < s2.length(); i++) {
            boolean exists = false;
            Object target = s2.get(i);
            for (int j = 0; j < s1.length(); j++) {
                if (s1.get(j).equals(target)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                out.put(s2.get(i));
            }
        }
        return out;
    }

    /**
     * Maps the whole file read-only, decodes it with the platform default charset, strips line
     * separators and parses; returns null if the file is missing, unreadable or not a JSON object.
     */
    public static JSONObject loadLocalFile(String path) {
        JSONObject result = null;
        try {
            File stateMachineFile = new File(path);

            final FileInputStream fis = new FileInputStream(stateMachineFile);
            try {
                FileChannel fc = fis.getChannel();

                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY,
                        0, fc.size());

                Charset cs = Charset.defaultCharset(); // just use platform default;

                CharBuffer cb = cs.decode(bb);

                String stateMachine = cb.toString();

                stateMachine = stateMachine.replaceAll(System.getProperty("line.separator"), "");

                result = new JSONObject(stateMachine);
            } finally {
                // Closing in finally also runs when decoding or parsing throws.
                fis.close();
            }

        } catch (JSONException e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            if (BuildConfig.DEBUG) {
                Log.i("VMEJsonUtils", "File not found: \"" + path + "\"");
            }
        } catch (IOException e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Load the given resource as a JSON object
     * @param context context used to open the raw resource
     * @param name id of the raw resource
     * @return the parsed JSON object, or null on failure
     */
    public static JSONObject loadResource(Context context, int name) {
        JSONObject result = null;
        try {
            if (BuildConfig.DEBUG) {
                Log.i(TAG, "Reading resource: " + name);
            }
            StringBuilder body = new StringBuilder();

            // An unknown id raises Resources.NotFoundException, a runtime exception outside the
            // catch below, so it reaches the caller.
            InputStream inputStream = context.getResources().openRawResource(name);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            String nextLine;

            // readLine strips line terminators, so the body is the resource's lines joined with
            // nothing between them.
            while ((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
            }
            bufferedReader.close();

            if (BuildConfig.DEBUG) {
                // Debug builds log the full JSON text.
                Log.i(TAG, "Read json string: " + body.toString());
            }
            result = new JSONObject(body.toString());
        } catch (JSONException | IOException e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
                Log.i(TAG, "Could not load JSON resource");
            }
        }
        return result;
    }
}
