/*
 * Binds the closet_no_listings layout, a LinearLayout root holding two PMTextView children, a
 * button and a message. The root itself is exposed twice, through getRoot and as
 * emptyContentContainer. bind requires both text views and throws a NullPointerException naming
 * the first one missing. ClosetItemFragmentv3Binding calls this bind on its included copy of the
 * layout.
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

public final class ClosetNoListingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView closetButton;

  /**
   * Same object as rootView; both references point at the one LinearLayout.
   */
  @NonNull
  public final LinearLayout emptyContentContainer;

  @NonNull
  public final PMTextView noListingsText;

  private ClosetNoListingsBinding(@NonNull LinearLayout rootView, @NonNull PMTextView closetButton,
      @NonNull LinearLayout emptyContentContainer, @NonNull PMTextView noListingsText) {
    this.rootView = rootView;
    this.closetButton = closetButton;
    this.emptyContentContainer = emptyContentContainer;
    this.noListingsText = noListingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetNoListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetNoListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.closet_no_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetNoListingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closetButton;
      PMTextView closetButton = ViewBindings.findChildViewById(rootView, id);
      if (closetButton == null) {
        break missingId;
      }

      // The container ID belongs to the root view, and findChildViewById searches only below the
      // root, so it would not find it. The root is therefore cast and used directly, and no
      // missing-ID check applies to it.
      LinearLayout emptyContentContainer = (LinearLayout) rootView;

      // If no_listings_text is absent, id now holds this ID and the message names it, even though
      // closetButton was found.
      id = R.id.no_listings_text;
      PMTextView noListingsText = ViewBindings.findChildViewById(rootView, id);
      if (noListingsText == null) {
        break missingId;
      }

      return new ClosetNoListingsBinding((LinearLayout) rootView, closetButton,
          emptyContentContainer, noListingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
