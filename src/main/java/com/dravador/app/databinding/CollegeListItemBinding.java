/*
 * Binds the college_list_item layout, a RelativeLayout root with a check-mark ImageView and a
 * PMTextView for the college name. inflate creates the tree and delegates to bind. bind requires
 * both children and throws a NullPointerException naming the first ID it cannot find.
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

public final class CollegeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final PMTextView collegeName;

  private CollegeListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkMark,
      @NonNull PMTextView collegeName) {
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
  public static CollegeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters only; attaching happens through the explicit
    // addView, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.college_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the code after the block can name whichever view was
    // not found, checking check_mark first and then college_name.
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

      // Requires rootView to be a RelativeLayout; any other ViewGroup passes both lookups and then
      // fails this cast.
      return new CollegeListItemBinding((RelativeLayout) rootView, checkMark, collegeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
