/*
 * Binds filter_action_sheet, a RelativeLayout root holding a cancel image, a container, an empty
 * view, a PMListView and a title. bind checks the five ids in the order cancel_button, container,
 * empty_view, filter_listview, title, and builds the binding only when all five resolve. The first
 * absent one ends the search, and its name is thrown.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMListView;
import com.dravador.ui.customviews.PMTextView;

public final class FilterActionSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Found by R.id.container as a descendant of the root, not the root itself; the root is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Required by bind, so the layout must include empty_view whether or not it is shown.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final PMListView filterListview;

  @NonNull
  public final PMTextView title;

  private FilterActionSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull LinearLayout container,
      @NonNull LinearLayout emptyView, @NonNull PMListView filterListview,
      @NonNull PMTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.emptyView = emptyView;
    this.filterListview = filterListview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind receives the layout's own RelativeLayout root,
    // never parent.
    return bind(root);
  }

  @NonNull
  public static FilterActionSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_listview;
      PMListView filterListview = rootView.findViewById(id);
      if (filterListview == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FilterActionSheetBinding((RelativeLayout) rootView, cancelButton, container,
          emptyView, filterListview, title);
    }
    // For example, if every view but filter_listview exists, three lookups succeed and the fourth
    // breaks. title is never queried, and the message names filter_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
