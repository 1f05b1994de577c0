/*
 * Reads and writes settings in one private SharedPreferences file named "app_adapter", fetched
 * from the application context on every call, so the application must have been created first.
 * Strings and ints are stored directly; objects go through Java serialization and Base64 text, so
 * saveObj and getObj are inverse steps on the same key.
 */
package com.linklib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.utils.AppMain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saved settings, kept in SharedPreferences; objects are stored serialized.
 */
public final class AppAdapter {
    private static final AppAdapter INS = new AppAdapter();

    public static AppAdapter getInstance() {
        return INS;
    }

    private SharedPreferences prefs() {
        return AppMain.ctx().getSharedPreferences("app_adapter", Context.MODE_PRIVATE);
    }

    public String getStr(String key) {
        return prefs().getString(key, null);
    }

    public void saveStr(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0, the same as a saved 0.
     */
    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public Object getObj(String key) {
        String s = prefs().getString(key, null);
        if (s == null) {
            return null;
        }
        // Decoding uses the same NO_WRAP flag saveObj encodes with; a stream or class error logs
        // and yields null, as a missing key does.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            MLog.e("AppAdapter", "getObj " + key + ": " + e);
            return null;
        }
    }

    /**
     * If serialization fails the error is logged and nothing is written, so any earlier value
     * under the key stays.
     */
    public void saveObj(String key, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            MLog.e("AppAdapter", "saveObj " + key + ": " + e);
            return;
        }
        prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
