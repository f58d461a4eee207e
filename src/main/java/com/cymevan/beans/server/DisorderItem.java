/*
 * Same shape as DiseaseGroupItem, but the child list sits under subs instead of childDiseases,
 * again as DiseaseItemData.Data.
 */
package com.cymevan.beans.server;

import java.util.List;

/**
 * A disorder group expanded with its subs.
 */
public class DisorderItem extends GeneralResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DiseaseItemData.Data> subs;

        public List<DiseaseItemData.Data> getSubs() {
            return subs;
        }
    }
}
