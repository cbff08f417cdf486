/*
 * Gives typed access to the fragment_states_picker layout's toolbar and state list under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind looks up both children by
 * id, toolbar first. It throws a NullPointerException naming the first absent id, or returns a
 * holder whose fields are all non-null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

/**
 * The constructor is private, so instances come only from bind and always hold both views.
 */
public final class FragmentStatesPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final RecyclerView statesPickerStateList;

  private FragmentStatesPickerBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull RecyclerView statesPickerStateList) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.statesPickerStateList = statesPickerStateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatesPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens through addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_states_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatesPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Other layouts use the same pmToolBar id, but this lookup only searches this rootView, so
      // the shared id does not clash.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.states_picker_state_list;
      RecyclerView statesPickerStateList = ViewBindings.findChildViewById(rootView, id);
      if (statesPickerStateList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentStatesPickerBinding((LinearLayout) rootView, pmToolBar,
          statesPickerStateList);
    }
    // If both views are absent, only pmToolBar is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
