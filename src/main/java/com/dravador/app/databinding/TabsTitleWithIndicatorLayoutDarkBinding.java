/*
 * Binds tabs_title_with_indicator_layout_dark, a ConstraintLayout holding a dot indicator image
 * and a tab title text. inflate creates the tree and passes its root to bind, which looks up both
 * views in order and fails fast on the first one that is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class TabsTitleWithIndicatorLayoutDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotIndicator;

  @NonNull
  public final PMTextView tabTitleText;

  private TabsTitleWithIndicatorLayoutDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dotIndicator, @NonNull PMTextView tabTitleText) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.tabTitleText = tabTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsTitleWithIndicatorLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsTitleWithIndicatorLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself; parent, if given, still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.tabs_title_with_indicator_layout_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsTitleWithIndicatorLayoutDarkBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.dot_indicator;
      ImageView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      // Reached only when dot_indicator exists. If tab_title_text is then missing, id equals
      // R.id.tab_title_text at the break and the message names that id.
      id = R.id.tab_title_text;
      PMTextView tabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      return new TabsTitleWithIndicatorLayoutDarkBinding((ConstraintLayout) rootView, dotIndicator,
          tabTitleText);
    }
    // Runs only after a break, which always follows an id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
