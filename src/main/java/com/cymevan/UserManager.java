/*
 * Stores and reads the push token in the injected SharedPreferences under one fixed key, as a
 * single shared instance.
 */
package com.cymevan;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserManager {

    private static final String PUSH_TOKEN = "com.cymevan.PUSH_TOKEN";
    private final SharedPreferences prefs;

    @Inject
    public UserManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setPushToken(String token) {
        prefs.edit().putString(PUSH_TOKEN, token).apply();
    }

    public String getPushToken() {
        // Returns an empty string, not null, when no token has ever been saved.
        return prefs.getString(PUSH_TOKEN, "");
    }
}
