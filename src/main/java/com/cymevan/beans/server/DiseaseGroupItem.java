/*
 * Response whose Data lists a group's child diseases as DiseaseItemData.Data, the same type a
 * single disease answer uses.
 */
package com.cymevan.beans.server;

import java.util.List;

/**
 * A disease group expanded with its childDiseases.
 */
public class DiseaseGroupItem extends GeneralResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DiseaseItemData.Data> childDiseases;

        public List<DiseaseItemData.Data> getChildDiseases() {
            return childDiseases;
        }
    }
}
