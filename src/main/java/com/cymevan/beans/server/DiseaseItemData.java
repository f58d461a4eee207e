package com.cymevan.beans.server;

import com.cymevan.beans.local.DatabaseItem;

/**
 * A disease answer. Data is one group or one disease, read from the same JSON as the saved
 * DatabaseItem, with id as its server id; groups also carry type and icon.
 */
public class DiseaseItemData extends GeneralResponse {

    public static class Data extends DatabaseItem {

        private String type;
        private String icon;

        public int getId() {
            return getIdItem();
        }

        public void setId(int id) {
            setIdItem(id);
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }
    }
}
