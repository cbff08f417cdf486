/*
 * Binds the report-story sheet layout: a toolbar and five text views held as typed fields on a
 * LinearLayout root. inflate creates the views from the layout and passes the root to bind, and
 * bind can also take a view inflated elsewhere. bind resolves every field by id in a fixed order
 * and builds the binding only once all six are found, so callers can use the fields without null
 * checks.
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

public final class FragmentReportStoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView harassment;

  @NonNull
  public final TextView offensiveContent;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView promotingReplicas;

  @NonNull
  public final TextView spam;

  @NonNull
  public final TextView transactionOffDravador;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentReportStoryBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView harassment, @NonNull TextView offensiveContent, @NonNull PMToolbar pmToolBar,
      @NonNull TextView promotingReplicas, @NonNull TextView spam,
      @NonNull TextView transactionOffDravador) {
    this.rootView = rootView;
    this.harassment = harassment;
    this.offensiveContent = offensiveContent;
    this.pmToolBar = pmToolBar;
    this.promotingReplicas = promotingReplicas;
    this.spam = spam;
    this.transactionOffDravador = transactionOffDravador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportStoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportStoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to the next
    // step so that the inflater returns the layout root.
    View root = inflater.inflate(R.layout.fragment_report_story_bottom_sheet, parent, false);
    // Requires a non-null parent whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportStoryBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If both spam and harassment were absent, id would still hold R.id.harassment at the break,
      // because harassment is checked first, and that name would appear in the message.
      id = R.id.harassment;
      TextView harassment = ViewBindings.findChildViewById(rootView, id);
      if (harassment == null) {
        break missingId;
      }

      id = R.id.offensive_content;
      TextView offensiveContent = ViewBindings.findChildViewById(rootView, id);
      if (offensiveContent == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      // The declared type makes the lookup result a PMToolbar, so a view of another type at this
      // id throws ClassCastException here rather than returning null.
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.promoting_replicas;
      TextView promotingReplicas = ViewBindings.findChildViewById(rootView, id);
      if (promotingReplicas == null) {
        break missingId;
      }

      id = R.id.spam;
      TextView spam = ViewBindings.findChildViewById(rootView, id);
      if (spam == null) {
        break missingId;
      }

      id = R.id.transaction_off_dravador;
      TextView transactionOffDravador = ViewBindings.findChildViewById(rootView, id);
      if (transactionOffDravador == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentReportStoryBottomSheetBinding((LinearLayout) rootView, harassment,
          offensiveContent, pmToolBar, promotingReplicas, spam, transactionOffDravador);
    }
    // Only reached through a break, so id always names a view that was looked up and found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
