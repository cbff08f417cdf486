/*
 * A tagged, named group of party room entries. Its synchronized collections list is returned
 * directly, so callers share it and can change it.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.PartyRoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowroomGroup{
    String tag;
    List<PartyRoomInfo> collections = Collections.synchronizedList(new ArrayList());
    String display_name;

    public List<PartyRoomInfo> getCollections() {
        return collections;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getTag() {
        return tag;
    }
}
