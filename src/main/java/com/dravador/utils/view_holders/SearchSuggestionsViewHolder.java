/*
 * Holds the text, container and brand label views of one search suggestion row.
 */
package com.dravador.utils.view_holders;

import android.widget.RelativeLayout;

import com.dravador.ui.customviews.PMTextView;

public class SearchSuggestionsViewHolder {
    public PMTextView searchSuggestion;
    public RelativeLayout container;
    public PMTextView brandIndicatorLabel;
}
