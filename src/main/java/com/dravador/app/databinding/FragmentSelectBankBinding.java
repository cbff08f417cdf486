/*
 * Gives typed access to the three views of the fragment_select_bank layout: a RecyclerView, a
 * TextView and a PMToolbar under a LinearLayout root. Both inflate overloads build the view tree
 * and pass its root to bind, which looks up each child by id in a fixed order. bind either returns
 * a binding with every field filled or throws, so a caller never gets a partial object. All fields
 * are final and set once in the private constructor.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentSelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView banks;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final PMToolbar pmToolBar;

  private FragmentSelectBankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView banks, @NonNull TextView emptyMessage,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.banks = banks;
    this.emptyMessage = emptyMessage;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is always passed to the inflater as false, so the returned View is the layout's
    // own root and not parent. parent only supplies layout params here, and attaching happens by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_select_bank, parent, false);
    if (attachToRoot) {
      // When attachToRoot is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBankBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banks;
      RecyclerView banks = ViewBindings.findChildViewById(rootView, id);
      if (banks == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentSelectBankBinding((LinearLayout) rootView, banks, emptyMessage, pmToolBar);
    }
    // Only reached through a break, so id holds the first id that was not found. getResourceName
    // turns it into a package:type/entry name ending in id/empty_message when that view is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
