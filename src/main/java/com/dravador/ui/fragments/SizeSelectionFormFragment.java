/*
 * Collects the on-ramp profile details, a zip or postal code plus two sizes, and saves them to the
 * user profile before moving on to a brands screen. onCreate fetches the stores that setupView,
 * called from onCreateView, needs to configure the zip field for the home country. setupView also
 * tags each size field with a category id and a request key chosen by the on-ramp gender. A tap on
 * a field opens a size picker dialog, and onActivityResult writes the returned size back onto the
 * field as a tag. The Next button checks the zip, builds request parameters from those tags, posts
 * them, and on success copies the values into the session so setupView can prefill them on a later
 * visit.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.gson.reflect.TypeToken;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data.validators.ZipCodeValidator;
import com.dravador.db.DbApi;
import com.dravador.db.catalog.sizes.Size;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.feature.visitor.VisitorFeaturesWrapper;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.I18nKt;
import com.dravador.repository.catalog.CatalogRepository;
import com.dravador.repository.catalog.CatalogRepositoryKt;
import com.dravador.resources.R;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.fragments.onramp.brands.OnRampBrandsFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.StringUtils;
import com.dravador.utils.input.filters.ZipFieldHelpers;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SizeSelectionFormFragment extends PMFragment {

    /**
     * Created in setupView, so it stays null until onCreateView has run; the tap listener,
     * onActivityResult and the Next handler all read views through it.
     */
    private CreateProfileViewHolder createViewHolder;
    CatalogRepository catalogRepository;
    /**
     * Read once in onCreate from the current visitor features; it picks which brands screen opens
     * after a successful save.
     */
    private Boolean isBrandsRedesignEnabled;
    private I18nStore i18nStore;
    /**
     * Maps the four category ids that setupView can assign to the label sent as the event content
     * type and as CATEGORY_LABEL to the picker; any other id yields null.
     */
    private static final Map<String, String> genderLabelMap = new HashMap<String, String>() {{
        put(DbApi.MENS_SHOES_ID, "shoe");
        put(DbApi.MENS_SHIRTS_ID, "shirt");
        put(DbApi.SHOES_ID, "shoe");
        put(DbApi.DRESSES_ID, "dress");
    }};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set here because setupView, called later from onCreateView, reads i18nStore
        // and catalogRepository.
        i18nStore = getFragmentComponent().getI18nStore();
        this.isBrandsRedesignEnabled = ((VisitorFeaturesWrapper) getFragmentComponent().getVisitorFeatureStore()
                .getVisitorFeatures().getValue())
                .getFeatures().isAppOnRampBrandsScreenRedesignEnabled();
        catalogRepository = getFragmentComponent().getCategoriesRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(com.dravador.app.R.layout.create_profile_form_fragment, container, false);
        setTitle(R.string.complete_profile_info);
        setupView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PMApplication.getApplicationObject(requireContext()).overrideMarket();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the picker opened by onSizeTapListener: 149 returns for shoe
        // categories and fills field I, and 150 returns for the other categories and fills field
        // II; cancelled results leave both fields as they were.
        if(resultCode == Activity.RESULT_OK && (requestCode == 149 || requestCode == 150)) {
            // The picker sends its choice as a JSON array string under DATA_SELECTED inside the
            // RETURNED_RESULTS bundle, and the anonymous TypeToken keeps the generic element type
            // so Gson can rebuild SizeQuantity objects.
            Bundle result = data.getBundleExtra("RETURNED_RESULTS");
            String sSelectedSize = result.getString("DATA_SELECTED");
            ArrayList<SizeQuantity> selectedSizes =
                    (ArrayList<SizeQuantity>) StringUtils.fromJson(sSelectedSize,
                            new TypeToken<ArrayList<SizeQuantity>>() {
            });
            if(selectedSizes != null) {
                // Only the first entry is used, and any further entries are ignored.
                SizeQuantity valueSelected = selectedSizes.get(0);
                if(requestCode == 149){
                    createViewHolder.sizeSpinnerText_I.setText(valueSelected.getSizeDisplay(homeDomain, getViewingDomain()));
                    // The Next handler sends the item stored under SIZE_SPINNER_VALUE, not the
                    // displayed text, so text and tag must be set together.
                    createViewHolder.sizeSpinnerText_I.setTag(R.id.SIZE_SPINNER_VALUE, valueSelected.getSizeItem());
                } else {
                    createViewHolder.sizeSpinnerText_II.setText(valueSelected.getSizeDisplay(homeDomain, getViewingDomain()));
                    createViewHolder.sizeSpinnerText_II.setTag(R.id.SIZE_SPINNER_VALUE, valueSelected.getSizeItem());
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The hidden left button and the Next action make Next the only way forward from this
        // toolbar.
        getToolbar().hideLeftButton();
        setupNextActionButton();
    }

    /**
     * Holds the views looked up in setupView; a new instance replaces the old one each time the
     * view is created.
     */
    class CreateProfileViewHolder {
        PMEditTextFloatingLabel myZip;
        PMEditTextFloatingLabel sizeSpinnerText_I;
        PMEditTextFloatingLabel sizeSpinnerText_II;
        CheckBox caslCheckBox;
        View caslContainer;
    }

    /**
     * Both size fields share this listener and are told apart only by the category id stored under
     * their DATA tag. Example: for a non-male on-ramp, field II carries DRESSES_ID, so the label
     * is "dress" and the request code is 150.
     */
    private PMEditTextFloatingLabel.OnSelectListener onSizeTapListener = new PMEditTextFloatingLabel.OnSelectListener() {
        @Override
        public void onSelect(PMEditTextFloatingLabel view) {
            String categoryId = (String) view.getTag(R.id.DATA);
            String label = genderLabelMap.get(categoryId);

            EventProperties tapSizeProperties = new EventProperties<>();
            tapSizeProperties.put("content_type", label);

            // The click is tracked before the empty-category check, so a tap on a field without a
            // category id is still logged.
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "tap_size"), getEventScreenInfo(), tapSizeProperties);

            Bundle bundle = new Bundle();
            bundle.putString("CATEGORY_ID", categoryId);
            bundle.putBoolean("SELECTION_MODE", false);
            bundle.putBoolean("SHOW_CUSTOM_OPTION", false);
            bundle.putString("CATEGORY_LABEL", label);
            bundle.putString("SIZE_SYSTEM", homeDomain.getDefaultSizeSystem());
            if(!TextUtils.isEmpty(categoryId)) {
                // MENS_SHOES_ID or SHOES_ID gives 149, which onActivityResult writes into field I,
                // and MENS_SHIRTS_ID or DRESSES_ID gives 150, which goes into field II; this must
                // match the tags that setupView puts on each field.
                int requestCode = (categoryId.equals(DbApi.MENS_SHOES_ID)
                        || categoryId.equals(DbApi.SHOES_ID))
                        ? 149 : 150;
                // Passing this fragment with the request code routes the picker's result back to
                // onActivityResult above.
                getParentActivity().launchAsDialog(bundle, SizeTabsContainerFragment.class, null,
                        SizeSelectionFormFragment.this, requestCode,
                        FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
            }
        }
    };


    /**
     * Looks up the views, prefills the zip from the session, shapes the zip field for the home
     * country, tags the size fields by gender, attaches the tap listener and restores previously
     * saved sizes.
     */
    private void setupView(View view) {
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        createViewHolder = new CreateProfileViewHolder();
        createViewHolder.myZip = view.findViewById(com.dravador.app.R.id.myZip);
        createViewHolder.myZip.setText(session.getOnRampZip());
        createViewHolder.sizeSpinnerText_I = view.findViewById(com.dravador.app.R.id.sizeSpinnerText_I_InputLayout);
        createViewHolder.sizeSpinnerText_II= view.findViewById(com.dravador.app.R.id.sizeSpinnerText_II_InputLayout);

        createViewHolder.caslCheckBox = view.findViewById(com.dravador.app.R.id.casl_checkbox);
        createViewHolder.caslContainer = view.findViewById(com.dravador.app.R.id.casl_container);

        // When homeDomain is null, the zip field keeps its layout defaults and the consent
        // container's visibility is not changed.
        if(homeDomain != null) {
            String countryCode = homeDomain.getDefaultCountryCode();
            final Country country = I18nKt.getCountryOrNull(
                    i18nStore.getI18n(), countryCode
            );

            if(country != null) {
                createViewHolder.myZip.setHint(country.getAddressLabels().getZip());
                createViewHolder.myZip.setInputType(ZipFieldHelpers.getKeyBoardType(countryCode));
                createViewHolder.myZip.setValidator(new ZipCodeValidator(countryCode,
                        getFragmentComponent().getI18nStore(), true));
                createViewHolder.myZip.setMaxLength(ZipFieldHelpers.zipCodeLength(countryCode));
                // The consent container is shown only when the country code is "ca"; Next sends
                // allow_notifications under the matching check on homeDomain's default country
                // code.
                if (country.getCountryCode().equals("ca")) {
                    createViewHolder.caslContainer.setVisibility(View.VISIBLE);
                } else {
                    createViewHolder.caslContainer.setVisibility(View.GONE);
                }
            } else {
                createViewHolder.caslContainer.setVisibility(View.GONE);
            }
        }

        // Any gender value other than "male" falls to the shoe and dress categories below.
        if(session.getOnRampGender().equals("male")) {
            createViewHolder.sizeSpinnerText_I.setHint(getString(R.string.shoe_size));
            List<PMSizeItem> shoeSizes = convertSizeToPMSizeItem(
                    CatalogRepositoryKt.getAllSizesForCategoryJava(catalogRepository, DbApi.MENS_SHOES_ID));
            shoeSizes.add(0, new PMSizeItem());
            // SIZE_SPINNER_PARAM is the request key under which Next sends this field's size id,
            // and DATA is the category id the tap listener reads to open the right picker.
            createViewHolder.sizeSpinnerText_I.setTag(R.id.SIZE_SPINNER_PARAM, "men_shoe_size");
            createViewHolder.sizeSpinnerText_I.setTag(R.id.DATA, DbApi.MENS_SHOES_ID);

            createViewHolder.sizeSpinnerText_II.setHint(getString(R.string.shirt_size));
            List<PMSizeItem> shirtSizes = convertSizeToPMSizeItem(
                    CatalogRepositoryKt.getAllSizesForCategoryJava(catalogRepository, DbApi.MENS_SHIRTS_ID));
            shirtSizes.add(0, new PMSizeItem());
            createViewHolder.sizeSpinnerText_II.setTag(R.id.SIZE_SPINNER_PARAM, "men_shirt_size");
            createViewHolder.sizeSpinnerText_II.setTag(R.id.DATA, DbApi.MENS_SHIRTS_ID);
        } else {
            createViewHolder.sizeSpinnerText_I.setHint(getString(R.string.shoe_size));
            List<PMSizeItem> shoeSizes = convertSizeToPMSizeItem(
                    CatalogRepositoryKt.getAllSizesForCategoryJava(catalogRepository, DbApi.SHOES_ID));
            shoeSizes.add(0, new PMSizeItem());
            createViewHolder.sizeSpinnerText_I.setTag(R.id.SIZE_SPINNER_PARAM, "shoe_size");
            createViewHolder.sizeSpinnerText_I.setTag(R.id.DATA, DbApi.SHOES_ID);

            createViewHolder.sizeSpinnerText_II.setHint(getString(R.string.dress_size));
            List<PMSizeItem> dressSizes = convertSizeToPMSizeItem(
                    CatalogRepositoryKt.getAllSizesForCategoryJava(catalogRepository, DbApi.DRESSES_ID));
            dressSizes.add(0, new PMSizeItem());
            createViewHolder.sizeSpinnerText_II.setTag(R.id.SIZE_SPINNER_PARAM, "dress_size");
            createViewHolder.sizeSpinnerText_II.setTag(R.id.DATA, DbApi.DRESSES_ID);
        }

        createViewHolder.sizeSpinnerText_I.setOnSelectListener(onSizeTapListener);
        createViewHolder.sizeSpinnerText_II.setOnSelectListener(onSizeTapListener);

        // Sizes saved after an earlier successful submit are shown again and tagged, so they are
        // resent if the user does not change them.
        PMSizeItem size1 = session.getOnRampSize1();
        if(size1 != null) {
            createViewHolder.sizeSpinnerText_I.setText(size1.getDisplay(homeDomain, getViewingDomain()));
            createViewHolder.sizeSpinnerText_I.setTag(R.id.SIZE_SPINNER_VALUE, size1);
        }

        PMSizeItem size2 = session.getOnRampSize2();
        if(size2 != null) {
            createViewHolder.sizeSpinnerText_II.setText(size2.getDisplay(homeDomain, getViewingDomain()));
            createViewHolder.sizeSpinnerText_II.setTag(R.id.SIZE_SPINNER_VALUE, size2);
        }
    }

    /**
     * Copies each catalog Size field by field into a new PMSizeItem in the same order; an empty
     * list gives an empty list.
     */
    private List<PMSizeItem> convertSizeToPMSizeItem(List<Size> sizes) {
        List<PMSizeItem> pmSizeItems = new ArrayList<>();
        for (Size size : sizes) {
            PMSizeItem pmSizeItem = new PMSizeItem();
            pmSizeItem.setId(size.getSizeId());
            pmSizeItem.setDisplay(size.getDisplay());
            pmSizeItem.setDisplayWithSizeSet(size.getDisplayWithSetId());
            pmSizeItem.setDisplayWithSetAndSystem(size.getDisplayWithSetAndSystem());
            pmSizeItem.setDisplayWithSizeSystem(size.getDisplayWithSystem());
            pmSizeItem.setSizeSystem(size.getSizeSystem());
            pmSizeItems.add(pmSizeItem);
        }
        return pmSizeItems;
    }


    @Override
    public boolean handleBack() {
        // Always returns true, whatever the form's state.
        return true;
    }

    /**
     * If the toolbar has no next button, no submit handler is attached at all.
     */
    private void setupNextActionButton() {
        Button nextButton = getToolbar().getNextActionButton();
        if(nextButton == null) {
            return;
        }

        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(getString(R.string.next).toUpperCase());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "next"), getEventScreenInfo(), getEventScreenProperties());
                // An invalid zip ends the click here, after the click event has already been
                // tracked.
                if(!isZipValid()) {
                    return;
                }
                final PMApplicationSession session = PMApplicationSession.GetPMSession();
                Map<String, Object> params = new HashMap<>();
                PMSizeItem sizeItem1 = (PMSizeItem) createViewHolder.sizeSpinnerText_I.getTag(R.id.SIZE_SPINNER_VALUE);
                String sizeParam1 = (String)createViewHolder.sizeSpinnerText_I.getTag(R.id.SIZE_SPINNER_PARAM);
                // A field with no selected item, or whose item has a null or empty id, is left out
                // of params rather than sent empty. Example: a male user who picks only a shoe
                // size sends men_shoe_size, gender and zip.
                if(sizeItem1 != null) {
                    String sizeId1 = sizeItem1.getId();
                    if(sizeId1 != null && !sizeId1.isEmpty()) {
                        params.put(sizeParam1, sizeId1);
                    }
                }
                PMSizeItem sizeItem2 = (PMSizeItem) createViewHolder.sizeSpinnerText_II.getTag(R.id.SIZE_SPINNER_VALUE);
                String sizeParam2 = (String)createViewHolder.sizeSpinnerText_II.getTag(R.id.SIZE_SPINNER_PARAM);
                if(sizeItem2 != null) {
                    String sizeId2 = sizeItem2.getId();
                    if(sizeId2 != null && !sizeId2.isEmpty()) {
                        params.put(sizeParam2, sizeId2);
                    }
                }
                // The zip is upper-cased before it is sent and saved, so lowercase letters in a
                // postal code become capitals.
                String myzip = createViewHolder.myZip.getText().toString().toUpperCase();
                params.put("gender", session.getOnRampGender());
                params.put("zip", myzip);
                // allow_notifications is sent only when the home domain's default country is "ca";
                // elsewhere the key is absent.
                if(homeDomain != null && homeDomain.getDefaultCountryCode().equals("ca")) {
                    params.put("allow_notifications", createViewHolder.caslCheckBox.isChecked());
                }

                showProgressDialogWithMessage(getString(R.string.saving));

                // Hiding the progress dialog and showing an error happen only while the fragment
                // is attached, and so does navigation; the session writes depend only on the
                // response having no error.
                PMApiV2.setUserProfileV2(params, null, null, r -> {
                            if (isAdded()) {
                                hideProgressDialog();
                                if (r.hasError()) {
                                    showError(new ActionErrorContext(r.apiError, ActionErrorContext.ActionContext.UPDATE_USER_PROFILE, PMApplication.getContext().getString(R.string.error_update_profile), ActionErrorContext.Severity.HIGH));
                                }
                            }
                            if (!r.hasError()) {
                                // Writing these back to the session is what lets setupView prefill
                                // the form on a later visit.
                                session.setOnRampZip(myzip);
                                session.setOnRampSize1(sizeItem1);
                                session.setOnRampSize2(sizeItem2);
                                // The flag read in onCreate picks between the two brand screens.
                                if (isAdded() && isBrandsRedesignEnabled) {
                                    getParentActivity().launchFragment(null,
                                            OnRampBrandsFragment.class, null);
                                } else if (isAdded()) {
                                    getParentActivity().launchFragment(null,
                                            SuggestedBrandsPickerFragment.class, null);
                                }
                            }
                        }
                );
            }
        });
    }

    /**
     * When the zip field's validator rejects the text, its message is shown as an alert and false
     * is returned; setupView attaches the validator only when the home country is found.
     */
    private boolean isZipValid() {
        if(!createViewHolder.myZip.isValid()){
            showAlertMessage(null, createViewHolder.myZip.getValidatorString());
            return false;
        }
        return true;
    }

    @Override
    public String getTrackingScreenName() {
        // Reports this screen to tracking under the name "on_ramp_set_profile".
        return "on_ramp_set_profile";
    }
}
