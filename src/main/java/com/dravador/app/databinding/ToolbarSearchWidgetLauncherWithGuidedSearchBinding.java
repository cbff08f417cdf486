/*
 * Binds the toolbar_search_widget_launcher_with_guided_search layout, a LinearLayout root holding
 * a back view, a bookmark icon, a bubble list view, a SearchLaunchView and a ConstraintLayout
 * container. bind resolves all five by id in that order. The back view and the bubble list view
 * are each handed to their own binding class, so their inner views are reached through the nested
 * LeftToolbarIconBinding and SearchBubbleListBinding fields. inflate builds the layout detached,
 * attaches it only on request, and calls bind; the first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.SearchLaunchView;

public final class ToolbarSearchWidgetLauncherWithGuidedSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; back.getRoot() gives the back view itself.
   */
  @NonNull
  public final LeftToolbarIconBinding back;

  @NonNull
  public final ImageView bookmarkIcon;

  /**
   * Also a nested binding, so the bubble list's inner views are reached as
   * guidedSearchBubbleListView fields rather than through this class.
   */
  @NonNull
  public final SearchBubbleListBinding guidedSearchBubbleListView;

  @NonNull
  public final SearchLaunchView searchLaunchToolbar;

  @NonNull
  public final ConstraintLayout searchLaunchToolbarContainer;

  private ToolbarSearchWidgetLauncherWithGuidedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LeftToolbarIconBinding back, @NonNull ImageView bookmarkIcon,
      @NonNull SearchBubbleListBinding guidedSearchBubbleListView,
      @NonNull SearchLaunchView searchLaunchToolbar,
      @NonNull ConstraintLayout searchLaunchToolbarContainer) {
    this.rootView = rootView;
    this.back = back;
    this.bookmarkIcon = bookmarkIcon;
    this.guidedSearchBubbleListView = guidedSearchBubbleListView;
    this.searchLaunchToolbar = searchLaunchToolbar;
    this.searchLaunchToolbarContainer = searchLaunchToolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchWidgetLauncherWithGuidedSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchWidgetLauncherWithGuidedSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root that bind casts at the end. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_search_widget_launcher_with_guided_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchWidgetLauncherWithGuidedSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource reported in the exception.
    int id;
    missingId: {
      id = R.id.back;
      // The back view is bound by LeftToolbarIconBinding.bind immediately after it is found,
      // before bookmark_icon is looked up. This method itself checks only that a view with
      // R.id.back exists.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      LeftToolbarIconBinding binding_back = LeftToolbarIconBinding.bind(back);

      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.guided_search_bubble_list_view;
      View guidedSearchBubbleListView = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchBubbleListView == null) {
        break missingId;
      }
      // Like back, the bubble list view is wrapped at once, so the nested binding exists before
      // the remaining lookups run. If a later lookup fails, it is discarded with everything else.
      SearchBubbleListBinding binding_guidedSearchBubbleListView = SearchBubbleListBinding.bind(guidedSearchBubbleListView);

      id = R.id.search_launch_toolbar;
      SearchLaunchView searchLaunchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchToolbar == null) {
        break missingId;
      }

      // The container is a separate child found by id, not the root cast used in several sibling
      // bindings, so it can be missing and trigger the exception. With every other view present,
      // the message names search_launch_toolbar_container.
      id = R.id.search_launch_toolbar_container;
      ConstraintLayout searchLaunchToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchLaunchToolbarContainer == null) {
        break missingId;
      }

      return new ToolbarSearchWidgetLauncherWithGuidedSearchBinding((LinearLayout) rootView,
          binding_back, bookmarkIcon, binding_guidedSearchBubbleListView, searchLaunchToolbar,
          searchLaunchToolbarContainer);
    }
    // Only a break reaches this line; id then holds the resource of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
