package com.dravador.utils.meta_data;

import com.dravador.data_model.models.MetaItem;
import com.dravador.utils.MetaItemList;

public class BrandsMetaItemPickerInfo extends MetaItemPickerInfo {

    public MetaItemList<MetaItem> recentItems;

    public BrandsMetaItemPickerInfo() {
        // The list is created here, so getRecentItems and addToRecentItems never see null.
        recentItems = new MetaItemList(6);
    }

    public MetaItemList<MetaItem> getRecentItems() { return recentItems; }

    public void addToRecentItems(MetaItem item) { recentItems.add(item); }
}
