/*
 * Holds a page of bundles and merges later pages in through append, keeping the newest page's
 * next-page marker. The list starts null, so append does nothing until data has been set.
 */
package com.dravador.data_model.models;

import java.util.List;

public class MyPoshBundleContainer extends PMData {
    NextMaxID more = null;

    List<PoshBundle> data;

    @Override
    public List<PoshBundle> getData() {
        return data;
    }

    @Override
    public void append(PMData moreData) {
        if (data == null || moreData == null) return;
        MyPoshBundleContainer more = (MyPoshBundleContainer) moreData;
        data.addAll(more.getData());
        this.more = more.more;
    }

    @Override
    public String getNextPageMaxValue() {
        String val = null;
        if (more != null) val = more.next_max_id;
        return val;
    }
}
