/*
 * Gives the comment report dialog typed access to a PMToolbar and four PMTextView buttons laid out
 * in a top LinearLayout. The inflate overloads build the tree and pass it to bind. bind resolves
 * each child once and returns a holder with fixed fields, or throws if any required child is
 * missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentCommentReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so container and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PMTextView harassmentButton;

  @NonNull
  public final PMTextView offensiveCommentButton;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMTextView spamButton;

  @NonNull
  public final PMTextView transactionOffDravadorButton;

  private FragmentCommentReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull PMTextView harassmentButton,
      @NonNull PMTextView offensiveCommentButton, @NonNull PMToolbar pmToolBar,
      @NonNull PMTextView spamButton, @NonNull PMTextView transactionOffDravadorButton) {
    this.rootView = rootView;
    this.container = container;
    this.harassmentButton = harassmentButton;
    this.offensiveCommentButton = offensiveCommentButton;
    this.pmToolBar = pmToolBar;
    this.spamButton = spamButton;
    this.transactionOffDravadorButton = transactionOffDravadorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment_report_dialog, parent, false);
    // parent must be non-null here; the root was inflated detached, so it is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentReportDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of a missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      // The five lookups run in alphabetical order of field name, and that order decides which id
      // is reported when several children are absent.
      id = R.id.harassment_button;
      PMTextView harassmentButton = ViewBindings.findChildViewById(rootView, id);
      if (harassmentButton == null) {
        break missingId;
      }

      id = R.id.offensive_comment_button;
      PMTextView offensiveCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (offensiveCommentButton == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.spam_button;
      PMTextView spamButton = ViewBindings.findChildViewById(rootView, id);
      if (spamButton == null) {
        break missingId;
      }

      id = R.id.transaction_off_dravador_button;
      PMTextView transactionOffDravadorButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionOffDravadorButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new FragmentCommentReportDialogBinding((LinearLayout) rootView, container,
          harassmentButton, offensiveCommentButton, pmToolBar, spamButton,
          transactionOffDravadorButton);
    }
    // Example: if the toolbar is found but spam_button is not, the block exits there and id still
    // holds R.id.spam_button, even when transaction_off_dravador_button is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
