/*
 * Binds the fragment_payment_success_with_ad layout: a ConstraintLayout root with a LinearLayout,
 * two TextViews, a plain View, an ImageView, a PMToolbar and a com.raltetia.roktsdk Widget. Either
 * inflate overload builds the tree and passes its root to bind, which resolves the eight children
 * by id in a fixed order and constructs the binding only if all are present. The continue_shopping
 * and payment_success_label ids also appear in FragmentPaymentSuccessBinding, but each binding
 * resolves them within its own tree, and here continueShopping is typed as a TextView rather than
 * a Button.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;
import com.raltetia.roktsdk.Widget;

public final class FragmentPaymentSuccessWithAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView continueShopping;

  /**
   * Typed as a plain View, so the lookup accepts whatever view type carries divider_top.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconCongrats;

  @NonNull
  public final TextView offerSuccessDesc;

  @NonNull
  public final TextView paymentSuccessLabel;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final Widget roktWidget;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private FragmentPaymentSuccessWithAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull TextView continueShopping,
      @NonNull View dividerTop, @NonNull ImageView iconCongrats,
      @NonNull TextView offerSuccessDesc, @NonNull TextView paymentSuccessLabel,
      @NonNull PMToolbar pmToolBar, @NonNull Widget roktWidget) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.continueShopping = continueShopping;
    this.dividerTop = dividerTop;
    this.iconCongrats = iconCongrats;
    this.offerSuccessDesc = offerSuccessDesc;
    this.paymentSuccessLabel = paymentSuccessLabel;
    this.pmToolBar = pmToolBar;
    this.roktWidget = roktWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessWithAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessWithAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the code below, so bind gets the layout root and not the parent;
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_payment_success_with_ad, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the views beneath rootView, and the first absent id aborts binding.
   * Example: if roktWidget is missing, all seven earlier lookups succeed, the eighth breaks out
   * with id set to R.id.roktWidget, and the exception reports that id.
   */
  @NonNull
  public static FragmentPaymentSuccessWithAdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.continue_shopping;
      TextView continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.icon_congrats;
      ImageView iconCongrats = ViewBindings.findChildViewById(rootView, id);
      if (iconCongrats == null) {
        break missingId;
      }

      id = R.id.offer_success_desc;
      TextView offerSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerSuccessDesc == null) {
        break missingId;
      }

      id = R.id.payment_success_label;
      TextView paymentSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessLabel == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.roktWidget;
      // The found view is assigned without an explicit cast to Widget; a different view type under
      // this id would fail at this assignment with a ClassCastException.
      Widget roktWidget = ViewBindings.findChildViewById(rootView, id);
      if (roktWidget == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the tree's top view is not a
      // ConstraintLayout.
      return new FragmentPaymentSuccessWithAdBinding((ConstraintLayout) rootView, adContainer,
          continueShopping, dividerTop, iconCongrats, offerSuccessDesc, paymentSuccessLabel,
          pmToolBar, roktWidget);
    }
    // The id left over from the failed lookup is turned into a package:id/entry style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
