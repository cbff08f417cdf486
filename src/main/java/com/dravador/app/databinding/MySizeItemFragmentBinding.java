/*
 * Binds the my_size_item_fragment layout, whose LinearLayout root must contain a LinearLayout
 * child with id size_container. inflate creates the tree and delegates to bind, which throws
 * NullPointerException if that child is absent and otherwise wraps the root and the child.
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

public final class MySizeItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sizeContainer;

  private MySizeItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sizeContainer) {
    this.rootView = rootView;
    this.sizeContainer = sizeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySizeItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySizeItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the binding, not the inflater, decides when
    // the root joins parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.my_size_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySizeItemFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.size_container;
      // findChildViewById searches only below the root, so an id carried by the root itself would
      // not satisfy this lookup.
      LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      return new MySizeItemFragmentBinding((LinearLayout) rootView, sizeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
