/*
 * Gives typed access to the fragment_story_options_bottom_sheet layout, a LinearLayout root with a
 * PMToolbar and three TextView entries stored in final fields. inflate creates the views and
 * passes the root to bind. bind checks each child ID in turn and throws with the resource name of
 * the first one it cannot find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentStoryOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockOption;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView removeOption;

  @NonNull
  public final TextView reportOption;

  private FragmentStoryOptionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockOption, @NonNull PMToolbar pmToolBar, @NonNull TextView removeOption,
      @NonNull TextView reportOption) {
    this.rootView = rootView;
    this.blockOption = blockOption;
    this.pmToolBar = pmToolBar;
    this.removeOption = removeOption;
    this.reportOption = reportOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own LinearLayout rather
    // than parent. Attaching, when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_story_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryOptionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order block, toolbar, remove, report. Each assigns id first so
    // the code after this block can report whichever one broke out.
    missingId: {
      id = R.id.block_option;
      TextView blockOption = ViewBindings.findChildViewById(rootView, id);
      if (blockOption == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.remove_option;
      TextView removeOption = ViewBindings.findChildViewById(rootView, id);
      if (removeOption == null) {
        break missingId;
      }

      id = R.id.report_option;
      TextView reportOption = ViewBindings.findChildViewById(rootView, id);
      if (reportOption == null) {
        break missingId;
      }

      return new FragmentStoryOptionsBottomSheetBinding((LinearLayout) rootView, blockOption, pmToolBar, removeOption, reportOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name. For example, a
    // layout lacking remove_option passes the first two lookups and fails on the third.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
