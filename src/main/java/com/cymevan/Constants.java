/*
 * Shared configuration strings: the server API base address and a key.
 */
package com.cymevan;

public class Constants {

    public static final String BASE_URL = "https://soyguide-server.example/api/";
    static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
}
