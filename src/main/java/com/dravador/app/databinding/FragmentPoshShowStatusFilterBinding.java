/*
 * Wraps a layout that is only a RecyclerView for the show status filter, exposing it both as the
 * root and as poshShowStatusFilter. inflate creates the view and bind casts it, with no id
 * lookups.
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

public final class FragmentPoshShowStatusFilterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView poshShowStatusFilter;

  private FragmentPoshShowStatusFilterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView poshShowStatusFilter) {
    this.rootView = rootView;
    this.poshShowStatusFilter = poshShowStatusFilter;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoshShowStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoshShowStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_posh_show_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoshShowStatusFilterBinding bind(@NonNull View rootView) {
    // A null cast would pass unnoticed, so this check alone prevents an instance holding null; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is ever a different view type.
    RecyclerView poshShowStatusFilter = (RecyclerView) rootView;

    return new FragmentPoshShowStatusFilterBinding((RecyclerView) rootView, poshShowStatusFilter);
  }
}
