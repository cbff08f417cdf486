/*
 * Holds the two children of a college search list row, a check mark image and a name text view,
 * under a RelativeLayout root. inflate creates the row and passes it to bind, which looks up both
 * children and returns a holder, or throws naming the first one missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class CollegeSearchListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final PMTextView collegeName;

  private CollegeSearchListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMark, @NonNull PMTextView collegeName) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.collegeName = collegeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from it; addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.college_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeSearchListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The check mark is searched first, so a row lacking both children reports the check mark's
    // id, while a row lacking only the name reports the name's id.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.college_name;
      PMTextView collegeName = ViewBindings.findChildViewById(rootView, id);
      if (collegeName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CollegeSearchListItemBinding((RelativeLayout) rootView, checkMark, collegeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
