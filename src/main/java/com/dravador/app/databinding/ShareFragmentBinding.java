/*
 * Binds the share_fragment layout, whose root is a ScrollView, to typed fields. Plain views are
 * stored as found; each included sub-layout is first found as a plain View and then wrapped by the
 * bind method of its own binding type. bind walks the ids in one fixed order and throws with the
 * resource name of the first one missing; the root is also exposed as shareFragmentLayout. The
 * inflate overloads build the tree and pass it to bind, so both paths go through the same checks
 * and casts.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class ShareFragmentBinding implements ViewBinding {
  /**
   * The ScrollView root; getRoot returns it, and shareFragmentLayout refers to the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a view: callers reach the included row's views through its own
   * fields, and its root view through that binding.
   */
  @NonNull
  public final ButtonTableRowBottomBinding copyLinkButton;

  @NonNull
  public final ButtonTableRowMiddleBinding emailButton;

  /**
   * Looked up with the PMButton type, so the view with this id in the layout is expected to be a
   * PMButton.
   */
  @NonNull
  public final PMButton fbButton;

  @NonNull
  public final PMTextView fbSharingProTip2;

  @NonNull
  public final ButtonTableRowMiddleBinding instagramButton;

  @NonNull
  public final ButtonTableRowMiddleBinding messengerButton;

  @NonNull
  public final LinearLayout partiesContainer;

  @NonNull
  public final ButtonTableRowMiddleBinding pinterestButton;

  @NonNull
  public final ShareInviteCodeItemBinding referralContainer;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final LinearLayout sendToFriendsContainer;

  /**
   * Not looked up: bind fills it by casting the root, so it is the same ScrollView that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView shareFragmentLayout;

  @NonNull
  public final LinearLayout shareToNetworkContainer;

  /**
   * Wraps the view with id share_to_users_container via ShareToUsersContainerBinding.bind.
   */
  @NonNull
  public final ShareToUsersContainerBinding shareToUsersContainer;

  @NonNull
  public final LinearLayout shareWithFollowersAndPartyContainer;

  /**
   * The only field that uses the single-row binding type; the other row buttons use the middle or
   * bottom variants.
   */
  @NonNull
  public final ButtonTableRowSingleBinding shareWithFollowersButton;

  @NonNull
  public final PMButton smsButton;

  @NonNull
  public final ButtonTableRowMiddleBinding snapchatButton;

  @NonNull
  public final PMTextView terms;

  @NonNull
  public final ButtonTableRowBottomBinding tumblrButton;

  @NonNull
  public final ButtonTableRowMiddleBinding twitterButton;

  /**
   * Private, so every instance comes from bind with every lookup already done and every included
   * layout already wrapped.
   */
  private ShareFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ButtonTableRowBottomBinding copyLinkButton,
      @NonNull ButtonTableRowMiddleBinding emailButton, @NonNull PMButton fbButton,
      @NonNull PMTextView fbSharingProTip2, @NonNull ButtonTableRowMiddleBinding instagramButton,
      @NonNull ButtonTableRowMiddleBinding messengerButton,
      @NonNull LinearLayout partiesContainer, @NonNull ButtonTableRowMiddleBinding pinterestButton,
      @NonNull ShareInviteCodeItemBinding referralContainer, @NonNull LinearLayout scrollContainer,
      @NonNull LinearLayout sendToFriendsContainer, @NonNull ScrollView shareFragmentLayout,
      @NonNull LinearLayout shareToNetworkContainer,
      @NonNull ShareToUsersContainerBinding shareToUsersContainer,
      @NonNull LinearLayout shareWithFollowersAndPartyContainer,
      @NonNull ButtonTableRowSingleBinding shareWithFollowersButton, @NonNull PMButton smsButton,
      @NonNull ButtonTableRowMiddleBinding snapchatButton, @NonNull PMTextView terms,
      @NonNull ButtonTableRowBottomBinding tumblrButton,
      @NonNull ButtonTableRowMiddleBinding twitterButton) {
    this.rootView = rootView;
    this.copyLinkButton = copyLinkButton;
    this.emailButton = emailButton;
    this.fbButton = fbButton;
    this.fbSharingProTip2 = fbSharingProTip2;
    this.instagramButton = instagramButton;
    this.messengerButton = messengerButton;
    this.partiesContainer = partiesContainer;
    this.pinterestButton = pinterestButton;
    this.referralContainer = referralContainer;
    this.scrollContainer = scrollContainer;
    this.sendToFriendsContainer = sendToFriendsContainer;
    this.shareFragmentLayout = shareFragmentLayout;
    this.shareToNetworkContainer = shareToNetworkContainer;
    this.shareToUsersContainer = shareToUsersContainer;
    this.shareWithFollowersAndPartyContainer = shareWithFollowersAndPartyContainer;
    this.shareWithFollowersButton = shareWithFollowersButton;
    this.smsButton = smsButton;
    this.snapchatButton = snapchatButton;
    this.terms = terms;
    this.tumblrButton = tumblrButton;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in addView below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that after a break it names the missing view. Lookups
    // run in declaration order from copy_link_button to twitterButton, so when several ids are
    // missing only the earliest in that order is reported.
    missingId: {
      id = R.id.copy_link_button;
      View copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }
      // Each included layout is wrapped as soon as its view is found, so anything its binding's
      // bind throws surfaces before later ids here are even looked up.
      ButtonTableRowBottomBinding binding_copyLinkButton = ButtonTableRowBottomBinding.bind(copyLinkButton);

      id = R.id.emailButton;
      View emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }
      ButtonTableRowMiddleBinding binding_emailButton = ButtonTableRowMiddleBinding.bind(emailButton);

      id = R.id.fbButton;
      // A lookup typed as a concrete view class, unlike the included rows, which are looked up as
      // plain View and then wrapped.
      PMButton fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.fbSharingProTip2;
      PMTextView fbSharingProTip2 = ViewBindings.findChildViewById(rootView, id);
      if (fbSharingProTip2 == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      View instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }
      ButtonTableRowMiddleBinding binding_instagramButton = ButtonTableRowMiddleBinding.bind(instagramButton);

      id = R.id.messengerButton;
      View messengerButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerButton == null) {
        break missingId;
      }
      ButtonTableRowMiddleBinding binding_messengerButton = ButtonTableRowMiddleBinding.bind(messengerButton);

      id = R.id.parties_container;
      LinearLayout partiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (partiesContainer == null) {
        break missingId;
      }

      id = R.id.pinterestButton;
      View pinterestButton = ViewBindings.findChildViewById(rootView, id);
      if (pinterestButton == null) {
        break missingId;
      }
      ButtonTableRowMiddleBinding binding_pinterestButton = ButtonTableRowMiddleBinding.bind(pinterestButton);

      id = R.id.referralContainer;
      View referralContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralContainer == null) {
        break missingId;
      }
      ShareInviteCodeItemBinding binding_referralContainer = ShareInviteCodeItemBinding.bind(referralContainer);

      id = R.id.scrollContainer;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sendToFriendsContainer;
      LinearLayout sendToFriendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendToFriendsContainer == null) {
        break missingId;
      }

      // The cast happens mid-sequence: a root that is not a ScrollView throws ClassCastException
      // after sendToFriendsContainer is found but before shareToNetworkContainer is checked.
      ScrollView shareFragmentLayout = (ScrollView) rootView;

      id = R.id.shareToNetworkContainer;
      LinearLayout shareToNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareToNetworkContainer == null) {
        break missingId;
      }

      id = R.id.share_to_users_container;
      View shareToUsersContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareToUsersContainer == null) {
        break missingId;
      }
      // The wrapper for this included layout is built from the found view, and the wrapper, not
      // the raw view, is what the field stores.
      ShareToUsersContainerBinding binding_shareToUsersContainer = ShareToUsersContainerBinding.bind(shareToUsersContainer);

      id = R.id.share_with_followers_and_party_container;
      LinearLayout shareWithFollowersAndPartyContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareWithFollowersAndPartyContainer == null) {
        break missingId;
      }

      id = R.id.shareWithFollowersButton;
      View shareWithFollowersButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWithFollowersButton == null) {
        break missingId;
      }
      // This wrapper uses ButtonTableRowSingleBinding; changing the include's layout type requires
      // changing both this call and the field type.
      ButtonTableRowSingleBinding binding_shareWithFollowersButton = ButtonTableRowSingleBinding.bind(shareWithFollowersButton);

      id = R.id.smsButton;
      PMButton smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.snapchatButton;
      View snapchatButton = ViewBindings.findChildViewById(rootView, id);
      if (snapchatButton == null) {
        break missingId;
      }
      ButtonTableRowMiddleBinding binding_snapchatButton = ButtonTableRowMiddleBinding.bind(snapchatButton);

      id = R.id.terms;
      PMTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tumblrButton;
      View tumblrButton = ViewBindings.findChildViewById(rootView, id);
      if (tumblrButton == null) {
        break missingId;
      }
      // tumblrButton and copyLinkButton both use the bottom-row binding type; the other row
      // buttons use the middle-row type.
      ButtonTableRowBottomBinding binding_tumblrButton = ButtonTableRowBottomBinding.bind(tumblrButton);

      id = R.id.twitterButton;
      View twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }
      ButtonTableRowMiddleBinding binding_twitterButton = ButtonTableRowMiddleBinding.bind(twitterButton);

      // The root is cast to ScrollView again here; by now the earlier cast has already succeeded,
      // so this one cannot fail.
      return new ShareFragmentBinding((ScrollView) rootView, binding_copyLinkButton,
          binding_emailButton, fbButton, fbSharingProTip2, binding_instagramButton,
          binding_messengerButton, partiesContainer, binding_pinterestButton,
          binding_referralContainer, scrollContainer, sendToFriendsContainer, shareFragmentLayout,
          shareToNetworkContainer, binding_shareToUsersContainer,
          shareWithFollowersAndPartyContainer, binding_shareWithFollowersButton, smsButton,
          binding_snapchatButton, terms, binding_tumblrButton, binding_twitterButton);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
