/*
 * Builds the listing sort options once, at class load, from localized string resources. They are
 * exposed as one shared static list of MetaItem entries.
 */
package com.dravador.utils.meta_data;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class ListingSortOptionsMetaData {
    /**
     * These constants are read through the application context while the class loads, so that
     * context must exist before the class is first used.
     */
    public static final String JUST_SHARED = PMApplication.getContext().getString(R.string.just_shared);
    public static final String JUST_IN = PMApplication.getContext().getString(R.string.just_in);
    public static final String PRICE_DROP = PMApplication.getContext().getString(R.string.price_drop_sort);
    public static final String PRICE_DESC = PMApplication.getContext().getString(R.string.price_desc);
    public static final String PRICE_ASC = PMApplication.getContext().getString(R.string.price_asc);

    public static List<MetaItem> sortOptions = new ArrayList<>();

    static {
        // Each option passes the same localized text as both MetaItem arguments. The list keeps
        // insertion order, with the two price directions before price drop.
        sortOptions.add(new MetaItem(JUST_SHARED, JUST_SHARED));
        sortOptions.add(new MetaItem(JUST_IN, JUST_IN));
        sortOptions.add(new MetaItem(PRICE_DESC, PRICE_DESC));
        sortOptions.add(new MetaItem(PRICE_ASC, PRICE_ASC));
        sortOptions.add(new MetaItem(PRICE_DROP, PRICE_DROP));
    }

    /**
     * Returns the shared ArrayList itself rather than a copy, so any change a caller makes is seen
     * by every later caller.
     */
    public static List<MetaItem> getSortOptions() {
        return sortOptions;
    }
}
