/*
 * Response wrapping a single Data whose content string is a screen's HTML, read only through
 * getters.
 */
package com.cymevan.beans.server;

/**
 * One screen's HTML content.
 */
public class ContentInfo extends GeneralResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
