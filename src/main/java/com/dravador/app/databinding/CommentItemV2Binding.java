/*
 * Gives typed access to the views of one comment row in the comment_item_v2 layout: avatar, text,
 * date and time, reply and report controls with their separators, and a bottom separator. The
 * inflate overloads build the tree and hand its root to bind, or bind can wrap a row that is
 * already inflated. bind resolves eight children by id in a fixed order, and the RelativeLayout
 * root serves as the container. It returns a binding only when all of them are present, so the
 * fields never hold null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class CommentItemV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMAvataarGlideImageView commentAvatar;

  @NonNull
  public final View commentBottomSeparator;

  /**
   * This is the same object as the root view, so layout changes made through either reference
   * affect the same container.
   */
  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final PMTextView commentDateTime;

  @NonNull
  public final PMTextView commentReply;

  @NonNull
  public final PMTextView commentReplySeparator;

  @NonNull
  public final ImageView commentReport;

  @NonNull
  public final PMTextView commentReportSeparator;

  @NonNull
  public final PMTextView commentText;

  private CommentItemV2Binding(@NonNull RelativeLayout rootView,
      @NonNull PMAvataarGlideImageView commentAvatar, @NonNull View commentBottomSeparator,
      @NonNull RelativeLayout commentContainer, @NonNull PMTextView commentDateTime,
      @NonNull PMTextView commentReply, @NonNull PMTextView commentReplySeparator,
      @NonNull ImageView commentReport, @NonNull PMTextView commentReportSeparator,
      @NonNull PMTextView commentText) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentBottomSeparator = commentBottomSeparator;
    this.commentContainer = commentContainer;
    this.commentDateTime = commentDateTime;
    this.commentReply = commentReply;
    this.commentReplySeparator = commentReplySeparator;
    this.commentReport = commentReport;
    this.commentReportSeparator = commentReportSeparator;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below only when asked,
    // and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.comment_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each one records its id first, so the exception always
    // names the earliest missing child; if comment_reply is absent, the avatar, bottom separator
    // and date lookups have already succeeded and id holds R.id.comment_reply.
    missingId: {
      id = R.id.comment_avatar;
      PMAvataarGlideImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_bottom_separator;
      View commentBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomSeparator == null) {
        break missingId;
      }

      // The cast falls after the first two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the date, reply, report and text views are checked.
      RelativeLayout commentContainer = (RelativeLayout) rootView;

      id = R.id.comment_date_time;
      PMTextView commentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (commentDateTime == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      PMTextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_reply_separator;
      PMTextView commentReplySeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentReplySeparator == null) {
        break missingId;
      }

      id = R.id.comment_report;
      ImageView commentReport = ViewBindings.findChildViewById(rootView, id);
      if (commentReport == null) {
        break missingId;
      }

      id = R.id.comment_report_separator;
      PMTextView commentReportSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentReportSeparator == null) {
        break missingId;
      }

      id = R.id.comment_text;
      PMTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Several parameters share the PMTextView type, so swapping two arguments here would still
      // compile but bind the wrong views; the order must match the constructor.
      return new CommentItemV2Binding((RelativeLayout) rootView, commentAvatar, commentBottomSeparator,
          commentContainer, commentDateTime, commentReply, commentReplySeparator, commentReport,
          commentReportSeparator, commentText);
    }
    // getResourceName returns the full package:type/entry form, which makes the message identify
    // the exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
