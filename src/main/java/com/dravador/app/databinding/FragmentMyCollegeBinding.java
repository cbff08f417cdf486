/*
 * Gives typed access to the two FormEditText fields of the fragment_my_college layout, whose root
 * is a FrameLayout. inflate creates the layout and hands its root to bind, which finds
 * college_edit_text and then grad_year_edit_text. If either is absent, bind throws a
 * NullPointerException naming it instead of returning.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class FragmentMyCollegeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormEditText collegeEditText;

  @NonNull
  public final FormEditText gradYearEditText;

  private FragmentMyCollegeBinding(@NonNull FrameLayout rootView,
      @NonNull FormEditText collegeEditText, @NonNull FormEditText gradYearEditText) {
    this.rootView = rootView;
    this.collegeEditText = collegeEditText;
    this.gradYearEditText = gradYearEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand so bind always gets the inflated root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If college_edit_text is missing, the block exits with id still set to it, so
    // grad_year_edit_text is never looked up.
    missingId: {
      id = R.id.college_edit_text;
      FormEditText collegeEditText = ViewBindings.findChildViewById(rootView, id);
      if (collegeEditText == null) {
        break missingId;
      }

      id = R.id.grad_year_edit_text;
      FormEditText gradYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (gradYearEditText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentMyCollegeBinding((FrameLayout) rootView, collegeEditText, gradYearEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
