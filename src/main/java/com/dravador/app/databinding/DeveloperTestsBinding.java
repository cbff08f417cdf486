/*
 * Wraps the developer_tests layout, a ScrollView holding 31 PMButton children, in a holder that
 * exposes each button as a final field, so callers need no view lookups of their own. Either
 * inflate overload creates the view tree and passes it to bind; a caller that already has the
 * inflated tree calls bind directly. bind resolves every child id in a fixed order and builds the
 * holder only once all of them are found. The first absent id ends the search and is thrown as a
 * NullPointerException that names that id.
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

/**
 * Instances exist only through bind, because the constructor is private, and every field is set
 * once there and never reassigned.
 */
public final class DeveloperTestsBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is the same View passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public PMButton field holds the child whose layout id matches its name, for example
   * allPrompt comes from R.id.all_prompt. None can be null on a built instance, because bind
   * throws before the constructor runs.
   */
  @NonNull
  public final PMButton allPrompt;

  @NonNull
  public final PMButton blogDravador;

  @NonNull
  public final PMButton buyerSettings;

  @NonNull
  public final PMButton channelStyleTags;

  @NonNull
  public final PMButton collegeSearch;

  @NonNull
  public final PMButton crash;

  @NonNull
  public final PMButton crashHockey;

  @NonNull
  public final PMButton createProfile;

  @NonNull
  public final PMButton customLog;

  @NonNull
  public final PMButton encrypt;

  @NonNull
  public final PMButton errorLog;

  @NonNull
  public final PMButton findFriends;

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
  public final PMButton listingEditor;

  @NonNull
  public final PMButton poshLearnDialog;

  @NonNull
  public final PMButton poshboxAq1;

  @NonNull
  public final PMButton poshboxAsSeller;

  @NonNull
  public final PMButton poshboxBoxId;

  @NonNull
  public final PMButton purchasedBox;

  @NonNull
  public final PMButton shopV2;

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

  /**
   * Takes the root plus the 31 buttons in the same order bind looks them up. Every button
   * parameter has the same type, so swapping two arguments would still compile but leave two
   * fields pointing at each other's views.
   */
  private DeveloperTestsBinding(@NonNull ScrollView rootView, @NonNull PMButton allPrompt,
      @NonNull PMButton blogDravador, @NonNull PMButton buyerSettings,
      @NonNull PMButton channelStyleTags, @NonNull PMButton collegeSearch, @NonNull PMButton crash,
      @NonNull PMButton crashHockey, @NonNull PMButton createProfile, @NonNull PMButton customLog,
      @NonNull PMButton encrypt, @NonNull PMButton errorLog, @NonNull PMButton findFriends,
      @NonNull PMButton forceFeatureSettings, @NonNull PMButton graphs,
      @NonNull PMButton inAppReviewHelper, @NonNull PMButton justPicked,
      @NonNull PMButton listingDetailsModeration, @NonNull PMButton listingEditor,
      @NonNull PMButton poshLearnDialog, @NonNull PMButton poshboxAq1,
      @NonNull PMButton poshboxAsSeller, @NonNull PMButton poshboxBoxId,
      @NonNull PMButton purchasedBox, @NonNull PMButton shopV2, @NonNull PMButton sizeTabs,
      @NonNull PMButton sizeTabsFullScreen, @NonNull PMButton sizeTabsNormal,
      @NonNull PMButton stylistMatchingRequest, @NonNull PMButton suggestedBrands,
      @NonNull PMButton testFeed, @NonNull PMButton upgradeApp) {
    this.rootView = rootView;
    this.allPrompt = allPrompt;
    this.blogDravador = blogDravador;
    this.buyerSettings = buyerSettings;
    this.channelStyleTags = channelStyleTags;
    this.collegeSearch = collegeSearch;
    this.crash = crash;
    this.crashHockey = crashHockey;
    this.createProfile = createProfile;
    this.customLog = customLog;
    this.encrypt = encrypt;
    this.errorLog = errorLog;
    this.findFriends = findFriends;
    this.forceFeatureSettings = forceFeatureSettings;
    this.graphs = graphs;
    this.inAppReviewHelper = inAppReviewHelper;
    this.justPicked = justPicked;
    this.listingDetailsModeration = listingDetailsModeration;
    this.listingEditor = listingEditor;
    this.poshLearnDialog = poshLearnDialog;
    this.poshboxAq1 = poshboxAq1;
    this.poshboxAsSeller = poshboxAsSeller;
    this.poshboxBoxId = poshboxBoxId;
    this.purchasedBox = purchasedBox;
    this.shopV2 = shopV2;
    this.sizeTabs = sizeTabs;
    this.sizeTabsFullScreen = sizeTabsFullScreen;
    this.sizeTabsNormal = sizeTabsNormal;
    this.stylistMatchingRequest = stylistMatchingRequest;
    this.suggestedBrands = suggestedBrands;
    this.testFeed = testFeed;
    this.upgradeApp = upgradeApp;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DeveloperTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. With a parent and false, the root is sized for that parent but not added to it.
   */
  @NonNull
  public static DeveloperTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the layout root itself
    // rather than the parent. Attaching is done by hand below, so bind always receives the
    // ScrollView.
    View root = inflater.inflate(R.layout.developer_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks the 31 ids in the order listed, so if both crash and upgrade_app were absent the error
   * would name crash. rootView must be this layout's ScrollView root. findChildViewById searches
   * only below rootView, never rootView itself, so passing an unrelated view fails on the first
   * id.
   */
  @NonNull
  public static DeveloperTestsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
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

      id = R.id.channel_style_tags;
      PMButton channelStyleTags = ViewBindings.findChildViewById(rootView, id);
      if (channelStyleTags == null) {
        break missingId;
      }

      id = R.id.college_search;
      PMButton collegeSearch = ViewBindings.findChildViewById(rootView, id);
      if (collegeSearch == null) {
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

      id = R.id.create_profile;
      PMButton createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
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

      id = R.id.find_friends;
      PMButton findFriends = ViewBindings.findChildViewById(rootView, id);
      if (findFriends == null) {
        break missingId;
      }

      // Unlike most ids here, this one, purchasedBox, sizeTabsFullScreen and sizeTabsNormal are
      // written in camelCase, so their R.id names are the same as the field names.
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

      id = R.id.listing_editor;
      PMButton listingEditor = ViewBindings.findChildViewById(rootView, id);
      if (listingEditor == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog;
      PMButton poshLearnDialog = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialog == null) {
        break missingId;
      }

      id = R.id.poshbox_aq1;
      PMButton poshboxAq1 = ViewBindings.findChildViewById(rootView, id);
      if (poshboxAq1 == null) {
        break missingId;
      }

      id = R.id.poshbox_as_seller;
      PMButton poshboxAsSeller = ViewBindings.findChildViewById(rootView, id);
      if (poshboxAsSeller == null) {
        break missingId;
      }

      id = R.id.poshbox_box_id;
      PMButton poshboxBoxId = ViewBindings.findChildViewById(rootView, id);
      if (poshboxBoxId == null) {
        break missingId;
      }

      id = R.id.purchasedBox;
      PMButton purchasedBox = ViewBindings.findChildViewById(rootView, id);
      if (purchasedBox == null) {
        break missingId;
      }

      id = R.id.shop_v2;
      PMButton shopV2 = ViewBindings.findChildViewById(rootView, id);
      if (shopV2 == null) {
        break missingId;
      }

      id = R.id.size_tabs;
      PMButton sizeTabs = ViewBindings.findChildViewById(rootView, id);
      if (sizeTabs == null) {
        break missingId;
      }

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

      // Reached only when all 31 lookups succeed. The cast runs last, so a root of another type
      // that contains every id fails with ClassCastException rather than the missing-view error.
      return new DeveloperTestsBinding((ScrollView) rootView, allPrompt, blogDravador, buyerSettings,
          channelStyleTags, collegeSearch, crash, crashHockey, createProfile, customLog, encrypt,
          errorLog, findFriends, forceFeatureSettings, graphs, inAppReviewHelper, justPicked,
          listingDetailsModeration, listingEditor, poshLearnDialog, poshboxAq1, poshboxAsSeller,
          poshboxBoxId, purchasedBox, shopV2, sizeTabs, sizeTabsFullScreen, sizeTabsNormal,
          stylistMatchingRequest, suggestedBrands, testFeed, upgradeApp);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, an absent
    // encrypt button yields a message ending in id/encrypt.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built holder is ever returned; a caller that wants to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
