/*
 * Wraps a layout whose root is itself the search RecyclerView, so no child lookup is needed. bind
 * checks the root, casts it and stores the same object as both the root and searchRecyclerView.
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

public final class FragmentPoshShowPreSearchBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private FragmentPoshShowPreSearchBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoshShowPreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoshShowPreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_posh_show_pre_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoshShowPreSearchBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // instance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-RecyclerView root throws ClassCastException here; getRoot and searchRecyclerView
    // then return one and the same view.
    RecyclerView searchRecyclerView = (RecyclerView) rootView;

    return new FragmentPoshShowPreSearchBinding((RecyclerView) rootView, searchRecyclerView);
  }
}
