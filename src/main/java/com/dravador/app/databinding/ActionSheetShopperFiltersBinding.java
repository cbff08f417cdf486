/*
 * Binds the action_sheet_shopper_filters layout, holding the root RelativeLayout and typed
 * references to its ten required children, among them three CheckBox views and an apply TextView.
 * inflate builds the view tree and delegates to bind, which finds each child by ID in a fixed
 * order and throws on the first missing one. A returned instance therefore always has every field
 * set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetShopperFiltersBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView bundlers;

  @NonNull
  public final CheckBox bundlesCheckBox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView filters;

  @NonNull
  public final TextView likers;

  @NonNull
  public final CheckBox likersCheckBox;

  @NonNull
  public final TextView pastBuyers;

  @NonNull
  public final CheckBox pastBuyersCheckBox;

  @NonNull
  public final PMToolbar pmToolBar;

  private ActionSheetShopperFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView apply, @NonNull TextView bundlers, @NonNull CheckBox bundlesCheckBox,
      @NonNull View divider, @NonNull TextView filters, @NonNull TextView likers,
      @NonNull CheckBox likersCheckBox, @NonNull TextView pastBuyers,
      @NonNull CheckBox pastBuyersCheckBox, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.apply = apply;
    this.bundlers = bundlers;
    this.bundlesCheckBox = bundlesCheckBox;
    this.divider = divider;
    this.filters = filters;
    this.likers = likers;
    this.likersCheckBox = likersCheckBox;
    this.pastBuyers = pastBuyers;
    this.pastBuyersCheckBox = pastBuyersCheckBox;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetShopperFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params for the root, and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetShopperFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. Attaching
    // happens afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_sheet_shopper_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetShopperFiltersBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was not found.
    int id;
    // Ten lookups run from apply to pmToolBar, and the first null result breaks out with id still
    // set. For example, a layout missing likers_check_box passes apply through likers, then fails
    // there, and the message names likers_check_box.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.bundlers;
      TextView bundlers = ViewBindings.findChildViewById(rootView, id);
      if (bundlers == null) {
        break missingId;
      }

      id = R.id.bundles_check_box;
      CheckBox bundlesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bundlesCheckBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filters;
      TextView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.likers;
      TextView likers = ViewBindings.findChildViewById(rootView, id);
      if (likers == null) {
        break missingId;
      }

      id = R.id.likers_check_box;
      CheckBox likersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (likersCheckBox == null) {
        break missingId;
      }

      id = R.id.past_buyers;
      TextView pastBuyers = ViewBindings.findChildViewById(rootView, id);
      if (pastBuyers == null) {
        break missingId;
      }

      id = R.id.past_buyers_check_box;
      CheckBox pastBuyersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pastBuyersCheckBox == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView itself to be a
      // RelativeLayout, and any other root type fails here with a ClassCastException.
      return new ActionSheetShopperFiltersBinding((RelativeLayout) rootView, apply, bundlers,
          bundlesCheckBox, divider, filters, likers, likersCheckBox, pastBuyers, pastBuyersCheckBox,
          pmToolBar);
    }
    // Resolves the failed numeric ID to its resource name for the exception text, which is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
