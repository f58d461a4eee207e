package com.cymevan.beans.server;

import com.google.gson.annotations.SerializedName;

/**
 * A disease answer. Data is one group or one disease: groups carry type and icon, diseases the
 * sections of their detail page, named in JSON as DatabaseItem names them.
 */
public class DiseaseItemData extends GeneralResponse {

    public static class Data {

        private int id;
        private String name;
        private String type;
        private String icon;
        private String description;
        private String management;
        @SerializedName("map_image")
        private String mapImage;
        @SerializedName("symptoms_and_signs")
        private String symptomsAndSigns;
        @SerializedName("most_commonly_confused")
        private String mostCommonlyConfused;
        @SerializedName("favorable_conditions")
        private String favorableConditions;
        private String keywords;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getManagement() {
            return management;
        }

        public void setManagement(String management) {
            this.management = management;
        }

        public String getMapImage() {
            return mapImage;
        }

        public void setMapImage(String mapImage) {
            this.mapImage = mapImage;
        }

        public String getSymptomsAndSigns() {
            return symptomsAndSigns;
        }

        public void setSymptomsAndSigns(String symptomsAndSigns) {
            this.symptomsAndSigns = symptomsAndSigns;
        }

        public String getMostCommonlyConfused() {
            return mostCommonlyConfused;
        }

        public void setMostCommonlyConfused(String mostCommonlyConfused) {
            this.mostCommonlyConfused = mostCommonlyConfused;
        }

        public String getFavorableConditions() {
            return favorableConditions;
        }

        public void setFavorableConditions(String favorableConditions) {
            this.favorableConditions = favorableConditions;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
