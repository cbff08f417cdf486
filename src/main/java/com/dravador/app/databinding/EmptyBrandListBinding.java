/*
 * Holds typed references to the three child views of the empty brand list layout, rooted at a
 * LinearLayout. Both inflate methods inflate that layout and pass the result to bind. bind finds
 * each child by id and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException that names the first missing id.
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
import com.dravador.ui.customviews.PMTextView;

public final class EmptyBrandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyBundleImage;

  @NonNull
  public final LinearLayout emptyMyBundlesLayout;

  @NonNull
  public final PMTextView emptyMyBundlesMessageI;

  private EmptyBrandListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyBundleImage, @NonNull LinearLayout emptyMyBundlesLayout,
      @NonNull PMTextView emptyMyBundlesMessageI) {
    this.rootView = rootView;
    this.emptyBundleImage = emptyBundleImage;
    this.emptyMyBundlesLayout = emptyMyBundlesLayout;
    this.emptyMyBundlesMessageI = emptyMyBundlesMessageI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so attachToParent alone decides whether
    // parent.addView runs. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.empty_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBrandListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.emptyBundleImage;
      ImageView emptyBundleImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyBundleImage == null) {
        break missingId;
      }

      id = R.id.emptyMyBundlesLayout;
      LinearLayout emptyMyBundlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMyBundlesLayout == null) {
        break missingId;
      }

      id = R.id.emptyMyBundlesMessageI;
      PMTextView emptyMyBundlesMessageI = ViewBindings.findChildViewById(rootView, id);
      if (emptyMyBundlesMessageI == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups. A root of another
      // type therefore throws ClassCastException only once every child has been found.
      return new EmptyBrandListBinding((LinearLayout) rootView, emptyBundleImage,
          emptyMyBundlesLayout, emptyMyBundlesMessageI);
    }
    // If emptyMyBundlesLayout is the first view missing, id holds R.id.emptyMyBundlesLayout here,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
