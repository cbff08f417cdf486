/*
 * Binds the suggested_user_item layout: a LinearLayout root holding an avatar image view and a
 * name text view. inflate creates the layout detached, attaches it to the parent only when asked,
 * and passes it to bind. bind resolves both children by id and throws as soon as one is absent.
 * Callers then reach the views through the public fields instead of looking them up again.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class SuggestedUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView avatar;

  @NonNull
  public final TextView name;

  private SuggestedUserItemBinding(@NonNull LinearLayout rootView, @NonNull PMGlideImageView avatar,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the LinearLayout root rather than the parent. addView
    // then does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.suggested_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedUserItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource reported in the exception.
    int id;
    // Children are checked in order, avatar then name. The first missing one breaks out while id
    // still holds its resource: a layout with an avatar but no name view reports R.id.name.
    missingId: {
      id = R.id.avatar;
      PMGlideImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new SuggestedUserItemBinding((LinearLayout) rootView, avatar, name);
    }
    // Reached only through a break. getResourceName turns the stored int into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
