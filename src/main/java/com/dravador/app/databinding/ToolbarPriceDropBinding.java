/*
 * Binds toolbar_price_drop, whose RelativeLayout root serves as both getRoot and actionbarFeedTab
 * and holds an info button image and a title text. inflate builds the tree and passes its root to
 * bind, which checks the two children in order and throws on the first missing one.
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

import com.dravador.app.R;

public final class ToolbarPriceDropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbarFeedTab;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView titleTextView;

  private ToolbarPriceDropBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarFeedTab, @NonNull ImageView infoButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionbarFeedTab = actionbarFeedTab;
    this.infoButton = infoButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPriceDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPriceDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned directly because attachToRoot is false. parent, when non-null,
    // supplies layout params and receives the view below if attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_price_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPriceDropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it needs no null check and sets no id; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout actionbarFeedTab = (RelativeLayout) rootView;

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ToolbarPriceDropBinding((RelativeLayout) rootView, actionbarFeedTab, infoButton,
          titleTextView);
    }
    // Every break follows an id assignment, so id here is the missing view's id, for example
    // R.id.titleTextView when only the info button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
