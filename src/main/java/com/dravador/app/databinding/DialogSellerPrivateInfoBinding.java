/*
 * Binds the layout R.layout.dialog_seller_private_info, rooted in a ConstraintLayout, to eleven
 * children: a title, a subtitle, three description texts each paired with a point view, a title
 * divider, a got-it button and a toolbar. Both inflate overloads inflate the layout detached,
 * attach it only when asked, and then call bind. bind resolves the children in a fixed order and
 * stops at the first absent one with an exception naming it. Otherwise it builds a holder whose
 * fields never change.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogSellerPrivateInfoBinding implements ViewBinding {
  /**
   * This field is kept private, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView costPriceDescription;

  /**
   * The three point fields are plain View, so bind checks only that they are present, not what
   * widget class they are.
   */
  @NonNull
  public final View costPricePoint;

  @NonNull
  public final Button gotIt;

  @NonNull
  public final TextView otherInfoDescription;

  @NonNull
  public final View otherInfoPoint;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView skuDescription;

  @NonNull
  public final View skuPoint;

  @NonNull
  public final TextView subtitle;

  /**
   * title is a PMTextView while subtitle is a plain TextView. The layout must place a PMTextView
   * or a subclass at title, or bind fails with ClassCastException.
   */
  @NonNull
  public final PMTextView title;

  @NonNull
  public final View titleDivider;

  private DialogSellerPrivateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView costPriceDescription, @NonNull View costPricePoint, @NonNull Button gotIt,
      @NonNull TextView otherInfoDescription, @NonNull View otherInfoPoint,
      @NonNull PMToolbar pmToolBar, @NonNull TextView skuDescription, @NonNull View skuPoint,
      @NonNull TextView subtitle, @NonNull PMTextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.costPriceDescription = costPriceDescription;
    this.costPricePoint = costPricePoint;
    this.gotIt = gotIt;
    this.otherInfoDescription = otherInfoDescription;
    this.otherInfoPoint = otherInfoPoint;
    this.pmToolBar = pmToolBar;
    this.skuDescription = skuDescription;
    this.skuPoint = skuPoint;
    this.subtitle = subtitle;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellerPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellerPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while still passing the parent lets the root's layout_ attributes be
    // resolved for that parent before any attach.
    View root = inflater.inflate(R.layout.dialog_seller_private_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellerPrivateInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so the throw below always sees the identifier that was
    // being searched when the break happened. For example, if cost_price_description is found but
    // cost_price_point is not, id holds R.id.cost_price_point and the message names it.
    missingId: {
      id = R.id.cost_price_description;
      TextView costPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (costPriceDescription == null) {
        break missingId;
      }

      id = R.id.cost_price_point;
      View costPricePoint = ViewBindings.findChildViewById(rootView, id);
      if (costPricePoint == null) {
        break missingId;
      }

      id = R.id.got_it;
      Button gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.other_info_description;
      TextView otherInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoDescription == null) {
        break missingId;
      }

      id = R.id.other_info_point;
      View otherInfoPoint = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoPoint == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.sku_description;
      TextView skuDescription = ViewBindings.findChildViewById(rootView, id);
      if (skuDescription == null) {
        break missingId;
      }

      id = R.id.sku_point;
      View skuPoint = ViewBindings.findChildViewById(rootView, id);
      if (skuPoint == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven lookups succeed. A wrong root
      // type therefore shows up as ClassCastException, not as the missing-view error.
      return new DialogSellerPrivateInfoBinding((ConstraintLayout) rootView, costPriceDescription,
          costPricePoint, gotIt, otherInfoDescription, otherInfoPoint, pmToolBar, skuDescription,
          skuPoint, subtitle, title, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so the failing identifier can
    // be read straight from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
