/*
 * Gives typed access to the views of the party_invite_fragment layout, whose root is a ScrollView.
 * The inflate overloads create the view tree and hand its root to bind. bind finds each of the ten
 * required children by id in a fixed order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Each public field is set once in the constructor and points at a view beneath rootView.
 */
public final class PartyInviteFragmentBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMGlideImageView covershotBGImageView;

  @NonNull
  public final PMGlideImageView covershotImageView;

  @NonNull
  public final PMTextView descriptionView;

  @NonNull
  public final PMTextView guidelinesView;

  @NonNull
  public final PMTextView hostsLabelView;

  @NonNull
  public final GridLayout hostsLayout;

  @NonNull
  public final PMButton inviteButton;

  @NonNull
  public final PMTextView partyLocationView;

  @NonNull
  public final PMTextView partyTimeView;

  @NonNull
  public final PMTextView partyTitleView;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private PartyInviteFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PMGlideImageView covershotBGImageView,
      @NonNull PMGlideImageView covershotImageView, @NonNull PMTextView descriptionView,
      @NonNull PMTextView guidelinesView, @NonNull PMTextView hostsLabelView,
      @NonNull GridLayout hostsLayout, @NonNull PMButton inviteButton,
      @NonNull PMTextView partyLocationView, @NonNull PMTextView partyTimeView,
      @NonNull PMTextView partyTitleView) {
    this.rootView = rootView;
    this.covershotBGImageView = covershotBGImageView;
    this.covershotImageView = covershotImageView;
    this.descriptionView = descriptionView;
    this.guidelinesView = guidelinesView;
    this.hostsLabelView = hostsLabelView;
    this.hostsLayout = hostsLayout;
    this.inviteButton = inviteButton;
    this.partyLocationView = partyLocationView;
    this.partyTimeView = partyTimeView;
    this.partyTitleView = partyTitleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still shapes the root's
    // layout params; attaching happens on the next lines only when asked for.
    View root = inflater.inflate(R.layout.party_invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyInviteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the exception code, and id then holds the id of
    // the view that was missing.
    missingId: {
      id = R.id.covershotBGImageView;
      // findChildViewById looks only among the descendants of rootView, never at rootView itself.
      PMGlideImageView covershotBGImageView = ViewBindings.findChildViewById(rootView, id);
      if (covershotBGImageView == null) {
        break missingId;
      }

      id = R.id.covershotImageView;
      PMGlideImageView covershotImageView = ViewBindings.findChildViewById(rootView, id);
      if (covershotImageView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      PMTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.guidelinesView;
      PMTextView guidelinesView = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesView == null) {
        break missingId;
      }

      id = R.id.hostsLabelView;
      PMTextView hostsLabelView = ViewBindings.findChildViewById(rootView, id);
      if (hostsLabelView == null) {
        break missingId;
      }

      id = R.id.hostsLayout;
      GridLayout hostsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostsLayout == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      PMButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.partyLocationView;
      PMTextView partyLocationView = ViewBindings.findChildViewById(rootView, id);
      if (partyLocationView == null) {
        break missingId;
      }

      id = R.id.partyTimeView;
      PMTextView partyTimeView = ViewBindings.findChildViewById(rootView, id);
      if (partyTimeView == null) {
        break missingId;
      }

      id = R.id.partyTitleView;
      PMTextView partyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (partyTitleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; a different root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new PartyInviteFragmentBinding((ScrollView) rootView, covershotBGImageView,
          covershotImageView, descriptionView, guidelinesView, hostsLabelView, hostsLayout,
          inviteButton, partyLocationView, partyTimeView, partyTitleView);
    }
    // The numeric id is turned into its resource name, such as the app package followed by
    // :id/inviteButton, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
