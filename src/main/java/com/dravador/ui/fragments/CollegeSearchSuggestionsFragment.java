/*
 * Shows college suggestions in a list as the user types in the shared search box, and sends the
 * tapped college to the container fragment. setup connects a CollegeSearchSuggestionsAdapter to a
 * CollegeSearchSuggestionsManager and installs a filter provider. That provider either starts a
 * debounced filtered search, shows recent colleges or shows an empty cursor. The search widget
 * listener sends text changes through the adapter's query and swaps in the cursor it gets back.
 * This happens only while this tab is visible and resumed.
 */
package com.dravador.ui.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FilterQueryProvider;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.data_model.adapters.CollegeSearchSuggestionsAdapter;
import com.dravador.data_model.adapters.SearchSuggestionsAdapter;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.PMData;
import com.dravador.ui.PMActivity;
import com.dravador.utils.CollegeSearchSuggestionsManager;
import com.dravador.utils.PMSearchBoxTimer;
import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.StringUtils;

/**
 * Search suggestions fragment for colleges.
 */
public class CollegeSearchSuggestionsFragment extends SearchSuggestionsFragment {
    CollegeSearchSuggestionsAdapter adapter;

    /**
     * Marks the row whose college id equals the college the container holds for this tab; a null
     * on either side means no match.
     */
    SearchSuggestionsAdapter.SuggestionsMatchHelper matchHelper = new SearchSuggestionsAdapter.SuggestionsMatchHelper<College>(){
        @Override
        public boolean onContentMatch(College dataItem) {
            PMData itemListeningTo = getContainerFragment().getData(tabIndex);
            if(itemListeningTo == null || dataItem == null){
                    return false;
            }
            return TextUtils.equals(((College)itemListeningTo).getId(), dataItem.getId());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.search_suggestions_fragment_layout, container, false);
        setup(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab refreshes, so other suggestion tabs in the same container don't
        // query on resume.
        if (getUserVisibleHint())
            updateResults();
    }

    private void updateResults(){

        String searchString = getCurrentSearchString();
        if(TextUtils.isEmpty(searchString)){
            // An empty search string clears the list here rather than showing recents;
            // changeCursor also closes the old cursor.
            adapter.changeCursor(null);
        }
        else{
            // Going through the listener applies the same visible-and-resumed check as a real text
            // change.
            searchListener.searchTextUpdated(searchString);
        }
    }

    @Override
    public void setup(View parent) {
        super.setup(parent);
        ListView searchListView = parent.findViewById(R.id.searchResultsListView);
        adapter = new CollegeSearchSuggestionsAdapter(this, null, Integer.MIN_VALUE, matchHelper);
        searchListView.setAdapter(adapter);
        searchManager = new CollegeSearchSuggestionsManager();
        searchManager.setListAdapter(adapter);
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // On the debounced path this current cursor is returned unchanged; the matching
                // results come later, when the timer callback fills the manager's cursor.
                Cursor c = adapter.getCursor();
                String str = constraint.toString();

                if (str != null) {
                    // Surrounding whitespace is removed, so "  ucla " searches for "ucla" and
                    // input of only spaces counts as empty.
                    final String keyWord = str.toString().trim();

                    if (keyWord.length() > 0) {
                        // Debounce: only fill the cursor if the keyword hasn't changed when the timer fires
                        PMSearchBoxTimer searchTimer = new PMSearchBoxTimer(50, true,keyWord, new PMSearchBoxTimer.PMSearchTimerTaskCallback() {
                            @Override
                            public void timerCallback(String keywordTimerText) {
                                // The keyword captured when the timer was made must equal the text
                                // the timer reports; otherwise the callback does nothing.
                                if(keyWord.equals(keywordTimerText)){
                                    searchManager.fillFilteredCursor(keyWord);
                                }
                            }
                        });
                    } else if (bShowRecentsByDefault) {
                        // Empty or whitespace-only input shows recent colleges when recents are
                        // enabled.
                        c = searchManager.fillCursorWithRecents();
                    } else {
                        // Otherwise the old cursor is closed and replaced by an empty cursor with
                        // the ID and DATA columns, so the list shows nothing.
                        if (c != null) {
                            c.close();
                        }
                        c = new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
                    }
                } else if (bShowRecentsByDefault) {
                    c = searchManager.fillCursorWithRecents();
                } else {
                    if (c != null) {
                        c.close();
                    }
                    c = new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
                }

                return c;
            }
        });

        searchListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parentView, View itemView,
                                            int position, long id) {
                        // The adapter's cursor is assumed to be a CustomMatrixCursor whose DATA
                        // column holds a College object; that college goes to the container as
                        // JSON under SELECTED_COLLEGE.
                        CustomMatrixCursor cursor = (CustomMatrixCursor)adapter.getCursor();
                        if(cursor.moveToPosition(position)) {
                            College college = (College) cursor.get(cursor.getColumnIndex(PMData.DATA_COL));
                            Bundle results = new Bundle();
                            results.putString("SELECTED_COLLEGE", StringUtils.toJson(college));
                            getContainerFragment().onFragmentInteraction(results);

                        }
                    }
                });
    }


    @Override
    public void setSearchWidgetListener() {
        searchListener = new PMSearchWidgetListener() {
            @Override
            public void clearSearchString() {
                // Events for a hidden or paused tab are ignored.
                if(!getUserVisibleHint() || !isResumed()){
                    return;
                }
                adapter.changeCursor(null);
                adapter.changeCursor(null);
            }

            @Override
            public void searchTextUpdated(String searchText) {
                if(!getUserVisibleHint() || !isResumed()){
                    return;
                }
                // With a FilterQueryProvider set, CursorAdapter runs it on the calling thread.
                // When it returns the current cursor, changeCursor sees the same object and
                // neither swaps nor closes it.
                Cursor c = adapter.runQueryOnBackgroundThread(searchText);
                adapter.changeCursor(c);
            }

            @Override
            public void fireSearch(String searchText) {

            }

            @Override
            public void backArrowClicked() {
                // The back arrow falls back to the activity's back handling and does nothing while
                // the fragment is detached.
                PMActivity pmActivity = (PMActivity)getParentActivity();
                if(pmActivity != null){
                    pmActivity.onBackPressed();
                }
            }
        };
    }
}
