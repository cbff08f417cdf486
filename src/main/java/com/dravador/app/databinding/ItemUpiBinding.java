/*
 * Binds the item_upi layout, whose LinearLayout root holds two ImageViews, a nested LinearLayout,
 * a PMTextView title and a PMEditTextClear field. Both inflate overloads create the tree from
 * R.layout.item_upi and pass it to bind. bind resolves all five children by ID and builds the
 * binding only when every one is found. The fields are final and public, so holders read the views
 * directly and the set of views cannot change after binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMTextView;

public final class ItemUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final PMTextView cardTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PMEditTextClear upiId;

  private ItemUpiBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull LinearLayout cardContainer, @NonNull PMTextView cardTitle, @NonNull ImageView image,
      @NonNull PMEditTextClear upiId) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
    this.image = image;
    this.upiId = upiId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so the root's layout attributes still
    // resolve. If attachToParent is true, it is added afterwards.
    View root = inflater.inflate(R.layout.item_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpiBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order bottom_arrow, card_container, card_title, image, upi_id.
    // For example, if only image is missing, the first three lookups succeed, id becomes
    // R.id.image, and the break skips upi_id entirely.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_title;
      PMTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.upi_id;
      PMEditTextClear upiId = ViewBindings.findChildViewById(rootView, id);
      if (upiId == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the layout root to
      // be a LinearLayout.
      return new ItemUpiBinding((LinearLayout) rootView, bottomArrow, cardContainer, cardTitle,
          image, upiId);
    }
    // Runs only after a break. id names the first view that was not found, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
