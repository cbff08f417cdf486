/*
 * Lets the user pick a college from search suggestions and optionally enter a graduation year,
 * then either hands the choice back to the caller or saves it on the server first. Arguments set
 * the transition mode, whether the year field shows, and a class to open next, while fragment data
 * may seed the College being edited. Typing runs the adapter's filter, which schedules a
 * suggestion lookup and keeps the current cursor until results arrive, and tapping a row copies
 * its name and id into currentCollege. Done validates the input, then either returns the result or
 * calls the update API, whose handler stores the college in the session and then returns or moves
 * on.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.CollegeListAdapter;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMSearchWidget;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.CollegeSearchSuggestionsManager;
import com.dravador.utils.PMSearchBoxTimer;
import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.StringUtils;

public class MyCollegeFragment extends PMFragment {
    /**
     * BACKWARD returns the selection without a server call; the UPDATE modes save it first, then
     * UPDATE_AND_BACKWARD returns it, UPDATE_AND_FORWARD opens forwardClass, and UPDATE_AND_DONE
     * asks for a tab switch.
     */
    public enum TransitionMode {
        BACKWARD,
        UPDATE_AND_BACKWARD,
        UPDATE_AND_FORWARD,
        UPDATE_AND_DONE
    }
    /**
     * Fragment opened after a save in UPDATE_AND_FORWARD mode; when it is null, fireCollegeResults
     * returns the data instead.
     */
    Class forwardClass;
    /**
     * Latest trimmed query; the delayed suggestion lookup compares its keyword against this so
     * only the newest text fills the list.
     */
    String currentSearchString;
    /**
     * Selection being edited: clearing the search blanks its id and name, and validation writes
     * the graduation year into it.
     */
    College currentCollege = new College();
    CollegeListAdapter collegeListAdapter;
    PMSearchWidget searchWidget;
    PMEditTextFloatingLabel gradYearEditText;
    ListView lv;
    boolean bShowGraduation = true;
    TransitionMode currentTransitionMode = TransitionMode.BACKWARD;
    private CollegeSearchSuggestionsManager searchManager;

    /**
     * On success the session copy is updated even if the fragment has been detached; the dialog
     * and navigation steps run only while the fragment is still added.
     */
    private PMApiResponseHandler<Void> userLocationUpdateResponseHandler = response -> {
        if (!response.hasError()) {
            PMApplicationSession.GetPMSession().updateUserCollege(currentCollege);
            if (isAdded()) {
                hideProgressDialog();
                if (currentTransitionMode == TransitionMode.UPDATE_AND_BACKWARD) {
                    returnData();
                } else {
                    // Reached for UPDATE_AND_FORWARD and UPDATE_AND_DONE, since only those other
                    // modes call updateUserCollege.
                    fireCollegeResults();
                }
            }
        } else if (response.apiError.pmErrorType == PMErrorType.HTTP_SERVER_UNAVAILABLE) {
            showError(new ActionErrorContext(
                    response.apiError,
                    ActionErrorContext.ActionContext.UPDATE_USER_SETTINGS,
                    PMApplication.getContext().getString(R.string.college_update_error_message)));
        } else {
            showError(new ActionErrorContext(
                    response.apiError,
                    ActionErrorContext.ActionContext.UPDATE_USER_SETTINGS,
                    PMApplication.getContext().getString(R.string.college_update_error_message)));
        }
    };

    PMSearchWidgetListener defaultSearchViewListener = new PMSearchWidgetListener() {

        @Override
        public void clearSearchString() {
            // empty search string, clear the filter.
            if (getUserVisibleHint() && isResumed()) {
                // Dropping the cursor empties the list; while hidden or paused only the stored
                // query is reset.
                collegeListAdapter.changeCursor(null);
                currentSearchString = null;
            }else {
                currentSearchString = null;
            }
            // Blanking id and name means a previously picked college no longer counts as selected,
            // so validation treats the field as empty.
            if (currentCollege != null) {
                currentCollege.setId(null);
                currentCollege.setName(null);
            }
        }

        @Override
        public void fireSearch(String query) {
        }

        @Override
        public void searchTextUpdated(String newText) {
            if (getUserVisibleHint() && isResumed()) {
                // Runs the filter provider on the calling thread; for non-blank text it returns
                // the same cursor, so the visible rows change only once the suggestions manager
                // fills them.
                Cursor cur = collegeListAdapter.runQueryOnBackgroundThread(newText);
                collegeListAdapter.changeCursor(cur);
            } else {
                // While hidden or paused no query runs; only the text is recorded.
                currentSearchString = newText;
            }
            // Emptying the field also drops the selection, so the user must pick a college again.
            if (newText == null || newText.isEmpty()) {
                if (currentCollege != null) {
                    currentCollege.setId(null);
                    currentCollege.setName(null);
                }
            }
        }

        @Override
        public void backArrowClicked() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without fragment data the fragment edits the blank College created at declaration.
        College c = (College) getFragmentDataOfType(College.class);
        if (c != null) {
            currentCollege = c;
        }
        // Requires arguments to be set; a missing mode leaves this null, which makes
        // handleDoneAction fall through to fireCollegeResults and allowEmpty return false.
        currentTransitionMode = (TransitionMode) getArguments().getSerializable("TRANSITION_MODE");
        bShowGraduation = getArguments().getBoolean("SHOW_GRAD_YEAR", true);
        this.forwardClass = (Class) getArguments().getSerializable("CLASS_NAME");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.my_college_fragment_old, container,
                false);
        setupView(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Looks the year field up again from the current view so the keyboard is hidden for that
        // field.
        gradYearEditText = (PMEditTextFloatingLabel) getView().findViewById(R.id.year);
        hideKeyboard(gradYearEditText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the selected name back into the widget each time the fragment resumes.
        if (currentCollege != null) {
            searchWidget.setText(currentCollege.getName());
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.my_college);
        getToolbar().setNextActionButton(
                getString(R.string.done),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleDoneAction();
                    }
                });
    }

    public void setupView(View v) {
        RelativeLayout gradYearLayout = (RelativeLayout)v.findViewById(R.id.yearTextLayout);
        gradYearEditText = (PMEditTextFloatingLabel) v.findViewById(R.id.year);

       // currentCollege is non-null here because it starts as a new College and is replaced only
       // by non-null data.
       String year = currentCollege.getYear();
       if (year != null && !year.isEmpty()) {
           gradYearEditText.setText(year);
       }

        // Hiding the layout does not clear the field, so validation still reads any seeded year.
        if (!bShowGraduation) {
            gradYearLayout.setVisibility(View.GONE);
        }

        searchWidget = (PMSearchWidget) v.findViewById(R.id.searchWidget);
        searchWidget.setHint(getString(R.string.enter_college));
        searchWidget.setParentListener(defaultSearchViewListener);
        searchWidget.setFocus();

        if (currentCollege != null) {
            searchWidget.setText(currentCollege.getName());
        }

        lv = (ListView) v.findViewById(R.id.colleges_listview);
        // Starts with no cursor, so the list stays empty until a query runs.
        collegeListAdapter = new CollegeListAdapter(getContext(), null, Integer.MIN_VALUE);
        collegeListAdapter.setCurrentSelectedCollege(currentCollege);
        lv.setAdapter(collegeListAdapter);

        // The suggestions manager is given the same adapter the list shows, and fillFilteredCursor
        // is called on it from the timer below.
        searchManager = new CollegeSearchSuggestionsManager();
        searchManager.setListAdapter(collegeListAdapter);

        // Non-blank trimmed text is recorded and a PMSearchBoxTimer is started, while the existing
        // cursor is returned unchanged; blank text closes the old cursor and yields an empty one.
        collegeListAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                Cursor cursor = collegeListAdapter.getCursor();
                String s = constraint.toString();
                if (s != null) {
                    final String newText = s.toString().trim();
                     if (newText.length() > 0) {
                        currentSearchString = newText;
                        new PMSearchBoxTimer(50, true, newText, new PMSearchBoxTimer.PMSearchTimerTaskCallback() {
                            @Override
                            public void timerCallback(String keyWord) {
                                // Type "ha" and then quickly "har": when the timer for "ha" fires,
                                // currentSearchString is already "har", so only the lookup for
                                // "har" fills suggestions.
                                if (TextUtils.equals(currentSearchString, keyWord)) {
                                    searchManager.fillFilteredCursor(newText);
                                }
                            }
                        });
                        // Returning the current cursor keeps the previous suggestions on screen
                        // until the new ones are filled in.
                        return cursor;
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        // Whitespace-only text such as "  " trims to empty and gets an empty
                        // cursor with the id and data columns.
                        return new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
                    }
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return new CustomMatrixCursor(new String[]{PMData.ID_COL, PMData.DATA_COL});
                }
            }
        });


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parentList, View viewList, int positionList, long idList) {
                // The cast relies on the adapter's cursor being a CustomMatrixCursor whose data
                // column holds College objects.
                CustomMatrixCursor cursor = (CustomMatrixCursor) collegeListAdapter.getCursor();
                if (cursor.moveToPosition(positionList)) {
                    College college = (College) cursor.get(cursor
                            .getColumnIndex(PMData.DATA_COL));

                    if (currentCollege == null) {
                        currentCollege = college;
                    } else {
                        // Copies the fields into the existing object instead of replacing it, so
                        // the graduation year already stored there is kept.
                        currentCollege.setName(college.getName());
                        currentCollege.setId(college.getId());
                    }

                    // Without a year field, a tap finishes the flow at once; otherwise the name is
                    // shown and the user presses Done.
                    if (!bShowGraduation) {
                        handleDoneAction();
                    } else {
                        searchWidget.setText(college.getName());
                    }
                }
            }
        });

    }

    /**
     * Does nothing when validation fails; the alert has already been shown.
     */
    private void handleDoneAction() {
        if (validateCollegeInfo()) {
            if (currentTransitionMode == TransitionMode.BACKWARD) {
                returnData();
            } else if (currentTransitionMode == TransitionMode.UPDATE_AND_BACKWARD ||
                    currentTransitionMode == TransitionMode.UPDATE_AND_FORWARD ||
                    currentTransitionMode == TransitionMode.UPDATE_AND_DONE) {
                updateUserCollege();
            } else {
                fireCollegeResults();
            }
        }

    }

    /**
     * Text typed without a picked name is rejected, and empty text is allowed only when allowEmpty
     * is true. A year must have at least four characters, so "199" is rejected and "1998" is
     * stored, while an empty year clears it.
     */
    private boolean validateCollegeInfo() {

        if ((searchWidget.getText().length() > 0) && (TextUtils.isEmpty(currentCollege.getName()))) {
            showAlertMessage(null, getString(R.string.please_select_a_college), null);
            return false;
        }

        if (!allowEmpty() && searchWidget.getText().length() == 0) {
            showAlertMessage(null, getString(R.string.please_select_a_college), null);
            return false;
        }

        Editable yearEditable = gradYearEditText.getEditText().getText();
        if (yearEditable != null && yearEditable.length() > 0) {
            String gradyear = yearEditable.toString();
            Integer.parseInt(gradyear);
            if (gradyear.length() < 4) {
                String errMsg = PMApplication.getContext().getString(
                        R.string.please_select_a_grad_year);
                showAlertMessage(null, errMsg, null);
                return false;
            }
            currentCollege.setYear(gradyear);
        } else {
            currentCollege.setYear(null);
        }

        return true;
    }

    private void updateUserCollege() {
        showProgressDialogWithMessage(getString(R.string.updating));
        // A missing id or year is sent to the API as an empty string.
        String collegeId = (currentCollege == null || currentCollege.getId() == null)? "" : currentCollege.getId();
        String graduationYear = (currentCollege == null || currentCollege.getYear() == null)? "" : currentCollege.getYear();
        PMApiV2.updateUserCollege(collegeId, graduationYear, userLocationUpdateResponseHandler);
    }


    /**
     * Serializes currentCollege to JSON under DATA_SELECTED inside a RETURNED_RESULTS bundle and
     * passes it back with RESULT_OK.
     */
    private void returnData() {
        Intent i = new Intent();
        Bundle results = new Bundle();
        results.putString("DATA_SELECTED", StringUtils.toJson(currentCollege));
        i.putExtra("RETURNED_RESULTS", results);
        passBackResults(Activity.RESULT_OK, i);
    }

    private void fireCollegeResults() {
        // UPDATE_AND_DONE broadcasts a tab-switch notification that also asks for the stack to be
        // popped.
        if (currentTransitionMode == TransitionMode.UPDATE_AND_DONE) {
            Bundle data = new Bundle();
            data.putInt("TAB_INDEX", 4);
            data.putBoolean("pop_stack", true);
            PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", data);
        } else if (currentCollege != null && currentCollege.getId() != null) {
            Bundle b = new Bundle();
            if (forwardClass != null) {
                // With forwardClass set but a mode other than UPDATE_AND_FORWARD, this branch does
                // nothing.
                if (currentTransitionMode == TransitionMode.UPDATE_AND_FORWARD) {
                    b.putString("CHANNEL_GROUP", "college");
                    b.putString("CHANNEL_TYPE", this.currentCollege.getId());
                    PeopleFilterModel filterModel = new PeopleFilterModel();
                    filterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY;
                    filterModel.setCollege(this.currentCollege);
                    PMActivity activity = getParentActivity();
                    if (activity != null) {
                        activity.launchFragment(b, forwardClass, filterModel);
                    }
                }
            } else {
                returnData();
            }
        }
    }

    /**
     * Empty input is allowed only in BACKWARD and UPDATE_AND_DONE modes.
     */
    private Boolean allowEmpty() {
        return (currentTransitionMode == TransitionMode.BACKWARD) ||
                (currentTransitionMode == TransitionMode.UPDATE_AND_DONE);
    }

    @Override
    public String getTrackingScreenName() {
        return "edit_user_college_screen";
    }
}
