/*
 * Holds typed references to the views of the media picker layout: its root LinearLayout, a
 * PMRecyclerView and a PMToolbar. Both inflate methods build the view tree from
 * R.layout.fragment_media_picker and pass its root to bind. bind looks up each required child by
 * id and either builds the instance or throws, naming the first id it could not find. All fields
 * are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentMediaPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customImagePickerContainer;

  @NonNull
  public final PMRecyclerView mediaPickerRecyclerView;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * Private, so instances come only from bind, which has already checked that every passed view is
   * non-null.
   */
  private FragmentMediaPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customImagePickerContainer,
      @NonNull PMRecyclerView mediaPickerRecyclerView, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.customImagePickerContainer = customImagePickerContainer;
    this.mediaPickerRecyclerView = mediaPickerRecyclerView;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below. The parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as the container, so this field and getRoot() return the same
      // object. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout customImagePickerContainer = (LinearLayout) rootView;

      id = R.id.mediaPickerRecyclerView;
      PMRecyclerView mediaPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new FragmentMediaPickerBinding((LinearLayout) rootView, customImagePickerContainer,
          mediaPickerRecyclerView, pmToolBar);
    }
    // id still holds the lookup that failed. For example, a missing toolbar leaves R.id.pmToolBar,
    // and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
