/*
 * Shows the brands the user follows as a three-column grid of logos and acts on the one that is
 * tapped. onCreate reads the transition mode, the follow-up mode and the follow-up class from the
 * arguments. onActivityCreated fetches the followed brands once and renders them, or re-renders a
 * list it already has. A tap copies the brand name into selectedBrandItem and tracks it. It then
 * either launches the next screen in FORWARD mode or hands the brand back to the caller as a
 * result. With no followed brands an empty state is shown, and its button simply closes the
 * picker.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.Brand;
import com.dravador.data_model.models.MetaItem;
import com.dravador.db.AllBrandsModel;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.BrandSearchItemUtilsKt;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.TrackingUtilsKt;

public class MyBrandPickerFragment extends PMFragment {
   /**
    * FORWARD opens a follow-up screen on selection, and any other value returns the selection to
    * the caller.
    */
   public enum TransitionMode{
       FORWARD,
       BACKWARD
   }

    /**
     * Decides which screen fireResults opens in FORWARD mode.
     */
    public enum Mode{
        PEOPLE_FILTERS,
        BRAND_BROWSE
    }
    AllBrandsModel allBrandsModel = null;
    MetaItem selectedBrandItem;
    Mode currentMode;
    /**
     * Stays BACKWARD only when there are no arguments. An arguments bundle without TRANSITION_MODE
     * sets this to null, and clicks treat null like BACKWARD and return to the caller.
     */
    TransitionMode currentTransitionMode = TransitionMode.BACKWARD;
    /**
     * Destination fragment class that is launched for PEOPLE_FILTERS in FORWARD mode.
     */
    Class forwardClass;
    PMTextView brandsInfoText;
    View noBrandsContainer;
    View viewAllBrands;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once and reused, with each tap overwriting its display and id.
        selectedBrandItem = new MetaItem();
        Bundle b = getArguments();
        if(b != null) {
            currentTransitionMode = (TransitionMode)b.getSerializable("TRANSITION_MODE");
            forwardClass = (Class)b.getSerializable("CLASS_NAME");
            currentMode = (Mode)b.getSerializable("MODE");
        }
    }

    @Override
    protected void pullParametersFromState(Bundle savedInstanceState) {
        super.pullParametersFromState(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        View v = inflater.inflate(R.layout.my_brand_picker_fragment, parent, false);
        brandsInfoText = (PMTextView) v.findViewById(R.id.brand_info_text);
        noBrandsContainer = v.findViewById(R.id.noBrandsContainer);
        viewAllBrands = v.findViewById(R.id.view_all_brands);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // The fetched model is kept on the fragment, so a recreated view reuses it without another
        // network call.
        if(allBrandsModel == null) {
             fetchFollowingBrands();
        }
        else {
            showMyBrands();
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(com.dravador.resources.R.string.my_brands);
    }

    private void fetchFollowingBrands() {
        showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));
        PMApiV2.getAllFollowingBrands(null, new PMApiResponseHandler<AllBrandsModel>() {
            @Override
            public void handleResponse(PMApiResponse<AllBrandsModel> response) {
                // On error only the progress dialog is hidden. allBrandsModel stays null, so the
                // next onActivityCreated fetches again.
                hideProgressDialog();
                if(!response.hasError()) {
                    allBrandsModel = response.data;
                    showMyBrands();
                }
            }
        });
    }

    private void showMyBrands() {
        View rootView = getView();
        // The response can arrive after the view is gone, so rendering is skipped when there is no
        // root view.
        if(rootView != null){
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // i is the brand's index in allBrandsModel.data and col is its slot in the current
            // row. For example, seven brands give rows of 3, 3 and 1, and brand 4 lands in slot 1
            // of the second row.
            int i = 0;
            int numColumns = 3;
            int col = 0;
            LinearLayout row = null;
            LinearLayout suggestedBrandsContainer = (LinearLayout)rootView.findViewById(R.id.suggestedBrandsContainer);

            if (allBrandsModel.data != null && allBrandsModel.data.size() > 0) {
                suggestedBrandsContainer.setVisibility(View.VISIBLE);
                for (Brand brand : allBrandsModel.data) {
                    // A new row is inflated and appended each time col wraps back to 0.
                    if (col == 0) {
                        row = (LinearLayout) inflater.inflate(R.layout.suggested_brands_row, null, false);
                        suggestedBrandsContainer.addView(row);
                    }

                    PMGlideImageView img1 = null;
                    FrameLayout frameLayout1 = null;
                    if (col == 0) {
                        img1 = (PMGlideImageView) row.findViewById(R.id.suggestedBrandLogo1);
                        frameLayout1 = (FrameLayout) row.findViewById(R.id.brandImageFrameLayout1);
                    } else if (col == 1) {
                        img1 = (PMGlideImageView) row.findViewById(R.id.suggestedBrandLogo2);
                        frameLayout1 = (FrameLayout) row.findViewById(R.id.brandImageFrameLayout2);
                    } else if (col == 2) {
                        img1 = (PMGlideImageView) row.findViewById(R.id.suggestedBrandLogo3);
                        frameLayout1 = (FrameLayout) row.findViewById(R.id.brandImageFrameLayout3);
                    }

                    Bundle b = new Bundle();
                    // The absolute index is stored on the image so that the shared click listener
                    // can look the brand up again.
                    b.putInt("POSITION", i);
                    img1.setBundle(b);
                    img1.setCustomOnClickListener(customOnCLickListener);
                    img1.setContentDescription(brand.canonical_name);

                    if (brand.logo != null && brand.logo.getUrlSmall() != null) {
                        img1.loadImage(brand.logo.getUrlSmall());
                        int marginInPixels = 0;
                        // Half a dp can truncate to 0 pixels on low-density screens, so the
                        // padding is forced to at least 1 pixel. The gray background behind this
                        // padding draws a thin border around the logo.
                        marginInPixels = (int) ViewUtils.dipToPixels(PMApplication.getContext(), (float) 0.5);
                        if (marginInPixels == 0)
                            marginInPixels = 1;
                        img1.setPadding(marginInPixels, marginInPixels, marginInPixels, marginInPixels);
                        img1.setBackgroundColor(PMApplication.getContext().getResources().getColor(com.dravador.resources.R.color.borderColorGray));
                    } else {
                        // Without a small logo URL the brand name is drawn in place of a logo.
                        img1.loadImageWithString(brand.canonical_name, false);
                    }

                    if (col == numColumns - 1)
                        col = 0;
                    else
                        col++;
                    i++;
                }
                brandsInfoText.setVisibility(View.VISIBLE);
                noBrandsContainer.setVisibility(View.GONE);
            }
            else {
                brandsInfoText.setVisibility(View.GONE);
                suggestedBrandsContainer.setVisibility(View.GONE);
                noBrandsContainer.setVisibility(View.VISIBLE);
                // In the empty state the view-all button just closes this picker.
                viewAllBrands.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getParentActivity().finishFragment(MyBrandPickerFragment.this);
                    }
                });
            }
        }
    }
    PMGlideImageViewOnClickListener customOnCLickListener = new PMGlideImageViewOnClickListener() {
        @Override
        public void onClick(PMGlideImageView view, Bundle bundle, Class destination) {
            FrameLayout parent = (FrameLayout) view.getParent();
            int position = bundle.getInt("POSITION");
            // position is the index saved in showMyBrands, so it matches allBrandsModel.data as it
            // was rendered.
            Brand brand = allBrandsModel.data.get(position);
            selectedBrandItem.setDisplay(brand.canonical_name);
            // Display and id both hold the canonical name, and fireResults reads the name back
            // through getDisplay.
            selectedBrandItem.setId(brand.canonical_name);

            EventProperties<String, Object> props = new EventProperties<>();
            props.put("content", brand.canonical_name);
            EventTrackingManager.getInstance().track("click", Event.getActionObject("list_item", "brand"), getEventScreenInfo(), TrackingUtilsKt.mergeWith(props, getEventScreenProperties()));

            if (currentTransitionMode == TransitionMode.FORWARD) {
                fireResults();
            } else {
                returnData();
            }
        }
    };
    public void fireResults(){
        Bundle b = new Bundle();
        // BRAND_BROWSE opens the brand's channel with the brand name as both NAME and
        // CHANNEL_TYPE. PEOPLE_FILTERS opens forwardClass in filter mode with a brand-triggered
        // PeopleFilterModel. Any other mode, including null, launches nothing.
        if(currentMode == Mode.BRAND_BROWSE){
            b.putString("NAME", selectedBrandItem.getDisplay());
            b.putString("BRAND_MODE","JUST_IN");
            PMActivity activity = getParentActivity();
            b.putString("CHANNEL_GROUP", "brand");
            b.putString("CHANNEL_TYPE", selectedBrandItem.getDisplay());
            activity.launchFragment(b, ChannelContainerFragment.class, null);
        }
        else if(currentMode == Mode.PEOPLE_FILTERS){
            PeopleFilterModel pfModel = new PeopleFilterModel();
            b.putString("MODE", UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name());
            pfModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.BRAND;
            pfModel.setProducerBrands(selectedBrandItem);
            PMActivity activity = getParentActivity();
            if(activity != null) {
                activity.launchFragment(b, forwardClass, pfModel);
            }
        }
    }

    public void returnData(){
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("DATA_SELECTED", BrandSearchItemUtilsKt.toBrandSearchItem(selectedBrandItem));
        i.putExtra("RETURNED_RESULTS",b);
        // The same bundle is attached both nested under RETURNED_RESULTS and flattened into the
        // extras, so the caller can read DATA_SELECTED either way.
        i.putExtras(b);
        passBackResults(AppCompatActivity.RESULT_OK, i);
    }
    @Override
    public String getTrackingScreenName() {
        return "my_brands";
    }


}
