/*
 * Holds typed references to the views of the add_to_bundle_buyer_list layout: a LinearLayout root
 * containing a border view, a bottom-sheet container, a PMRecyclerView, a PMToolbar, and a tag
 * text with its container. Callers get an instance from inflate, which builds the tree and
 * delegates to bind, or from bind directly on an existing tree. bind checks all six children in a
 * fixed order and either returns a fully populated instance or throws. As a result, every public
 * field is non-null once construction succeeds.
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
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class AddToBundleBuyerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final PMRecyclerView directShareUserListRecyclerView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMTextView tagText;

  @NonNull
  public final LinearLayout tagTextContainer;

  private AddToBundleBuyerListBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull LinearLayout bottomSheetContainer,
      @NonNull PMRecyclerView directShareUserListRecyclerView, @NonNull PMToolbar pmToolBar,
      @NonNull PMTextView tagText, @NonNull LinearLayout tagTextContainer) {
    this.rootView = rootView;
    this.border = border;
    this.bottomSheetContainer = bottomSheetContainer;
    this.directShareUserListRecyclerView = directShareUserListRecyclerView;
    this.pmToolBar = pmToolBar;
    this.tagText = tagText;
    this.tagTextContainer = tagTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToBundleBuyerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the layout root itself and still applies the
   * parent's layout params. The root is then added by hand, which requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static AddToBundleBuyerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_bundle_buyer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToBundleBuyerListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so when a break fires, id names the view that was
    // missing. For example, if pmToolBar cannot be found, the three earlier views were found and
    // the message reports R.id.pmToolBar, while tag_text and tag_text_container are never checked.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.direct_share_user_list_recycler_view;
      // findChildViewById searches below rootView, so every one of these ids must belong to a
      // descendant, not to the root itself.
      PMRecyclerView directShareUserListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directShareUserListRecyclerView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.tag_text;
      PMTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tag_text_container;
      LinearLayout tagTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagTextContainer == null) {
        break missingId;
      }

      // The cast assumes the root of the tree passed to bind is a LinearLayout. Another root type
      // ends in a ClassCastException here, after all six lookups have succeeded.
      return new AddToBundleBuyerListBinding((LinearLayout) rootView, border, bottomSheetContainer,
          directShareUserListRecyclerView, pmToolBar, tagText, tagTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
