/*
 * Response with a list of entries, each a name and a description. UnderstandingItemList.Data
 * extends Data, so APSAdapter can show both kinds.
 */
package com.cymevan.beans.server;

import java.util.List;

/**
 * The press list, one Data entry per title.
 */
public class APSPress extends GeneralResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String name;
        private String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
