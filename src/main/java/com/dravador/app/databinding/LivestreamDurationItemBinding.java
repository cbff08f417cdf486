/*
 * Binds the livestream_duration_item layout, whose root is a single TextView with no children to
 * look up. inflate creates the view, optionally attaches it, and hands it to bind. bind checks for
 * null and casts it, and getRoot returns it typed as a TextView.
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

public final class LivestreamDurationItemBinding implements ViewBinding {
  /**
   * The only view in the binding; there are no child fields.
   */
  @NonNull
  private final TextView rootView;

  private LivestreamDurationItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the TextView itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.livestream_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamDurationItemBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check is what keeps the binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new LivestreamDurationItemBinding((TextView) rootView);
  }
}
