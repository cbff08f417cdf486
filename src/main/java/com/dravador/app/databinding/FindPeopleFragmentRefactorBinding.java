/*
 * Binds the find_people_fragment_refactor layout, whose root RecyclerView is the one bound view
 * and is exposed again as findPeopleList. Every inflate path ends in bind, which rejects a null
 * root and casts it, so no child lookup can fail.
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

public final class FindPeopleFragmentRefactorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView findPeopleList;

  private FindPeopleFragmentRefactorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView findPeopleList) {
    this.rootView = rootView;
    this.findPeopleList = findPeopleList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPeopleFragmentRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPeopleFragmentRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.find_people_fragment_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPeopleFragmentRefactorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here. rootView and
    // findPeopleList always hold the same object.
    RecyclerView findPeopleList = (RecyclerView) rootView;

    return new FindPeopleFragmentRefactorBinding((RecyclerView) rootView, findPeopleList);
  }
}
