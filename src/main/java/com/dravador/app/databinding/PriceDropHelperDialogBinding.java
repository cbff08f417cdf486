/*
 * Binds a price drop helper dialog layout rooted in a FrameLayout: a toolbar, a title, info and
 * fine print texts, listing and suggested price values with their labels, an apply button and a
 * cancel image. inflate always ends in bind, which looks the children up by id in field order and
 * throws with the resource name of the first one it cannot find. The container field is not a
 * separate child but the root FrameLayout itself, taken by cast partway through the lookups.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMToolbar;

public final class PriceDropHelperDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMButton applyButton;

  @NonNull
  public final ImageView cancel;

  /**
   * Not resolved by id; it is the root passed to bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView finePrint;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final TextView listingPriceLabel;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView suggestedPrice;

  @NonNull
  public final TextView suggestedPriceLabel;

  @NonNull
  public final TextView title;

  private PriceDropHelperDialogBinding(@NonNull FrameLayout rootView,
      @NonNull PMButton applyButton, @NonNull ImageView cancel, @NonNull FrameLayout container,
      @NonNull TextView finePrint, @NonNull TextView info, @NonNull TextView listingPrice,
      @NonNull TextView listingPriceLabel, @NonNull PMToolbar pmToolBar,
      @NonNull TextView suggestedPrice, @NonNull TextView suggestedPriceLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancel = cancel;
    this.container = container;
    this.finePrint = finePrint;
    this.info = info;
    this.listingPrice = listingPrice;
    this.listingPriceLabel = listingPriceLabel;
    this.pmToolBar = pmToolBar;
    this.suggestedPrice = suggestedPrice;
    this.suggestedPriceLabel = suggestedPriceLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDropHelperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDropHelperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated FrameLayout because the inflater is never asked to attach; attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.price_drop_helper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDropHelperDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applyButton;
      PMButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by this cast instead,
      // which fails with a ClassCastException if the layout root is not a FrameLayout. It never
      // breaks, so its place in the sequence does not change which missing id is reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.finePrint;
      TextView finePrint = ViewBindings.findChildViewById(rootView, id);
      if (finePrint == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.listing_price;
      TextView listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listing_price_label;
      TextView listingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingPriceLabel == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.suggested_price;
      TextView suggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPrice == null) {
        break missingId;
      }

      id = R.id.suggested_price_label;
      TextView suggestedPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPriceLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed both as the root and as container, so getRoot() and container return
      // the same FrameLayout.
      return new PriceDropHelperDialogBinding((FrameLayout) rootView, applyButton, cancel,
          container, finePrint, info, listingPrice, listingPriceLabel, pmToolBar, suggestedPrice,
          suggestedPriceLabel, title);
    }
    // id holds the failed lookup's id; with finePrint absent, for instance, the message names
    // finePrint and the lookups from info through title never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
