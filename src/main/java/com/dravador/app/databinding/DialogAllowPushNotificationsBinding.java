/*
 * Binds the push notification permission dialog: a RelativeLayout root holding a toolbar, a close
 * icon, a center image, a title, footer text and an allow button. inflate creates the layout and
 * forwards it to bind, which finds the six children in a fixed order. bind returns an immutable
 * holder, or throws naming the first missing child. Click handling and text are left to the caller
 * through the public fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogAllowPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton allow;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView title;

  private DialogAllowPushNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton allow, @NonNull ImageView centerImage, @NonNull ImageView close,
      @NonNull TextView footerText, @NonNull PMToolbar pmToolBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.centerImage = centerImage;
    this.close = close;
    this.footerText = footerText;
    this.pmToolBar = pmToolBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllowPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllowPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here; attaching is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_allow_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllowPushNotificationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is allow, center image, close, footer text, toolbar, title. For example, a
    // layout missing both close and title reports close, since it is checked first.
    missingId: {
      id = R.id.allow;
      MaterialButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException after all
      // six lookups have succeeded.
      return new DialogAllowPushNotificationsBinding((RelativeLayout) rootView, allow, centerImage,
          close, footerText, pmToolBar, title);
    }
    // When this line runs, id holds exactly the id whose lookup came back null, because it is
    // reassigned before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
