/*
 * Shows a full-screen bottom sheet of size buttons for one listing's inventory and reports the
 * size the user picks. onCreate reads the inventory JSON and listing id from the arguments, and
 * looks up the home and viewing domains from the session so that sizes are labelled for them.
 * onCreateView keeps the flow container, and each onResume rebuilds one button per size quantity,
 * so the view must exist before the first resume. A tap on an in-stock size goes to the listener
 * if one was supplied, otherwise back as dialog results, and is then tracked as a click.
 */
package com.dravador.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMFlowLayout;
import com.dravador.ui.customviews.SizeSelectorDialogFragmentListener;
import com.dravador.utils.PMFullScreenDialogFragment;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;

@Deprecated
public class SizeSelectorDialogFragment extends PMFullScreenDialogFragment {

	Domain homeDomain;
	Domain viewingDomain;
	Inventory inventory;
	ArrayList<SizeQuantity> sizeQuantities;
	PMFlowLayout sizeContainer;
	int requestCode;
	SizeSelectorDialogFragmentListener listener;
	String listingId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The size list comes from the parsed inventory, so updateView relies on these arguments
		// having been supplied.
		Bundle b = getArguments();
		if(b!=null) {
			inventory = StringUtils.fromJson(b.getString("INVENTORY"), Inventory.class);
			listingId = b.getString("LISTING_ID");
			requestCode = getPMTargetRequestCode();
			listener = (SizeSelectorDialogFragmentListener) getFragmentDataOfType(SizeSelectorDialogFragmentListener.class);
			sizeQuantities = inventory.size_quantities;
		}
		// Both domains are resolved through the activity's domain cache from the session codes and
		// are passed to every size display call. The cast needs the host to be a PMActivity, or a
		// ClassCastException is thrown.
		homeDomain = ((PMActivity)requireActivity()).getActivityComponent().getDomainListCacheHelper().getDomain(
				PMApplicationSession.GetPMSession().getHomeDomain()
		);
		this.viewingDomain =  ((PMActivity)requireActivity()).getActivityComponent().getDomainListCacheHelper().getDomain(
				PMApplicationSession.GetPMSession().getViewingDomain()
		);

	}

	/**
	 * A transparent background, fill gravity and match-parent size let the inflated content cover
	 * the whole screen, with a transparent status bar drawn behind it.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);
		BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
		// Create a new relative layout
		RelativeLayout relativeLayout = new RelativeLayout(getActivity());
		relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Apply the layout
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(relativeLayout);

		// Set the position, background, size and status bar
		dialog.getWindow().setGravity(Gravity.FILL);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.size_selector_dialog_fragment, container, false);
		setupView(v);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The buttons are rebuilt from sizeQuantities on every resume, and removeAllViews runs
		// first so they are not added twice.
		updateView();
	}

	private void setupView(View v) {
		sizeContainer = v.findViewById(R.id.size_container);
	}

	/**
	 * One listener is shared by all in-stock buttons, and it gets the SizeQuantity back from the
	 * tag that updateView set.
	 */
	View.OnClickListener sizeItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SizeQuantity sizeQuantity = (SizeQuantity) v.getTag();
			// With a listener, the size item is sent with the request code and the dialog closes.
			// Without one, the size id and listing id are returned through passBackDialogResults
			// with result code -1.
			if(listener!=null){
				listener.sizeSelected(requestCode, sizeQuantity.getSizeItem());
				dismiss();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("SIZE_ID", sizeQuantity.getId());
				bundle.putString("LISTING_ID", listingId);
				passBackDialogResults(bundle, -1);
			}

			// Tracking runs on both paths, adding the size label for the current domains to the
			// screen properties.
			EventProperties properties = new EventProperties();
			properties.put("content_type", sizeQuantity.getSizeDisplay(homeDomain, viewingDomain));
			EventTrackingManager.getInstance().track(
					"click",
					Event.getActionObject("button", "size"),
					getEventScreenInfo(),
					Event.merge(getEventScreenProperties(), properties)
			);
		}
	};

	private void updateView() {
		sizeContainer.removeAllViews();
		// For quantities 3 and 0, the first size gets a black, clickable button and the second a
		// light gray, struck-through button with no click handler.
		for(SizeQuantity sq : sizeQuantities) {
			View sizeItem = LayoutInflater.from(getContext()).inflate(R.layout.size_selector_flowlayout_item, null);
			PMButton sizeTextView = sizeItem.findViewById(R.id.size_item);
			sizeTextView.setText(sq.getSizeDisplayWithSizeSet(homeDomain,viewingDomain));
			sizeTextView.setTag(sq);
			if(sq.getQuantityAvailable() > 0) {
				sizeTextView.setOnClickListener(sizeItemClickListener);
				sizeTextView.setTextColor(getResources().getColor(R.color.textColorBlack));
			} else {
				sizeTextView.setTextColor(getResources().getColor(R.color.textColorLightGray));
				sizeTextView.setOnClickListener(null);
				sizeTextView.setPaintFlags(sizeTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
			sizeContainer.addView(sizeItem);
		}
	}

	View.OnClickListener cancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	@Override
	protected EventProperties getTrackingProperties() {
		// Adds the listing id to the base tracking properties, so every tracked event from this
		// screen carries the listing.
		EventProperties eventProperties = new EventProperties();
		eventProperties.put("listing_id", listingId);
		return Event.merge(super.getTrackingProperties(), eventProperties);
	}

	/**
	 * These two values identify the screen in tracked events as the listing size picker, shown as
	 * an action sheet.
	 */
	@Override
	public String getTrackingScreenName() {
		return "listing_size_picker";
	}

	@Override
	protected String getTrackingType() {
		return "action_sheet";
	}
}
