/*
 * Binds the item_selection_description layout, whose root view is a single TextView. The inflate
 * overloads inflate the layout and pass it to bind, which checks the view for null, casts it, and
 * exposes the same TextView as both getRoot and selectionDescription.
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

public final class ItemSelectionDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView selectionDescription;

  private ItemSelectionDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView selectionDescription) {
    this.rootView = rootView;
    this.selectionDescription = selectionDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately by addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selection_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionDescriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView selectionDescription = (TextView) rootView;

    return new ItemSelectionDescriptionBinding((TextView) rootView, selectionDescription);
  }
}
