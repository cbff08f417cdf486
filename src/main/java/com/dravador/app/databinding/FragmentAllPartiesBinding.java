/*
 * Binds the all-parties layout, whose root view is itself the PMRecyclerView. No child lookups are
 * needed, so bind only checks for null and casts, and the root and allPartiesRecyclerview point at
 * the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentAllPartiesBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView allPartiesRecyclerview;

  private FragmentAllPartiesBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView allPartiesRecyclerview) {
    this.rootView = rootView;
    this.allPartiesRecyclerview = allPartiesRecyclerview;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPartiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPartiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_parties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPartiesBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a PMRecyclerView.
    PMRecyclerView allPartiesRecyclerview = (PMRecyclerView) rootView;

    return new FragmentAllPartiesBinding((PMRecyclerView) rootView, allPartiesRecyclerview);
  }
}
