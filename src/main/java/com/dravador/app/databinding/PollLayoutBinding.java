/*
 * Holds typed references to every view in the poll layout, so callers can reach them without doing
 * their own lookups. A caller gets an instance in one of two ways: inflate creates the view tree
 * and passes it to bind, or the caller calls bind on a tree it already has. bind checks each
 * required child and builds four nested option bindings, and it calls the private constructor only
 * when all of them are present. After that the object only stores final references, so it stays
 * tied to the views it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

/**
 * Every field is final and set once in the constructor. None is ever null, because bind refuses to
 * build an instance while a required view is missing.
 */
public final class PollLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out by getRoot. It is the same object as
   * pollContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Button createButton;

  @NonNull
  public final LinearLayout creationButtonsContainer;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView maximizeIcon;

  @NonNull
  public final FormEditText moreOptionsEditText;

  /**
   * Each optionN field is a nested binding for one option subtree, not a view. Its own getRoot
   * gives that option's root view.
   */
  @NonNull
  public final PollOptionLayoutBinding option1;

  @NonNull
  public final PollOptionLayoutBinding option2;

  @NonNull
  public final PollOptionLayoutBinding option3;

  @NonNull
  public final PollOptionLayoutBinding option4;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Refers to the root view itself, taken from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout pollContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final FormEditText questionEditText;

  @NonNull
  public final TextView questionText;

  /**
   * Private, so bind is the only way to build one, which ensures every reference has already
   * passed its null check.
   */
  private PollLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull Button cancelButton,
      @NonNull ConstraintLayout contentContainer, @NonNull Button createButton,
      @NonNull LinearLayout creationButtonsContainer, @NonNull Button dismissButton,
      @NonNull View divider, @NonNull ImageView maximizeIcon,
      @NonNull FormEditText moreOptionsEditText, @NonNull PollOptionLayoutBinding option1,
      @NonNull PollOptionLayoutBinding option2, @NonNull PollOptionLayoutBinding option3,
      @NonNull PollOptionLayoutBinding option4, @NonNull LinearLayout optionsContainer,
      @NonNull ConstraintLayout pollContainer, @NonNull LinearLayout questionContainer,
      @NonNull FormEditText questionEditText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.contentContainer = contentContainer;
    this.createButton = createButton;
    this.creationButtonsContainer = creationButtonsContainer;
    this.dismissButton = dismissButton;
    this.divider = divider;
    this.maximizeIcon = maximizeIcon;
    this.moreOptionsEditText = moreOptionsEditText;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionsContainer = optionsContainer;
    this.pollContainer = pollContainer;
    this.questionContainer = questionContainer;
    this.questionEditText = questionEditText;
    this.questionText = questionText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to resolve
   * against. Use the three-argument form when the view will live in a known parent.
   */
  @NonNull
  public static PollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it. Attach stays false
    // here so inflate returns the root rather than the parent, and adding is done below only on
    // request. If attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.poll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in both cases, so a layout missing a required id fails right
    // away at inflate time.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static PollLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Because id is set before each lookup, a break leaves it naming the first missing view in
      // this order. For example, if buttons_container is present but cancel_button is absent, the
      // message reports cancel_button.
      id = R.id.buttons_container;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment, not with the missing-view error.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.creation_buttons_container;
      LinearLayout creationButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (creationButtonsContainer == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.maximize_icon;
      ImageView maximizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (maximizeIcon == null) {
        break missingId;
      }

      id = R.id.more_options_edit_text;
      FormEditText moreOptionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsEditText == null) {
        break missingId;
      }

      id = R.id.option1;
      View option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }
      // The option's inner views are looked up only within option1's subtree, so the four options
      // can share the same inner ids. A missing inner view throws from
      // PollOptionLayoutBinding.bind with that inner id, not with option1.
      PollOptionLayoutBinding binding_option1 = PollOptionLayoutBinding.bind(option1);

      id = R.id.option2;
      View option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }
      PollOptionLayoutBinding binding_option2 = PollOptionLayoutBinding.bind(option2);

      id = R.id.option3;
      View option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }
      PollOptionLayoutBinding binding_option3 = PollOptionLayoutBinding.bind(option3);

      id = R.id.option4;
      View option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }
      PollOptionLayoutBinding binding_option4 = PollOptionLayoutBinding.bind(option4);

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the poll container
      // is taken as the root directly and needs no null check.
      ConstraintLayout pollContainer = (ConstraintLayout) rootView;

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_edit_text;
      FormEditText questionEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionEditText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root object is passed both as rootView
      // and as pollContainer.
      return new PollLayoutBinding((ConstraintLayout) rootView, buttonsContainer, cancelButton,
          contentContainer, createButton, creationButtonsContainer, dismissButton, divider,
          maximizeIcon, moreOptionsEditText, binding_option1, binding_option2, binding_option3,
          binding_option4, optionsContainer, pollContainer, questionContainer, questionEditText,
          questionText);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // question_text gives a name ending in id/question_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here with an unchecked exception, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
