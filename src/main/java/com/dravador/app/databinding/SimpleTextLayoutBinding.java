/*
 * Binds the simple_text_layout layout, whose root is a lone TextView with no children, so the
 * binding wraps only that root. inflate builds it from R.layout.simple_text_layout and passes it
 * to bind, which casts the root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class SimpleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleTextLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent; attaching happens below.
    View root = inflater.inflate(R.layout.simple_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextLayoutBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and give a binding whose getRoot returns null, so this check
    // fails at once with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new SimpleTextLayoutBinding((TextView) rootView);
  }
}
