/*
 * Shows listing search suggestions in a ListView through the SearchSuggestionsAdapter base.
 * newView inflates the legacy suggestion row and caches its views in a SearchSuggestionsViewHolder
 * tag. bindView writes the suggestion's keyword as both text and content description and decides
 * whether the brand label shows. convertToString returns the same keyword as the text for a chosen
 * row. bindView applies no match-helper coloring here.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.ListingsSuggestedSearchItem;
import com.dravador.data_model.models.PMData;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.SearchSuggestionsFragment;
import com.dravador.utils.view_holders.SearchSuggestionsViewHolder;

public class ListingSearchSuggestionsAdapter extends SearchSuggestionsAdapter {
    /**
     * Set once by the constructor; when it is true, the brand label stays hidden on every row
     * whatever the item reports.
     */
    boolean hideBrandIndicator;
    public ListingSearchSuggestionsAdapter(SearchSuggestionsFragment context, Cursor cursor, int layoutId, SearchSuggestionsAdapter.SuggestionsMatchHelper helper, boolean hideIndicator) {
        super(context, cursor, layoutId,helper);
        hideBrandIndicator = hideIndicator;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View result = inflater.inflate(R.layout.search_suggestions_list_item_legacy, parent, false);
        ListView listView =  (ListView)parent;
        SearchSuggestionsViewHolder h = new SearchSuggestionsViewHolder();
        h.container =  (RelativeLayout)result.findViewById(R.id.container);
        h.searchSuggestion =  (PMTextView)result.findViewById(R.id.suggestion);
        h.brandIndicatorLabel =   (PMTextView)result.findViewById(R.id.brandLabel);
        result.setTag(h);
        return result;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomMatrixCursor c = (CustomMatrixCursor) cursor;
        int index = c.getColumnIndex(PMData.DATA_COL);
        ListingsSuggestedSearchItem item = (ListingsSuggestedSearchItem) c.get(index);
        SearchSuggestionsViewHolder h2 = (SearchSuggestionsViewHolder)view.getTag();
        h2.searchSuggestion.setText(item.kw);
        h2.container.setContentDescription(item.kw);
        // The label shows only when indicators are allowed and the item reports isBrand. For
        // example, hideBrandIndicator false with a brand item shows the label, while
        // hideBrandIndicator true hides it even for a brand. The else branch also resets reused
        // views.
        if (!hideBrandIndicator && item.isBrand()) {
            h2.brandIndicatorLabel.setVisibility(View.VISIBLE);
        } else {
            h2.brandIndicatorLabel.setVisibility(View.GONE);
        }
    }

    public CharSequence convertToString(Cursor cursor) {
        CustomMatrixCursor c = (CustomMatrixCursor) cursor;
        final int columnIndex = c.getColumnIndex(PMData.DATA_COL);
        // The same cast rules as in bindView hold here: a cursor that is not a CustomMatrixCursor,
        // or a data column not holding a ListingsSuggestedSearchItem, throws ClassCastException.
        ListingsSuggestedSearchItem s = (ListingsSuggestedSearchItem) c.get(columnIndex);
        return s.kw;
    }
}
