package com.cymevan.beans.server;

/**
 * Every server answer carries success; callers read data only when it is true.
 */
public class GeneralResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
