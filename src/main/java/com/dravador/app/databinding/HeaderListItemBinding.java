/*
 * Wraps the header list row layout. Its root is a RelativeLayout and it exposes no child views, so
 * the binding carries only that root. inflate builds the view and hands it to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class HeaderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HeaderListItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be resolved
    // against that parent without adding the view yet.
    View root = inflater.inflate(R.layout.header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root type is checked here, and a view of any other class fails this cast. A null
    // root is rejected above with a NullPointerException naming the argument.
    return new HeaderListItemBinding((RelativeLayout) rootView);
  }
}
