/*
 * Binds the posh_show_pre_search_item layout: a LinearLayout root that doubles as the exposed
 * container, plus an ImageView and a TextView found by id. inflate creates the layout detached,
 * adds it to parent only on request, and passes the root to bind. bind throws, naming the first
 * missing id, if either child is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PoshShowPreSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final TextView title;

  private PoshShowPreSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView timer, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshShowPreSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflating.
   */
  @NonNull
  public static PoshShowPreSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posh_show_pre_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id, or ClassCastException if the root is not a
   * LinearLayout.
   */
  @NonNull
  public static PoshShowPreSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a wrong root type fails with
      // ClassCastException and never reaches the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      // timer is checked before title; if both are missing, only timer is named.
      id = R.id.timer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container are the same object.
      return new PoshShowPreSearchItemBinding((LinearLayout) rootView, container, timer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
