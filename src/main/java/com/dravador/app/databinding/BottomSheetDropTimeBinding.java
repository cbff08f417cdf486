/*
 * Gives typed access to the drop-time bottom sheet, whose root is a LinearLayout holding a
 * toolbar, a title, a DropTimePicker and an apply button inside a footer container. inflate
 * creates the layout from its resource and passes the root to bind. bind resolves the five
 * children in order and either returns a fully filled binding or throws, naming the first child it
 * could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.listing.editor.dropping.soon.DropTimePicker;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetDropTimeBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted sheets, this root is a LinearLayout, and bind's cast
   * requires the layout's top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyDropTime;

  @NonNull
  public final FrameLayout dropTimeFooterContainer;

  /**
   * A custom view type, so the layout must declare this ID on a DropTimePicker or subclass, or the
   * lookup's result fails its cast.
   */
  @NonNull
  public final DropTimePicker dropTimePicker;

  @NonNull
  public final TextView dropTimeTitle;

  @NonNull
  public final PMToolbar pmToolBar;

  private BottomSheetDropTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyDropTime, @NonNull FrameLayout dropTimeFooterContainer,
      @NonNull DropTimePicker dropTimePicker, @NonNull TextView dropTimeTitle,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.applyDropTime = applyDropTime;
    this.dropTimeFooterContainer = dropTimeFooterContainer;
    this.dropTimePicker = dropTimePicker;
    this.dropTimeTitle = dropTimeTitle;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDropTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDropTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens through addView below, and a non-null
    // parent still shapes layout params. attachToParent true with a null parent leads to addView
    // on null.
    View root = inflater.inflate(R.layout.bottom_sheet_drop_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDropTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so after a break it names the view that returned null.
    // If only drop_time_picker is missing, id holds R.id.drop_time_picker at the throw.
    missingId: {
      id = R.id.apply_drop_time;
      Button applyDropTime = ViewBindings.findChildViewById(rootView, id);
      if (applyDropTime == null) {
        break missingId;
      }

      id = R.id.drop_time_footer_container;
      FrameLayout dropTimeFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropTimeFooterContainer == null) {
        break missingId;
      }

      id = R.id.drop_time_picker;
      DropTimePicker dropTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dropTimePicker == null) {
        break missingId;
      }

      id = R.id.drop_time_title;
      TextView dropTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropTimeTitle == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new BottomSheetDropTimeBinding((LinearLayout) rootView, applyDropTime,
          dropTimeFooterContainer, dropTimePicker, dropTimeTitle, pmToolBar);
    }
    // The resource name of the recorded ID goes into the message, so the failure shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
