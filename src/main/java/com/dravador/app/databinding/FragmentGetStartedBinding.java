/*
 * Binds the five required views of the fragment_get_started layout, a name section, three
 * FormEditText inputs and a continue button, under a FrameLayout root. inflate creates the view
 * tree and passes it to bind. bind checks each id in turn and builds the immutable binding only
 * when every view is present. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class FragmentGetStartedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FormEditText emailEditText;

  @NonNull
  public final FormEditText firstNameEditText;

  @NonNull
  public final FormEditText lastNameEditText;

  @NonNull
  public final LinearLayout nameLayout;

  private FragmentGetStartedBinding(@NonNull FrameLayout rootView, @NonNull Button continueButton,
      @NonNull FormEditText emailEditText, @NonNull FormEditText firstNameEditText,
      @NonNull FormEditText lastNameEditText, @NonNull LinearLayout nameLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; attach getRoot() yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetStartedBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids of the other layouts, so each field
      // name matches its resource id exactly.
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // The element type is inferred from the assignment, so a view under emailEditText that is
      // not a FormEditText throws ClassCastException rather than reporting a missing id.
      FormEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      FormEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      FormEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      // nameLayout is checked last. If only it is missing, all four FormEditText and button
      // lookups still run before the exception names nameLayout.
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new FragmentGetStartedBinding((FrameLayout) rootView, continueButton, emailEditText,
          firstNameEditText, lastNameEditText, nameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
