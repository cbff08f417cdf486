/*
 * Binds a list row laid out in a ConstraintLayout that holds a title, a message, small print, a
 * progress bar, a content container, an action-button container, a divider and a constraint
 * Barrier. inflate builds the row from R.layout.shopper_dashboard_list_item, adds it to a parent
 * if asked, and passes the root to bind. bind finds every child by ID and throws a
 * NullPointerException naming the first ID it cannot find. The resulting binding exposes each
 * child as a public final field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ShopperDashboardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonContainer;

  /**
   * Barrier is a ConstraintLayout helper view, but it is looked up and required like any other
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * Typed as a plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView smallPrint;

  @NonNull
  public final TextView title;

  private ShopperDashboardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonContainer, @NonNull Barrier barrier,
      @NonNull RelativeLayout contentContainer, @NonNull View itemDivider,
      @NonNull TextView message, @NonNull ProgressBar progressBar, @NonNull TextView smallPrint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.barrier = barrier;
    this.contentContainer = contentContainer;
    this.itemDivider = itemDivider;
    this.message = message;
    this.progressBar = progressBar;
    this.smallPrint = smallPrint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopperDashboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopperDashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching, so the inflater returns the row itself rather
    // than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.shopper_dashboard_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopperDashboardListItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the ID that
    // failed.
    missingId: {
      id = R.id.action_button_container;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.small_print;
      TextView smallPrint = ViewBindings.findChildViewById(rootView, id);
      if (smallPrint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ShopperDashboardListItemBinding((ConstraintLayout) rootView,
          actionButtonContainer, barrier, contentContainer, itemDivider, message, progressBar,
          smallPrint, title);
    }
    // Reached only through a break; the numeric ID is turned into its package:type/entry name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
