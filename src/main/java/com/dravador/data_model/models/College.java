/*
 * A college as the older profile and people screens keep it (Gson): its id and name, the class
 * year as text, and the kind of school. Screens fill it field by field.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

public class College extends PMData {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("year")
    public String year;
    @SerializedName("type")
    public String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
