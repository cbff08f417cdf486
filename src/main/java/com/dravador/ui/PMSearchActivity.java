/*
 * Container activity that owns a single FilterResultsManager, created with the activity and
 * returned by getSearchManager.
 */
package com.dravador.ui;

import com.dravador.utils.FilterResultsManager;

public class PMSearchActivity extends PMContainerActivity {

    FilterResultsManager searchManager = new FilterResultsManager();

    public FilterResultsManager getSearchManager() {
        return searchManager;
    }
}
