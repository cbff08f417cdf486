/*
 * Gives typed access to the "my shoppers" screen layout. That layout holds a shopper list inside a
 * swipe-refresh container, an empty-state group (image, title, message), a migration-in-progress
 * group (progress bar, title), an action button with its frame, and an included filter widget.
 * inflate creates the tree from R.layout.fragment_my_shoppers and hands the root to bind. bind
 * resolves eleven views by id in a fixed order, wraps the included widget in its own
 * ClosetItemFilterWidgetBinding, and builds the instance. The first lookup that returns null stops
 * the process with a NullPointerException naming that id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentMyShoppersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout actionButtonContainer;

  @NonNull
  public final RelativeLayout emptyShoppersContainer;

  @NonNull
  public final ImageView emptyShoppersImg;

  @NonNull
  public final PMTextView emptyShoppersMessage;

  @NonNull
  public final TextView emptyShoppersTitle;

  /**
   * The included filter layout, held as its own binding rather than as a plain View, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final ClosetItemFilterWidgetBinding filterWidget;

  @NonNull
  public final RelativeLayout migrationInProgressContainer;

  @NonNull
  public final ProgressBar migrationInProgressLoadingBar;

  @NonNull
  public final TextView migrationInProgressTitle;

  @NonNull
  public final RecyclerView myShoppersList;

  @NonNull
  public final PMSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order must match the argument list in bind exactly. Several neighbours share a type
   * (RelativeLayout, TextView), so swapping two would compile but bind the wrong views.
   */
  private FragmentMyShoppersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout actionButtonContainer,
      @NonNull RelativeLayout emptyShoppersContainer, @NonNull ImageView emptyShoppersImg,
      @NonNull PMTextView emptyShoppersMessage, @NonNull TextView emptyShoppersTitle,
      @NonNull ClosetItemFilterWidgetBinding filterWidget,
      @NonNull RelativeLayout migrationInProgressContainer,
      @NonNull ProgressBar migrationInProgressLoadingBar,
      @NonNull TextView migrationInProgressTitle, @NonNull RecyclerView myShoppersList,
      @NonNull PMSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.emptyShoppersContainer = emptyShoppersContainer;
    this.emptyShoppersImg = emptyShoppersImg;
    this.emptyShoppersMessage = emptyShoppersMessage;
    this.emptyShoppersTitle = emptyShoppersTitle;
    this.filterWidget = filterWidget;
    this.migrationInProgressContainer = migrationInProgressContainer;
    this.migrationInProgressLoadingBar = migrationInProgressLoadingBar;
    this.migrationInProgressTitle = migrationInProgressTitle;
    this.myShoppersList = myShoppersList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyShoppersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment. The caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyShoppersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses it only to build layout params. The check below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_shoppers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyShoppersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id still set
    // to the missing view.
    missingId: {
      // Every lookup writes id first, so if the check that follows fails, the error path knows
      // which view was missing.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_container;
      FrameLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.empty_shoppers_container;
      RelativeLayout emptyShoppersContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppersContainer == null) {
        break missingId;
      }

      id = R.id.empty_shoppers_img;
      ImageView emptyShoppersImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppersImg == null) {
        break missingId;
      }

      id = R.id.empty_shoppers_message;
      PMTextView emptyShoppersMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppersMessage == null) {
        break missingId;
      }

      id = R.id.empty_shoppers_title;
      TextView emptyShoppersTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppersTitle == null) {
        break missingId;
      }

      id = R.id.filterWidget;
      // Found as a plain View, since the included layout's root type is handled by
      // ClosetItemFilterWidgetBinding.bind.
      View filterWidget = ViewBindings.findChildViewById(rootView, id);
      if (filterWidget == null) {
        break missingId;
      }
      // Wraps the included view before the remaining lookups run. Anything that bind throws for
      // its own inner views propagates out of this method unchanged.
      ClosetItemFilterWidgetBinding binding_filterWidget = ClosetItemFilterWidgetBinding.bind(filterWidget);

      id = R.id.migration_in_progress_container;
      RelativeLayout migrationInProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (migrationInProgressContainer == null) {
        break missingId;
      }

      id = R.id.migration_in_progress_loading_bar;
      ProgressBar migrationInProgressLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (migrationInProgressLoadingBar == null) {
        break missingId;
      }

      id = R.id.migration_in_progress_title;
      TextView migrationInProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (migrationInProgressTitle == null) {
        break missingId;
      }

      id = R.id.my_shoppers_list;
      RecyclerView myShoppersList = ViewBindings.findChildViewById(rootView, id);
      if (myShoppersList == null) {
        break missingId;
      }

      // The last required view. Reaching past this check means all eleven lookups succeeded.
      id = R.id.swipe_refresh_layout;
      PMSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only the root is cast here. A root that is not a ConstraintLayout throws
      // ClassCastException, and does so only after all the lookups have passed.
      return new FragmentMyShoppersBinding((ConstraintLayout) rootView, actionButton,
          actionButtonContainer, emptyShoppersContainer, emptyShoppersImg, emptyShoppersMessage,
          emptyShoppersTitle, binding_filterWidget, migrationInProgressContainer,
          migrationInProgressLoadingBar, migrationInProgressTitle, myShoppersList,
          swipeRefreshLayout);
    }
    // For example, if both the list and the swipe layout are missing, the list is checked first,
    // so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
