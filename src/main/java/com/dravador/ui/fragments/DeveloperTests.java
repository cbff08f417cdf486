/*
 * Builds a developer test screen whose buttons each open a screen, fire a deep link or
 * notification, or trigger crashes and logs. onCreateView inflates the layout, then onViewCreated
 * finds each button by id and attaches a click listener. Most listeners fill a Bundle and pass it
 * to the parent activity's launchFragment, launchFragmentInNewActivity or launchAsDialog. The
 * customLogThreads list is shared between the custom-log listener, which adds threads, and
 * onDestroy, which interrupts and drops them. The prompt button flips a session flag and relabels
 * itself through updatePartyPromptStatus.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.microsoft.appcenter.crashes.Crashes;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.environment.Environment;
import com.dravador.listing.details.ListingDetailsFragment;
import com.dravador.listing.editor.v2.ui.ListingEditor;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment;
import com.dravador.utils.ExternalAppUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeveloperTests extends PMFragment {

    /**
     * Holds every thread started by the custom-log button so onDestroy can stop them. Clicks add
     * to it and onDestroy reads it, both on the UI thread.
     */
    private final List<Thread> customLogThreads = new ArrayList<>();

    @Override
    public void onDestroy() {
        // Interrupting wakes each thread from Thread.sleep, and its catch block returns, ending
        // the loop. Without this the threads would keep logging after the fragment is gone.
        for (Thread t : customLogThreads) {
            t.interrupt();
        }
        // Dropping the references lets the stopped threads be collected, and a later destroy finds
        // nothing left to interrupt.
        customLogThreads.clear();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view returned by super is discarded and replaced by the inflated layout below.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.developer_tests, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Get required components
        Environment environment = getFragmentComponent().getEnvironment();
        // Both values are read once here and captured by the listeners below, so clicks use the
        // activity and environment from view creation.
        PMActivity parentActivity = getParentActivity();

        PMButton launchChannelBtn = v.findViewById(R.id.channel_style_tags);
        launchChannelBtn.setOnClickListener(view -> {
                    Bundle args = new Bundle();
                    args.putString("CHANNEL_TYPE", "90's");
                    args.putString("CHANNEL_GROUP", "style_tag");
                    parentActivity.launchFragment(args, ChannelContainerFragment.class, null);
                });

        PMButton launchListingEditorBtn = v.findViewById(R.id.listing_editor);
        launchListingEditorBtn.setOnClickListener(view -> {
            Bundle args = new Bundle();
            // Passes the singleton New mode, so the editor opens for a new listing rather than an
            // existing one.
            args.putParcelable("KEY_MODE", ListingEditor.Mode.New.INSTANCE);
            parentActivity.launchFragment(args, com.dravador.listing.editor.v2.ui.ListingEditorFragment.class, null);
        });

        PMButton launchCollegeSearchBtn = v.findViewById(R.id.college_search);
        launchCollegeSearchBtn.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putSerializable("TRANSITION_MODE", MyCollegeFragment.TransitionMode.UPDATE_AND_FORWARD);
            args.putSerializable("CLASS_NAME", UserListV2Fragment.class);
            // This is the only launchFragment call that passes this fragment as the third
            // argument; the others pass null.
            parentActivity.launchFragment(args, MyCollegeFragment.class, this);
        });

        PMButton launchEditProfileForm = v.findViewById(R.id.create_profile);
        launchEditProfileForm.setOnClickListener(view -> {
            Bundle args = new Bundle();
            parentActivity.launchFragment(args, EditProfileFormFragment.class, null);
        });

        PMButton launchFindFriends = v.findViewById(R.id.find_friends);
        // These three launches pass a null Bundle, while the other launchFragment calls pass an
        // empty or filled one.
        launchFindFriends.setOnClickListener(view -> parentActivity.launchFragment(null, FindFriendsFragment.class, null));

        PMButton brands = v.findViewById(R.id.suggested_brands);
        brands.setOnClickListener(view -> parentActivity.launchFragment(null, SuggestedBrandsPickerFragment.class, null));

        PMButton shop_v2 = v.findViewById(R.id.shop_v2);
        shop_v2.setOnClickListener(view -> parentActivity.launchFragment(null, ShopFragmentV2.class, null));

        PMButton testFeed = v.findViewById(R.id.test_feed);
        testFeed.setOnClickListener(view -> {
            Bundle args = new Bundle();
            parentActivity.launchFragment(args, TestFeedFragment.class, null);
        });

        PMButton launchLdpModerationBtn = v.findViewById(R.id.listing_details_moderation);
        launchLdpModerationBtn.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putBoolean("MODERATION_MODE", true);
            // Opens in a separate activity with the moderation flag set to true.
            parentActivity.launchFragmentInNewActivity(args, ListingDetailsFragment.class, null);
        });

        PMButton launchStyleRequestFragment = v.findViewById(R.id.stylist_matching_request);
        launchStyleRequestFragment.setOnClickListener(view -> {
            Bundle args = new Bundle();
            parentActivity.launchFragmentInNewActivity(args, StyleRequestFragment.class, null);
        });

        PMButton launchSizeTabsFragment = v.findViewById(R.id.size_tabs);
        launchSizeTabsFragment.setOnClickListener(view -> {
            Bundle args = new Bundle();
            // The same fragment opens three ways: as an action sheet here, through the
            // five-argument overload without a dialog type next, and full screen after that. Each
            // call passes this fragment and a request code of 0.
            parentActivity.launchAsDialog(
                    args,
                    SizeTabsContainerFragment.class,
                    null,
                    this, 0,
                    FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
        });

        PMButton launchSizeTabsFragmentWithoutTransition = v.findViewById(R.id.sizeTabsNormal);
        launchSizeTabsFragmentWithoutTransition.setOnClickListener(view -> {
            Bundle args = new Bundle();
            parentActivity.launchAsDialog(
                    args,
                    SizeTabsContainerFragment.class,
                    null,
                    this, 0);
        });

        PMButton launchSizeTabsFragmentFullScreen = v.findViewById(R.id.sizeTabsFullScreen);
        launchSizeTabsFragmentFullScreen.setOnClickListener(view -> {
            Bundle args = new Bundle();
            parentActivity.launchAsDialog(
                    args,
                    SizeTabsContainerFragment.class,
                    null,
                    this, 0,
                    FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN);
        });

        PMButton aq1BoxAsBuyerBtn = v.findViewById(R.id.poshbox_aq1);
        aq1BoxAsBuyerBtn.setOnClickListener(view -> {
            Bundle args = new Bundle();
            // The signed-in user from the session is the buyer and a fixed string is the seller;
            // the next button swaps the two roles.
            args.putString("BUYER_ID", PMApplicationSession.GetPMSession().getUserId());
            args.putString("SELLER_ID", "56a415c74c9ec46e500056c4");
            parentActivity.launchFragment(args, PoshBundleFragment.class, null);
        });

        PMButton queueBoxAsSellerBtn = v.findViewById(R.id.poshbox_as_seller);
        queueBoxAsSellerBtn.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putString("SELLER_ID", PMApplicationSession.GetPMSession().getUserId());
            args.putString("BUYER_ID", "58bdf24b4ddd0c2bf5001bfc");
            parentActivity.launchFragment(args, PoshBundleFragment.class, null);
        });

        PMButton boxIdBtn = v.findViewById(R.id.poshbox_box_id);
        boxIdBtn.setOnClickListener(view -> {
            Bundle args = new Bundle();
            // Neither id comes from the session, so this box opens the same way for any signed-in
            // user.
            args.putString("SELLER_ID",
                    "553499df74b6ed3aa300000d");
            args.putString("BUYER_ID",
                    "5534972e56383f1a2b000012");
            parentActivity.launchFragment(args, PoshBundleFragment.class, null);
        });

        PMButton forceFeatureSettingsBtn = v.findViewById(R.id.forceFeatureSettings);
        forceFeatureSettingsBtn.setOnClickListener(view -> {
            // Fires a notification with an intent action string instead of launching a screen.
            PMNotificationManager.fireNotification(
                    "com.dravador.intents.NEW_FEATURES_ON_SERVER"
            );
        });

        PMButton purchasedBoxBtn = v.findViewById(R.id.purchasedBox);
        purchasedBoxBtn.setOnClickListener(view -> {

            Bundle args = new Bundle();
            // Only a bundle id is passed, with no buyer or seller.
            args.putString("BUNDLE_ID", "5b57092774b6edce4ff908de");
            parentActivity.launchFragment(args, PoshBundleFragment.class, null);
        });

        PMButton buyerSettingsBtn = v.findViewById(R.id.buyer_settings);
        buyerSettingsBtn.setOnClickListener(view -> {
            String uri = environment.getDeepLinkScheme() + "://buyer_tools";
            parentActivity.launchDeeplink(uri, false);
        });

        PMButton justPickedBtn = v.findViewById(R.id.just_picked);
        justPickedBtn.setOnClickListener(view -> {
            // Here the path comes from a string resource instead of a literal.
            String uri = environment.getDeepLinkScheme() + "://" +
                    getString(R.string.deepLink_just_in);
            parentActivity.launchDeeplink(uri, false);
        });

        PMButton launchPMPlayStoreBtn = v.findViewById(R.id.upgrade_app);
        // The Play Store helper gets its context from the clicked view.
        launchPMPlayStoreBtn.setOnClickListener(x -> ExternalAppUtils.launchDravadorPlayStore(x.getContext()));

        PMButton crashBtn = v.findViewById(R.id.crash);
        // Inside these anonymous listeners the parameter v shadows the outer view v.
        crashBtn.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // The exception escapes the click handler uncaught, so the app process crashes.
                throw new RuntimeException("Test Crash");
            }
        });


        PMButton hockeyCrashBtn = v.findViewById(R.id.crash_hockey);
        hockeyCrashBtn.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
               // Uses the App Center Crashes SDK's own test crash instead of throwing from app
               // code.
               Crashes.generateTestCrash();
            }
        });

        PMButton errorBtn = v.findViewById(R.id.error_log);
        errorBtn.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // The exception is thrown and caught at once so Timber receives a real Throwable
                // carrying a stack trace. Priority 101 lies outside the standard android.util.Log
                // levels 2 to 7.
                try {
                    throw new RuntimeException(
                            "This is a simple error log from dev tests, " +
                                    "this will appear after the app restarts.");
                } catch (Exception e) {
                    Timber.log(101, e);
                    // DeveloperTests.this is needed because a plain this would refer to the
                    // anonymous listener.
                    Toast.makeText(DeveloperTests.this.getContext(), "Sent", Toast.LENGTH_SHORT).show();
                }
            }
        });

        PMButton customLogBtn = v.findViewById(R.id.custom_log);
        customLogBtn.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // The thread is created here but only runs once start is called below.
                Thread logThread = new Thread(() -> {
                    // Starts a new background thread on every click. The loop writes one entry
                    // about every 30 ms, roughly 33 per second, until the fragment is destroyed.
                    // Two clicks give two threads writing interleaved counters.
                    for (int i = 0; ;i++) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            return;
                        }
                        // The int counter is boxed and formatted through %s.
                        Timber.log(101, "Loggging: %s", i);
                    }
                });
                // The thread is added to the list before it starts, so onDestroy can reach every
                // thread this listener has started.
                customLogThreads.add(logThread);
                logThread.start();

                // The toast shows as soon as the thread starts, not after any entry is written.
                Toast.makeText(DeveloperTests.this.getContext(), "Sent Custom Log", Toast.LENGTH_SHORT).show();
            }
        });

        PMButton allPrompts = v.findViewById(R.id.all_prompt);
        allPrompts.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // Reads the current flag and stores its negation, then relabels the button from
                // the session, so the text follows the stored value rather than a local copy.
                PMApplicationSession.GetPMSession().setDisableAllPrompt(!PMApplicationSession.GetPMSession().isAllPromptDisable());
                updatePartyPromptStatus((PMButton) v);
            }
        });
        // Runs once at setup so the label matches the stored flag before any click.
        updatePartyPromptStatus(allPrompts);

        PMButton blogBtn = v.findViewById(R.id.blog_dravador);
        blogBtn.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // The external address travels as the external_url query parameter of the app's
                // own external deep link. It is sent through startActivity and intent resolution,
                // not through launchDeeplink like the links above.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        environment.getDeepLinkScheme() +
                                "://external?external_url=https://blog.example"));
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the flag fresh on each call: true sets the label to Disabled, false to Enabled.
     */
    private void updatePartyPromptStatus(PMButton v) {
        if (PMApplicationSession.GetPMSession().isAllPromptDisable()) {
            v.setText("All Prompt: Disabled");
        } else {
            v.setText("All Prompt: Enabled");
        }
    }

}
