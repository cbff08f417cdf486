/*
 * Lets the user pick a college, or all colleges, and returns the choice to the screen that opened
 * it. onCreate reads the incoming selection and the SET_SHOW_ALL flag, and onCreateView wires the
 * rows and the search widget. onResume calls updateView, which reads the user's own college from
 * the session and highlights the current choice. Every way of choosing ends in returnData, which
 * sends currentCollege back as JSON. Those ways are a row click, a search suggestion, or a college
 * edited on another screen and returned under request code 124.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.College;
import com.dravador.local.data.store.adapters.common.YearParserKt;
import com.dravador.ui.customviews.PMAutoCompleteSearchWidget;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.SearchSelectionContainer;
import com.dravador.ui.fragments.college.CollegeConverterKt;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.PMSearchViewListener;
import com.dravador.utils.StringUtils;

import java.time.Year;

public class SelectCollegeFragment extends PMFragment{

    private View allCollege;
    RelativeLayout selectMyCollegeLayout;
    RelativeLayout editMyCollegeLayout;
    LinearLayout selectedCollegeLayoutContainer;
    /**
     * Starts true and becomes false only when the SET_SHOW_ALL argument is false; setupView then
     * hides the all-colleges row.
     */
    boolean showAllOption=true;

    /**
     * The selection that returnData sends back; null means all colleges, and updateView checks the
     * all-colleges row for it.
     */
    College currentCollege;
    /**
     * Re-read from the session on every updateView; the my-college row click copies it into
     * currentCollege, and the edit screen starts from it.
     */
    College myCollege;

    private FeatureManager featureManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Null when no college was passed in, which updateView shows as the all-colleges choice.
        currentCollege = (College ) getFragmentDataOfType(College.class);
        if (bundle != null) {
            showAllOption = bundle.getBoolean("SET_SHOW_ALL", true);
        }

        // Read only by launchEditMyCollege, to choose which edit screen to open.
        featureManager = getFragmentComponent().getFeatureManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.select_college_fragment, container, false);
        // setupView must run before updateView in onResume, because updateView uses the layout
        // fields it assigns.
        setupView(v);

        return v;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, so the session's college and the highlighted row are read again
        // each time the screen returns.
        updateView();
    }

    private void setupView(View v){

        allCollege = v.findViewById(R.id.all_college_layout);
        selectMyCollegeLayout = (RelativeLayout)v.findViewById(R.id.select_my_college_layout);
        editMyCollegeLayout = (RelativeLayout)v.findViewById(R.id.edit_my_college_layout);
        selectedCollegeLayoutContainer = (LinearLayout)v.findViewById(R.id.selected_college_container);

        // All four rows share one listener, which branches on the view id.
        allCollege.setOnClickListener(clickListener);
        selectMyCollegeLayout.setOnClickListener(clickListener);
        editMyCollegeLayout.setOnClickListener(clickListener);
        selectedCollegeLayoutContainer.setOnClickListener(clickListener);

        PMTextView allcollegeText = allCollege.findViewById(R.id.metaItemTextView);
        allcollegeText.setText(getString(com.dravador.resources.R.string.all_colleges));

        final PMTextView  pmTextView = (PMTextView) selectMyCollegeLayout.findViewById(R.id.shareOptionTextView);
        pmTextView.setText(getString(com.dravador.resources.R.string.my_college));

        final PMTextView  pmEditCollegeTextView = (PMTextView) editMyCollegeLayout.findViewById(R.id.shareOptionTextView);
        pmEditCollegeTextView.setText(getString(com.dravador.resources.R.string.edit_my_college));
        // The my-college row starts with its extra text and icon hidden; updateView shows the text
        // when a college exists and the icon as the check mark when it is the selection.
        selectMyCollegeLayout.findViewById(R.id.shareOptionConnectTextView).setVisibility(View.GONE);
        selectMyCollegeLayout.findViewById(R.id.shareOptionConnectIconView).setVisibility(View.GONE);
        editMyCollegeLayout.findViewById(R.id.shareOptionConnectTextView).setVisibility(View.GONE);


        final PMAutoCompleteSearchWidget searchWidget = v.findViewById(R.id.searchWidget);
        searchWidget.setup(PMAutoCompleteSearchWidget.MODE.COLLEGES);
        searchWidget.showRecentsAsDefaults(false);
        searchWidget.setParentListener(new PMSearchViewListener<College>() {
            @Override
            public void suggestionSelected(SearchSelectionContainer<College> selection) {
                // Only the id and name of the suggestion are copied, so the returned JSON carries
                // just those two fields.
                College searchCollege  = new College();
                searchCollege.setId(selection.selection.getId());
                searchCollege.setName(selection.selection.getName());
                currentCollege = searchCollege;
                // Returns at once, without refreshing the highlighted row.
                returnData();
            }

            @Override
            public void fireSearch(String keyword) {

            }

            @Override
            public void clearSearchString() {

            }
        });

        if (showAllOption){
            allCollege.setVisibility(View.VISIBLE);
        }
        else{
            allCollege.setVisibility(View.GONE);
        }
    }

    private void updateView(){
        myCollege = PMApplicationSession.GetPMSession().getUserCollege();
        if (myCollege != null) {
            selectMyCollegeLayout.setVisibility(View.VISIBLE);
            PMTextView  connectText = (PMTextView)selectMyCollegeLayout.findViewById(R.id.shareOptionConnectTextView);
            connectText.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightGray));
            connectText.setText(myCollege.getName());
            connectText.setVisibility(View.VISIBLE);
        }
        else{
            selectMyCollegeLayout.setVisibility(View.GONE);
        }

        // Exactly one row is highlighted: null selects all colleges, an id equal to myCollege's
        // selects the my-college row, and anything else gets its own inflated row. For example,
        // ids "a" and "a" take the second branch, while an empty id always falls to the third.
        if (currentCollege == null){
            PMTextView allcollegeText = allCollege.findViewById(R.id.metaItemTextView);
            allcollegeText.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            ImageView checkMark = allCollege.findViewById(R.id.checkMarkImage);
            checkMark.setVisibility(View.VISIBLE);
        }
        else if(myCollege != null && !TextUtils.isEmpty(currentCollege.getId()) && currentCollege.getId().equals(myCollege.getId())){
            PMTextView pmTextView = (PMTextView) selectMyCollegeLayout.findViewById(R.id.shareOptionTextView);
            pmTextView.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            ImageView checkmark1 = (ImageView)selectMyCollegeLayout.findViewById(R.id.shareOptionConnectIconView);
            checkmark1.setVisibility(View.VISIBLE);
        }
        else {

            // Inflated with no parent and added after removeAllViews, so repeated resumes keep a
            // single selected row in the container.
            View node = LayoutInflater.from(getContext()).inflate( R.layout.meta_list_item, null);
            PMTextView collegeText = node.findViewById(R.id.metaItemTextView);
            ImageView checkMark = node.findViewById(R.id.checkMarkImage);
            if (currentCollege.getName() != null){
                collegeText.setText(currentCollege.getName());
            }
            collegeText.setTextColor(getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            checkMark.setVisibility(View.VISIBLE);

            selectedCollegeLayoutContainer.removeAllViews();
            selectedCollegeLayoutContainer.addView(node);
            // The click handler returns currentCollege directly and does not read this tag.
            selectedCollegeLayoutContainer.setTag(currentCollege);
        }
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }


    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.all_college_layout:
                    // Null is the all-colleges value, which returnData serializes as such.
                    currentCollege = null;
                    returnData();
                    return;

                case R.id.select_my_college_layout:
                    // This row is visible only when myCollege was non-null at the last updateView.
                    currentCollege = myCollege;
                    returnData();
                    return;

                case R.id.edit_my_college_layout:
                    launchEditMyCollege ();
                    return;

                case R.id.selected_college_container:
                    returnData();
                    return;
            }
        }
    };


    private void clearCheckMarks(){

    }

    private void launchEditMyCollege () {
        final Bundle bundle = new Bundle();

        // The feature flag chooses between two edit screens with different argument formats. Both
        // are opened under request code 124, which onActivityResult checks.
        if (featureManager.isMyCollegeV2Enabled()) {
            final com.dravador.models.college.College initialCollegeData;
            final Year initialGradYearData;

            // The initial data is filled in only when myCollege has both an id and a name;
            // otherwise the new screen starts empty.
            if (myCollege != null && myCollege.getId() != null && myCollege.getName() != null) {
                initialCollegeData = CollegeConverterKt.toNew(myCollege);
                // The stored year is converted to java.time.Year by YearParserKt.toYear.
                initialGradYearData = YearParserKt.toYear(myCollege.getYear());
            } else {
                initialCollegeData = null;
                initialGradYearData = null;
            }

            // Transition mode => UPDATE AND BACKWARD
            final boolean showTransitionNextButton = false;

            // The start data and the hidden next button travel inside this Mode parcel, which is
            // why no fragment data is passed below.
            final com.dravador.ui.fragments.college.MyCollegeFragment.Mode mode =
                    new com.dravador.ui.fragments.college.MyCollegeFragment.Mode.UpdateAndBackward(
                    initialCollegeData, initialGradYearData, showTransitionNextButton
            );

            bundle.putParcelable("MODE", mode);

            getParentActivity().launchFragmentForResult(
                    bundle, com.dravador.ui.fragments.college.MyCollegeFragment.class, null, this, 124
            );
        }
        else {
            // The older screen gets its mode as a serializable enum, and myCollege as fragment
            // data.
            bundle.putSerializable("TRANSITION_MODE", MyCollegeFragment.TransitionMode.UPDATE_AND_BACKWARD);
            bundle.putBoolean("SHOW_GRAD_YEAR", false);
            getParentActivity().launchFragmentForResult(bundle, MyCollegeFragment.class, myCollege, this, 124);

        }
    }

    @Override
    public void onActivityResult (int requestCode, int responseCode, Intent data){
        super.onActivityResult(requestCode, responseCode, data);
        // Only results for request 124 with RESULT_OK are used. They are read with the same
        // RETURNED_RESULTS and DATA_SELECTED keys that returnData writes, so an edited college is
        // forwarded straight back as the new selection.
        if (requestCode == 124 && responseCode == Activity.RESULT_OK){
            Bundle bundle = data.getBundleExtra("RETURNED_RESULTS");
            if (bundle != null) {
                String collegeData = bundle.getString("DATA_SELECTED");
                currentCollege = StringUtils.fromJson(collegeData, College.class);
                returnData();
            }
        }
    }


    private void returnData (){
        final Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        // currentCollege is serialized as JSON, including the null all-colleges case.
        String collegeData = StringUtils.toJson(currentCollege);
        bundle.putString("DATA_SELECTED",collegeData);
        returnIntent.putExtra("RETURNED_RESULTS",bundle);
        // The bundle is stored twice: nested under RETURNED_RESULTS and flattened into the extras.
        // Readers of either form find DATA_SELECTED.
        returnIntent.putExtras(bundle);
        passBackResults(Activity.RESULT_OK,returnIntent);
    }

    @Override
    public void setupToolbar() {
        // The title is set only while the fragment is marked visible to the user.
        if(getUserVisibleHint()) {
            super.setupToolbar();
            setTitle(com.dravador.resources.R.string.select_college);
        }
    }


    @Override
    public String getTrackingScreenName() {
        return "college_picker_screen";
    }
}
