/*
 * Binds the livestream_tag_small layout, whose root is a single TextView with no children to look
 * up. bind only rejects a null root and casts it, so getRoot returns the TextView used for one
 * tag.
 */
package com.dravador.shows.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.shows.core.R;

public final class LivestreamTagSmallBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LivestreamTagSmallBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamTagSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamTagSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livestream_tag_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamTagSmallBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and leave the binding holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new LivestreamTagSmallBinding((TextView) rootView);
  }
}
