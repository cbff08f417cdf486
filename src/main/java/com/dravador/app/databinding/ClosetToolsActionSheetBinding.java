/*
 * Holds typed references to the closet tools action sheet: a toolbar and a RecyclerView list under
 * a ConstraintLayout root. inflate creates the layout and forwards it to bind, which finds both
 * children or fails with the missing view's resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ClosetToolsActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView closetToolsActionList;

  @NonNull
  public final PMToolbar pmToolBar;

  private ClosetToolsActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView closetToolsActionList, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.closetToolsActionList = closetToolsActionList;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetToolsActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetToolsActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.closet_tools_action_sheet, parent, false);
    if (attachToParent) {
      // Inflating without attaching and then adding here lets one code path serve both attach
      // modes; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetToolsActionSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The list is looked up before the toolbar, so when both are missing the error names the
    // list's id.
    missingId: {
      id = R.id.closet_tools_action_list;
      RecyclerView closetToolsActionList = ViewBindings.findChildViewById(rootView, id);
      if (closetToolsActionList == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the root must still be a ConstraintLayout
      // or the cast throws.
      return new ClosetToolsActionSheetBinding((ConstraintLayout) rootView, closetToolsActionList,
          pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
