/*
 * Binds the action_sheet_shoppers_action_selection layout, rooted at a RelativeLayout, to twelve
 * typed fields: a header, a toolbar, a divider and three rows, each made of a row container, a
 * label and an icon. Both inflate overloads hand the inflated root to bind, which checks each
 * child in turn. bind either builds the instance or throws, naming the first missing ID. Every
 * field is final and non-null once bind returns, since the private constructor is reachable only
 * from there.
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

/**
 * Implementing ViewBinding lets getRoot serve wherever only the root view is needed.
 */
public final class ActionSheetShoppersActionSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actions;

  @NonNull
  public final TextView addLikesToBundle;

  @NonNull
  public final ImageView addLikesToBundleIcon;

  /**
   * The label and icon of this row are separate fields, so text and image can be set directly
   * without searching inside the row.
   */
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
   * Only bind calls this, after every lookup has succeeded; it stores each argument unchanged.
   */
  private ActionSheetShoppersActionSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actions, @NonNull TextView addLikesToBundle,
      @NonNull ImageView addLikesToBundleIcon, @NonNull RelativeLayout addLikesToBundleRow,
      @NonNull View divider, @NonNull PMToolbar pmToolBar, @NonNull TextView sendCommentToBundle,
      @NonNull ImageView sendCommentToBundleIcon, @NonNull RelativeLayout sendCommentToBundleRow,
      @NonNull TextView sendOfferToBundle, @NonNull ImageView sendOfferToBundleIcon,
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
  public static ActionSheetShoppersActionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetShoppersActionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachment is requested, the root is added to the parent
    // afterwards, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.action_sheet_shoppers_action_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order actions, add_likes_to_bundle, its icon, its row, divider,
   * pmToolBar, then the comment row and the offer row. For example, if the divider and a comment
   * row are both missing, the divider is named.
   */
  @NonNull
  public static ActionSheetShoppersActionSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned before every lookup, so after any break it holds exactly the ID that came
    // back null.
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

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActionSheetShoppersActionSelectionBinding((RelativeLayout) rootView, actions,
          addLikesToBundle, addLikesToBundleIcon, addLikesToBundleRow, divider, pmToolBar,
          sendCommentToBundle, sendCommentToBundleIcon, sendCommentToBundleRow, sendOfferToBundle,
          sendOfferToBundleIcon, sendOfferToBundleRow);
    }
    // Only reached through a break; the resource name makes the message readable, ending in the
    // entry name, such as id/actions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
