package com.cymevan.beans.events;

public class GcmRegistrationComplete {

    private final String token;

    public GcmRegistrationComplete(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
