/*
 * Shows search suggestions for listings: recent searches when the box is empty, filtered
 * suggestions while the user types, and hands a picked or submitted search to the container
 * fragment. Arguments read in onCreate configure setup, which builds the adapter and the
 * ListingSearchSuggestionsManager that the filter provider, click handler and search widget
 * listener all share. Typing flows from the listener's searchTextUpdated through the adapter's
 * query provider into a cursor swap. Each chosen search also stores the last search department in
 * the session and sends a click tracking event.
 */
package com.dravador.ui.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FilterQueryProvider;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.ListingSearchSuggestionsAdapter;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.ListingsSuggestedSearchItem;
import com.dravador.data_model.models.PMData;
import com.dravador.ui.PMActivity;
import com.dravador.utils.ListingSearchSuggestionsManager;
import com.dravador.utils.PMSearchBoxTimer;
import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.TrackingUtilsKt;

public class ListingsSearchSuggestionsFragment extends SearchSuggestionsFragment {

    /**
     * Null until setup runs from onCreateView; the filter provider, the click handler and every
     * listener callback read it.
     */
    ListingSearchSuggestionsAdapter adapter;
    /**
     * May be null when no arguments were given; it is passed on as is to the container, and
     * savedLastSavedSearchDepartment substitutes a value for null.
     */
    String deptId;
    boolean hideBrandIndicator;
    boolean shouldLoadSavedSearches;
    private EventTrackingManager eventTrackingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView, because setup passes hideBrandIndicator, deptId and
        // shouldLoadSavedSearches into the adapter and manager; without a bundle they stay null
        // and false.
        Bundle args = getArguments();
        if (args != null) {
            deptId = args.getString("DEPARTMENT_ID");
            hideBrandIndicator = args.getBoolean("HIDE_BRAND_INDICATOR");
            shouldLoadSavedSearches = args.getBoolean("SHOULD_LOAD_SAVED_SEARCHES");
        }
        eventTrackingManager = EventTrackingManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.search_suggestions_fragment_layout, container, false);
        setup(view);
        return view;
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the user-visible hint is set, so a hidden page keeps its cursor
        // until shown.
        if(getUserVisibleHint()) {
            updateResults();
        }
    }

    private void updateResults() {
        String searchString = getCurrentSearchString();
        // Non-empty text is re-run through the listener so it goes through the same filter path as
        // typing; empty or null text falls back to recents.
        if(searchString != null && !searchString.isEmpty()) {
            searchListener.searchTextUpdated(searchString);
        } else {
            // Swapping to null first lets the adapter release its current cursor before the
            // recents cursor is built.
            adapter.changeCursor(null);
            adapter.changeCursor(searchManager.fillCursorWithRecents());
        }
    }

    @Override
    public void setup(View v) {
        super.setup(v);
        ListView searchSuggestionList = v.findViewById(R.id.searchResultsListView);
        searchSuggestionList.setDivider(null);
        // The adapter starts without a cursor, so the list is empty until updateResults or a query
        // supplies one.
        adapter = new ListingSearchSuggestionsAdapter(this, null, Integer.MIN_VALUE, null,
                hideBrandIndicator);
        searchSuggestionList.setAdapter(adapter);

        searchManager = new ListingSearchSuggestionsManager(requireContext(), deptId,
                shouldLoadSavedSearches);
        searchManager.setListAdapter(adapter);

        // Called by runQueryOnBackgroundThread in searchTextUpdated. Non-blank text keeps the
        // current cursor and schedules a filtered fill; null or blank text gives recents when
        // bShowRecentsByDefault is set, otherwise an empty cursor. For example, "  " trims to ""
        // and takes the recents-or-empty branch.
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Kept so the typing branch can return it unchanged, leaving the visible
                // suggestions in place until the filtered fill happens.
                Cursor mostPopularCursor = adapter.getCursor();
                String searchString = constraint != null ? constraint.toString() : null;
                if (searchString != null) {
                    final String currentSearchString = searchString.toString().trim();
                    if (currentSearchString.length() > 0) {

                        // show filtered results based on Search Text Timer
                        PMSearchBoxTimer timer = new PMSearchBoxTimer(50, true, currentSearchString,
                                timerKeyword -> {
                                    // Only display results visually if the timer text hasn't been changed since wait end
                                    if (currentSearchString.equals(timerKeyword)) {
                                        // The result is not returned from runQuery; the manager
                                        // was given the adapter in setup.
                                        searchManager.fillFilteredCursor(currentSearchString);
                                    }
                                });

                        return mostPopularCursor;
                    } else if (bShowRecentsByDefault) {
                        return searchManager.fillCursorWithRecents();
                    } else {
                        // Closed here because the returned empty cursor replaces it.
                        if (mostPopularCursor != null) {
                            mostPopularCursor.close();
                        }
                        // Empty, but it carries the id and data columns the click handler reads.
                        return new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
                    }
                } else {
                    if (bShowRecentsByDefault) {
                        return searchManager.fillCursorWithRecents();
                    } else {
                        if (mostPopularCursor != null) {
                            mostPopularCursor.close();
                        }
                        return new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
                    }
                }
            }
        });

        searchSuggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long idx) {
                // Assumes the adapter's cursor is a CustomMatrixCursor whose data column holds a
                // ListingsSuggestedSearchItem object per row.
                CustomMatrixCursor cur = (CustomMatrixCursor) adapter.getCursor();
                if (cur.moveToPosition(position)) {
                    int idColumnIndex = cur.getColumnIndex(PMData.DATA_COL);
                    ListingsSuggestedSearchItem item = (ListingsSuggestedSearchItem) cur.get(idColumnIndex);
                    // The container receives the item's id, keyword and type plus the current
                    // department, which may be null.
                    Bundle args = new Bundle();
                    args.putString("ID", item.id);
                    args.putString("SEARCH_KW", item.kw);
                    args.putString("SEARCH_TYPE", item.type);
                    args.putString("DEPARTMENT_ID", deptId);
                    getContainerFragment().onFragmentInteraction(args);
                    // Runs after the hand-off so the session records the department of every
                    // chosen suggestion.
                    savedLastSavedSearchDepartment();
                    //track search click
                    String component = "keyword";
                    // Recent takes priority over brand: a recent item of type "brand" is tracked
                    // as "recent".
                    if (item.inRecent) {
                        component = "recent";
                    } else if ("brand".equals(item.type)) {
                        component = "brand";
                    }
                    EventProperties properties = new EventProperties<>();
                    properties.put("unit_position", position);
                    // Brand name and id are added only for brand items, on top of position,
                    // content and the typed text.
                    if (item.isBrand()) {
                        properties.put("brand", item.kw);
                        properties.put("brand_id", item.id);
                    }
                    if (deptId != null) {
                        properties.put("department_id", deptId);
                    }
                    properties.put("content", item.kw);
                    properties.put("user_input", getCurrentSearchString());
                    PMFragment fragment = (PMFragment) getParentFragment();
                    // Tracking is skipped when there is no parent fragment; the cast assumes any
                    // parent is a PMFragment.
                    if (fragment != null) {
                        eventTrackingManager.track("click",
                                Event.getActionObject("list_item", component),
                                fragment.getEventScreenInfo(),
                                Event.merge(fragment.getEventScreenProperties(), properties));
                    }
                }
            }
        });
    }

    private void savedLastSavedSearchDepartment() {
        PMApplicationSession session = getFragmentComponent().getSession();
        // With the flag off, a null department is stored as "ALL"; with it on, a null department
        // becomes the gender-based id, which is itself null for other genders.
        if (!getFragmentComponent().getFeatureManager().isDoNotSetAllStickyEnabled()) {
            session.setLastSearchDept(deptId == null ? "ALL" : deptId);
        } else {
            session.setLastSearchDept(deptId == null ? addGenderPreferredDepartment() : deptId);
        }
    }

    @Override
    public void setSearchWidgetListener() {

        // Installed as searchListener; updateResults and the search widget call these callbacks.
        searchListener = new PMSearchWidgetListener() {

            @Override
            public void fireSearch(String string) {
                Bundle args = new Bundle();
                // The keyword is trimmed and always sent with type "kw", so a submitted search is
                // treated as a plain keyword, never a brand.
                args.putString("SEARCH_KW", string.trim());
                args.putString("SEARCH_TYPE", "kw");
                args.putString("DEPARTMENT_ID", deptId);
                PMFragment fragment = (PMFragment) getParentFragment();
                if (fragment != null) {
                    EventProperties<String, Object> properties = new EventProperties<String, Object>();
                    if (deptId != null) {
                        properties.put("department_id", deptId);
                    }
                    properties.put("content", string.trim());
                    properties.put("user_input", string.trim());
                    // Tracks before handing off to the container, and only when a parent fragment
                    // exists; the hand-off happens either way.
                    eventTrackingManager.track("click", Event.getActionObject("button", "search_button"),
                            fragment.getEventScreenInfo(),
                            TrackingUtilsKt.mergeWith(fragment.getEventScreenProperties(), properties));
                }
                getContainerFragment().onFragmentInteraction(args);
                savedLastSavedSearchDepartment();
            }

            @Override
            public void clearSearchString() {

                // Ignored unless the page is visible and resumed, so a hidden page does not reset
                // its cursor or send a clear event.
                if (getUserVisibleHint() && isResumed()) {
                    adapter.changeCursor(null);
                    adapter.changeCursor(searchManager.fillCursorWithRecents());
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "clear"),
                            getContainerFragment().getEventScreenInfo(), getContainerFragment().getTrackingProperties());
                }
            }

            @Override
            public void searchTextUpdated(String searchText) {
                if (getUserVisibleHint() && isResumed()) {
                    // Runs the filter provider on the calling thread and swaps in whatever cursor
                    // it returns, which may be the same cursor already shown.
                    Cursor newCursor = adapter.runQueryOnBackgroundThread(searchText);
                    adapter.changeCursor(newCursor);
                }
            }

            @Override
            public void backArrowClicked() {

                PMActivity context = getParentActivity();
                // Does nothing when no parent activity is available.
                if (context != null) {
                    context.onBackPressed();
                }
            }
        };
    }

    private String addGenderPreferredDepartment() {
        // Only "female" and "male" map to fixed department ids; any other or missing gender yields
        // null.
        String gender = getFragmentComponent().getSession().getGender();
        return "female".equals(gender) ? "000e8975d97b4e80ef00a955" :
                "male".equals(gender) ? "01008c10d97b4e1245005764" : null;
    }
}
