/*
 * A search box with its suggestions listed under it, for picking a city or a college: typed text
 * is looked up (LocationSearchSuggestionsManager or CollegeSearchSuggestionsManager, by mode) and
 * the results fill the list; a tap on one hands it to the screen (suggestionSelected), the
 * keyboard's search action hands over the text (fireSearch), and emptying the box tells the
 * screen (clearSearchString) and shows the recent picks when the screen asked for them.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dravador.data_model.adapters.CollegeListAdapter;
import com.dravador.data_model.adapters.LocationSearchSuggestionsAdapter;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.PMData;
import com.dravador.utils.CollegeSearchSuggestionsManager;
import com.dravador.utils.LocationSearchSuggestionsManager;
import com.dravador.utils.PMSearchViewListener;
import com.dravador.utils.SearchSuggestionsManager;

/**
 * Builds its box and list in code, but nothing is looked up until setup runs: the text watcher,
 * the editor action and the list's click handling are all attached there, so text typed before
 * setup changes nothing.
 */
public class PMAutoCompleteSearchWidget extends LinearLayout {

    /**
     * Only COLLEGES picks the college lookup; any other value, null included, gets the location
     * lookup.
     */
    public enum MODE {
        PEOPLE_LOCATION, COLLEGES
    }

    private final EditText searchView;
    private final ListView suggestionsView;
    /**
     * Null until setup; setup sets this and the adapter together.
     */
    private SearchSuggestionsManager searchManager;
    private CursorAdapter adapter;
    private PMSearchViewListener parentListener;
    /**
     * On by default, so an empty box lists the recent picks unless showRecentsAsDefaults(false) is
     * called.
     */
    private boolean showRecents = true;

    public PMAutoCompleteSearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchView = new EditText(context);
        searchView.setSingleLine(true);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionsView = new ListView(context);
        addView(suggestionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Picks what the box looks up, and starts listening to it. */
    public void setup(MODE mode) {
        Context context = getContext();
        if (mode == MODE.COLLEGES) {
            searchManager = new CollegeSearchSuggestionsManager();
            adapter = new CollegeListAdapter(context, null, 0);
        } else {
            searchManager = new LocationSearchSuggestionsManager();
            // The callback empties the box. That empty text reaches afterTextChanged, which shows
            // the defaults and calls clearSearchString.
            adapter = new LocationSearchSuggestionsAdapter(context, null, 0, v -> searchView.setText(""));
        }
        // The manager and the list share one adapter, so the cursor the manager fills is the one
        // the list shows.
        searchManager.setListAdapter(adapter);
        suggestionsView.setAdapter(adapter);
        suggestionsView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // Items that are not a CustomMatrixCursor are ignored. For a matching row, the value
            // handed on is that row's DATA_COL entry.
            if (item instanceof CustomMatrixCursor) {
                CustomMatrixCursor cursor = (CustomMatrixCursor) item;
                suggestionSelected(cursor.get(cursor.getColumnIndex(PMData.DATA_COL)));
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "Bo" looks up "Bo". Deleting back to "" shows the defaults instead and
                // tells the screen the search was cleared.
                if (s.length() > 0) {
                    searchManager.fillFilteredCursor(s);
                } else {
                    showDefaults();
                    if (parentListener != null) {
                        parentListener.clearSearchString();
                    }
                }
            }
        });
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            // Other actions, and the search action when no listener is set, return false, so the
            // keyboard's own handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && parentListener != null) {
                parentListener.fireSearch(searchView.getText().toString());
                return true;
            }
            return false;
        });
        // Fills the list before anything is typed.
        showDefaults();
    }

    /** Whether an empty box lists the recent picks (else nothing). */
    public void showRecentsAsDefaults(boolean show) {
        showRecents = show;
        // Before setup the adapter and the manager are null, so nothing is drawn then. While the
        // box has text, the filtered results are left in place.
        if (adapter != null && searchView.getText().length() == 0) {
            showDefaults();
        }
    }

    public void setParentListener(PMSearchViewListener listener) {
        parentListener = listener;
    }

    private void showDefaults() {
        // With recents off, an empty cursor with the ID and DATA columns clears the list.
        // changeCursor closes the cursor it replaces.
        Cursor cursor = showRecents
                ? searchManager.fillCursorWithRecents()
                : new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
        adapter.changeCursor(cursor);
    }

    @SuppressWarnings("unchecked")
    private void suggestionSelected(Object item) {
        // A null value or a missing listener drops the tap.
        if (parentListener != null && item != null) {
            parentListener.suggestionSelected(new SearchSelectionContainer<>(item));
        }
    }
}
