/*
 * Builds the closet menu popup for a viewed profile and turns each tap on a menu item into an
 * action Bundle sent to the PMPopupWindow.Listener. The constructor reads the profile's id,
 * username and blocked flag, then calls updateDrawer to wire the views inside popupView. The menu
 * counts as the user's own closet when the profile id equals the session user's id; in that case
 * it shows owner items such as seller tools, and otherwise visitor items such as the owner's
 * bundles, report, and block or unblock. Every handler hides the popup first; block, unblock and
 * report go through a dialog before the listener hears anything.
 */
package com.dravador.ui.customviews;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.models.user.UserInfoDetails;
import com.dravador.models.user.profile.UserProfile;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.ReportUserDialog;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class ClosetMenuPopup extends PMPopupWindow {

    /**
     * Id of the profile shown; updateDrawer overwrites it, and click handlers and tracking read it
     * when they run, not when they were wired.
     */
    String userId;
    String userName;
    /**
     * Set in the constructor and refreshed by updateDrawer from each later profile.
     */
    boolean isUserBlocked;
    TextView sellerToolsButton;
    TextView shareClosetButton;
    TextView reportUserButton;
    TextView blockUserButton;
    TextView unblockUserButton;
    TextView viewOwnersBundle;

    public ClosetMenuPopup(PMFragment fragment, UserProfile profile, PMPopupWindow.Listener listener) {
        super(fragment, R.layout.closet_menu_popup, listener);
        UserInfoDetails profileInfo = profile.getData();
        userId = profileInfo.getId();
        // getBlocked returns a boxed Boolean, so the null check stops a missing value from
        // unboxing into a NullPointerException and treats it as not blocked.
        isUserBlocked = (profileInfo.getBlocked() != null  && profileInfo.getBlocked());
        userName = profileInfo.getUsername();
        // Runs after the fields above are assigned, because updateDrawer reads userName and
        // isUserBlocked.
        updateDrawer(profile);
    }

    public void updateDrawer(UserProfile profile) {
        // Nothing is wired when no popup view was inflated.
        if(popupView != null) {
            userId = profile.getData().getId();
            userName = profile.getData().getUsername();
            isUserBlocked = (profile.getData().getBlocked() != null && profile.getData().getBlocked());
            String ownerId = userId;
            String buyerId = PMApplicationSession.GetPMSession().requireUserId();
            // This flag decides which items appear below: seller tools for the owner; bundles,
            // report and block or unblock for anyone else.
            boolean isThisMyClosetDrawer = ownerId.equals(buyerId);
            viewOwnersBundle = (TextView)popupView.findViewById(R.id.view_closet_owner_bundle);
            if(!isThisMyClosetDrawer) {
                viewOwnersBundle.setVisibility(View.VISIBLE);
                // Fills the bundles label template with the closet owner's username.
                viewOwnersBundle.setText(String.format(context.getString(com.dravador.resources.R.string.user_name_bundles_template), userName));
                viewOwnersBundle.setOnClickListener(new PMClickListener() {
                    @Override
                    public void onPMClick(View v) {
                        hidePopup();
                        Bundle data = new Bundle();
                        data.putString("ACTION", "com.dravador.intents.VIEW_CLOSET_OWNER_BUNDLES");
                        listener.onOptionSelected(data);

                        String buyerId = PMApplicationSession.GetPMSession().requireUserId();
                        // Compares against userId as it stands at tap time to pick the analytics
                        // target.
                        if (userId.equals(buyerId)) {
                            clickAnalytics("my_bundles");
                        } else {
                            clickAnalytics("seller_bundles");
                        }
                    }
                });
            } else {
                viewOwnersBundle.setVisibility(View.GONE);
            }

            sellerToolsButton = (TextView)popupView.findViewById(R.id.seller_tools_button);
            sellerToolsButton.setOnClickListener(view -> {
                hidePopup();
                Bundle data = new Bundle();
                data.putString("ACTION", "com.dravador.intents.VIEW_SELLER_TOOLS_ACTION");
                listener.onOptionSelected(data);

            });
            shareClosetButton = (TextView)popupView.findViewById(R.id.shareClosetButton);
            // The null check guards userId before equals; a match picks the own-closet label,
            // anything else the this-closet label.
            if(userId != null && userId.equals(PMApplicationSession.GetPMSession().requireUserId())) {
                shareClosetButton.setText(context.getString(com.dravador.resources.R.string.share_my_closet));
            } else {
                shareClosetButton.setText(context.getString(com.dravador.resources.R.string.share_this_closet));
            }
            reportUserButton = (TextView)popupView.findViewById(R.id.reportUserButton);
            reportUserButton.setText(context.getString(com.dravador.resources.R.string.report_user));
            shareClosetButton.setOnClickListener(view -> {
                hidePopup();
                Bundle data = new Bundle();
                data.putString("ACTION", "com.dravador.intents.SHARE_CLOSET_ACTION");
                listener.onOptionSelected(data);

            });

            reportUserButton = (TextView)popupView.findViewById(R.id.reportUserButton);
            reportUserButton.setText(context.getString(com.dravador.resources.R.string.report_user));
            // Reporting is hidden on the user's own closet.
            reportUserButton.setVisibility(isThisMyClosetDrawer ? View.GONE : View.VISIBLE);
            reportUserButton.setOnClickListener(view -> {
                hidePopup();
                // The listener is called only once the dialog hands back a reason, which travels
                // as REPORT_REASON next to the action.
                ReportUserDialog dialog = new ReportUserDialog((PMContainerActivity)context, (choice)-> {
                    Bundle data = new Bundle();
                    data.putString("ACTION", "com.dravador.intents.REPORT_USER_ACTION");
                    data.putString("REPORT_REASON", choice);
                    listener.onOptionSelected(data);
                });

                // The dialog is shown only while the fragment still has a FragmentManager;
                // otherwise the tap just hides the popup.
                if(parentFragment.getFragmentManager() != null) {
                    dialog.show(parentFragment.getFragmentManager(), dialog.getTag());
                }
            });
            blockUserButton = (TextView)popupView.findViewById(R.id.blockUserButton);
            unblockUserButton = (TextView)popupView.findViewById(R.id.unblockUserButton);
            if(isThisMyClosetDrawer) {
                blockUserButton.setVisibility(View.GONE);
                unblockUserButton.setVisibility(View.GONE);
                sellerToolsButton.setVisibility(View.VISIBLE);
            } else {
                // Exactly one of block and unblock is shown, chosen by the blocked flag of the
                // current profile.
                if(isUserBlocked) {
                    blockUserButton.setVisibility(View.GONE);
                    unblockUserButton.setVisibility(View.VISIBLE);
                    unblockUserButton = (TextView)popupView.findViewById(R.id.unblockUserButton);
                    unblockUserButton.setText(context.getString(com.dravador.resources.R.string.unblock_user));
                    unblockUserButton.setOnClickListener(view -> {
                        hidePopup();
                        parentFragment.showConfirmationMessage("Unblock User",
                                "Are you sure you want to unblock this user?",
                                (dialog, whichButton) -> {
                                    // Only the positive button sends the action; any other button
                                    // just closes the confirmation.
                                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                        Bundle data = new Bundle();
                                        data.putString("ACTION", "com.dravador.intents.UNBLOCK_USER_ACTION");
                                        listener.onOptionSelected(data);
                                    }
                        });

                    });
                } else {
                    unblockUserButton.setVisibility(View.GONE);
                    blockUserButton.setVisibility(View.VISIBLE);
                    blockUserButton.setText(context.getString(com.dravador.resources.R.string.block_user));
                    blockUserButton.setOnClickListener(view -> {
                        hidePopup();
                        parentFragment.showConfirmationMessage("Block User",
                                "Are you sure you want to block this user?",
                                (dialog, whichButton) -> {
                                    // The block action is sent only on the positive button, the
                                    // same as for unblock.
                                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                        Bundle data = new Bundle();
                                        data.putString("ACTION", "com.dravador.intents.BLOCK_USER_ACTION");
                                        listener.onOptionSelected(data);
                                    }
                                });

                    });
                }
            }
        }
    }

    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        // Tracking pairs the viewed closet's id (lister_id) with the session user's id (buyer_id).
        EventProperties<String, Object> properties = new EventProperties<>();
        properties.put("lister_id", userId);
        properties.put("buyer_id", PMApplicationSession.GetPMSession().requireUserId());
        return properties;
    }

    /**
     * Logs a click on a button named by target, together with this popup's screen info and
     * properties.
     */
    private void clickAnalytics(String target) {
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", target),
                getEventScreenInfo(), getEventScreenProperties());
    }

    @Override
    public String getTrackingScreenName() {return "closet_contextual_menu";}

}
