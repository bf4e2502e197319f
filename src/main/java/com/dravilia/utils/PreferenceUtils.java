/*
 * Lazily creates one shared PreferenceUtils with double-checked locking and hands out
 * EncryptedPreferences built with a fixed password.
 */
package com.dravilia.utils;

import android.content.Context;

import com.pddstudio.preferences.encrypted.EncryptedPreferences;

public class PreferenceUtils {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PreferenceUtils instance;

    public static PreferenceUtils getInstance() {
        if (instance == null) {
            synchronized (PreferenceUtils.class) {
                if (instance == null) {
                    instance = new PreferenceUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new EncryptedPreferences on each call rather than caching one.
     */
    public EncryptedPreferences getPreference(Context context) {
        return new EncryptedPreferences.Builder(context).withEncryptionPassword("PREFERENCE_PASSWORD_PLACEHOLDER").build();
    }

}
