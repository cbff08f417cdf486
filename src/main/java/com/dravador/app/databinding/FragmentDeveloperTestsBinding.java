/*
 * Binds a ScrollView root to 29 PMButton descendants, each exposed as a public final field. Both
 * inflate overloads load R.layout.fragment_developer_tests and pass the root to bind. bind looks
 * the buttons up one at a time, in the order the fields are declared, and builds the binding only
 * when every button is present. An instance therefore guarantees all 29 references are non-null
 * and belong to one tree. The class holds only view references, and nothing here registers
 * listeners or changes the views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

public final class FragmentDeveloperTestsBinding implements ViewBinding {
  /**
   * The returned root; every button field below is a descendant of it, not the root itself.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Button fields are assigned once in the constructor and never reassigned, so on a live binding
   * they can be read at any time without null checks.
   */
  @NonNull
  public final PMButton aboutUser;

  @NonNull
  public final PMButton allLivestreams;

  @NonNull
  public final PMButton allPrompt;

  @NonNull
  public final PMButton blogDravador;

  @NonNull
  public final PMButton buyerSettings;

  @NonNull
  public final PMButton crash;

  @NonNull
  public final PMButton crashHockey;

  @NonNull
  public final PMButton customLog;

  @NonNull
  public final PMButton encrypt;

  @NonNull
  public final PMButton errorLog;

  @NonNull
  public final PMButton featureOne;

  @NonNull
  public final PMButton findFriends;

  @NonNull
  public final PMButton findFriendsNew;

  @NonNull
  public final PMButton forceFeatureSettings;

  @NonNull
  public final PMButton graphs;

  @NonNull
  public final PMButton inAppReviewHelper;

  @NonNull
  public final PMButton justPicked;

  @NonNull
  public final PMButton listingDetailsModeration;

  @NonNull
  public final PMButton newCloset;

  @NonNull
  public final PMButton newClosetBuyer;

  @NonNull
  public final PMButton poshLearnDialog;

  @NonNull
  public final PMButton sizeTabs;

  @NonNull
  public final PMButton sizeTabsFullScreen;

  @NonNull
  public final PMButton sizeTabsNormal;

  @NonNull
  public final PMButton stylistMatchingRequest;

  @NonNull
  public final PMButton suggestedBrands;

  @NonNull
  public final PMButton testFeed;

  @NonNull
  public final PMButton upgradeApp;

  @NonNull
  public final PMButton webCommands;

  /**
   * Private so that bind is the only way in. Arguments are passed in the same order as the field
   * declarations, and that order must be kept in step when a button is added or removed.
   */
  private FragmentDeveloperTestsBinding(@NonNull ScrollView rootView,
      @NonNull PMButton aboutUser, @NonNull PMButton allLivestreams, @NonNull PMButton allPrompt,
      @NonNull PMButton blogDravador, @NonNull PMButton buyerSettings, @NonNull PMButton crash,
      @NonNull PMButton crashHockey, @NonNull PMButton customLog, @NonNull PMButton encrypt,
      @NonNull PMButton errorLog, @NonNull PMButton featureOne, @NonNull PMButton findFriends,
      @NonNull PMButton findFriendsNew, @NonNull PMButton forceFeatureSettings,
      @NonNull PMButton graphs, @NonNull PMButton inAppReviewHelper, @NonNull PMButton justPicked,
      @NonNull PMButton listingDetailsModeration, @NonNull PMButton newCloset,
      @NonNull PMButton newClosetBuyer, @NonNull PMButton poshLearnDialog,
      @NonNull PMButton sizeTabs, @NonNull PMButton sizeTabsFullScreen,
      @NonNull PMButton sizeTabsNormal, @NonNull PMButton stylistMatchingRequest,
      @NonNull PMButton suggestedBrands, @NonNull PMButton testFeed, @NonNull PMButton upgradeApp,
      @NonNull PMButton webCommands) {
    this.rootView = rootView;
    this.aboutUser = aboutUser;
    this.allLivestreams = allLivestreams;
    this.allPrompt = allPrompt;
    this.blogDravador = blogDravador;
    this.buyerSettings = buyerSettings;
    this.crash = crash;
    this.crashHockey = crashHockey;
    this.customLog = customLog;
    this.encrypt = encrypt;
    this.errorLog = errorLog;
    this.featureOne = featureOne;
    this.findFriends = findFriends;
    this.findFriendsNew = findFriendsNew;
    this.forceFeatureSettings = forceFeatureSettings;
    this.graphs = graphs;
    this.inAppReviewHelper = inAppReviewHelper;
    this.justPicked = justPicked;
    this.listingDetailsModeration = listingDetailsModeration;
    this.newCloset = newCloset;
    this.newClosetBuyer = newClosetBuyer;
    this.poshLearnDialog = poshLearnDialog;
    this.sizeTabs = sizeTabs;
    this.sizeTabsFullScreen = sizeTabsFullScreen;
    this.sizeTabsNormal = sizeTabsNormal;
    this.stylistMatchingRequest = stylistMatchingRequest;
    this.suggestedBrands = suggestedBrands;
    this.testFeed = testFeed;
    this.upgradeApp = upgradeApp;
    this.webCommands = webCommands;
  }

  /**
   * The covariant ScrollView return lets callers scroll the screen without casting the ViewBinding
   * root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root whose XML layout_ attributes are ignored because no parent
    // supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens separately through addView, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_developer_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing button makes bind throw, so a layout edit that removes an ID fails on the first
    // inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperTestsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // First of 29 checks. Example: if about_user is found but all_livestreams is absent, id
      // still holds R.id.all_livestreams at the break. That resource name is then the one
      // reported, even if later buttons are missing too.
      id = R.id.about_user;
      PMButton aboutUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.all_livestreams;
      PMButton allLivestreams = ViewBindings.findChildViewById(rootView, id);
      if (allLivestreams == null) {
        break missingId;
      }

      id = R.id.all_prompt;
      PMButton allPrompt = ViewBindings.findChildViewById(rootView, id);
      if (allPrompt == null) {
        break missingId;
      }

      id = R.id.blog_dravador;
      PMButton blogDravador = ViewBindings.findChildViewById(rootView, id);
      if (blogDravador == null) {
        break missingId;
      }

      id = R.id.buyer_settings;
      PMButton buyerSettings = ViewBindings.findChildViewById(rootView, id);
      if (buyerSettings == null) {
        break missingId;
      }

      id = R.id.crash;
      PMButton crash = ViewBindings.findChildViewById(rootView, id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.crash_hockey;
      PMButton crashHockey = ViewBindings.findChildViewById(rootView, id);
      if (crashHockey == null) {
        break missingId;
      }

      id = R.id.custom_log;
      PMButton customLog = ViewBindings.findChildViewById(rootView, id);
      if (customLog == null) {
        break missingId;
      }

      id = R.id.encrypt;
      PMButton encrypt = ViewBindings.findChildViewById(rootView, id);
      if (encrypt == null) {
        break missingId;
      }

      id = R.id.error_log;
      PMButton errorLog = ViewBindings.findChildViewById(rootView, id);
      if (errorLog == null) {
        break missingId;
      }

      id = R.id.feature_one;
      PMButton featureOne = ViewBindings.findChildViewById(rootView, id);
      if (featureOne == null) {
        break missingId;
      }

      id = R.id.find_friends;
      PMButton findFriends = ViewBindings.findChildViewById(rootView, id);
      if (findFriends == null) {
        break missingId;
      }

      id = R.id.find_friends_new;
      PMButton findFriendsNew = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsNew == null) {
        break missingId;
      }

      // The resource name is camelCase here while most are snake_case. The error message shows the
      // name exactly as written in resources, so search for that spelling when tracing a failure.
      id = R.id.forceFeatureSettings;
      PMButton forceFeatureSettings = ViewBindings.findChildViewById(rootView, id);
      if (forceFeatureSettings == null) {
        break missingId;
      }

      id = R.id.graphs;
      PMButton graphs = ViewBindings.findChildViewById(rootView, id);
      if (graphs == null) {
        break missingId;
      }

      id = R.id.in_app_review_helper;
      PMButton inAppReviewHelper = ViewBindings.findChildViewById(rootView, id);
      if (inAppReviewHelper == null) {
        break missingId;
      }

      id = R.id.just_picked;
      PMButton justPicked = ViewBindings.findChildViewById(rootView, id);
      if (justPicked == null) {
        break missingId;
      }

      id = R.id.listing_details_moderation;
      PMButton listingDetailsModeration = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsModeration == null) {
        break missingId;
      }

      id = R.id.new_closet;
      PMButton newCloset = ViewBindings.findChildViewById(rootView, id);
      if (newCloset == null) {
        break missingId;
      }

      id = R.id.new_closet_buyer;
      PMButton newClosetBuyer = ViewBindings.findChildViewById(rootView, id);
      if (newClosetBuyer == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog;
      PMButton poshLearnDialog = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialog == null) {
        break missingId;
      }

      id = R.id.size_tabs;
      PMButton sizeTabs = ViewBindings.findChildViewById(rootView, id);
      if (sizeTabs == null) {
        break missingId;
      }

      // sizeTabsFullScreen and sizeTabsNormal are distinct IDs from size_tabs above. All three
      // must exist separately in the layout.
      id = R.id.sizeTabsFullScreen;
      PMButton sizeTabsFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (sizeTabsFullScreen == null) {
        break missingId;
      }

      id = R.id.sizeTabsNormal;
      PMButton sizeTabsNormal = ViewBindings.findChildViewById(rootView, id);
      if (sizeTabsNormal == null) {
        break missingId;
      }

      id = R.id.stylist_matching_request;
      PMButton stylistMatchingRequest = ViewBindings.findChildViewById(rootView, id);
      if (stylistMatchingRequest == null) {
        break missingId;
      }

      id = R.id.suggested_brands;
      PMButton suggestedBrands = ViewBindings.findChildViewById(rootView, id);
      if (suggestedBrands == null) {
        break missingId;
      }

      id = R.id.test_feed;
      PMButton testFeed = ViewBindings.findChildViewById(rootView, id);
      if (testFeed == null) {
        break missingId;
      }

      id = R.id.upgrade_app;
      PMButton upgradeApp = ViewBindings.findChildViewById(rootView, id);
      if (upgradeApp == null) {
        break missingId;
      }

      // Last check. Reaching the constructor below means every preceding lookup returned a
      // non-null view.
      id = R.id.web_commands;
      PMButton webCommands = ViewBindings.findChildViewById(rootView, id);
      if (webCommands == null) {
        break missingId;
      }

      // The root is cast only at this point, so a layout whose root is not a ScrollView fails with
      // ClassCastException after all buttons were found, not with the missing-view message.
      return new FragmentDeveloperTestsBinding((ScrollView) rootView, aboutUser, allLivestreams,
          allPrompt, blogDravador, buyerSettings, crash, crashHockey, customLog, encrypt, errorLog,
          featureOne, findFriends, findFriendsNew, forceFeatureSettings, graphs, inAppReviewHelper,
          justPicked, listingDetailsModeration, newCloset, newClosetBuyer, poshLearnDialog,
          sizeTabs, sizeTabsFullScreen, sizeTabsNormal, stylistMatchingRequest, suggestedBrands,
          testFeed, upgradeApp, webCommands);
    }
    // Turns the numeric ID left from the break into a readable package:type/name string for the
    // message. The ID must belong to these resources or getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers are not forced
    // to handle it; it surfaces at inflate time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
