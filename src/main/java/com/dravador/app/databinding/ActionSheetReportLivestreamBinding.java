/*
 * Holds typed references to the action_sheet_report_livestream layout: pmToolBar, cancel and seven
 * further TextViews from deceptive to unsafeActivities. Instances come only from bind, called
 * directly on an existing root or reached through inflate, and bind either finds all nine views or
 * throws, so each public field is set once and never null.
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

public final class ActionSheetReportLivestreamBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed through getRoot as a LinearLayout rather than a
   * generic View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deceptive;

  @NonNull
  public final TextView gambling;

  @NonNull
  public final TextView harassment;

  @NonNull
  public final TextView notAllowed;

  @NonNull
  public final TextView nudity;

  @NonNull
  public final TextView offlineTransaction;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView unsafeActivities;

  private ActionSheetReportLivestreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView deceptive, @NonNull TextView gambling,
      @NonNull TextView harassment, @NonNull TextView notAllowed, @NonNull TextView nudity,
      @NonNull TextView offlineTransaction, @NonNull PMToolbar pmToolBar,
      @NonNull TextView unsafeActivities) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deceptive = deceptive;
    this.gambling = gambling;
    this.harassment = harassment;
    this.notAllowed = notAllowed;
    this.nudity = nudity;
    this.offlineTransaction = offlineTransaction;
    this.pmToolBar = pmToolBar;
    this.unsafeActivities = unsafeActivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetReportLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetReportLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; that is left to the addView call below so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.action_sheet_report_livestream, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetReportLivestreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked from cancel to unsafe_activities and the first null ends the search. With
    // nudity and pmToolBar both missing, the break comes at nudity, so only nudity is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deceptive;
      TextView deceptive = ViewBindings.findChildViewById(rootView, id);
      if (deceptive == null) {
        break missingId;
      }

      id = R.id.gambling;
      TextView gambling = ViewBindings.findChildViewById(rootView, id);
      if (gambling == null) {
        break missingId;
      }

      id = R.id.harassment;
      TextView harassment = ViewBindings.findChildViewById(rootView, id);
      if (harassment == null) {
        break missingId;
      }

      id = R.id.not_allowed;
      TextView notAllowed = ViewBindings.findChildViewById(rootView, id);
      if (notAllowed == null) {
        break missingId;
      }

      id = R.id.nudity;
      TextView nudity = ViewBindings.findChildViewById(rootView, id);
      if (nudity == null) {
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

      id = R.id.unsafe_activities;
      TextView unsafeActivities = ViewBindings.findChildViewById(rootView, id);
      if (unsafeActivities == null) {
        break missingId;
      }

      // Every lookup found its view; the cast requires the layout root to be a LinearLayout.
      return new ActionSheetReportLivestreamBinding((LinearLayout) rootView, cancel, deceptive,
          gambling, harassment, notAllowed, nudity, offlineTransaction, pmToolBar,
          unsafeActivities);
    }
    // getResourceName maps the remaining id to its package:type/entry name so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
