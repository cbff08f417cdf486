/*
 * Binds the trending_tag_list_item layout, which is a single TextView, and exposes that view both
 * through getRoot() and as text1. bind does no child lookups, only a null check and a cast.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class TrendingTagListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TrendingTagListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingTagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingTagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trending_tag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingTagListItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is reported by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // text1 and rootView are the same object, and a root that is not a TextView fails this cast.
    TextView text1 = (TextView) rootView;

    return new TrendingTagListItemBinding((TextView) rootView, text1);
  }
}
