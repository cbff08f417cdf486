/*
 * Ties the inflated fragment_listing_actions layout to typed fields. The inflate methods build the
 * view tree and pass its root to bind. bind looks up each of the eleven child views by id, and
 * only when every lookup succeeds does it call the private constructor. Because that constructor
 * is the only way in, a binding never holds a partly found layout. The first missing view stops
 * the lookups and throws NullPointerException with that view's resource name.
 */
package com.dravador.listing.actions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravador.listing.actions.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Binding for fragment_listing_actions: the listing's cover shot and title, then the bundle, like and share rows, each an icon and a text in a clickable section.
 */
public final class FragmentListingActionsBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView covershot;

  @NonNull
  public final PMTextView title;

  @NonNull
  public final LinearLayout bundleSection;

  @NonNull
  public final ImageView bundleIcon;

  @NonNull
  public final TextView bundleText;

  @NonNull
  public final LinearLayout likeSection;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final LinearLayout shareSection;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  /**
   * Called only from bind, after every view has been found, so each field is set once and is never
   * null.
   */
  private FragmentListingActionsBinding(@NonNull LinearLayout rootView, @NonNull PMGlideImageView covershot, @NonNull PMTextView title, @NonNull LinearLayout bundleSection, @NonNull ImageView bundleIcon, @NonNull TextView bundleText, @NonNull LinearLayout likeSection, @NonNull ImageView likeIcon, @NonNull TextView likeText, @NonNull LinearLayout shareSection, @NonNull ImageView shareIcon, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.covershot = covershot;
    this.title = title;
    this.bundleSection = bundleSection;
    this.bundleIcon = bundleIcon;
    this.bundleText = bundleText;
    this.likeSection = likeSection;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.shareSection = shareSection;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs; the root is then added by hand when asked.
    View root = inflater.inflate(R.layout.fragment_listing_actions, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingActionsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a failure reports the one that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor.
    missingId: {
      id = R.id.covershot;
      PMGlideImageView covershot = ViewBindings.findChildViewById(rootView, id);
      if (covershot == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bundle_section;
      LinearLayout bundleSection = ViewBindings.findChildViewById(rootView, id);
      if (bundleSection == null) {
        break missingId;
      }

      id = R.id.bundle_icon;
      ImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bundleIcon == null) {
        break missingId;
      }

      id = R.id.bundle_text;
      TextView bundleText = ViewBindings.findChildViewById(rootView, id);
      if (bundleText == null) {
        break missingId;
      }

      id = R.id.like_section;
      LinearLayout likeSection = ViewBindings.findChildViewById(rootView, id);
      if (likeSection == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.share_section;
      LinearLayout shareSection = ViewBindings.findChildViewById(rootView, id);
      if (shareSection == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentListingActionsBinding((LinearLayout) rootView, covershot, title, bundleSection, bundleIcon, bundleText, likeSection, likeIcon, likeText, shareSection, shareIcon, shareText);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
