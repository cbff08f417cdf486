/*
 * Binds the story_shared_mentioned_base_item_view layout, which is inflated straight into a
 * caller-supplied parent, and exposes its avatar and subtitle views. After inflate, the root is
 * the caller's parent, not a view created from the layout, so getRoot returns whatever container
 * was passed in.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class StorySharedMentionedBaseItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PMGlideImageView storySecondaryAvatar;

  @NonNull
  public final TextView storySubtitle;

  private StorySharedMentionedBaseItemViewBinding(@NonNull View rootView,
      @NonNull PMGlideImageView storySecondaryAvatar, @NonNull TextView storySubtitle) {
    this.rootView = rootView;
    this.storySecondaryAvatar = storySecondaryAvatar;
    this.storySubtitle = storySubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StorySharedMentionedBaseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly into it; this class has
    // no detached inflate form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent for them
    // rather than the inflated result.
    inflater.inflate(R.layout.story_shared_mentioned_base_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StorySharedMentionedBaseItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.story_secondary_avatar;
      PMGlideImageView storySecondaryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (storySecondaryAvatar == null) {
        break missingId;
      }

      id = R.id.story_subtitle;
      TextView storySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (storySubtitle == null) {
        break missingId;
      }

      return new StorySharedMentionedBaseItemViewBinding(rootView, storySecondaryAvatar,
          storySubtitle);
    }
    // Reached only through a break, when id holds the first lookup that returned null. The
    // resource name turns that number into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
