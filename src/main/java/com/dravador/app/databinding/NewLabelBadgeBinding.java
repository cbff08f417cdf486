/*
 * Wraps the new_label_badge layout, whose root is a single TextView. The badge field and the root
 * are the same object. bind checks for null and casts, with no child lookups.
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

public final class NewLabelBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; text or styling set through badge changes the root view.
   */
  @NonNull
  public final TextView badge;

  private NewLabelBadgeBinding(@NonNull TextView rootView, @NonNull TextView badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLabelBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLabelBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView; a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.new_label_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLabelBadgeBinding bind(@NonNull View rootView) {
    // The only null guard, because bind makes no lookup that would otherwise touch rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView badge = (TextView) rootView;

    return new NewLabelBadgeBinding((TextView) rootView, badge);
  }
}
