/*
 * Binds a layout whose root is a FragmentContainerView and exposes it both as the root and as
 * parentContainer, which hold the same view. bind does no child lookups. It only checks for null
 * and casts, so the sole failure modes are a null or wrongly typed root.
 */
package com.dravador.feature.sub.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dravador.feature.sub.flow.R;

public final class FragmentSubContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView parentContainer;

  private FragmentSubContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView parentContainer) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned value is the layout root; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_sub_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubContainerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast silently and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FragmentContainerView.
    FragmentContainerView parentContainer = (FragmentContainerView) rootView;

    return new FragmentSubContainerBinding((FragmentContainerView) rootView, parentContainer);
  }
}
