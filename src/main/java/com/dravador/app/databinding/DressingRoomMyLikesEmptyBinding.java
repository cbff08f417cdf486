/*
 * Binds the _dressing_room_my_likes_empty layout, a LinearLayout root with two PMTextView children
 * that bind finds by ID after the inflate overloads parse the layout. A missing child ends in an
 * exception naming its ID, so a holder never has a null field.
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

public final class DressingRoomMyLikesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView closetLink;

  @NonNull
  public final PMTextView emptyContentText;

  /**
   * Private, so holders are built only by bind after both children are confirmed non-null.
   */
  private DressingRoomMyLikesEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView closetLink, @NonNull PMTextView emptyContentText) {
    this.rootView = rootView;
    this.closetLink = closetLink;
    this.emptyContentText = emptyContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressingRoomMyLikesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached with no parent, so it has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressingRoomMyLikesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._dressing_room_my_likes_empty, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressingRoomMyLikesEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If closet_link is missing, the break skips the empty_content_text lookup, so only the first
    // absent ID is reported.
    missingId: {
      id = R.id.closet_link;
      PMTextView closetLink = ViewBindings.findChildViewById(rootView, id);
      if (closetLink == null) {
        break missingId;
      }

      id = R.id.empty_content_text;
      PMTextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new DressingRoomMyLikesEmptyBinding((LinearLayout) rootView, closetLink,
          emptyContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
