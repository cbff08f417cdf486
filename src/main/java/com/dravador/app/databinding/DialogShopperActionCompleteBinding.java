/*
 * Binds the views of the dialog_shopper_action_complete layout to typed, final fields so callers
 * reach them without repeated lookups. Either inflate overload parses the layout and hands its
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up each required child by ID and builds the holder only when every lookup succeeds. A
 * missing child stops construction with an exception naming the absent ID, so a returned holder
 * never has a null field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogShopperActionCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionCompleteMessage;

  @NonNull
  public final TextView actionTotalHeader;

  @NonNull
  public final Button addLikesToBundleBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final Button returnToShopperListBtn;

  @NonNull
  public final Button sendCommentToBundleBtn;

  @NonNull
  public final Button sendOfferToBundleBtn;

  /**
   * Private, so instances come only from bind after every child has been checked for null; it just
   * stores the references it is given.
   */
  private DialogShopperActionCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionCompleteMessage, @NonNull TextView actionTotalHeader,
      @NonNull Button addLikesToBundleBtn, @NonNull View divider, @NonNull PMToolbar pmToolBar,
      @NonNull Button returnToShopperListBtn, @NonNull Button sendCommentToBundleBtn,
      @NonNull Button sendOfferToBundleBtn) {
    this.rootView = rootView;
    this.actionCompleteMessage = actionCompleteMessage;
    this.actionTotalHeader = actionTotalHeader;
    this.addLikesToBundleBtn = addLikesToBundleBtn;
    this.divider = divider;
    this.pmToolBar = pmToolBar;
    this.returnToShopperListBtn = returnToShopperListBtn;
    this.sendCommentToBundleBtn = sendCommentToBundleBtn;
    this.sendOfferToBundleBtn = sendOfferToBundleBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopperActionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params and the
    // caller must place it in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopperActionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root; a non-null parent still sets the root's
    // layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_shopper_action_complete, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopperActionCompleteBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for; each step assigns it before the lookup, so after a break it
    // names exactly the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, and reaching the
    // return means all eight children were found. Lookups run in field order, so when several
    // views are absent, only the first one in that order is reported.
    missingId: {
      id = R.id.action_complete_message;
      TextView actionCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionCompleteMessage == null) {
        break missingId;
      }

      id = R.id.action_total_header;
      TextView actionTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionTotalHeader == null) {
        break missingId;
      }

      id = R.id.add_likes_to_bundle_btn;
      Button addLikesToBundleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLikesToBundleBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.return_to_shopper_list_btn;
      Button returnToShopperListBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnToShopperListBtn == null) {
        break missingId;
      }

      id = R.id.send_comment_to_bundle_btn;
      Button sendCommentToBundleBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentToBundleBtn == null) {
        break missingId;
      }

      id = R.id.send_offer_to_bundle_btn;
      Button sendOfferToBundleBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOfferToBundleBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type fails
      // here with a ClassCastException.
      return new DialogShopperActionCompleteBinding((RelativeLayout) rootView,
          actionCompleteMessage, actionTotalHeader, addLikesToBundleBtn, divider, pmToolBar,
          returnToShopperListBtn, sendCommentToBundleBtn, sendOfferToBundleBtn);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing divider is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
