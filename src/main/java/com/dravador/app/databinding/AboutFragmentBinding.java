/*
 * Gives typed access to the views of the about_fragment layout. The inflate overloads build the
 * view tree and pass its root to bind, which finds each required child by ID in a fixed order and
 * wraps three of them in AboutPageItemBinding. The result keeps the root and every child reference
 * in final fields, so it always reflects the one tree it was bound to.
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
import com.dravador.ui.customviews.PMTextView;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included item under R.id.accessibility rather than a raw View;
   * libraries and termsConditions are built the same way.
   */
  @NonNull
  public final AboutPageItemBinding accessibility;

  @NonNull
  public final AboutPageItemBinding libraries;

  @NonNull
  public final AboutPageItemBinding termsConditions;

  @NonNull
  public final PMTextView versionInfo;

  private AboutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AboutPageItemBinding accessibility, @NonNull AboutPageItemBinding libraries,
      @NonNull AboutPageItemBinding termsConditions, @NonNull PMTextView versionInfo) {
    this.rootView = rootView;
    this.accessibility = accessibility;
    this.libraries = libraries;
    this.termsConditions = termsConditions;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching.
    // Attaching happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run in the order written, and the first null leaves this labeled block before any
    // binding is constructed.
    missingId: {
      id = R.id.accessibility;
      View accessibility = ViewBindings.findChildViewById(rootView, id);
      if (accessibility == null) {
        break missingId;
      }
      AboutPageItemBinding binding_accessibility = AboutPageItemBinding.bind(accessibility);

      id = R.id.libraries;
      View libraries = ViewBindings.findChildViewById(rootView, id);
      if (libraries == null) {
        break missingId;
      }
      AboutPageItemBinding binding_libraries = AboutPageItemBinding.bind(libraries);

      id = R.id.termsConditions;
      View termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }
      AboutPageItemBinding binding_termsConditions = AboutPageItemBinding.bind(termsConditions);

      id = R.id.versionInfo;
      PMTextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AboutFragmentBinding((LinearLayout) rootView, binding_accessibility,
          binding_libraries, binding_termsConditions, versionInfo);
    }
    // Reached only through a break. For example, if accessibility and libraries are found but
    // termsConditions is not, id is R.id.termsConditions and the message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
