/*
 * Maps one saved entry both to a row of the SavedItems table through ActiveAndroid and to server
 * JSON through Gson, so an object parsed from a response can be stored with the save() it inherits
 * from Model. Each field has its own column. SerializedName ties the snake_case JSON keys to the
 * camel-case fields, while name, description, management and keywords use their field names as
 * keys. The static helpers read rows back.
 */
package com.cymevan.beans.local;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "SavedItems")
public class DatabaseItem extends Model {

    /**
     * Holds the server's id from the JSON key id; it is separate from the Id primary key that
     * Model keeps for the row.
     */
    @Column(name = "id_item")
    @SerializedName("id")
    private int idItem;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    @Column(name = "management")
    private String management;

    @Column(name = "map_image")
    @SerializedName("map_image")
    private String mapImage;

    @Column(name = "symptoms_and_signs")
    @SerializedName("symptoms_and_signs")
    private String symptomsAndSigns;

    @Column(name = "most_commonly_confused")
    @SerializedName("most_commonly_confused")
    private String mostCommonlyConfused;

    @Column(name = "favorable_conditions")
    @SerializedName("favorable_conditions")
    private String favorableConditions;

    @Column(name = "keywords")
    private String keywords;

    public int getIdItem() {
        return idItem;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns every saved row, or an empty list when the table has none.
     */
    public static List<DatabaseItem> getAll() {
        return new Select().from(DatabaseItem.class).execute();
    }

    /**
     * Looks up by Model's Id row key, not by idItem, so pass the value from getId(); executeSingle
     * gives null when no row matches.
     */
    public static DatabaseItem getItemById(long idItem) {
        return new Select().
                from(DatabaseItem.class).
                where("Id = ?", idItem).
                executeSingle();
    }

}
