/*
 * Gives typed access to the two plain View children of the comment_item_footer layout, whose root
 * must be a RelativeLayout. The inflate overloads build the tree and pass the root to bind, which
 * looks up both children and either returns a complete binding or throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class CommentItemFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View commentBottomBorder;

  @NonNull
  public final View commentBottomSpace;

  private CommentItemFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull View commentBottomBorder, @NonNull View commentBottomSpace) {
    this.rootView = rootView;
    this.commentBottomBorder = commentBottomBorder;
    this.commentBottomSpace = commentBottomSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one path for both cases; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.comment_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so if comment_bottom_border is found but
    // comment_bottom_space is not, the exception names comment_bottom_space.
    missingId: {
      id = R.id.comment_bottom_border;
      View commentBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomBorder == null) {
        break missingId;
      }

      id = R.id.comment_bottom_space;
      View commentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomSpace == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new CommentItemFooterBinding((RelativeLayout) rootView, commentBottomBorder,
          commentBottomSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
