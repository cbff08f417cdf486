/*
 * Gives a comment entry screen typed access to a PMGlideImageView avatar, a ScrollView, a
 * CommentEditText, a plain divider View and a RecyclerView, all below a top LinearLayout. The
 * inflate overloads create the tree and hand it to bind. bind looks up each child once in a fixed
 * order and either returns an immutable holder or throws naming the first missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.comment.CommentEditText;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FragmentCommentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView commentAvatar;

  @NonNull
  public final ScrollView commentContainer;

  @NonNull
  public final CommentEditText commentText;

  /**
   * Declared as plain View, so bind accepts any view class under comment_user_handle_divider.
   */
  @NonNull
  public final View commentUserHandleDivider;

  @NonNull
  public final RecyclerView commentUserHandleRecycler;

  private FragmentCommentV2Binding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView commentAvatar, @NonNull ScrollView commentContainer,
      @NonNull CommentEditText commentText, @NonNull View commentUserHandleDivider,
      @NonNull RecyclerView commentUserHandleRecycler) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentContainer = commentContainer;
    this.commentText = commentText;
    this.commentUserHandleDivider = commentUserHandleDivider;
    this.commentUserHandleRecycler = commentUserHandleRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; attaching
    // is done separately below, so it happens at most once.
    View root = inflater.inflate(R.layout.fragment_comment_v2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id first, so a break lands on the name lookup below with id pointing at
    // the absent child.
    missingId: {
      id = R.id.comment_avatar;
      PMGlideImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_container;
      ScrollView commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_text;
      CommentEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_user_handle_divider;
      View commentUserHandleDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentUserHandleDivider == null) {
        break missingId;
      }

      id = R.id.comment_user_handle_recycler;
      RecyclerView commentUserHandleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentUserHandleRecycler == null) {
        break missingId;
      }

      // All five children were found; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new FragmentCommentV2Binding((LinearLayout) rootView, commentAvatar, commentContainer,
          commentText, commentUserHandleDivider, commentUserHandleRecycler);
    }
    // Example: with comment_text missing, avatar and container are found, the third lookup breaks,
    // and the exception names comment_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
