/*
 * Binds the size selector dialog layout. inflate builds the view tree from
 * R.layout.size_selector_dialog_fragment and passes its root to bind. bind finds the flow layout
 * and the scroll view by id and stores them, with the root, in final fields. The container field
 * is the root itself cast to LinearLayout, so container and getRoot() return the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMFlowLayout;

public final class SizeSelectorDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PMFlowLayout sizeContainer;

  @NonNull
  public final ScrollView sizeSelectorContainer;

  private SizeSelectorDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull PMFlowLayout sizeContainer,
      @NonNull ScrollView sizeSelectorContainer) {
    this.rootView = rootView;
    this.container = container;
    this.sizeContainer = sizeContainer;
    this.sizeSelectorContainer = sizeSelectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view comes back detached, and the XML layout params of its root are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSelectorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the method can attach the view itself. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.size_selector_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSelectorDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.size_container;
      PMFlowLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = R.id.size_selector_container;
      ScrollView sizeSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectorContainer == null) {
        break missingId;
      }

      return new SizeSelectorDialogFragmentBinding((LinearLayout) rootView, container,
          sizeContainer, sizeSelectorContainer);
    }
    // This line is reached only through a break, and id still names the lookup that failed. For
    // example, if size_container is absent, getResourceName yields a name of the form
    // package:id/size_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
