/*
 * Binds the list_view_search_bar layout: a LinearLayout root containing a nested LinearLayout and
 * a PMTextView. inflate builds the tree from R.layout.list_view_search_bar and always delegates to
 * bind. bind returns a fully populated binding or throws a NullPointerException that names the
 * first absent child.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ListViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Another LinearLayout found beneath the root, distinct from the root itself. It is reached
   * through this field, while the root is reached through getRoot.
   */
  @NonNull
  public final LinearLayout allItemsLayout;

  @NonNull
  public final PMTextView allItemsTextView;

  private ListViewSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItemsLayout, @NonNull PMTextView allItemsTextView) {
    this.rootView = rootView;
    this.allItemsLayout = allItemsLayout;
    this.allItemsTextView = allItemsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but left detached. It is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // allItemsLayout is resolved first. If it is missing, allItemsTextView is never looked up,
      // and the message names allItemsLayout.
      id = R.id.allItemsLayout;
      LinearLayout allItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allItemsLayout == null) {
        break missingId;
      }

      id = R.id.allItemsTextView;
      PMTextView allItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allItemsTextView == null) {
        break missingId;
      }

      // Both children are known non-null here. The root must be a LinearLayout for the cast to
      // succeed.
      return new ListViewSearchBarBinding((LinearLayout) rootView, allItemsLayout, allItemsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
