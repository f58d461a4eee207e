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

    /**
     * An article: a titled text, as a press entry is, with the id its detail is asked by.
     */
    public static class Data extends APSPress.Data {

        private int id;

        public int getId() {
            return id;
        }
    }
}
