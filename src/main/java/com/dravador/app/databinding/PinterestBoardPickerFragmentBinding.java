/*
 * Wraps the pinterest_board_picker_fragment layout, whose root is itself the PMRecyclerView. There
 * are no child lookups, so bind cannot fail with a missing-ID error. The holder exposes the same
 * view through getRoot and through pinterestBoardRv.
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

public final class PinterestBoardPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final PMRecyclerView pinterestBoardRv;

  private PinterestBoardPickerFragmentBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView pinterestBoardRv) {
    this.rootView = rootView;
    this.pinterestBoardRv = pinterestBoardRv;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinterestBoardPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinterestBoardPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pinterest_board_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinterestBoardPickerFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass both casts and yield a
    // holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a PMRecyclerView; any other type throws ClassCastException.
    PMRecyclerView pinterestBoardRv = (PMRecyclerView) rootView;

    return new PinterestBoardPickerFragmentBinding((PMRecyclerView) rootView, pinterestBoardRv);
  }
}
