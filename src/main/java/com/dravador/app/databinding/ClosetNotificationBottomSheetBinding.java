/*
 * Wraps the inflated closet notification bottom sheet and holds typed references to its toolbar,
 * title, two rows that each pair a switch with a title, a divider and a bottom button. Callers get
 * an instance from inflate, which builds the view tree, or from bind when the tree already exists.
 * Both paths end in bind, which looks up every required child and builds an immutable holder.
 * After construction, getRoot and the public fields return the same views for the life of the
 * binding, and no further lookups happen.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ClosetNotificationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView closetNotificationTitle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout firstNotificationRow;

  /**
   * Each row has its own row, switch and title fields, and nothing in this class ties the first
   * row's state to the second's.
   */
  @NonNull
  public final SwitchMaterial firstNotificationSwitch;

  @NonNull
  public final TextView firstNotificationTitle;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final LinearLayout secondNotificationRow;

  @NonNull
  public final SwitchMaterial secondNotificationSwitch;

  @NonNull
  public final TextView secondNotificationTitle;

  private ClosetNotificationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomButton, @NonNull TextView closetNotificationTitle,
      @NonNull View dividerBottom, @NonNull LinearLayout firstNotificationRow,
      @NonNull SwitchMaterial firstNotificationSwitch, @NonNull TextView firstNotificationTitle,
      @NonNull PMToolbar pmToolBar, @NonNull LinearLayout secondNotificationRow,
      @NonNull SwitchMaterial secondNotificationSwitch, @NonNull TextView secondNotificationTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closetNotificationTitle = closetNotificationTitle;
    this.dividerBottom = dividerBottom;
    this.firstNotificationRow = firstNotificationRow;
    this.firstNotificationSwitch = firstNotificationSwitch;
    this.firstNotificationTitle = firstNotificationTitle;
    this.pmToolBar = pmToolBar;
    this.secondNotificationRow = secondNotificationRow;
    this.secondNotificationSwitch = secondNotificationSwitch;
    this.secondNotificationTitle = secondNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetNotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the root gets no layout params
    // from a parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetNotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching always
    // happens in the explicit addView below. If attachToParent is true and parent is null, that
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.closet_notification_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetNotificationBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and breaks out on a null result, so the first missing child in
    // this order is the one named in the error. If all ten children are found, the block returns
    // and the throw below is never reached.
    missingId: {
      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.closet_notification_title;
      TextView closetNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (closetNotificationTitle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.first_notification_row;
      LinearLayout firstNotificationRow = ViewBindings.findChildViewById(rootView, id);
      if (firstNotificationRow == null) {
        break missingId;
      }

      id = R.id.first_notification_switch;
      SwitchMaterial firstNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.first_notification_title;
      TextView firstNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNotificationTitle == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.second_notification_row;
      LinearLayout secondNotificationRow = ViewBindings.findChildViewById(rootView, id);
      if (secondNotificationRow == null) {
        break missingId;
      }

      id = R.id.second_notification_switch;
      SwitchMaterial secondNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.second_notification_title;
      TextView secondNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ClosetNotificationBottomSheetBinding((ConstraintLayout) rootView, bottomButton,
          closetNotificationTitle, dividerBottom, firstNotificationRow, firstNotificationSwitch,
          firstNotificationTitle, pmToolBar, secondNotificationRow, secondNotificationSwitch,
          secondNotificationTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing bottom button reports the name of R.id.bottom_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
