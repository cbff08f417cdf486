/*
 * Shows listings from a moderation queue one at a time on the inherited listing-details screen and
 * lets the user vote agree, disagree or not sure on each. fetchListingDetails loads a listing into
 * moderationContainerModel and refreshes the inherited views. Each vote button goes through
 * postModerationResponse, which on success either loads the next listing or shows a one-time
 * prompt asking whether to continue. Queue-empty and limit-reached errors from either call show an
 * alert whose dismissal finishes the activity with RESULT_OK. isFirstListing is kept across
 * recreation in the saved-state bundle, and the moderation views that fetch and setupBottomBar
 * touch are created in createAllViews.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.customcursors.PMMergeCursor;
import com.dravador.data_model.models.ListingDetailsModerationContainer;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.model.ActionErrorContext;

import java.util.HashMap;
import java.util.Map;

public class ListingDetailsModerationFragment extends ListingDetailsFragment {

    PMTextView agree;
    PMTextView disAgree;
    PMTextView notSure;
    LinearLayout parentContainer;
    View contentModeraionLayout;
    View blankOverlay;
    View contentContainer;
    PMTextView moderationtext;
    PMTextView moderationPrefaceText;
    ImageView infoIcon;
    LinearLayout moderationTextContainer;
    ListingDetailsModerationContainer moderationContainerModel;
    /**
     * Picks the loading message and gates the continuation prompt; it becomes false only in the
     * branch that shows that prompt.
     */
    boolean isFirstListing = true;

    private static final String FIRST_LISTING_KEY = "FIRST_LISTING";

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // A null bundle means a fresh start, so the default of true stands; a restored bundle
        // brings back the saved flag.
        if (bundle != null) {
            isFirstListing = bundle.getBoolean(FIRST_LISTING_KEY);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the flag so a recreated fragment keeps its loading message and does not offer the
        // continuation prompt again.
        bundle.putBoolean(FIRST_LISTING_KEY, isFirstListing);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(getString(R.string.review_listing));
    }

    /**
     * Hides the share, menu, edit and dressing-room toolbar buttons so no other actions sit beside
     * the moderation votes; it is called again after each listing loads.
     */
    @Override
    protected void setupActionBarNextActionButton() {
        View actionBarView = getToolbar().getCustomView();
        actionBarView.findViewById(R.id.shareButton).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.menuButton).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.edit_button).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.dressing_room_button_layout).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.all_dressing_room_button).setVisibility(View.GONE);
    }

    protected void createAllViews(View view) {

        super.createAllViews(view);
        parentContainer = (LinearLayout) view.findViewById(R.id.listing_moderation_layout_container);
        // Inflated without attaching so it gets the container's layout params, then added
        // explicitly on the next lines.
        contentModeraionLayout = LayoutInflater.from(getContext()).inflate(R.layout._content_moderation_item, parentContainer, false);
        contentContainer = contentModeraionLayout.findViewById(R.id.moderation_content_container);
        blankOverlay = contentModeraionLayout.findViewById(R.id.blank_overlay);
        parentContainer.addView(contentModeraionLayout);
        parentContainer.setVisibility(View.VISIBLE);

        moderationPrefaceText = (PMTextView) contentModeraionLayout.findViewById(R.id.preface_title_text);
        moderationtext = (PMTextView) contentModeraionLayout.findViewById(R.id.moderation_text);
        infoIcon = (ImageView) contentModeraionLayout.findViewById(R.id.info_icon);
        moderationTextContainer = (LinearLayout) contentModeraionLayout.findViewById(R.id.moderation_text_container);
        // The label row opens an explanation dialog; the three vote views below each submit one
        // fixed vote string.
        moderationTextContainer.setOnClickListener(moderationInfoClickListener);

        agree = (PMTextView) contentModeraionLayout.findViewById(R.id.agree);
        disAgree = (PMTextView) contentModeraionLayout.findViewById(R.id.dis_agree);
        notSure = (PMTextView) contentModeraionLayout.findViewById(R.id.not_sure);

        agree.setOnClickListener(agreeClickListener);
        disAgree.setOnClickListener(disAgreeClickListener);
        notSure.setOnClickListener(notSureClickListener);

    }



    private View.OnClickListener moderationInfoClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            // The dialog shows only when the model carries metadata; its title is the moderation
            // label formatted into the "what is" template.
            if(moderationContainerModel.hasMetaData()) {
                String dialogTitle = String.format(getString(R.string.what_is_template), moderationContainerModel.getModerationLabel());
                String dialogMessage = moderationContainerModel.getModerationDescription();
                showAlertMessage(dialogTitle, dialogMessage);
            }
        }
    };


    private View.OnClickListener notSureClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            notSure();
        }
    };

    private View.OnClickListener agreeClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            agree();
        }
    };

    private View.OnClickListener disAgreeClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            disAgree();
        }
    };




    @Override
    protected void fetchListingDetails() {
        // The first load shows a plain loading message and later loads say the next listing is
        // loading.
        if (isFirstListing) {
            showProgressDialogWithMessage(getString(R.string.loading));
        }else {
            showProgressDialogWithMessage(getString(R.string.loading_next_listing));
        }
        // Covers the current content while the request runs; it is removed only after a successful
        // response while the fragment is visible.
        showBlankOverlay();
        PMApiV2.getListingDetailsForModeration(response -> {
            // The progress dialog is hidden for every outcome, before the visibility checks.
            hideProgressDialog();
            if (!response.hasError()) {
                if (isFragmentVisible()){
                    hideBlankOverlay();
                    // Vote submission later reads this model for the listing id and moderation
                    // reason, and setupBottomBar reads its label texts.
                    moderationContainerModel = response.data;

                    setListingDetails(response.data.data);
                    presentation = response.data.presentation;
                    setupActionBarNextActionButton();
                    // Prunes the merged cursor before updateView rebinds the screen with the new
                    // listing.
                    updateCursorData();
                    updateView();
                    resetScrollPosition();
                    Map<String,String> trackingData = new HashMap<String,String>();
                    trackingData.put("listing_id", listingDetails.getIdAsString());
                    if(presentation != null && presentation.getPromoBanner() != null)
                        trackingData.put("banner_name", presentation.getPromoBanner().name);

                }
            } else {
                // An empty queue and a reached limit both end the flow once the user dismisses the
                // alert; any other error shows a high-severity error instead.
                if (response.apiError.pmErrorType == PMErrorType.MODERATION_QUEUE_EMPTY_ERROR) {
                    if(isFragmentVisible()) {
                        showAlertMessage("", getString(R.string.no_listing_moderation_message), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                completeModerationFlow();
                            }
                        });
                    }
                } else if (response.apiError.pmErrorType == PMErrorType.MODERATION_LIMIT_REACHED_ERROR) {
                    if(isFragmentVisible()) {
                        showAlertMessage("", getString(R.string.limit_reached_moderation_message), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                completeModerationFlow();
                            }
                        });
                    }
                } else {
                    if(isFragmentVisible()) {
                        showError(new ActionErrorContext(response.apiError, null, null, ActionErrorContext.Severity.HIGH, null, getString(R.string.error)));
                    }
                }
            }
        });


    }


    private void resetScrollPosition() {
        // Moves the list back to its first row so each new listing starts at the top.
        detailsListView.getActualListView().setSelection(0);
    }

    /**
     * Lets the parent build its merged cursor, then removes the part at index 1; the cast assumes
     * the adapter's cursor is a PMMergeCursor.
     */
    protected void updateCursorData() {
        super.updateCursorData();
        PMMergeCursor mcursor = (PMMergeCursor)adapter.getCursor();
        mcursor.removeCursor(1);
    }


    /**
     * Replaces the inherited bottom bar with the moderation panel; it returns early when the
     * fragment's view no longer exists.
     */
    protected void setupBottomBar() {

        View v = getView();
        if(v == null)
            return;
        View bottomBar = v.findViewById(R.id.listing_details_bottom_bar_layout);
        bottomBar.setVisibility(View.GONE);

        contentModeraionLayout.setVisibility(View.VISIBLE);
        // Posted so it runs after layout, when the container and footer heights have been
        // measured.
        contentContainer.post(adjustPaddingRunnable);

        // ORs in the underline flag so any paint flags already set are kept.
        moderationtext.setPaintFlags(moderationtext.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        moderationtext.setText(moderationContainerModel.getModerationLabel());
        moderationPrefaceText.setText(moderationContainerModel.getModerationPrefaceText());

    }

    Runnable adjustPaddingRunnable = new Runnable() {
        @Override
        public void run() {
            // The gap is the container's height minus the footer's height and goes into the
            // footer's top padding; for example, a 300 px container and a 120 px footer give 180
            // px.
            int bottomPadding = contentContainer.getHeight() - footerView.getHeight();
            footerView.setPadding(footerView.getPaddingLeft(), bottomPadding, footerView.getPaddingRight(), footerView.getPaddingBottom());
        }
    };

    private void showBlankOverlay() {
        blankOverlay.setVisibility(View.VISIBLE);
    }

    private void hideBlankOverlay() {
        blankOverlay.setVisibility(View.GONE);
    }

    /**
     * The three vote methods differ only in the string they pass: "agree", "disagree" or
     * "not_sure".
     */
    private void agree(){
        postModerationResponse("agree");
    }

    private void disAgree() {
        postModerationResponse("disagree");
    }

    private void notSure() {
        postModerationResponse("not_sure");
    }

    private void showContinuationPoppup() {
        // The title greets the session user by first name; "not now" finishes the flow and "yes,
        // continue" loads the next listing, while any other button does nothing.
        showConfirmationMessage(getString(R.string.thankyou_template,  PMApplicationSession.GetPMSession().getFirstName()), getString(R.string.mederation_continue_string), getString(R.string.yes_continue), getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        completeModerationFlow();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        fetchListingDetails();
                        break;
                }
            }
        });

    }

    /**
     * Sends the current listing's id, the model's moderation reason and the vote, then moves to
     * the next listing or ends the flow depending on the response.
     */
    private void postModerationResponse(String vote){
        showProgressDialogWithMessage(getString(R.string.submitting_you_feedback));
        PMApiV2.postModerationVote(moderationContainerModel.data.getIdAsString(), moderationContainerModel.getModerationReason(), vote, response -> {
            hideProgressDialog();
            if(!response.hasError()) {
                if(isFragmentVisible()) {
                    // The prompt appears only when this is the first vote here and the session
                    // shows no earlier moderation; the session flag and isFirstListing are then
                    // set so it is not shown again.
                    if (isFirstListing && PMApplicationSession.GetPMSession().hasUserModeratedListings() == false) {
                        isFirstListing = false;
                        PMApplicationSession.GetPMSession().setUserModerationFlag();
                        showContinuationPoppup();
                    } else {
                        fetchListingDetails();
                    }
                }
            } else {
                // If this vote was already recorded, it goes straight to the next listing without
                // checking visibility first.
                if (response.apiError.pmErrorType == PMErrorType.ALREADY_EXISTS_ERROR) {
                    fetchListingDetails();
                } else if (response.apiError.pmErrorType == PMErrorType.MODERATION_QUEUE_EMPTY_ERROR) {
                    if(isFragmentVisible()) {
                        showAlertMessage("", getString(R.string.no_listing_moderation_message), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                completeModerationFlow();
                            }
                        });
                    }
                } else if (response.apiError.pmErrorType == PMErrorType.MODERATION_LIMIT_REACHED_ERROR) {
                    if(isFragmentVisible()) {
                        showAlertMessage("", getString(R.string.limit_reached_moderation_message), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                completeModerationFlow();
                            }
                        });
                    }
                } else {
                    if(isFragmentVisible()) {
                        showError(new ActionErrorContext(response.apiError, null, null, ActionErrorContext.Severity.HIGH, null, getString(R.string.error)));
                    }
                }
            }

        });
    }

    /**
     * Finishes the host activity with RESULT_OK and no result data, so the caller sees the flow as
     * completed.
     */
    final void completeModerationFlow(){
        finishActivityWithResult(Activity.RESULT_OK, null);
    }

}
