/*
 * Binds the slider party layout R.layout.feed_item_mifu_slider_party_layout, whose RelativeLayout
 * root must contain ten children: two ConstraintLayouts, an ImageView, two PMGlideImageViews, a
 * TextView, two PMTextViews, a LinearLayout and a plain View. inflate builds the tree and passes
 * it to bind, which resolves the ten ids in order and returns a binding only when every one
 * exists. The private constructor stores each reference in a final field, so the binding is a
 * fixed map from names to views of one inflated tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemMifuSliderPartyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * countContainer and titleContainer are ConstraintLayouts found by id; whether other fields sit
   * inside them depends on the layout, since each lookup searches the whole subtree under the
   * root.
   */
  @NonNull
  public final ConstraintLayout countContainer;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  /**
   * host is a plain TextView while partyTitle and listingCount are PMTextView; the widget found
   * under each id must have the declared type, or a ClassCastException is thrown on assignment.
   */
  @NonNull
  public final TextView host;

  @NonNull
  public final PMTextView listingCount;

  @NonNull
  public final LinearLayout partyDetailsContainer;

  @NonNull
  public final PMGlideImageView partyItemNotifierIcon;

  @NonNull
  public final PMTextView partyTitle;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Typed as View, so any widget with id view_border satisfies the lookup.
   */
  @NonNull
  public final View viewBorder;

  private FeedItemMifuSliderPartyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout countContainer, @NonNull ImageView countIcon,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull TextView host,
      @NonNull PMTextView listingCount, @NonNull LinearLayout partyDetailsContainer,
      @NonNull PMGlideImageView partyItemNotifierIcon, @NonNull PMTextView partyTitle,
      @NonNull ConstraintLayout titleContainer, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.countIcon = countIcon;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.host = host;
    this.listingCount = listingCount;
    this.partyDetailsContainer = partyDetailsContainer;
    this.partyItemNotifierIcon = partyItemNotifierIcon;
    this.partyTitle = partyTitle;
    this.titleContainer = titleContainer;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemMifuSliderPartyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemMifuSliderPartyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.feed_item_mifu_slider_party_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemMifuSliderPartyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The ten lookups run in this order; if both host and partyTitle are absent, the block is left
    // at host, so only host's resource name appears in the message.
    missingId: {
      id = R.id.count_container;
      ConstraintLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.count_icon;
      ImageView countIcon = ViewBindings.findChildViewById(rootView, id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.coverShotViewBig_v2;
      PMGlideImageView coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.listingCount;
      PMTextView listingCount = ViewBindings.findChildViewById(rootView, id);
      if (listingCount == null) {
        break missingId;
      }

      id = R.id.party_details_container;
      LinearLayout partyDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (partyDetailsContainer == null) {
        break missingId;
      }

      id = R.id.party_item_notifier_icon;
      PMGlideImageView partyItemNotifierIcon = ViewBindings.findChildViewById(rootView, id);
      if (partyItemNotifierIcon == null) {
        break missingId;
      }

      id = R.id.partyTitle;
      PMTextView partyTitle = ViewBindings.findChildViewById(rootView, id);
      if (partyTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all ten children were found, so a root of
      // the wrong type is reported by ClassCastException, not by the missing-view message.
      return new FeedItemMifuSliderPartyLayoutBinding((RelativeLayout) rootView, countContainer,
          countIcon, coverShotViewBigV2, host, listingCount, partyDetailsContainer,
          partyItemNotifierIcon, partyTitle, titleContainer, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
