/*
 * Binds the views of the posh_learn_dialog layout to typed final fields. Either inflate overload
 * builds the tree from that layout and passes its root to bind, which finds the seven required
 * children by ID and hands them to the private constructor. bind can also be called on a tree
 * inflated elsewhere. Fields are set once, so a binding stays tied to the tree it was built from.
 * Any missing child aborts the binding with an exception instead of leaving a field null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAutoScaleImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class PoshLearnDialogBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. bind casts the passed view to RelativeLayout, so
   * a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final Button poshLearnDialogGotItButton;

  @NonNull
  public final PMAutoScaleImageView poshLearnDialogImage;

  @NonNull
  public final PMTextView poshLearnDialogInfo;

  @NonNull
  public final PMTextView poshLearnDialogInfoSubtitle;

  @NonNull
  public final PMTextView poshLearnDialogInfoTitle;

  @NonNull
  public final PMTextView poshLearnDialogTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private PoshLearnDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull PMToolbar pmToolBar, @NonNull Button poshLearnDialogGotItButton,
      @NonNull PMAutoScaleImageView poshLearnDialogImage,
      @NonNull PMTextView poshLearnDialogInfo, @NonNull PMTextView poshLearnDialogInfoSubtitle,
      @NonNull PMTextView poshLearnDialogInfoTitle, @NonNull PMTextView poshLearnDialogTitle) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.poshLearnDialogGotItButton = poshLearnDialogGotItButton;
    this.poshLearnDialogImage = poshLearnDialogImage;
    this.poshLearnDialogInfo = poshLearnDialogInfo;
    this.poshLearnDialogInfoSubtitle = poshLearnDialogInfoSubtitle;
    this.poshLearnDialogInfoTitle = poshLearnDialogInfoTitle;
    this.poshLearnDialogTitle = poshLearnDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshLearnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container, so the
    // caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshLearnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, while a given parent still shapes its layout params. Attaching is then done by hand,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.posh_learn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshLearnDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id set to the child that
    // was not found.
    missingId: {
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog_got_it_button;
      Button poshLearnDialogGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialogGotItButton == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog_image;
      PMAutoScaleImageView poshLearnDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialogImage == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog_info;
      PMTextView poshLearnDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialogInfo == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog_info_subtitle;
      PMTextView poshLearnDialogInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialogInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog_info_title;
      PMTextView poshLearnDialogInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialogInfoTitle == null) {
        break missingId;
      }

      id = R.id.posh_learn_dialog_title;
      PMTextView poshLearnDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (poshLearnDialogTitle == null) {
        break missingId;
      }

      return new PoshLearnDialogBinding((RelativeLayout) rootView, pmToolBar,
          poshLearnDialogGotItButton, poshLearnDialogImage, poshLearnDialogInfo,
          poshLearnDialogInfoSubtitle, poshLearnDialogInfoTitle, poshLearnDialogTitle);
    }
    // Turns the numeric ID into its resource name for the message. A missing toolbar, for example,
    // is reported under the name of R.id.pmToolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
