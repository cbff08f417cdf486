/*
 * Holds typed references to the five views inside one poll option row; bind resolves them once and
 * keeps them in final fields. inflate creates the row and passes it to bind. The poll layout's
 * binding instead calls bind on each option view it already has, so one class serves both
 * standalone and nested use.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

/**
 * Each instance covers exactly one option subtree; its fields never refer to views in another
 * option.
 */
public final class PollOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormEditText answerEditText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ImageView selectedOutline;

  @NonNull
  public final TextView voteCount;

  private PollOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormEditText answerEditText, @NonNull TextView answerText,
      @NonNull LinearProgressIndicator progressBar, @NonNull ImageView selectedOutline,
      @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.answerEditText = answerEditText;
    this.answerText = answerText;
    this.progressBar = progressBar;
    this.selectedOutline = selectedOutline;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout attributes, but attach stays false so inflate returns the row
    // itself. The row is added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.poll_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so ids shared by several options resolve within this row.
   * rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static PollOptionLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing one sets the reported id. For example,
      // with answer_edit_text and answer_text present but progress_bar missing, the error names
      // progress_bar.
      id = R.id.answer_edit_text;
      FormEditText answerEditText = ViewBindings.findChildViewById(rootView, id);
      if (answerEditText == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selected_outline;
      ImageView selectedOutline = ViewBindings.findChildViewById(rootView, id);
      if (selectedOutline == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      return new PollOptionLayoutBinding((ConstraintLayout) rootView, answerEditText, answerText,
          progressBar, selectedOutline, voteCount);
    }
    // Turns the id into its resource name so the thrown message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
