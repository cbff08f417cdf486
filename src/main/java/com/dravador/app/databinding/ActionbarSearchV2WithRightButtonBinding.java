/*
 * Wraps the actionbar_search_v2_with_right_button layout in an object with typed final fields. The
 * layout has a LinearLayout root holding a next button and two search widgets. Either inflate
 * overload builds the view tree and hands its root to bind, or a caller passes an existing root to
 * bind directly. bind returns an instance only when every required child is found, so no field of
 * a returned object is null.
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
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMSearchWidgetV2;
import com.dravador.ui.customviews.PMSearchWidgetV4;

public final class ActionbarSearchV2WithRightButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final LinearLayout actionbarSearchLayout;

  @NonNull
  public final PMButton nextButton;

  @NonNull
  public final PMSearchWidgetV4 onRampSearchWidget;

  @NonNull
  public final PMSearchWidgetV2 searchWidget;

  private ActionbarSearchV2WithRightButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionbarSearchLayout, @NonNull PMButton nextButton,
      @NonNull PMSearchWidgetV4 onRampSearchWidget, @NonNull PMSearchWidgetV2 searchWidget) {
    this.rootView = rootView;
    this.actionbarSearchLayout = actionbarSearchLayout;
    this.nextButton = nextButton;
    this.onRampSearchWidget = onRampSearchWidget;
    this.searchWidget = searchWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSearchV2WithRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSearchV2WithRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and not parent. parent still
    // supplies layout params, and the root is added to it by hand below. When attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.actionbar_search_v2_with_right_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSearchV2WithRightButtonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the first missing view's
    // id for the message below. For example, if nextButton is found but onRampSearchWidget is not,
    // the message names onRampSearchWidget and searchWidget is never looked up.
    missingId: {
      LinearLayout actionbarSearchLayout = (LinearLayout) rootView;

      id = R.id.nextButton;
      PMButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onRampSearchWidget;
      PMSearchWidgetV4 onRampSearchWidget = ViewBindings.findChildViewById(rootView, id);
      if (onRampSearchWidget == null) {
        break missingId;
      }

      id = R.id.searchWidget;
      PMSearchWidgetV2 searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      return new ActionbarSearchV2WithRightButtonBinding((LinearLayout) rootView,
          actionbarSearchLayout, nextButton, onRampSearchWidget, searchWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
