/*
 * A page of user references (followers, following, suggested and searched users) with the
 * next-page marker. append adds later pages, createHashAndRemoveDups keeps the first entry of each
 * user id, and fillCursor puts one user a row. A filtered user search also brings its facets.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.inner_models.UserReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserReferenceList extends PMData {
    private List<UserReference> data = new ArrayList<>();
    public NextMaxID more;
    private Facets facets;

    public Facets getFacets() {
        return facets;
    }

    public List<UserReference> getData() {
        return data;
    }

    public void setData(List<UserReference> data) {
        this.data = data;
    }

    @Override
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public void createHashAndRemoveDups() {
        if (data == null) return;
        Set<String> seen = new HashSet<>();
        Iterator<UserReference> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (!seen.add(iterator.next().getUserId())) {
                iterator.remove();
            }
        }
    }

    @Override
    public void append(PMData newData) {
        if (data == null || newData == null) return;
        UserReferenceList list = (UserReferenceList) newData;
        if (list.data != null) {
            data.addAll(list.data);
        }
        more = list.more;
    }

    @Override
    public String getNextPageMaxValue() {
        return more != null ? more.next_max_id : null;
    }

    @Override
    public void fillCursor(CustomMatrixCursor cursor) {
        if (data == null) return;
        synchronized (data) {
            for (UserReference user : data) {
                cursor.addRow(new Object[]{0, user});
            }
        }
    }
}
