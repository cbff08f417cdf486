/*
 * Binds explicit_network_error, a RelativeLayout with an image, an error text and a refresh
 * control, all required. The inflate overloads build the root and pass it to bind. bind resolves
 * the children in order and throws at the first missing one, so a partly built binding is never
 * returned.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ExplicitNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final PMTextView errorText;

  /**
   * Looked up as a PMTextView, so the layout's refresh_button must be that type or a subclass, or
   * the assignment fails with ClassCastException.
   */
  @NonNull
  public final PMTextView refreshButton;

  private ExplicitNetworkErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull PMTextView errorText,
      @NonNull PMTextView refreshButton) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.errorText = errorText;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplicitNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplicitNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params; addView below runs only when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.explicit_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplicitNetworkErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookup order decides the error: with empty_image and error_text both absent, only
      // empty_image is reported.
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      PMTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      PMTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed.
      return new ExplicitNetworkErrorBinding((RelativeLayout) rootView, emptyImage, errorText,
          refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
