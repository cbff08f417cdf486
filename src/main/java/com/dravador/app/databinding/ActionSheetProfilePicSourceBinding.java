/*
 * Binds the action_sheet_profile_pic_source layout: a ConstraintLayout root with camera and
 * gallery text views, a toolbar and a title. The inflate overloads create the tree and hand the
 * root to bind. bind resolves the four children by ID in order and either returns a binding
 * holding them in final fields or throws a NullPointerException naming the first one absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetProfilePicSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMTextView cameraTv;

  @NonNull
  public final PMTextView galleryTv;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMTextView title;

  private ActionSheetProfilePicSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMTextView cameraTv, @NonNull PMTextView galleryTv, @NonNull PMToolbar pmToolBar,
      @NonNull PMTextView title) {
    this.rootView = rootView;
    this.cameraTv = cameraTv;
    this.galleryTv = galleryTv;
    this.pmToolBar = pmToolBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetProfilePicSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetProfilePicSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching is done separately, which means
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.action_sheet_profile_pic_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetProfilePicSourceBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so when the labeled block is left early it still names the
    // missing view.
    int id;
    missingId: {
      // Lookups run in order cameraTv, galleryTv, pmToolBar, title; the first null breaks out, and
      // later IDs are never checked.
      id = R.id.cameraTv;
      PMTextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.galleryTv;
      PMTextView galleryTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryTv == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after every lookup is non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActionSheetProfilePicSourceBinding((ConstraintLayout) rootView, cameraTv,
          galleryTv, pmToolBar, title);
    }
    // Reached only via a break; if galleryTv were missing, id would be R.id.galleryTv and its
    // resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
