/*
 * Server response that adds a list of disease entries, typed as DiseaseItemData.Data, to
 * GeneralResponse's fields.
 */
package com.cymevan.beans.server;

import java.util.List;

public class DiseaseItem extends GeneralResponse {

    private List<DiseaseItemData.Data> data;

    public List<DiseaseItemData.Data> getData() {
        return data;
    }

    public void setData(List<DiseaseItemData.Data> data) {
        this.data = data;
    }
}
