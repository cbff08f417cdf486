/*
 * Binds the comment_report_dialog_fragment layout to four button row layouts plus the root
 * LinearLayout. inflate hands the inflated root to bind, which checks the harassment, offensive
 * comment, spam and transactionOffDravador row ids in that order. The binding is built only when
 * all four are found; otherwise bind throws, naming the first missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class CommentReportDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so container and getRoot() refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout harassmentButtonLayout;

  @NonNull
  public final LinearLayout offensiveCommentButtonLayout;

  @NonNull
  public final LinearLayout spamButtonLayout;

  @NonNull
  public final LinearLayout transactionOffDravadorButtonLayout;

  private CommentReportDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout harassmentButtonLayout,
      @NonNull LinearLayout offensiveCommentButtonLayout, @NonNull LinearLayout spamButtonLayout,
      @NonNull LinearLayout transactionOffDravadorButtonLayout) {
    this.rootView = rootView;
    this.container = container;
    this.harassmentButtonLayout = harassmentButtonLayout;
    this.offensiveCommentButtonLayout = offensiveCommentButtonLayout;
    this.spamButtonLayout = spamButtonLayout;
    this.transactionOffDravadorButtonLayout = transactionOffDravadorButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_report_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReportDialogFragmentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-id check can report anything.
    LinearLayout container = (LinearLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.harassment_button_layout;
      LinearLayout harassmentButtonLayout = rootView.findViewById(id);
      if (harassmentButtonLayout == null) {
        break missingId;
      }

      id = R.id.offensive_comment_button_layout;
      LinearLayout offensiveCommentButtonLayout = rootView.findViewById(id);
      if (offensiveCommentButtonLayout == null) {
        break missingId;
      }

      id = R.id.spam_button_layout;
      LinearLayout spamButtonLayout = rootView.findViewById(id);
      if (spamButtonLayout == null) {
        break missingId;
      }

      id = R.id.transaction_off_dravador_button_layout;
      LinearLayout transactionOffDravadorButtonLayout = rootView.findViewById(id);
      if (transactionOffDravadorButtonLayout == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in container, so the
      // binding keeps two references to one view.
      return new CommentReportDialogFragmentBinding((LinearLayout) rootView, container,
          harassmentButtonLayout, offensiveCommentButtonLayout, spamButtonLayout,
          transactionOffDravadorButtonLayout);
    }
    // For example, if only spam_button_layout is absent, the first two lookups pass, id is left at
    // R.id.spam_button_layout and the fourth lookup is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
