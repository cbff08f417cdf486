/*
 * Binds the item_orders layout, a ConstraintLayout row, to typed fields for its checkbox, divider,
 * title, detail and status views, rating bar, button, arrow and an embedded bundle container. The
 * inflate overloads inflate the layout and pass its root to bind, which checks the children one by
 * one in a fixed order and stops at the first one not found. The image container view is wrapped
 * in its own BundleContainerBinding, so callers reach it through that nested object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMHTMLTextView;

public final class ItemOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divider;

  /**
   * Holds the nested binding built from the image_container view rather than the view itself.
   */
  @NonNull
  public final BundleContainerBinding imageContainer;

  @NonNull
  public final PMHTMLTextView orderDetail;

  @NonNull
  public final RatingBar orderRatingBar;

  @NonNull
  public final PMGlideImageView orderStatusImage;

  @NonNull
  public final TextView orderStatusLabel;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final Button reposhButton;

  @NonNull
  public final ImageView rightArrow;

  private ItemOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divider, @NonNull BundleContainerBinding imageContainer,
      @NonNull PMHTMLTextView orderDetail, @NonNull RatingBar orderRatingBar,
      @NonNull PMGlideImageView orderStatusImage, @NonNull TextView orderStatusLabel,
      @NonNull TextView orderTitle, @NonNull Button reposhButton, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.imageContainer = imageContainer;
    this.orderDetail = orderDetail;
    this.orderRatingBar = orderRatingBar;
    this.orderStatusImage = orderStatusImage;
    this.orderStatusLabel = orderStatusLabel;
    this.orderTitle = orderTitle;
    this.reposhButton = reposhButton;
    this.rightArrow = rightArrow;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; the row is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the row rather than the parent; when
    // attachToParent is true the row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersBinding bind(@NonNull View rootView) {
    // Set before each lookup; if a lookup fails the labelled block is left with id still naming
    // that view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so the divider may be any view type in the layout.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_container;
      // Only this view's presence is checked here before it is handed to
      // BundleContainerBinding.bind on the next line.
      View imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }
      BundleContainerBinding binding_imageContainer = BundleContainerBinding.bind(imageContainer);

      id = R.id.order_detail;
      PMHTMLTextView orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.order_rating_bar;
      RatingBar orderRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (orderRatingBar == null) {
        break missingId;
      }

      id = R.id.order_status_image;
      PMGlideImageView orderStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusImage == null) {
        break missingId;
      }

      id = R.id.order_status_label;
      TextView orderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLabel == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.reposh_button;
      Button reposhButton = ViewBindings.findChildViewById(rootView, id);
      if (reposhButton == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemOrdersBinding((ConstraintLayout) rootView, checkbox, divider,
          binding_imageContainer, orderDetail, orderRatingBar, orderStatusImage, orderStatusLabel,
          orderTitle, reposhButton, rightArrow);
    }
    // getResourceName turns the failed ID into a readable resource name, e.g. one ending in
    // id/order_title when that lookup was the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
