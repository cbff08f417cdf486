/*
 * Shows a bottom sheet of actions for a long-pressed listing: like or unlike, share, and add to or
 * remove from bundle. The arguments supply the liked flag, title, cover image URL and a UUID key
 * used to collect the ListingSummary from ObjectPickupDropOff. The action listener comes from the
 * fragment data. Every action first dismisses the sheet, then calls the listener and records a
 * click event named after the action.
 */
package com.dravador.ui.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.di.ActivityComponent;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.ListingLongPressActionPopupListener;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;

import java.util.UUID;

public class ListingLongPressActionPopup extends PMFragment {

    PMGlideImageView covershot;
    PMTextView titleView;
    RelativeLayout likeLayout;
	RelativeLayout shareLayout;
	RelativeLayout bundleLayout;
    ImageView likeStatusImage;
    ImageView bundleStatusImage;
    PMTextView likeStatus;
    PMTextView bundleStatus;
    ListingSummary listingInfo;
    String covershotUrl;
    String title;
    boolean isLiked;
    ListingLongPressActionPopupListener listener;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
        // Arguments are read only on first creation. When the fragment is recreated from saved
        // state, the fields stay unset and the sheet is dismissed at once.
        if( savedInstanceState == null) {
            if (bundle != null) {
                isLiked = bundle.getBoolean("IS_LISTING_LIKED_BY_USER", false);
                title = bundle.getString("TITLE", "");
                covershotUrl = bundle.getString("COVERSHOT_URL", null);
                // OBJECT_PICKUP_KEY must hold a valid UUID string; UUID.fromString throws on null
                // or malformed input.
                UUID key = UUID.fromString(bundle.getString("OBJECT_PICKUP_KEY"));
                listingInfo = (ListingSummary) ObjectPickupDropOff.pickupDataObject(key);
                listener = (ListingLongPressActionPopupListener) getFragmentDataOfType(ListingLongPressActionPopupListener.class);
            }
        } else {
            //for session restore just dismiss the dialog
            this.dismiss();
        }
	}

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        getToolbar().hide();
    }

    @NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is a BottomSheetDialog whose content is its own inflated copy of the
        // bottom-sheet layout.
        super.onCreateDialog(savedInstanceState);
		LayoutInflater inflater = requireActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.listing_long_press_bottom_sheet, null);
		BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
		dialog.setContentView(view);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.listing_long_press_bottom_sheet, container, false);
		setupView(v);
		return v;
	}

    @Override
    public void onResume() {
        super.onResume();
        // The cover image and title are loaded on each resume, after setupView has bound the views
        // in onCreateView.
        updateView();
    }

    private void setupView(View v) {

        covershot = v.findViewById(R.id.covershot);
        titleView = v.findViewById(R.id.title);
        likeStatusImage = v.findViewById(R.id.likeButton);
        likeStatus = v.findViewById(R.id.likeStatusLabel);
        bundleStatusImage = v.findViewById(R.id.bundleButton);
        bundleStatus = v.findViewById(R.id.bundleStatusLabel);
        likeLayout = v.findViewById(R.id.likeSection);
        shareLayout = v.findViewById(R.id.shareSection);
        bundleLayout = v.findViewById(R.id.bundleSection);

        getResources();

        // A liked listing shows the filled heart with its tint removed and the Unlike label.
        // Otherwise the outline heart is tinted gray and labelled Like.
        if (isLiked) {
            likeStatusImage.setImageTintList(null);
            likeStatusImage.setImageResource(R.drawable.ic_heart_fill_shape_24);
            likeStatus.setText(getString(R.string.unlike));
        } else {
            ColorStateList selectedColor = ContextCompat.getColorStateList(requireContext(), R.color.five_shade_gray);
            likeStatusImage.setImageTintList(selectedColor);
            likeStatusImage.setImageResource(R.drawable.ic_heart_shape_24);
            likeStatus.setText(getString(R.string.like_txt));
        }

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet is dismissed before the listener is called, so the action runs with
                // the sheet already closing.
                dismiss();
                ActivityComponent activityComponent = ((PMActivity) requireActivity()).getActivityComponent();

                if (listener != null) {
                    // The direction comes from the liked flag passed in the arguments. It is not
                    // refreshed inside the sheet, which closes after one action anyway.
                    if (isLiked) {
                        listener.unlikeListing(listingInfo);
                        trackActionEvent("unlike");
                    }
                    else {
                        listener.likeListing(listingInfo);
                        // Only a like, not an unlike, is also sent to the external analytics
                        // helper.
                        activityComponent.getExternalAnalyticsHelper().track(new ExternalTrackingData.ListingLikeTrackData(listingInfo));
                        trackActionEvent("like");
                    }
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.shareListing(listingInfo);
                    trackActionEvent("share");
                }
            }
        });

        // The bundle row is shown only for a listing whose owner is not the session user. With no
        // listing it is hidden.
        if (listingInfo != null && !listingInfo.getUserId().equals(PMApplicationSession.GetPMSession().getUserId())) {
            bundleLayout.setVisibility(View.VISIBLE);

            int bundleImgId;
            if (listingInfo.isInBundle()) {
                bundleStatus.setText(getString(R.string.remove_from_bundle));
                bundleImgId = R.drawable.ic_bundle_fill_shape_24;
            } else {
                bundleStatus.setText(getString(R.string.add_to_bundle));
                bundleImgId = R.drawable.ic_bundle_shape_24;
            }
            bundleStatusImage.setImageResource(bundleImgId);

            bundleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        // Whether the listing is in the bundle is read at click time, which picks
                        // remove or add.
                        if (listingInfo.isInBundle()) {
                            listener.removeFromBundleListing(listingInfo);
                            trackActionEvent("remove_from_bundle");
                        } else {
                            listener.addToBundleListing(listingInfo);
                            trackActionEvent("add_to_bundle");
                        }
                    }
                }
            });
        } else {
            bundleLayout.setVisibility(View.GONE);
        }

        // Tapping anywhere on the outer container closes the sheet without an action.
        v.findViewById(R.id.longPressPopupContainer).setOnClickListener(v1 -> dismiss());
	}

	private void updateView() {
        covershot.loadImage(covershotUrl);
        titleView.setText(title);
	}

    /**
     * Sends a click event whose action name is the given string, such as "like" or "share", along
     * with this screen's info and properties.
     */
    public void trackActionEvent(String actionString) {
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", actionString),
                getEventScreenInfo(), getEventScreenProperties());
    }

    /**
     * Adds the listing id and lister id to the parent's properties, so listingInfo must be set by
     * the time tracking asks for them.
     */
    @Override
    public EventProperties getTrackingProperties() {
        EventProperties additionalProps = new EventProperties();
        additionalProps.put("listing_id", listingInfo.getIdAsString());
        additionalProps.put("lister_id", listingInfo.getUserId());

        return Event.merge(super.getTrackingProperties(),additionalProps);
    }

    @Override
    public String getTrackingScreenName() {
        return "listing_contextual_menu";
    }

    /**
     * The type and screen name identify this sheet as an action sheet in tracked events.
     */
    @Override
    public String getTrackingType() {
        return "action_sheet";
    }
}
