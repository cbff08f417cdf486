/*
 * Shows a full-screen prompt for a permission that stays denied, with image and texts picked for
 * storage, contacts or camera. onCreate reads the permission name from the arguments and the
 * listener from the fragment data. onCreateView then inflates the layout, and setupView fills it
 * from those two fields. The enable button calls the listener's askPermission, logs a click and
 * dismisses. Tapping the outer container or pausing the fragment also dismisses. The permission
 * name also builds the tracking screen name.
 */
package com.dravador.ui.fragments;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.PMFullScreenDialogFragment;
import com.dravador.utils.PermissionHelper;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class PermissionAlwaysDeniedHelpPrompt extends PMFullScreenDialogFragment
{

    /**
     * Read from the "permission" argument; stays null without arguments, and then no branch in
     * setupView matches.
     */
    String permission;
    /**
     * May stay null, in which case the enable button only dismisses the prompt.
     */
    PermissionHelper.PermissionAlwaysDeniedHelpPromptListener listener;
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };


    @Override
    public void setViewNameForAnalytics() {
        viewNameForAnalytics = "permission_soft_prompt";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the parent's dialog but gives it a full-screen, untitled window with a transparent
        // background, so only the inflated layout is visible.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.FILL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the prompt is not still showing when the user comes back, for
        // example after askPermission leads elsewhere.
        dismiss();
    }

    @Override


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so permission and listener are already set when setupView
        // reads them.
        Bundle args = getArguments();
        if(args != null) {
            permission = args.getString("permission");
            listener = (PermissionHelper.PermissionAlwaysDeniedHelpPromptListener) getFragmentDataOfType(PermissionHelper.PermissionAlwaysDeniedHelpPromptListener.class);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout._no_permission, container, false);

        setupView(v);

        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupView(View v) {
        // A permission matching none of the three branches keeps the layout's default image and
        // texts; only the button and container listeners are set.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                PMGlideImageView profileImage = (PMGlideImageView) v.findViewById(R.id.noPermissionImg);
                profileImage.setImageResource(R.drawable.icon_default_picture_colored_large);

            PMTextView noPermissionText = (PMTextView) v.findViewById(R.id.noPermissionText);
            noPermissionText.setText(R.string.no_storge_permission_message);

            PMTextView noPermissionDetails = (PMTextView) v.findViewById(R.id.noPermissionDetails);
            noPermissionDetails.setText(R.string.no_permission_details_storage);
        }
        else if (Manifest.permission.READ_CONTACTS.equals(permission)) {
            PMGlideImageView profileImage = (PMGlideImageView) v.findViewById(R.id.noPermissionImg);
            profileImage.setImageResource(R.drawable.icon_default_contacts_colored_large);

            PMTextView noPermissionText = (PMTextView) v.findViewById(R.id.noPermissionText);
            noPermissionText.setText(R.string.no_contact_permission_message);

            PMTextView noPermissionDetails = (PMTextView) v.findViewById(R.id.noPermissionDetails);
            noPermissionDetails.setText(R.string.no_permission_details_contact);
        }
        else if (Manifest.permission.CAMERA.equals(permission)) {
            PMGlideImageView profileImage = (PMGlideImageView) v.findViewById(R.id.noPermissionImg);
            profileImage.setImageResource(R.drawable.icon_default_camera_colored_large);

            PMTextView noPermissionText = (PMTextView) v.findViewById(R.id.noPermissionText);
            noPermissionText.setText(R.string.no_camera_permission_message);

            PMTextView noPermissionDetails = (PMTextView) v.findViewById(R.id.noPermissionDetails);
            noPermissionDetails.setText(R.string.no_permission_details_camera);

        }

        PMButton enablePermissionButton = (PMButton)v.findViewById(R.id.enablePermission);
        enablePermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked only when a listener exists; the event name appends
                // "_open_settings" to the permission's analytics string.
                if(listener != null) {
                    listener.askPermission();

                    EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("button", PermissionHelper.getPermissionAnalyticsString(permission) +"_open_settings"), getEventScreenInfo(), getEventScreenProperties());

                }
                // Dismisses whether or not a listener was there to ask for the permission.
                dismiss();
            }});
        // Tapping anywhere on the container closes the prompt like a cancel, without asking or
        // tracking.
        v.findViewById(R.id.noPermissionContainer).setOnClickListener(cancelListener);
    }

    @Override
    public String getTrackingScreenName() {
        // If the analytics string were "camera", the screen name would be "camera_soft_prompt"; a
        // null permission still goes through the same helper.
        return PermissionHelper.getPermissionAnalyticsString(permission) + "_soft_prompt";
    }
}
