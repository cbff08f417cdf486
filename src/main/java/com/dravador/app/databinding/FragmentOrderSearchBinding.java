/*
 * The fragment_order_search layout's root is itself a RecyclerView, so bind performs no id
 * lookups: it casts the given view and stores it twice, as rootView and as searchRv, which are
 * always the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class FragmentOrderSearchBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView searchRv;

  private FragmentOrderSearchBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSearchBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked, so any RecyclerView is accepted; any other view type makes this cast throw
    // a ClassCastException.
    RecyclerView searchRv = (RecyclerView) rootView;

    return new FragmentOrderSearchBinding((RecyclerView) rootView, searchRv);
  }
}
