/*
 * Builds three people sort options whose id and label are the same localized string, read from the
 * application context when the class loads. The constants are themselves localized text, so they
 * follow the locale in effect at class load, and the context must exist by then.
 */
package com.dravador.utils.meta_data;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class PeopleSortOptionsMetaData {

    public static final String TRENDING = PMApplication.getContext().getString(R.string.trending_sort);
    public static final String ACTIVE_SELLERS = PMApplication.getContext().getString(R.string.active_sellers_sort);
    public static final String JUST_JOINED = PMApplication.getContext().getString(R.string.just_joined_sort);

    /**
     * Filled in the order trending, active sellers, just joined; getSortOptions returns this same
     * list rather than a copy.
     */
    public static List<MetaItem> peopleSortOptions = new ArrayList<>();

    static {

        peopleSortOptions.add(new MetaItem(TRENDING, TRENDING));
        peopleSortOptions.add(new MetaItem(ACTIVE_SELLERS, ACTIVE_SELLERS));
        peopleSortOptions.add(new MetaItem(JUST_JOINED, JUST_JOINED));
    }

    public static List<MetaItem> getSortOptions() {
        return peopleSortOptions;
    }
}
