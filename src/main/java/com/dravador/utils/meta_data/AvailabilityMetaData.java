/*
 * The availability choices of the listing filters, by the inventory status key the search sends:
 * all items, available, available and dropping soon, dropping soon, sold.
 */
package com.dravador.utils.meta_data;

import android.content.Context;

import com.dravador.app.R;
import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityMetaData {

    private final List<MetaItem> availabilityList = new ArrayList<>();

    public AvailabilityMetaData(Context context) {
        availabilityList.add(new MetaItem("all_items", context.getString(R.string.all_items)));
        availabilityList.add(new MetaItem("available", context.getString(R.string.available)));
        availabilityList.add(new MetaItem("available_coming_soon", context.getString(R.string.available_dropping_soon)));
        availabilityList.add(new MetaItem("coming_soon", context.getString(R.string.dropping_soon)));
        availabilityList.add(new MetaItem("sold_out", context.getString(R.string.sold)));
    }

    public List<MetaItem> getAvailabilityList() {
        return availabilityList;
    }

    /** The choice of that key; all items for a key that is none of them. */
    public MetaItem getAvailabilityMetaItem(String availability) {
        for (MetaItem item : availabilityList) {
            if (item.getId().equals(availability)) {
                return item;
            }
        }
        return availabilityList.get(0);
    }
}
