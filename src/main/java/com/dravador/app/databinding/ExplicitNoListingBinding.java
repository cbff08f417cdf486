/*
 * Binds explicit_no_listing, a RelativeLayout with a title, a description and an image, all
 * required. The inflate overloads create the root and always finish in bind. bind checks
 * description, then image, then title, and throws naming the first one missing, so the binding
 * exists only when all three are present.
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

public final class ExplicitNoListingBinding implements ViewBinding {
  /**
   * A root of any type other than RelativeLayout makes bind fail at its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView emptyDescription;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final PMTextView emptyTitle;

  private ExplicitNoListingBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView emptyDescription, @NonNull ImageView emptyImage,
      @NonNull PMTextView emptyTitle) {
    this.rootView = rootView;
    this.emptyDescription = emptyDescription;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplicitNoListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplicitNoListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params even when not attaching; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.explicit_no_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplicitNoListingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Description is checked first, so with both description and title missing, the message
      // names empty_description.
      id = R.id.empty_description;
      PMTextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      PMTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ExplicitNoListingBinding((RelativeLayout) rootView, emptyDescription, emptyImage,
          emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
