/*
 * Binds the show_text_layout views, a close icon, a recent text, a tag container and its tag text,
 * to typed final fields under a LinearLayout root. inflate builds the tree from
 * R.layout.show_text_layout and passes it to bind, which resolves all four ids in order before
 * calling the private constructor. A returned binding therefore never holds a null field.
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

public final class ShowTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView recentText;

  /**
   * A LinearLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final TextView tagText;

  private ShowTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView recentText, @NonNull LinearLayout tag, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.recentText = recentText;
    this.tag = tag;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, and the parent is used only for layout params.
    View root = inflater.inflate(R.layout.show_text_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTextLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.recent_text;
      TextView recentText = ViewBindings.findChildViewById(rootView, id);
      if (recentText == null) {
        break missingId;
      }

      id = R.id.tag;
      // The lookup searches the root's descendants; a view of another class under the tag id
      // throws ClassCastException here rather than returning null.
      LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ShowTextLayoutBinding((LinearLayout) rootView, closeIcon, recentText, tag,
          tagText);
    }
    // id is the first failed lookup; if recent_text is absent, close_icon is found, the second
    // check breaks, and the message ends in id/recent_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
