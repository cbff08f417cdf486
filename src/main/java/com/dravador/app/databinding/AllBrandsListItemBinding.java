/*
 * Binds a list item laid out in a RelativeLayout that holds a brand title and a check mark image.
 * inflate builds the item, and bind confirms both children exist before returning the binding, so
 * callers can rely on brandTitle and checkMarkImage being non-null.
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

public final class AllBrandsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView brandTitle;

  @NonNull
  public final ImageView checkMarkImage;

  private AllBrandsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView brandTitle, @NonNull ImageView checkMarkImage) {
    this.rootView = rootView;
    this.brandTitle = brandTitle;
    this.checkMarkImage = checkMarkImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBrandsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBrandsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_brands_list_item, parent, false);
    // Attaching is a separate step after inflation; with attachToParent true and a null parent,
    // the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBrandsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // brandTitle is looked up first, so if both views are missing the error names brandTitle.
    missingId: {
      id = R.id.brandTitle;
      PMTextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes the cast throw ClassCastException.
      return new AllBrandsListItemBinding((RelativeLayout) rootView, brandTitle, checkMarkImage);
    }
    // The message is built from the resource name of whichever ID failed; for example, it names
    // the check mark ID when only checkMarkImage is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
