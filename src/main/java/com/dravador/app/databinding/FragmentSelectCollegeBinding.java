/*
 * Binds the eight views of the fragment_select_college layout (text views, a button, a check image
 * and a nested LinearLayout) under a LinearLayout root. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves each id in the same order as the constructor's parameters
 * and stops at the first one that is absent. The result is either a binding where every public
 * field is a live view of that tree or a NullPointerException naming the missing id. Instances are
 * immutable after construction.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentSelectCollegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCollegeBtn;

  @NonNull
  public final Button editMyCollegeBtn;

  @NonNull
  public final ImageView myCollegeSelectedCheck;

  @NonNull
  public final LinearLayout myCollegeSelectedLayout;

  @NonNull
  public final TextView myCollegeSelectedName;

  @NonNull
  public final TextView myCollegeUnselectedBtn;

  @NonNull
  public final TextView otherCollegeText;

  @NonNull
  public final TextView otherCollegesBtn;

  private FragmentSelectCollegeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allCollegeBtn, @NonNull Button editMyCollegeBtn,
      @NonNull ImageView myCollegeSelectedCheck, @NonNull LinearLayout myCollegeSelectedLayout,
      @NonNull TextView myCollegeSelectedName, @NonNull TextView myCollegeUnselectedBtn,
      @NonNull TextView otherCollegeText, @NonNull TextView otherCollegesBtn) {
    this.rootView = rootView;
    this.allCollegeBtn = allCollegeBtn;
    this.editMyCollegeBtn = editMyCollegeBtn;
    this.myCollegeSelectedCheck = myCollegeSelectedCheck;
    this.myCollegeSelectedLayout = myCollegeSelectedLayout;
    this.myCollegeSelectedName = myCollegeSelectedName;
    this.myCollegeUnselectedBtn = myCollegeUnselectedBtn;
    this.otherCollegeText = otherCollegeText;
    this.otherCollegesBtn = otherCollegesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches the view itself. parent, if given, only shapes the layout
    // params, and attachment is done below so that the same root always reaches bind.
    View root = inflater.inflate(R.layout.fragment_select_college, parent, false);
    // attachToRoot true with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCollegeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed sequence, and only the first failure is reported. For example, if
      // both edit_my_college_btn and other_college_text are absent, the exception names
      // edit_my_college_btn, and other_college_text is never checked.
      id = R.id.all_college_btn;
      TextView allCollegeBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCollegeBtn == null) {
        break missingId;
      }

      id = R.id.edit_my_college_btn;
      Button editMyCollegeBtn = ViewBindings.findChildViewById(rootView, id);
      if (editMyCollegeBtn == null) {
        break missingId;
      }

      id = R.id.my_college_selected_check;
      ImageView myCollegeSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (myCollegeSelectedCheck == null) {
        break missingId;
      }

      // my_college_selected_layout is itself a LinearLayout nested inside the root.
      // findChildViewById searches below the root, so views inside this layout, such as the check
      // image and name, are found by the same call pattern.
      id = R.id.my_college_selected_layout;
      LinearLayout myCollegeSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollegeSelectedLayout == null) {
        break missingId;
      }

      id = R.id.my_college_selected_name;
      TextView myCollegeSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (myCollegeSelectedName == null) {
        break missingId;
      }

      id = R.id.my_college_unselected_btn;
      TextView myCollegeUnselectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (myCollegeUnselectedBtn == null) {
        break missingId;
      }

      id = R.id.other_college_text;
      TextView otherCollegeText = ViewBindings.findChildViewById(rootView, id);
      if (otherCollegeText == null) {
        break missingId;
      }

      id = R.id.other_colleges_btn;
      TextView otherCollegesBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherCollegesBtn == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several have the same TextView
      // type, so swapping two of them would compile but wire the wrong views to fields. The cast
      // needs the layout's root to be a LinearLayout.
      return new FragmentSelectCollegeBinding((LinearLayout) rootView, allCollegeBtn,
          editMyCollegeBtn, myCollegeSelectedCheck, myCollegeSelectedLayout, myCollegeSelectedName,
          myCollegeUnselectedBtn, otherCollegeText, otherCollegesBtn);
    }
    // id still holds the value set just before the failed lookup, which gives the message a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
