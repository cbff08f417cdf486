/*
 * Wraps the external_link_dialog layout in an object whose public fields hold typed references to
 * its seven required child views, with the LinearLayout root kept private behind getRoot. Both
 * inflate methods build the view tree and end in bind, and callers can also pass an already
 * inflated view to bind directly. bind resolves every child once, so later code reads fields
 * instead of repeating lookups. It fails fast with a NullPointerException naming the first absent
 * ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

/** A view binding object from an XML layout. */
public final class ExternalLinkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appImg;

  @NonNull
  public final PMButton cancel;

  @NonNull
  public final PMTextView fbDescription;

  @NonNull
  public final PMTextView fbTitle;

  @NonNull
  public final PMTextView gpDescription;

  @NonNull
  public final PMButton link;

  @NonNull
  public final PMToolbar pmToolBar;

  private ExternalLinkDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView appImg,
      @NonNull PMButton cancel, @NonNull PMTextView fbDescription, @NonNull PMTextView fbTitle,
      @NonNull PMTextView gpDescription, @NonNull PMButton link, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.appImg = appImg;
    this.cancel = cancel;
    this.fbDescription = fbDescription;
    this.fbTitle = fbTitle;
    this.gpDescription = gpDescription;
    this.link = link;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false here and done by hand below, which gives one code path for both values of the
    // flag.
    View root = inflater.inflate(R.layout.external_link_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The single-argument overload passes false,
      // so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalLinkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still names the view that was not found. The first missing view in this order is the one
    // reported, even if later ones are absent too; the cast of the root happens only after all
    // seven are found.
    missingId: {
      id = R.id.appImg;
      ImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.cancel;
      PMButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fbDescription;
      PMTextView fbDescription = ViewBindings.findChildViewById(rootView, id);
      if (fbDescription == null) {
        break missingId;
      }

      id = R.id.fbTitle;
      PMTextView fbTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbTitle == null) {
        break missingId;
      }

      id = R.id.gpDescription;
      PMTextView gpDescription = ViewBindings.findChildViewById(rootView, id);
      if (gpDescription == null) {
        break missingId;
      }

      id = R.id.link;
      PMButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new ExternalLinkDialogBinding((LinearLayout) rootView, appImg, cancel, fbDescription,
          fbTitle, gpDescription, link, pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
