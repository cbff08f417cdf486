/*
 * Gives typed access to the share settings layout, whose root is a ScrollView, so callers can
 * reach its switches, section titles and six per-network share rows without looking them up again.
 * Both inflate methods build the view tree from R.layout.share_settings_fragment and pass its root
 * to bind. bind finds every required child, wraps each share row in a SharingSettingItemV2Binding
 * and builds the immutable binding. If the layout lacks any listed ID, bind throws a
 * NullPointerException naming that ID, so the layout file and this class must keep the same set of
 * IDs.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * Holds one final reference per bound view. All of them are set once in the private constructor,
 * so instances come only from bind or the inflate methods.
 */
public final class ShareSettingsFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial indexOptionSwitch;

  @NonNull
  public final PMTextView indexOptionView;

  @NonNull
  public final LinearLayout poshStorySettingsContainer;

  /**
   * The share rows are held as nested bindings, each built by SharingSettingItemV2Binding.bind
   * from the row's root view, so callers reach a row's inner views through these fields rather
   * than through a raw View.
   */
  @NonNull
  public final SharingSettingItemV2Binding shareOptionFacebook;

  @NonNull
  public final SharingSettingItemV2Binding shareOptionInstagram;

  @NonNull
  public final SharingSettingItemV2Binding shareOptionPinterest;

  /**
   * This row's layout ID is the camelCase shareOptionSnapchatLayout, unlike the snake_case IDs of
   * the other rows, so renaming it in the layout changes both the R.id name used in bind and this
   * field.
   */
  @NonNull
  public final SharingSettingItemV2Binding shareOptionSnapchatLayout;

  @NonNull
  public final SharingSettingItemV2Binding shareOptionTubmlr;

  @NonNull
  public final SharingSettingItemV2Binding shareOptionTwitter;

  @NonNull
  public final PMTextView sharingSettingsSectionTitle;

  @NonNull
  public final PMTextView socialMediaSectionTitle;

  @NonNull
  public final TextView storyAutoShareOptDescription;

  @NonNull
  public final SwitchMaterial storyAutoShareOptSwitch;

  /**
   * Only stores references and does no lookup or checking; bind has already confirmed that every
   * argument was found.
   */
  private ShareSettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial indexOptionSwitch, @NonNull PMTextView indexOptionView,
      @NonNull LinearLayout poshStorySettingsContainer,
      @NonNull SharingSettingItemV2Binding shareOptionFacebook,
      @NonNull SharingSettingItemV2Binding shareOptionInstagram,
      @NonNull SharingSettingItemV2Binding shareOptionPinterest,
      @NonNull SharingSettingItemV2Binding shareOptionSnapchatLayout,
      @NonNull SharingSettingItemV2Binding shareOptionTubmlr,
      @NonNull SharingSettingItemV2Binding shareOptionTwitter,
      @NonNull PMTextView sharingSettingsSectionTitle, @NonNull PMTextView socialMediaSectionTitle,
      @NonNull TextView storyAutoShareOptDescription,
      @NonNull SwitchMaterial storyAutoShareOptSwitch) {
    this.rootView = rootView;
    this.indexOptionSwitch = indexOptionSwitch;
    this.indexOptionView = indexOptionView;
    this.poshStorySettingsContainer = poshStorySettingsContainer;
    this.shareOptionFacebook = shareOptionFacebook;
    this.shareOptionInstagram = shareOptionInstagram;
    this.shareOptionPinterest = shareOptionPinterest;
    this.shareOptionSnapchatLayout = shareOptionSnapchatLayout;
    this.shareOptionTubmlr = shareOptionTubmlr;
    this.shareOptionTwitter = shareOptionTwitter;
    this.sharingSettingsSectionTitle = sharingSettingsSectionTitle;
    this.socialMediaSectionTitle = socialMediaSectionTitle;
    this.storyAutoShareOptDescription = storyAutoShareOptDescription;
    this.storyAutoShareOptSwitch = storyAutoShareOptSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater ignores the root's layout_* attributes; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static ShareSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and is always told not to attach, so it
    // returns the layout's own root instead of parent; attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.share_settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing ID throws while the view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ShareSettingsFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the ID that was being looked up when the jump happened.
    missingId: {
      id = R.id.index_option_switch;
      SwitchMaterial indexOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (indexOptionSwitch == null) {
        break missingId;
      }

      id = R.id.index_option_view;
      PMTextView indexOptionView = ViewBindings.findChildViewById(rootView, id);
      if (indexOptionView == null) {
        break missingId;
      }

      id = R.id.posh_story_settings_container;
      LinearLayout poshStorySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (poshStorySettingsContainer == null) {
        break missingId;
      }

      id = R.id.share_option_facebook;
      View shareOptionFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionFacebook == null) {
        break missingId;
      }
      // The nested binding is built as soon as its row is found and before the next ID is checked,
      // so the rows are resolved in the order written here.
      SharingSettingItemV2Binding binding_shareOptionFacebook= SharingSettingItemV2Binding.bind(shareOptionFacebook);

      id = R.id.share_option_instagram;
      View shareOptionInstagram = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionInstagram == null) {
        break missingId;
      }
      SharingSettingItemV2Binding binding_shareOptionInstagram= SharingSettingItemV2Binding.bind(shareOptionInstagram);

      id = R.id.share_option_pinterest;
      View shareOptionPinterest = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionPinterest == null) {
        break missingId;
      }
      SharingSettingItemV2Binding binding_shareOptionPinterest= SharingSettingItemV2Binding.bind(shareOptionPinterest);

      id = R.id.shareOptionSnapchatLayout;
      View shareOptionSnapchatLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionSnapchatLayout == null) {
        break missingId;
      }
      SharingSettingItemV2Binding binding_shareOptionSnapchatLayout= SharingSettingItemV2Binding.bind(shareOptionSnapchatLayout);

      id = R.id.share_option_tubmlr;
      View shareOptionTubmlr = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionTubmlr == null) {
        break missingId;
      }
      SharingSettingItemV2Binding binding_shareOptionTubmlr= SharingSettingItemV2Binding.bind(shareOptionTubmlr);

      id = R.id.share_option_twitter;
      View shareOptionTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionTwitter == null) {
        break missingId;
      }
      SharingSettingItemV2Binding binding_shareOptionTwitter= SharingSettingItemV2Binding.bind(shareOptionTwitter);

      id = R.id.sharing_settings_section_title;
      PMTextView sharingSettingsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsSectionTitle == null) {
        break missingId;
      }

      id = R.id.social_media_section_title;
      PMTextView socialMediaSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaSectionTitle == null) {
        break missingId;
      }

      id = R.id.story_auto_share_opt_description;
      TextView storyAutoShareOptDescription = ViewBindings.findChildViewById(rootView, id);
      if (storyAutoShareOptDescription == null) {
        break missingId;
      }

      id = R.id.story_auto_share_opt_switch;
      SwitchMaterial storyAutoShareOptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (storyAutoShareOptSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all children have been found.
      return new ShareSettingsFragmentBinding((ScrollView) rootView, indexOptionSwitch,
          indexOptionView, poshStorySettingsContainer, binding_shareOptionFacebook,
          binding_shareOptionInstagram, binding_shareOptionPinterest,
          binding_shareOptionSnapchatLayout, binding_shareOptionTubmlr, binding_shareOptionTwitter,
          sharingSettingsSectionTitle, socialMediaSectionTitle, storyAutoShareOptDescription,
          storyAutoShareOptSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:type/entry; for example, a missing index_option_view gives a message whose name ends
    // in id/index_option_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
