/*
 * Binds the find_people_fragment layout, whose one required child is the findPeopleList ListView
 * under a LinearLayout root.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

/**
 * Has a single child field, so bind performs one lookup, and any failure message can only name
 * findPeopleList.
 */
public final class FindPeopleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView findPeopleList;

  private FindPeopleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView findPeopleList) {
    this.rootView = rootView;
    this.findPeopleList = findPeopleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPeopleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPeopleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind gets the view to
    // cast. Attaching, if requested, happens afterwards through addView on parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.find_people_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPeopleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the null check jump past the return to the throw below, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.findPeopleList;
      ListView findPeopleList = ViewBindings.findChildViewById(rootView, id);
      if (findPeopleList == null) {
        break missingId;
      }

      return new FindPeopleFragmentBinding((LinearLayout) rootView, findPeopleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
