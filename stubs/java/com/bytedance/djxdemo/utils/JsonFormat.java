/**
 * Stand-in for the DJX demo's JsonFormat (com.bytedance.djxdemo.utils), written from the app's
 * callers (not the demo's code): formats JSON readably, one field a line with "name": value and a
 * two-space indent. Takes JSON text, or any object (serialised with Gson first).
 */
package com.bytedance.djxdemo.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class JsonFormat {

    private static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().serializeSpecialFloatingPointValues().create();

    private JsonFormat() {
    }

    public static String format(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            if (value instanceof CharSequence) {
                JsonElement element = JsonParser.parseString(value.toString());
                return PRETTY.toJson(element);
            }
            return PRETTY.toJson(value);
        } catch (RuntimeException e) {
            // Not JSON text, or an object Gson cannot write: give it back as text.
            return String.valueOf(value);
        }
    }
}
