/*
 * Binds the sell-similar section laid out in a ConstraintLayout: an icon, a list-now Button, and
 * three plain View lines named as borders and a divider. inflate reads
 * R.layout.listing_details_sell_similar and hands the root to bind. bind finds the five children
 * by id in a fixed order and throws on the first one that is absent. The line fields are typed as
 * View, so any view class there satisfies them. The icon and button must be of their declared
 * classes.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingDetailsSellSimilarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconGreenFilledMoney;

  @NonNull
  public final Button listNowButton;

  @NonNull
  public final View sellSimilarBottomBorder;

  @NonNull
  public final View sellSimilarTopBorder;

  @NonNull
  public final View sellSimilarTopDivider;

  private ListingDetailsSellSimilarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconGreenFilledMoney, @NonNull Button listNowButton,
      @NonNull View sellSimilarBottomBorder, @NonNull View sellSimilarTopBorder,
      @NonNull View sellSimilarTopDivider) {
    this.rootView = rootView;
    this.iconGreenFilledMoney = iconGreenFilledMoney;
    this.listNowButton = listNowButton;
    this.sellSimilarBottomBorder = sellSimilarBottomBorder;
    this.sellSimilarTopBorder = sellSimilarTopBorder;
    this.sellSimilarTopDivider = sellSimilarTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsSellSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsSellSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the new root and not the parent.
    // The caller's parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.listing_details_sell_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsSellSimilarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves it holding the first missing child. With
    // the icon and button both absent, the icon's id is the one reported.
    missingId: {
      id = R.id.icon_green_filled_money;
      ImageView iconGreenFilledMoney = ViewBindings.findChildViewById(rootView, id);
      if (iconGreenFilledMoney == null) {
        break missingId;
      }

      id = R.id.list_now_button;
      // The generic result is cast to Button at this assignment, so a view with this id of another
      // class throws ClassCastException instead of returning null.
      Button listNowButton = ViewBindings.findChildViewById(rootView, id);
      if (listNowButton == null) {
        break missingId;
      }

      id = R.id.sell_similar_bottom_border;
      // Typed as View, so for the three line views only their presence is checked, never their
      // class.
      View sellSimilarBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (sellSimilarBottomBorder == null) {
        break missingId;
      }

      id = R.id.sell_similar_top_border;
      View sellSimilarTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (sellSimilarTopBorder == null) {
        break missingId;
      }

      id = R.id.sell_similar_top_divider;
      View sellSimilarTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (sellSimilarTopDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListingDetailsSellSimilarBinding((ConstraintLayout) rootView, iconGreenFilledMoney,
          listNowButton, sellSimilarBottomBorder, sellSimilarTopBorder, sellSimilarTopDivider);
    }
    // Converts the stored id to its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
