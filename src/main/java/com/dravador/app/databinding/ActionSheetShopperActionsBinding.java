/*
 * Wraps the view tree of the action_sheet_shopper_actions layout, holding the root RelativeLayout
 * and typed references to its twelve required child views. Both inflate overloads end in bind,
 * which looks up every child by ID and throws at the first one that is absent. Otherwise bind
 * hands all references to the private constructor, so an instance only exists when every view was
 * found and callers can read the final fields without null checks.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetShopperActionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actions;

  @NonNull
  public final TextView addLikesToBundle;

  @NonNull
  public final ImageView addLikesToBundleIcon;

  @NonNull
  public final RelativeLayout addLikesToBundleRow;

  @NonNull
  public final View divider;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView sendCommentToBundle;

  @NonNull
  public final ImageView sendCommentToBundleIcon;

  @NonNull
  public final RelativeLayout sendCommentToBundleRow;

  @NonNull
  public final TextView sendOfferToBundle;

  @NonNull
  public final ImageView sendOfferToBundleIcon;

  @NonNull
  public final RelativeLayout sendOfferToBundleRow;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActionSheetShopperActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actions, @NonNull TextView addLikesToBundle,
      @NonNull ImageView addLikesToBundleIcon, @NonNull RelativeLayout addLikesToBundleRow,
      @NonNull View divider, @NonNull PMToolbar pmToolBar, @NonNull TextView sendCommentToBundle,
      @NonNull ImageView sendCommentToBundleIcon,
      @NonNull RelativeLayout sendCommentToBundleRow, @NonNull TextView sendOfferToBundle,
      @NonNull ImageView sendOfferToBundleIcon,
      @NonNull RelativeLayout sendOfferToBundleRow) {
    this.rootView = rootView;
    this.actions = actions;
    this.addLikesToBundle = addLikesToBundle;
    this.addLikesToBundleIcon = addLikesToBundleIcon;
    this.addLikesToBundleRow = addLikesToBundleRow;
    this.divider = divider;
    this.pmToolBar = pmToolBar;
    this.sendCommentToBundle = sendCommentToBundle;
    this.sendCommentToBundleIcon = sendCommentToBundleIcon;
    this.sendCommentToBundleRow = sendCommentToBundleRow;
    this.sendOfferToBundle = sendOfferToBundle;
    this.sendOfferToBundleIcon = sendOfferToBundleIcon;
    this.sendOfferToBundleRow = sendOfferToBundleRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetShopperActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetShopperActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can come from it, but attachToRoot stays
    // false. When attaching, the inflater would return the parent, so attaching by hand below
    // keeps the layout's own root as the view handed to bind.
    View root = inflater.inflate(R.layout.action_sheet_shopper_actions, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetShopperActionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID of the
    // lookup that failed, which the error message reports.
    int id;
    // Each lookup sets id first and breaks out of this block on null. The lookups run in a fixed
    // order, so only the first missing view is reported. For example, if the layout lacks
    // add_likes_to_bundle_icon, the actions and add_likes_to_bundle lookups succeed, id is left at
    // R.id.add_likes_to_bundle_icon, and the exception names that ID.
    missingId: {
      id = R.id.actions;
      TextView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.add_likes_to_bundle;
      TextView addLikesToBundle = ViewBindings.findChildViewById(rootView, id);
      if (addLikesToBundle == null) {
        break missingId;
      }

      id = R.id.add_likes_to_bundle_icon;
      ImageView addLikesToBundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (addLikesToBundleIcon == null) {
        break missingId;
      }

      id = R.id.add_likes_to_bundle_row;
      RelativeLayout addLikesToBundleRow = ViewBindings.findChildViewById(rootView, id);
      if (addLikesToBundleRow == null) {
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

      id = R.id.send_comment_to_bundle;
      TextView sendCommentToBundle = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentToBundle == null) {
        break missingId;
      }

      id = R.id.send_comment_to_bundle_icon;
      ImageView sendCommentToBundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentToBundleIcon == null) {
        break missingId;
      }

      id = R.id.send_comment_to_bundle_row;
      RelativeLayout sendCommentToBundleRow = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentToBundleRow == null) {
        break missingId;
      }

      id = R.id.send_offer_to_bundle;
      TextView sendOfferToBundle = ViewBindings.findChildViewById(rootView, id);
      if (sendOfferToBundle == null) {
        break missingId;
      }

      id = R.id.send_offer_to_bundle_icon;
      ImageView sendOfferToBundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendOfferToBundleIcon == null) {
        break missingId;
      }

      id = R.id.send_offer_to_bundle_row;
      RelativeLayout sendOfferToBundleRow = ViewBindings.findChildViewById(rootView, id);
      if (sendOfferToBundleRow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the given root
      // itself to be a RelativeLayout, or a ClassCastException is thrown here.
      return new ActionSheetShopperActionsBinding((RelativeLayout) rootView, actions,
          addLikesToBundle, addLikesToBundleIcon, addLikesToBundleRow, divider, pmToolBar,
          sendCommentToBundle, sendCommentToBundleIcon, sendCommentToBundleRow, sendOfferToBundle,
          sendOfferToBundleIcon, sendOfferToBundleRow);
    }
    // Turns the numeric ID left by the failed lookup into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
