/*
 * Gives typed access to the fragment_sort_list layout's title, empty view, list, footer, toolbar
 * and divider, and also exposes its LinearLayout root as container. The inflate overloads create
 * the tree and pass it to bind. bind resolves each child by id in a fixed order, reuses the root
 * itself for container, and throws a NullPointerException naming the first id not found. The
 * object only keeps these references.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentSortListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView actionTitle;

  /**
   * This is the same object as the private rootView, so container and getRoot always return one
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView itemListView;

  @NonNull
  public final TextView listViewFooter;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final View titleDivider;

  /**
   * Only stores references; bind is the only caller and has already checked each one.
   */
  private FragmentSortListBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView actionTitle, @NonNull LinearLayout container,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView itemListView,
      @NonNull TextView listViewFooter, @NonNull PMToolbar pmToolBar,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.container = container;
    this.emptyView = emptyView;
    this.itemListView = itemListView;
    this.listViewFooter = listViewFooter;
    this.pmToolBar = pmToolBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view that was attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSortListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_title;
      PMTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // The container id refers to the root itself, so the root is cast here instead of searched
      // for and needs no null check. A root that is not a LinearLayout throws ClassCastException
      // here, before the later lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.itemListView;
      RecyclerView itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.list_view_footer;
      TextView listViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (listViewFooter == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // This is the second cast of rootView to LinearLayout; it passes whenever the cast for
      // container did.
      return new FragmentSortListBinding((LinearLayout) rootView, actionTitle, container, emptyView,
          itemListView, listViewFooter, pmToolBar, titleDivider);
    }
    // id is the last value assigned before the break. For example, a missing footer gives "Missing
    // required view with ID: <package>:id/list_view_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
