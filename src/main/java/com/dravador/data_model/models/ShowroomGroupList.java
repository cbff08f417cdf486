/*
 * Wraps a synchronized list of showroom groups, which getList returns directly, along with a
 * paging marker.
 */
package com.dravador.data_model.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowroomGroupList  extends PMData{
    List<ShowroomGroup> data = Collections.synchronizedList(new ArrayList<>());
    NextMaxID more = null;

    public List<ShowroomGroup> getList() {
        return data;
    }
}
