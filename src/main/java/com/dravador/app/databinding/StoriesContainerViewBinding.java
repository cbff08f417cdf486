/*
 * Binds a layout inflated directly into a caller-supplied parent, so the parent itself becomes the
 * root and the only child held is the stories ViewPager2. inflate requires a parent, attaches the
 * layout to it, then calls bind on that parent. bind fails if the pager cannot be found beneath
 * it.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravador.app.R;

public final class StoriesContainerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 storiesViewPager;

  private StoriesContainerViewBinding(@NonNull View rootView,
      @NonNull ViewPager2 storiesViewPager) {
    this.rootView = rootView;
    this.storiesViewPager = storiesViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload, and a null parent is refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is ignored because bind looks
    // the pager up from parent.
    inflater.inflate(R.layout.stories_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StoriesContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stories_view_pager;
      ViewPager2 storiesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storiesViewPager == null) {
        break missingId;
      }

      return new StoriesContainerViewBinding(rootView, storiesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
