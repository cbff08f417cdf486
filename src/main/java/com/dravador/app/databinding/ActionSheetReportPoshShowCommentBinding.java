/*
 * Maps the action_sheet_report_posh_show_comment layout to typed fields: pmToolBar, title, cancel
 * and four more TextViews such as spam and harassment. inflate builds the layout and passes its
 * root to bind, and bind either resolves all seven views or throws, so a returned instance never
 * carries a null field.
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
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetReportPoshShowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView harassment;

  @NonNull
  public final TextView offensiveComment;

  @NonNull
  public final TextView offlineTransaction;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView spam;

  @NonNull
  public final TextView title;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private ActionSheetReportPoshShowCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView harassment,
      @NonNull TextView offensiveComment, @NonNull TextView offlineTransaction,
      @NonNull PMToolbar pmToolBar, @NonNull TextView spam, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.harassment = harassment;
    this.offensiveComment = offensiveComment;
    this.offlineTransaction = offlineTransaction;
    this.pmToolBar = pmToolBar;
    this.spam = spam;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetReportPoshShowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetReportPoshShowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView call below, never
    // by the inflater.
    View root = inflater.inflate(R.layout.action_sheet_report_posh_show_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetReportPoshShowCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from cancel to title and stop at the first null. If spam is missing, the break
    // comes there and title is never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.harassment;
      TextView harassment = ViewBindings.findChildViewById(rootView, id);
      if (harassment == null) {
        break missingId;
      }

      id = R.id.offensive_comment;
      TextView offensiveComment = ViewBindings.findChildViewById(rootView, id);
      if (offensiveComment == null) {
        break missingId;
      }

      id = R.id.offline_transaction;
      TextView offlineTransaction = ViewBindings.findChildViewById(rootView, id);
      if (offlineTransaction == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.spam;
      TextView spam = ViewBindings.findChildViewById(rootView, id);
      if (spam == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it raises ClassCastException.
      return new ActionSheetReportPoshShowCommentBinding((LinearLayout) rootView, cancel,
          harassment, offensiveComment, offlineTransaction, pmToolBar, spam, title);
    }
    // Turns the id held at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
