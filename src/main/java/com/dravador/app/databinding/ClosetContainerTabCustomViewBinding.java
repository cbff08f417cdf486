/*
 * Binds the closet_container_tab_custom_view layout, a LinearLayout root holding one PMTextView,
 * tab_title_text. inflate creates the tree and calls bind, which finds that single child by ID and
 * builds the binding, or throws if it is absent.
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

public final class ClosetContainerTabCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView tabTitleText;

  private ClosetContainerTabCustomViewBinding(@NonNull LinearLayout rootView,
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
  public static ClosetContainerTabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetContainerTabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.closet_container_tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetContainerTabCustomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tab_title_text;
      PMTextView tabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ClosetContainerTabCustomViewBinding((LinearLayout) rootView, tabTitleText);
    }
    // With only one lookup, reaching this line always means tab_title_text was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
