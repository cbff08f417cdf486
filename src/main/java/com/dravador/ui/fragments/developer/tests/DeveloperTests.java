package com.dravador.ui.fragments.developer.tests;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.microsoft.appcenter.crashes.Crashes;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.crypto.Encryptor;
import com.dravador.environment.Environment;
import com.dravador.listing.details.ListingDetailsFragment;
import com.dravador.listing.editor.v2.ui.ListingEditor;
import com.dravador.listing.editor.v2.ui.ListingEditorFragment;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.fragments.ChannelContainerFragment;
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment;
import com.dravador.ui.fragments.FindFriendsFragment;
import com.dravador.ui.fragments.InAppReviewTestFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.ui.fragments.ShopFragmentV2;
import com.dravador.ui.fragments.SizeTabsContainerFragment;
import com.dravador.ui.fragments.StyleRequestFragment;
import com.dravador.ui.fragments.SuggestedBrandsPickerFragment;
import com.dravador.ui.fragments.TestFeedFragment;
import com.dravador.ui.fragments.UserListV2Fragment;
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsFragment;
import com.dravador.ui.fragments.college.MyCollegeFragment;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.ExternalAppUtils;
import com.dravador.utils.PoshLearnDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * A developer screen where each button opens a screen with a preset bundle or triggers a test
 * action such as a crash, a log, or an encryption round trip.
 */
public class DeveloperTests extends PMFragment {

    DeveloperTestsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        // The provider is scoped to this fragment, so the same view model is returned across
        // configuration changes. The factory is given the fragment itself.
        DeveloperTestsViewModel.Factory factory = new DeveloperTestsViewModel.Factory(this);
        viewModel = new ViewModelProvider(this, factory).get(DeveloperTestsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.developer_tests, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are read once and captured by every click handler below.
        final Environment environment = getFragmentComponent().getEnvironment();
        final PMActivity parentActivity = getParentActivity();

        PMButton channelStyleTags = view.findViewById(R.id.channel_style_tags);
        channelStyleTags.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("CHANNEL_TYPE", "90's");
            bundle.putString("CHANNEL_GROUP", "style_tag");
            parentActivity.launchFragment(bundle, ChannelContainerFragment.class, null);
        });


        PMButton listingEditor = view.findViewById(R.id.listing_editor);
        listingEditor.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_MODE", ListingEditor.Mode.New.INSTANCE);
            // The editor opens in its own activity, and its result is delivered to this fragment
            // under request code 162.
            parentActivity.launchFragmentInNewActivityForResult(bundle, ListingEditorFragment.class, null, this, 162);
        });

        PMButton college_search = view.findViewById(R.id.college_search);
        college_search.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("MODE", new MyCollegeFragment.Mode.UpdateAndForward(UserListV2Fragment.class, true));
            parentActivity.launchFragment(bundle, MyCollegeFragment.class, this);
        });

        PMButton createProfile = view.findViewById(R.id.create_profile);
        createProfile.setOnClickListener(v -> {
            parentActivity.launchFragment(new Bundle(), EditProfileFormFragment.class, null);
        });

        PMButton findFriends = view.findViewById(R.id.find_friends);
        findFriends.setOnClickListener(v -> {
            parentActivity.launchFragment(null, FindFriendsFragment.class, null);
        });

        PMButton suggestedBrands = view.findViewById(R.id.suggested_brands);
        suggestedBrands.setOnClickListener(v -> {
            parentActivity.launchFragment(null, SuggestedBrandsPickerFragment.class, null);
        });

        PMButton shopV2 = view.findViewById(R.id.shop_v2);
        shopV2.setOnClickListener(v -> {
            parentActivity.launchFragment(null, ShopFragmentV2.class, null);
        });

        PMButton testFeed = view.findViewById(R.id.test_feed);
        testFeed.setOnClickListener(v -> {
            parentActivity.launchFragment(new Bundle(), TestFeedFragment.class, null);
        });

        // Launch listing details for moderation
        PMButton listingDetailsModeration = view.findViewById(R.id.listing_details_moderation);
        listingDetailsModeration.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("MODERATION_MODE", true);
            parentActivity.launchFragmentInNewActivity(bundle, ListingDetailsFragment.class, null);
        });

        PMButton stylistMatchingRequest = view.findViewById(R.id.stylist_matching_request);
        stylistMatchingRequest.setOnClickListener(v -> {
            parentActivity.launchFragmentInNewActivity(new Bundle(), StyleRequestFragment.class, null);

        });


        //Size tabs
        PMButton sizeTabs = view.findViewById(R.id.size_tabs);
        sizeTabs.setOnClickListener(v -> {
            // These three buttons open the same fragment as a dialog with request code 0. The
            // action-sheet button passes the action-sheet type, the full-screen button passes the
            // full-screen type, and the normal button passes no type.
            parentActivity.launchAsDialog(
                    new Bundle(),
                    SizeTabsContainerFragment.class,
                    null,
                    this,
                    0, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
        });

        //Size tabs
        PMButton sizeTabsNormal = view.findViewById(R.id.sizeTabsNormal);
        sizeTabsNormal.setOnClickListener(v -> {
            parentActivity.launchAsDialog(
                    new Bundle(),
                    SizeTabsContainerFragment.class,
                    null,
                    this,
                    0);
        });

        PMButton sizeTabsFullScreen = view.findViewById(R.id.sizeTabsFullScreen);
        sizeTabsFullScreen.setOnClickListener(v -> {
            parentActivity.launchAsDialog(
                    new Bundle(),
                    SizeTabsContainerFragment.class,
                    null,
                    this,
                    0, FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
            );
        });

        //PoshBundle as buyer
        PMButton buyerPoshBox = view.findViewById(R.id.poshbox_aq1);
        buyerPoshBox.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The current user is the buyer here. The seller-side button below swaps the roles and
            // keeps the current user as seller.
            bundle.putString("BUYER_ID", PMApplicationSession.GetPMSession().getUserId());
            bundle.putString("SELLER_ID", "56a415c74c9ec46e500056c4");
            parentActivity.launchFragment(bundle, PoshBundleFragment.class, null);
        });

        // Closet metrics graphs
        PMButton graphs = view.findViewById(R.id.graphs);
        graphs.setOnClickListener(v -> {
            parentActivity.launchFragment(new Bundle(), ClosetMetricsFragment.class, null);
        });


        //PoshBundle as seller
        PMButton sellerPoshBox = view.findViewById(R.id.poshbox_as_seller);
        sellerPoshBox.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("SELLER_ID", PMApplicationSession.GetPMSession().getUserId());
            bundle.putString("BUYER_ID", "58bdf24b4ddd0c2bf5001bfc");
            parentActivity.launchFragment(bundle, PoshBundleFragment.class, null);
        });

        // PoshBundle for a fixed seller and buyer
        PMButton boxIdPoshbox = view.findViewById(R.id.poshbox_box_id);
        boxIdPoshbox.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("SELLER_ID", "553499df74b6ed3aa300000d");
            bundle.putString("BUYER_ID", "5534972e56383f1a2b000012");
            parentActivity.launchFragment(bundle, PoshBundleFragment.class, null);
        });

        PMButton forceFeatureSettings = view.findViewById(R.id.forceFeatureSettings);
        forceFeatureSettings.setOnClickListener(v -> {
            PMNotificationManager.fireNotification("com.dravador.intents.NEW_FEATURES_ON_SERVER");
        });

        PMButton purchasedBox = view.findViewById(R.id.purchasedBox);
        purchasedBox.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // This opens the bundle screen by bundle id alone, with no buyer or seller id.
            bundle.putString("BUNDLE_ID", "5b57092774b6edce4ff908de");
            parentActivity.launchFragment(bundle, PoshBundleFragment.class, null);
        });

        // Buyer Settings
        PMButton buyerSettings = view.findViewById(R.id.buyer_settings);
        buyerSettings.setOnClickListener(v -> {
            // The scheme comes from the current environment, so the same link resolves in each
            // build's own app.
            String deepLink = environment.getDeepLinkScheme()+"://buyer_tools";
            parentActivity.launchDeeplink(deepLink, false);
        });

        // Just In deep link
        PMButton justPicked = view.findViewById(R.id.just_picked);
        justPicked.setOnClickListener(v -> {
            String deepLink = environment.getDeepLinkScheme()+"://"+getString(R.string.deepLink_just_in);
            parentActivity.launchDeeplink(deepLink, false);
        });


        // Open Play Store
        PMButton upgradeApp = view.findViewById(R.id.upgrade_app);
        upgradeApp.setOnClickListener(v -> {
            ExternalAppUtils.launchDravadorPlayStore(v.getContext());
        });

        // Crash
        PMButton crash = view.findViewById(R.id.crash);
        crash.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // This is thrown from the click handler on the main thread and is not caught, so
                // it takes the app down.
                throw new RuntimeException("Test Crash");
            }
        });

        // App Center test crash
        PMButton crashHockey = view.findViewById(R.id.crash_hockey);
        crashHockey.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // This crash is generated by the App Center Crashes library, not by this
                // fragment's code.
                Crashes.generateTestCrash();
            }
        });


        // Error log
        PMButton errorLog = view.findViewById(R.id.error_log);
        errorLog.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // The exception is thrown and caught on the spot so it carries a real stack trace.
                // It never leaves this method, so the app keeps running.
                try {
                    throw new RuntimeException("This is a simple error log from dev tests, this will appear after the app restarts.");
                }catch (Exception e) {
                    Timber.log(101,e);
                    Toast.makeText(getContext(), "Sent", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Custom Log
        PMButton customLog = view.findViewById(R.id.custom_log);
        customLog.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {

                // Each click starts another thread. The loop has no exit, and an interrupt is only
                // printed, so logging goes on every 30 ms until the process ends.
                new Thread(() -> {
                    int i = 0;
                    while (true) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // This uses the same priority 101 as the error log button, with a counter
                        // so the order of entries can be checked.
                        Timber.log(101,"Loggging: %s",i);
                        i++;
                    }
                }).start();

                Toast.makeText(getContext(), "Sent Custom Log", Toast.LENGTH_SHORT).show();
            }
        });

        // Blog
        PMButton blogDravador = view.findViewById(R.id.blog_dravador);
        blogDravador.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                // The web address is wrapped in the app's own "external" deep link, so it goes
                // through the app's link handling instead of straight to a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(
                                environment.getDeepLinkScheme()+"://external?external_url=https://blog.example"));
                startActivity(intent);
            }
        });

        // All Prompt
        PMButton allPrompt = view.findViewById(R.id.all_prompt);
        // The click listener is replaced on every session emission. Each click then sends the
        // negation of the latest value instead of one captured when the view was first created.
        viewModel.getDevSession().observe(getViewLifecycleOwner(), session -> {
            allPrompt.setOnClickListener(new PMClickListener() {
                @Override
                public void onPMClick(View v) {
                    viewModel.updateDevDialogPrompt(!session.getDisableAllPrompts());
                }
            });

            // The label follows the observed session, not the click. It changes only after the
            // view model publishes the new value.
            if(session.getDisableAllPrompts())
                allPrompt.setText("All Prompt: Disabled");
            else
                allPrompt.setText("All Prompt: Enabled");

        });

        PMButton poshLearn = view.findViewById(R.id.posh_learn_dialog);
        poshLearn.setOnClickListener(v -> {
            // The dialog gets a null bundle and a null target fragment, so no result comes back
            // here.
            parentActivity.launchAsDialog( null, PoshLearnDialog.class, null, null, 0);
        });

        PMButton encrypt = view.findViewById(R.id.encrypt);
        encrypt.setOnClickListener(view1 -> {
            Encryptor encryptor = getFragmentComponent().getEncryptor();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The round trip starts with a fixed plaintext, so the right half of the toast should
            // read back exactly that string.
            encryptor.encrypt("mystring".getBytes(), os);
            ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
            // For a ByteArrayInputStream, available() is the count of unread bytes, so this buffer
            // holds the whole encrypted output.
            byte[] b = new byte[is.available()];
            try {
                is.read(b);
                // This decodes the raw encrypted bytes with the platform charset only for display.
                // The toast then shows the ciphertext before ":::::" and the decrypted text after
                // it.
                String oldString = new String(b);
                // reset() rewinds to the stream's mark, which is position 0 here because mark() is
                // never called. Without it, decrypt would get a stream already drained by the read
                // above.
                is.reset();
                byte[] result = encryptor.decrypt(is);
                String newString = new String(result);
                Toast.makeText(requireContext(), String.format("%s:::::%s", oldString, newString), Toast.LENGTH_LONG).show();

            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // 'In App Review' helper, allows for immediate testing of the review flow.
        PMButton inAppReview = view.findViewById(R.id.in_app_review_helper);
        inAppReview.setOnClickListener(v -> parentActivity.launchFragment(new Bundle(), InAppReviewTestFragment.class, null));
    }
}
