/*
 * Binds the livestream editor form to twelve typed fields. These are the cover-shot image, its
 * hint and edit icon, a barrier, four FormEditText inputs for title, start time, type and tags,
 * and an action row with action and cancel buttons. The inflate overloads load the layout and
 * delegate to bind, which resolves every child under the root before building the object. getRoot
 * returns that root typed as RelativeLayout, so the layout's top element must be one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class FragmentLivestreamEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * A ConstraintLayout Barrier only positions other views. It is still looked up and stored like
   * any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier covershotDescriptionBarrier;

  @NonNull
  public final ImageView editImageIcon;

  @NonNull
  public final ImageView livestreamCovershot;

  @NonNull
  public final TextView livestreamCovershotHint;

  @NonNull
  public final ConstraintLayout livestreamFormContainer;

  @NonNull
  public final FormEditText showTagsMenu;

  @NonNull
  public final FormEditText showType;

  @NonNull
  public final FormEditText startTime;

  @NonNull
  public final FormEditText title;

  /**
   * Private, so bind is the only way to build an instance, and only after all twelve lookups have
   * returned non-null.
   */
  private FragmentLivestreamEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout actionButtonContainer,
      @NonNull MaterialButton cancelButton, @NonNull Barrier covershotDescriptionBarrier,
      @NonNull ImageView editImageIcon, @NonNull ImageView livestreamCovershot,
      @NonNull TextView livestreamCovershotHint,
      @NonNull ConstraintLayout livestreamFormContainer, @NonNull FormEditText showTagsMenu,
      @NonNull FormEditText showType, @NonNull FormEditText startTime,
      @NonNull FormEditText title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.cancelButton = cancelButton;
    this.covershotDescriptionBarrier = covershotDescriptionBarrier;
    this.editImageIcon = editImageIcon;
    this.livestreamCovershot = livestreamCovershot;
    this.livestreamCovershotHint = livestreamCovershotHint;
    this.livestreamFormContainer = livestreamFormContainer;
    this.showTagsMenu = showTagsMenu;
    this.showType = showType;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivestreamEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, which leaves the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate hands back the inflated root and not the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_livestream_editor, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivestreamEditorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup skip the constructor with a single break. Because
    // id is assigned before each search, it still holds the absent view's id when control lands
    // after the block.
    missingId: {
      id = R.id.action_button;
      // Lookups follow the field order, so the exception always reports the first missing view in
      // this sequence, starting from action_button.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_container;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.covershot_description_barrier;
      Barrier covershotDescriptionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (covershotDescriptionBarrier == null) {
        break missingId;
      }

      id = R.id.edit_image_icon;
      ImageView editImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (editImageIcon == null) {
        break missingId;
      }

      id = R.id.livestream_covershot;
      ImageView livestreamCovershot = ViewBindings.findChildViewById(rootView, id);
      if (livestreamCovershot == null) {
        break missingId;
      }

      id = R.id.livestream_covershot_hint;
      TextView livestreamCovershotHint = ViewBindings.findChildViewById(rootView, id);
      if (livestreamCovershotHint == null) {
        break missingId;
      }

      id = R.id.livestream_form_container;
      ConstraintLayout livestreamFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (livestreamFormContainer == null) {
        break missingId;
      }

      id = R.id.show_tags_menu;
      FormEditText showTagsMenu = ViewBindings.findChildViewById(rootView, id);
      if (showTagsMenu == null) {
        break missingId;
      }

      id = R.id.show_type;
      FormEditText showType = ViewBindings.findChildViewById(rootView, id);
      if (showType == null) {
        break missingId;
      }

      id = R.id.start_time;
      FormEditText startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // title is the last lookup; getting past this check means every required view exists.
      id = R.id.title;
      FormEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentLivestreamEditorBinding((RelativeLayout) rootView, actionButton,
          actionButtonContainer, cancelButton, covershotDescriptionBarrier, editImageIcon,
          livestreamCovershot, livestreamCovershotHint, livestreamFormContainer, showTagsMenu,
          showType, startTime, title);
    }
    // Runs only after a break and converts id to a readable resource name. For example, if
    // start_time is absent, the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
