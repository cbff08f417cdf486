/*
 * Binds the swipe_button layout, whose views are inflated directly into a caller-supplied parent
 * and have no root of their own. That parent becomes the binding's root, and bind finds the swipe
 * button image and the swipe-to text view inside it, throwing if either is missing. Only the
 * inflate overload that takes a parent exists here.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SwipeButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView swipeButton;

  @NonNull
  public final TextView swipeToContent;

  private SwipeButtonBinding(@NonNull View rootView, @NonNull ImageView swipeButton,
      @NonNull TextView swipeToContent) {
    this.rootView = rootView;
    this.swipeButton = swipeButton;
    this.swipeToContent = swipeToContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent. For that
    // reason bind receives parent itself and searches for the children there.
    inflater.inflate(R.layout.swipe_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SwipeButtonBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource reported in the exception.
    int id;
    missingId: {
      // swipe_button is looked up first, so if both views are absent the exception names
      // swipe_button, not swipe_to_content.
      id = R.id.swipe_button;
      ImageView swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.swipe_to_content;
      TextView swipeToContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeToContent == null) {
        break missingId;
      }

      // rootView stays a plain View because here it is the caller's parent, not a view created by
      // this layout.
      return new SwipeButtonBinding(rootView, swipeButton, swipeToContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
