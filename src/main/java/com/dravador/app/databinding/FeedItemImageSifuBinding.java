/*
 * Binds a LinearLayout-rooted layout that holds an empty-state group next to three included
 * sub-layouts; the group is an icon and a text inside a RelativeLayout. The inflate overloads
 * inflate the layout and defer to bind. bind resolves six views below the root in a fixed order,
 * wraps each include in its own binding, and constructs the holder only if all six are found. The
 * include under sifu_v2 is bound by FeedItemImageSifuV2Binding.bind in this package, so a view
 * missing inside that layout surfaces as that class's exception instead of this one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemImageSifuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView emptyOfferIcon;

  @NonNull
  public final PMTextView emptyOfferText;

  @NonNull
  public final RelativeLayout sifuEmptyLayout;

  @NonNull
  public final FeedItemOfferSummarySifuBinding sifuOfferSummaryItem;

  @NonNull
  public final FeedItemSifuProfileBinding sifuProfile;

  @NonNull
  public final FeedItemImageSifuV2Binding sifuV2;

  private FeedItemImageSifuBinding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView emptyOfferIcon, @NonNull PMTextView emptyOfferText,
      @NonNull RelativeLayout sifuEmptyLayout,
      @NonNull FeedItemOfferSummarySifuBinding sifuOfferSummaryItem,
      @NonNull FeedItemSifuProfileBinding sifuProfile,
      @NonNull FeedItemImageSifuV2Binding sifuV2) {
    this.rootView = rootView;
    this.emptyOfferIcon = emptyOfferIcon;
    this.emptyOfferText = emptyOfferText;
    this.sifuEmptyLayout = sifuEmptyLayout;
    this.sifuOfferSummaryItem = sifuOfferSummaryItem;
    this.sifuProfile = sifuProfile;
    this.sifuV2 = sifuV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemImageSifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemImageSifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params come from it;
    // for example, with a parent holding two children and attachToParent true, the root becomes
    // its third child.
    View root = inflater.inflate(R.layout.feed_item_image_sifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemImageSifuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, text, empty layout, offer summary, profile, then sifu_v2. If both the icon
    // and the profile are absent, only the icon's ID is reported, because the first failed check
    // breaks out before the later ones run.
    missingId: {
      id = R.id.empty_offer_icon;
      PMGlideImageView emptyOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyOfferIcon == null) {
        break missingId;
      }

      id = R.id.empty_offer_text;
      // Assigning to a concrete widget type casts the found view, so an element with this ID that
      // is not a PMTextView throws ClassCastException rather than the missing-view error.
      PMTextView emptyOfferText = ViewBindings.findChildViewById(rootView, id);
      if (emptyOfferText == null) {
        break missingId;
      }

      id = R.id.sifu_empty_layout;
      RelativeLayout sifuEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sifuEmptyLayout == null) {
        break missingId;
      }

      id = R.id.sifu_offer_summary_item;
      View sifuOfferSummaryItem = ViewBindings.findChildViewById(rootView, id);
      if (sifuOfferSummaryItem == null) {
        break missingId;
      }
      FeedItemOfferSummarySifuBinding binding_sifuOfferSummaryItem = FeedItemOfferSummarySifuBinding.bind(sifuOfferSummaryItem);

      id = R.id.sifu_profile;
      View sifuProfile = ViewBindings.findChildViewById(rootView, id);
      if (sifuProfile == null) {
        break missingId;
      }
      FeedItemSifuProfileBinding binding_sifuProfile = FeedItemSifuProfileBinding.bind(sifuProfile);

      id = R.id.sifu_v2;
      View sifuV2 = ViewBindings.findChildViewById(rootView, id);
      if (sifuV2 == null) {
        break missingId;
      }
      FeedItemImageSifuV2Binding binding_sifuV2 = FeedItemImageSifuV2Binding.bind(sifuV2);

      return new FeedItemImageSifuBinding((LinearLayout) rootView, emptyOfferIcon, emptyOfferText,
          sifuEmptyLayout, binding_sifuOfferSummaryItem, binding_sifuProfile, binding_sifuV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
