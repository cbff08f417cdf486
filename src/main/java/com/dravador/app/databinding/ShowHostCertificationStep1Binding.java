/*
 * Binds the views of the show_host_certification_step_1 layout to typed final fields: two
 * requirement checkboxes, two confirm messages, a title, a step image and a next button, all under
 * a ConstraintLayout root. The inflate methods build the view tree from
 * R.layout.show_host_certification_step_1 and pass its root to bind. Callers may also call bind
 * directly on a tree that already exists. bind finds every child by id before the private
 * constructor runs, so a returned binding never holds a null field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ShowHostCertificationStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSteps;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final CheckBox step1CheckboxRequirement1;

  @NonNull
  public final CheckBox step1CheckboxRequirement2;

  @NonNull
  public final PMTextView step1ConfirmMessage1;

  @NonNull
  public final TextView step1ConfirmMessage2;

  @NonNull
  public final TextView title1;

  private ShowHostCertificationStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSteps, @NonNull MaterialButton next,
      @NonNull CheckBox step1CheckboxRequirement1, @NonNull CheckBox step1CheckboxRequirement2,
      @NonNull PMTextView step1ConfirmMessage1, @NonNull TextView step1ConfirmMessage2,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.imgSteps = imgSteps;
    this.next = next;
    this.step1CheckboxRequirement1 = step1CheckboxRequirement1;
    this.step1CheckboxRequirement2 = step1CheckboxRequirement2;
    this.step1ConfirmMessage1 = step1ConfirmMessage1;
    this.step1ConfirmMessage2 = step1ConfirmMessage2;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHostCertificationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHostCertificationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.show_host_certification_step_1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so callers passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHostCertificationStep1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.img_steps;
      // The lookup searches the root's descendants, not the root itself; null means no view in the
      // tree has this id.
      ImageView imgSteps = ViewBindings.findChildViewById(rootView, id);
      if (imgSteps == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.step_1_checkbox_requirement_1;
      CheckBox step1CheckboxRequirement1 = ViewBindings.findChildViewById(rootView, id);
      if (step1CheckboxRequirement1 == null) {
        break missingId;
      }

      id = R.id.step_1_checkbox_requirement_2;
      CheckBox step1CheckboxRequirement2 = ViewBindings.findChildViewById(rootView, id);
      if (step1CheckboxRequirement2 == null) {
        break missingId;
      }

      id = R.id.step_1_confirm_message_1;
      PMTextView step1ConfirmMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (step1ConfirmMessage1 == null) {
        break missingId;
      }

      id = R.id.step_1_confirm_message_2;
      TextView step1ConfirmMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (step1ConfirmMessage2 == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the tree's root is not a
      // ConstraintLayout.
      return new ShowHostCertificationStep1Binding((ConstraintLayout) rootView, imgSteps, next,
          step1CheckboxRequirement1, step1CheckboxRequirement2, step1ConfirmMessage1,
          step1ConfirmMessage2, title1);
    }
    // Reached only through a break, with id still holding the first failed lookup. If
    // step_1_checkbox_requirement_2 is absent, for example, the first three views are found, the
    // fourth check breaks, the message ends in id/step_1_checkbox_requirement_2, and the later
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
