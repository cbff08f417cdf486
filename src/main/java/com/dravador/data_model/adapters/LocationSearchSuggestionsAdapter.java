/*
 * Fills a ListView with location search suggestions from a cursor. The cursor must be a
 * CustomMatrixCursor whose PMData.DATA_COL column holds LocationSuggestedSearchItem objects.
 * newView inflates a row and caches its child views in a SearchSuggestionsViewHolder stored as the
 * row's tag, and bindView fills those cached views from the current cursor row. convertToString
 * turns the chosen row back into its description text, which CursorAdapter uses as the text shown
 * for a selected suggestion. The constructor takes a click listener that is attached to a clear
 * button in a list header.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.LocationSuggestedSearchItem;
import com.dravador.data_model.models.PMData;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.view_holders.SearchSuggestionsViewHolder;

public class LocationSearchSuggestionsAdapter extends CursorAdapter {


    Context cntx;
    View footerView;
    View.OnClickListener clearButtonListener;

    public LocationSearchSuggestionsAdapter(Context context, Cursor cursor, int flags, View.OnClickListener listener) {
        super(context, cursor, flags);
        cntx = context;
        clearButtonListener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_suggestions_list_item_legacy, parent, false);
        ListView lView = (ListView)parent;
        // Caching the child views in the tag saves bindView a findViewById call each time a row is
        // rebound.
        SearchSuggestionsViewHolder viewHolder = new SearchSuggestionsViewHolder() ;
        viewHolder.container = (RelativeLayout)view.findViewById(R.id.container);
        viewHolder.searchSuggestion = (PMTextView)view.findViewById(R.id.suggestion);
        viewHolder.brandIndicatorLabel = (PMTextView)view.findViewById(R.id.brandLabel);
        view.setTag(viewHolder);

        return view;
    }

    /**
     * The layout is added with addHeaderView, so it appears above the suggestions even though the
     * field is called footerView.
     */
    private void addFooterClearButton(ListView view) {

        // Adds the header only when the list has none, so repeated calls never stack more than one
        // clear button.
        if (view.getHeaderViewsCount() == 0) {
            LayoutInflater inflater = (LayoutInflater) cntx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            footerView = inflater.inflate(R.layout.search_suggections_clear_option, null);
            // Removing the adapter and setting it again lets the header be added to a list that
            // already has an adapter, which older platform versions reject.
            view.setAdapter(null);
            view.addHeaderView(footerView);
            view.setAdapter(this);
            Button clearSuggestion = (Button)footerView.findViewById(R.id.clearSuggestionButton);
            clearSuggestion.setOnClickListener(clearButtonListener);
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Casts the cursor to CustomMatrixCursor and reads the stored object from the data column.
        // Any other cursor type makes the cast throw.
        LocationSuggestedSearchItem suggestedSearchItem = (LocationSuggestedSearchItem)((CustomMatrixCursor) cursor).get(cursor.getColumnIndex(PMData.DATA_COL));
        SearchSuggestionsViewHolder viewHolder = (SearchSuggestionsViewHolder) view.getTag();
        // Sets the description as the content description as well, so accessibility services read
        // the same text that is shown.
        viewHolder.container.setContentDescription(suggestedSearchItem.description);
        viewHolder.searchSuggestion.setText(suggestedSearchItem.description);
        // Location suggestions never show the brand label, so it is hidden on every bind,
        // including on reused rows.
        viewHolder.brandIndicatorLabel.setVisibility(View.GONE);

    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        // Uses the same lookup as bindView, so the text placed in the search field matches the row
        // the user sees.
        LocationSuggestedSearchItem suggestedSearchItem = (LocationSuggestedSearchItem)((CustomMatrixCursor) cursor).get(cursor.getColumnIndex(PMData.DATA_COL));
        return suggestedSearchItem.description;
    }

}
