/*
 * Wraps the username_suggestions_flowlayout_item layout, whose LinearLayout root holds one
 * PMTextView exposed as item. Callers get an instance from either inflate overload, which builds
 * the view tree and hands it to bind, or they call bind directly on a tree they already hold. bind
 * looks the child up once, and the instance then just keeps the references.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class UsernameSuggestionsFlowlayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView item;

  private UsernameSuggestionsFlowlayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameSuggestionsFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameSuggestionsFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params made
    // for parent while leaving the add to the next step, so attaching happens only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.username_suggestions_flowlayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameSuggestionsFlowlayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      PMTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      return new UsernameSuggestionsFlowlayoutItemBinding((LinearLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
