/*
 * Binds tabs_title_common_layout: inflate builds the view tree from a LayoutInflater and passes
 * its root to bind. bind requires a tab_title_text view and stores it with the root LinearLayout
 * for callers to read.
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

public final class TabsTitleCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView tabTitleText;

  private TabsTitleCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView tabTitleText) {
    this.rootView = rootView;
    this.tabTitleText = tabTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsTitleCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsTitleCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the new root as the return value; the optional addView below attaches it,
    // and it needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tabs_title_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsTitleCommonLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block is exited only when the lookup returns null, which turns a missing view
    // into a NullPointerException naming its id.
    missingId: {
      PMTextView tabTitleText = ViewBindings.findChildViewById(rootView, R.id.tab_title_text);
      if (tabTitleText == null) {
        missingId = rootView.getResources().getResourceName(R.id.tab_title_text);
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new TabsTitleCommonLayoutBinding((LinearLayout) rootView, tabTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
