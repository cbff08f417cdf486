/*
 * Binds the style_request_fragment layout, a RelativeLayout root holding one custom recycler view;
 * it is created through inflate or bind, and both paths end in the single required lookup.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class StyleRequestFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMRecyclerView styleThemeRecyclerview;

  private StyleRequestFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PMRecyclerView styleThemeRecyclerview) {
    this.rootView = rootView;
    this.styleThemeRecyclerview = styleThemeRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a null parent is allowed. When attachToParent is true the view is
    // added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.style_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleRequestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With only one lookup, a failure here always reports style_theme_recyclerview.
    missingId: {
      id = R.id.style_theme_recyclerview;
      PMRecyclerView styleThemeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (styleThemeRecyclerview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the child was
      // already found.
      return new StyleRequestFragmentBinding((RelativeLayout) rootView, styleThemeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
