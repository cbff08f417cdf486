/*
 * Wraps a layout whose root view is itself the PMRecyclerView, so no child lookup is needed.
 * inflate loads R.layout.fragment_domain_picker and bind casts the root. rootView and domainList
 * are the same object, exposed once through getRoot and once as a named field.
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

public final class FragmentDomainPickerBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView domainList;

  private FragmentDomainPickerBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView domainList) {
    this.rootView = rootView;
    this.domainList = domainList;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDomainPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDomainPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_domain_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDomainPickerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null being passed at runtime. This check makes that
    // fail here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only validation of the view type. A root that is not a PMRecyclerView throws
    // ClassCastException.
    PMRecyclerView domainList = (PMRecyclerView) rootView;

    return new FragmentDomainPickerBinding((PMRecyclerView) rootView, domainList);
  }
}
