/*
 * Binds the text_editor_colors layout, whose root LinearLayout is also exposed as
 * colorSelectionItems. inflate creates the view detached, attaches it to the parent only on
 * request, and bind casts the root. Since no children are looked up, bind can fail only for a null
 * root or one that is not a LinearLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class TextEditorColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorSelectionItems;

  private TextEditorColorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorSelectionItems) {
    this.rootView = rootView;
    this.colorSelectionItems = colorSelectionItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEditorColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEditorColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation yields the LinearLayout itself. When attachToParent is true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.text_editor_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEditorColorsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // colorSelectionItems and the root are one object, so views added to colorSelectionItems go
    // straight into the root of this binding.
    LinearLayout colorSelectionItems = (LinearLayout) rootView;

    return new TextEditorColorsBinding((LinearLayout) rootView, colorSelectionItems);
  }
}
