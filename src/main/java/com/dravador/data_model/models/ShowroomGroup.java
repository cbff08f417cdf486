package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowroomGroup{
    String tag;
    /**
     * Starts as an empty synchronized list. The getter returns this live list itself.
     */
    List<Showroom> collections = Collections.synchronizedList(new ArrayList());
    String display_name;

    public List<Showroom> getCollections() {
        return collections;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getTag() {
        return tag;
    }
}
