package com.cymevan.beans.server;

import java.util.List;

/**
 * The understanding or diagnostic list; a detail answer holds one Data.
 */
public class UnderstandingItemList extends GeneralResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        private String name;
        private String description;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
