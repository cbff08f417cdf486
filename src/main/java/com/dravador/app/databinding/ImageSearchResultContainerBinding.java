package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravador.app.R;
import com.dravador.search.image.ImageSearchSelectionView;

/**
 * Binding for image_search_result_container, a merge layout: its image selection view is added
 * straight into the parent it is inflated into, which becomes the binding's root.
 */
public final class ImageSearchResultContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageSearchSelectionView image;

  private ImageSearchResultContainerBinding(@NonNull View rootView, @NonNull ImageSearchSelectionView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSearchResultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.image_search_result_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageSearchResultContainerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a failure reports the one that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageSearchSelectionView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageSearchResultContainerBinding(rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
