/*
 * Binds the left_toolbar_icon layout, whose root view is itself an ImageView. inflate builds the
 * view and passes it to bind, which null-checks and casts the root, exposing that one ImageView
 * both through getRoot and as leftNavButton.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class LeftToolbarIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView leftNavButton;

  private LeftToolbarIconBinding(@NonNull ImageView rootView, @NonNull ImageView leftNavButton) {
    this.rootView = rootView;
    this.leftNavButton = leftNavButton;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftToolbarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftToolbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.left_toolbar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftToolbarIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself, so no child lookup is done; a root that is not an ImageView
    // fails with ClassCastException.
    ImageView leftNavButton = (ImageView) rootView;

    return new LeftToolbarIconBinding((ImageView) rootView, leftNavButton);
  }
}
