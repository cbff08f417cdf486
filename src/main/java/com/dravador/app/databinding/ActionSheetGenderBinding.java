/*
 * Wraps the action_sheet_gender layout so callers reach genderList and pmToolBar through typed
 * fields rather than repeated lookups. Either inflate, which hands its new root to bind, or a
 * direct bind call on an existing root yields an instance, and bind either finds both views or
 * throws, so an instance never holds a missing view.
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

public final class ActionSheetGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView genderList;

  @NonNull
  public final PMToolbar pmToolBar;

  private ActionSheetGenderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView genderList, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.genderList = genderList;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_sheet_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out with id still set to that view's id; with genderList found but
    // pmToolBar absent, the message names pmToolBar.
    missingId: {
      id = R.id.genderList;
      RecyclerView genderList = ViewBindings.findChildViewById(rootView, id);
      if (genderList == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActionSheetGenderBinding((LinearLayout) rootView, genderList, pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
