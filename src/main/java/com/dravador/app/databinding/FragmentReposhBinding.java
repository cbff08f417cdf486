/*
 * Binds the Reposh layout, a ConstraintLayout holding an empty-state LinearLayout and a
 * RecyclerView for the list. Both inflate overloads end in bind, which finds the two children in
 * order and builds the holder. Which of the two is shown at a given time is up to the caller; the
 * holder only exposes the views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentReposhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyReposhContainer;

  @NonNull
  public final RecyclerView reposhList;

  private FragmentReposhBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyReposhContainer, @NonNull RecyclerView reposhList) {
    this.rootView = rootView;
    this.emptyReposhContainer = emptyReposhContainer;
    this.reposhList = reposhList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReposhBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height are not turned into
    // LayoutParams, so attach it with explicit params or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReposhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reposh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReposhBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.empty_reposh_container;
      LinearLayout emptyReposhContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyReposhContainer == null) {
        break missingId;
      }

      id = R.id.reposh_list;
      RecyclerView reposhList = ViewBindings.findChildViewById(rootView, id);
      if (reposhList == null) {
        break missingId;
      }

      return new FragmentReposhBinding((ConstraintLayout) rootView, emptyReposhContainer,
          reposhList);
    }
    // Reached only through a break, since the return above exits otherwise, so id here is always
    // the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
