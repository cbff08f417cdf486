/*
 * Holds the share screen's views: a ScrollView root, two LinearLayout containers, an image view,
 * two TextViews and five nested option-row holders. bind looks up each child under the root in a
 * fixed order. For each option row it calls ListingEditorShareOptionItemBinding.bind on the found
 * view, so that row's own children are resolved inside it. The first view missing in that order
 * stops the lookups and is named in the thrown exception. inflate always ends in bind, so both
 * entry points enforce the same rules.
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

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ListingEditorShareFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final ScrollView listingEditorShareFragmentLayout;

  @NonNull
  public final LinearLayout partyLayoutContainer;

  @NonNull
  public final PMGlideImageView shareBanner;

  @NonNull
  public final LinearLayout shareItemsLayoutContainer;

  @NonNull
  public final TextView shareMyStory;

  @NonNull
  public final TextView shareOnDravador;

  /**
   * Holder for one included option row; its views are reached through it, e.g.
   * shareOptionFacebook.shareOptionSwitch.
   */
  @NonNull
  public final ListingEditorShareOptionItemBinding shareOptionFacebook;

  @NonNull
  public final ListingEditorShareOptionItemBinding shareOptionPinterest;

  @NonNull
  public final ListingEditorShareOptionItemBinding shareOptionSnapchat;

  @NonNull
  public final ListingEditorShareOptionItemBinding shareOptionTumblr;

  @NonNull
  public final ListingEditorShareOptionItemBinding shareOptionTwitter;

  /**
   * Private, so instances only come from bind once every view and nested holder exists.
   */
  private ListingEditorShareFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView listingEditorShareFragmentLayout,
      @NonNull LinearLayout partyLayoutContainer, @NonNull PMGlideImageView shareBanner,
      @NonNull LinearLayout shareItemsLayoutContainer, @NonNull TextView shareMyStory,
      @NonNull TextView shareOnDravador,
      @NonNull ListingEditorShareOptionItemBinding shareOptionFacebook,
      @NonNull ListingEditorShareOptionItemBinding shareOptionPinterest,
      @NonNull ListingEditorShareOptionItemBinding shareOptionSnapchat,
      @NonNull ListingEditorShareOptionItemBinding shareOptionTumblr,
      @NonNull ListingEditorShareOptionItemBinding shareOptionTwitter) {
    this.rootView = rootView;
    this.listingEditorShareFragmentLayout = listingEditorShareFragmentLayout;
    this.partyLayoutContainer = partyLayoutContainer;
    this.shareBanner = shareBanner;
    this.shareItemsLayoutContainer = shareItemsLayoutContainer;
    this.shareMyStory = shareMyStory;
    this.shareOnDravador = shareOnDravador;
    this.shareOptionFacebook = shareOptionFacebook;
    this.shareOptionPinterest = shareOptionPinterest;
    this.shareOptionSnapchat = shareOptionSnapchat;
    this.shareOptionTumblr = shareOptionTumblr;
    this.shareOptionTwitter = shareOptionTwitter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false defers attaching to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.listing_editor_share_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingEditorShareFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // The root is cast, not searched for, because findChildViewById looks only among descendants
      // of rootView and would not match the root itself. A root that is not a ScrollView throws
      // ClassCastException here, before any lookup.
      ScrollView listingEditorShareFragmentLayout = (ScrollView) rootView;

      id = R.id.party_layout_container;
      // Setting id before each lookup is what lets the error name the right view. If the two lines
      // were swapped, a miss would report the previous view's id.
      LinearLayout partyLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (partyLayoutContainer == null) {
        break missingId;
      }

      id = R.id.share_banner;
      PMGlideImageView shareBanner = ViewBindings.findChildViewById(rootView, id);
      if (shareBanner == null) {
        break missingId;
      }

      id = R.id.share_items_layout_container;
      LinearLayout shareItemsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareItemsLayoutContainer == null) {
        break missingId;
      }

      id = R.id.share_my_story;
      TextView shareMyStory = ViewBindings.findChildViewById(rootView, id);
      if (shareMyStory == null) {
        break missingId;
      }

      id = R.id.share_on_dravador;
      TextView shareOnDravador = ViewBindings.findChildViewById(rootView, id);
      if (shareOnDravador == null) {
        break missingId;
      }

      id = R.id.shareOptionFacebook;
      // The option rows are fetched as plain Views because each is an included layout whose root
      // is handed on to the nested bind, which checks its type.
      View shareOptionFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionFacebook == null) {
        break missingId;
      }
      // The nested bind searches only inside this row, so the five rows can reuse the same child
      // ids without clashing. If a row lacks one of its own children, that bind throws its own
      // exception naming the child, and this method stops there.
      ListingEditorShareOptionItemBinding binding_shareOptionFacebook = ListingEditorShareOptionItemBinding.bind(shareOptionFacebook);

      id = R.id.shareOptionPinterest;
      View shareOptionPinterest = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionPinterest == null) {
        break missingId;
      }
      // Runs before the Snapchat row is looked up. So with both the Pinterest row's switch and the
      // whole Snapchat row absent, the message names the switch.
      ListingEditorShareOptionItemBinding binding_shareOptionPinterest = ListingEditorShareOptionItemBinding.bind(shareOptionPinterest);

      id = R.id.shareOptionSnapchat;
      View shareOptionSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionSnapchat == null) {
        break missingId;
      }
      ListingEditorShareOptionItemBinding binding_shareOptionSnapchat = ListingEditorShareOptionItemBinding.bind(shareOptionSnapchat);

      id = R.id.shareOptionTumblr;
      View shareOptionTumblr = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionTumblr == null) {
        break missingId;
      }
      ListingEditorShareOptionItemBinding binding_shareOptionTumblr = ListingEditorShareOptionItemBinding.bind(shareOptionTumblr);

      id = R.id.shareOptionTwitter;
      View shareOptionTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionTwitter == null) {
        break missingId;
      }
      ListingEditorShareOptionItemBinding binding_shareOptionTwitter = ListingEditorShareOptionItemBinding.bind(shareOptionTwitter);

      // Reached only when all ten lookups and five nested binds succeeded. rootView and
      // listingEditorShareFragmentLayout are passed as the same object.
      return new ListingEditorShareFragmentBinding((ScrollView) rootView,
          listingEditorShareFragmentLayout, partyLayoutContainer, shareBanner, shareItemsLayoutContainer,
          shareMyStory, shareOnDravador, binding_shareOptionFacebook, binding_shareOptionPinterest,
          binding_shareOptionSnapchat, binding_shareOptionTumblr, binding_shareOptionTwitter);
    }
    // Only reachable by a break, so id holds the first view in lookup order that was absent. With
    // share_banner missing, the message names share_banner even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
