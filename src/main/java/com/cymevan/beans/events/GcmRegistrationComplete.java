package com.cymevan.beans.events;

/**
 * A push token arrived, from Firebase or from GCM.
 */
public class GcmRegistrationComplete {

    private final String token;

    public GcmRegistrationComplete(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
