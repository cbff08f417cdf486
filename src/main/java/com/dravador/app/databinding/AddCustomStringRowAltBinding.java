/*
 * Wraps the add_custom_string_row_alt layout, whose RelativeLayout root holds one PMTextView with
 * id suggestion. The inflate overloads build the view tree and pass it to bind, which looks up
 * that child and returns the wrapper, or throws an exception naming the id when the child is
 * absent.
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
import com.dravador.ui.customviews.PMTextView;

public final class AddCustomStringRowAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView suggestion;

  private AddCustomStringRowAltBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView suggestion) {
    this.rootView = rootView;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomStringRowAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomStringRowAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false applies the parent's layout params but returns the
    // row root, which is then attached by hand. This requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_custom_string_row_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCustomStringRowAltBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block gives failure a single exit: the break skips the return and falls through
    // to the throw, with id still holding R.id.suggestion for the message.
    missingId: {
      id = R.id.suggestion;
      PMTextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // The cast requires that the view given to bind is the layout's RelativeLayout root.
      return new AddCustomStringRowAltBinding((RelativeLayout) rootView, suggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
