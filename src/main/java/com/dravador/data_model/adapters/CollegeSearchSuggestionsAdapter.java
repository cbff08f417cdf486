/*
 * Shows college search suggestions in a ListView through the SearchSuggestionsAdapter base, which
 * supplies matchHelper. newView inflates the legacy suggestion row and stores its container, text
 * and brand label in a SearchSuggestionsViewHolder tag. bindView fills the row from the College in
 * the cursor's data column. convertToString returns that same name as the text for a chosen row.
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
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.LocationSuggestedSearchItem;
import com.dravador.data_model.models.PMData;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.SearchSuggestionsFragment;
import com.dravador.utils.view_holders.SearchSuggestionsViewHolder;

public class CollegeSearchSuggestionsAdapter extends SearchSuggestionsAdapter {

    public CollegeSearchSuggestionsAdapter(SearchSuggestionsFragment context, Cursor cursor, int layoutId, SearchSuggestionsAdapter.SuggestionsMatchHelper helper) {
        super(context, cursor, layoutId, helper);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View result = inflater.inflate(R.layout.search_suggestions_list_item_legacy, parent, false);
        ListView listView =  (ListView)parent;
        SearchSuggestionsViewHolder h = new SearchSuggestionsViewHolder();
        h.container = (RelativeLayout)result.findViewById(R.id.container);
        h.searchSuggestion =  (PMTextView)result.findViewById(R.id.suggestion);
        h.brandIndicatorLabel =   (PMTextView)result.findViewById(R.id.brandLabel);
        result.setTag(h);
        return result;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomMatrixCursor c = (CustomMatrixCursor) cursor;
        int index = c.getColumnIndex(PMData.DATA_COL);
        // The cursor must be a CustomMatrixCursor and its data column must hold College objects;
        // any other type fails the casts with ClassCastException.
        College item = (College) c.get(index);
        SearchSuggestionsViewHolder h2 = (SearchSuggestionsViewHolder)view.getTag();
        String description = item.getName();
        // The name serves both as the shown text and as the container's content description, so
        // accessibility services read the same text that is displayed.
        h2.container.setContentDescription(description);
        h2.searchSuggestion.setText(description);
        // College rows never show the brand label; hiding it on every bind also clears it from a
        // reused view.
        h2.brandIndicatorLabel.setVisibility(View.GONE);
        // The text is burgundy only when a match helper exists and its onContentMatch returns true
        // for this college; with no helper, or with a false result, it is black. Setting black in
        // both other paths keeps a reused view from holding on to the burgundy color.
        if (matchHelper !=null) {
            if (matchHelper.onContentMatch(item)) {
                h2.searchSuggestion.setTextColor(context.getResources().getColor(R.color.textColorLightBurgundy));
            } else {
                h2.searchSuggestion.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            }
        } else {
            h2.searchSuggestion.setTextColor(context.getResources().getColor(R.color.textColorBlack));
        }

    }

    /**
     * Expects the data column to hold a College and returns its name as
     * the row's text.
     */
    public CharSequence convertToString(Cursor cursor) {
        CustomMatrixCursor c = (CustomMatrixCursor) cursor;
        final int columnIndex = c.getColumnIndex(PMData.DATA_COL);
        College s = (College) c.get(columnIndex);
        return s.getName();
    }

}
