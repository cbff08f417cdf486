/*
 * Gives typed, non-null access to the 22 child views of the find_friends_fragment layout, grouped
 * by name prefix into contacts, fb, suggested users, tw and user sections. inflate creates the
 * view tree and passes its root to bind, which resolves every child by id in one fixed sequence.
 * It constructs the holder only once all 22 are found. If any lookup returns null, bind stops at
 * that id and throws, so it never returns a partly filled instance.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * Every public field is final and set once by the private constructor, so a holder stays tied to
 * the one view tree it was bound from; binding a new tree means calling bind or inflate again.
 */
public final class FindFriendsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The contacts section has four views: an icon, a second icon named more, a title and its
   * enclosing RelativeLayout. Unlike fb and tw, it has no count title or image strip.
   */
  @NonNull
  public final ImageView contactsIconView;

  @NonNull
  public final ImageView contactsMoreIconView;

  @NonNull
  public final PMTextView contactsPaneTitle;

  @NonNull
  public final RelativeLayout contactsPanelLayout;

  /**
   * The fb section has six views: a count title, a LinearLayout of images, a panel layout, two
   * icons and a pane title. The tw fields below mirror it one for one.
   */
  @NonNull
  public final PMTextView fbFriendsCountTitle;

  @NonNull
  public final LinearLayout fbFriendsImages;

  @NonNull
  public final RelativeLayout fbFriendsPanelLayout;

  @NonNull
  public final ImageView fbIconView;

  @NonNull
  public final ImageView fbMoreIconView;

  @NonNull
  public final PMTextView fbPaneTitle;

  /**
   * The suggested-users section has images, a count title, a pane title and a panel layout, but no
   * icon views. Its images field uses the prefix suggestedUser rather than suggestedUsers, which
   * matters when searching for the id.
   */
  @NonNull
  public final LinearLayout suggestedUserImages;

  @NonNull
  public final PMTextView suggestedUsersCountTitle;

  @NonNull
  public final PMTextView suggestedUsersPaneTitle;

  @NonNull
  public final RelativeLayout suggestedUsersPanelLayout;

  /**
   * Six tw views, matching the fb fields in type and role.
   */
  @NonNull
  public final PMTextView twFriendsCountTitle;

  @NonNull
  public final LinearLayout twFriendsImages;

  @NonNull
  public final RelativeLayout twFriendsPanelLayout;

  @NonNull
  public final ImageView twIconView;

  @NonNull
  public final ImageView twMoreIconView;

  @NonNull
  public final PMTextView twPaneTitle;

  /**
   * Only two user views, both ImageViews, with no pane title or panel layout for this prefix.
   */
  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final ImageView userMoreIconView;

  /**
   * Takes the root and the 22 children in the same alphabetical order as the fields and as the
   * lookups in bind. The arguments are positional, so reordering parameters without reordering the
   * call in bind would silently swap views of matching types.
   */
  private FindFriendsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactsIconView, @NonNull ImageView contactsMoreIconView,
      @NonNull PMTextView contactsPaneTitle, @NonNull RelativeLayout contactsPanelLayout,
      @NonNull PMTextView fbFriendsCountTitle, @NonNull LinearLayout fbFriendsImages,
      @NonNull RelativeLayout fbFriendsPanelLayout, @NonNull ImageView fbIconView,
      @NonNull ImageView fbMoreIconView, @NonNull PMTextView fbPaneTitle,
      @NonNull LinearLayout suggestedUserImages, @NonNull PMTextView suggestedUsersCountTitle,
      @NonNull PMTextView suggestedUsersPaneTitle,
      @NonNull RelativeLayout suggestedUsersPanelLayout,
      @NonNull PMTextView twFriendsCountTitle, @NonNull LinearLayout twFriendsImages,
      @NonNull RelativeLayout twFriendsPanelLayout, @NonNull ImageView twIconView,
      @NonNull ImageView twMoreIconView, @NonNull PMTextView twPaneTitle,
      @NonNull ImageView userIconView, @NonNull ImageView userMoreIconView) {
    this.rootView = rootView;
    this.contactsIconView = contactsIconView;
    this.contactsMoreIconView = contactsMoreIconView;
    this.contactsPaneTitle = contactsPaneTitle;
    this.contactsPanelLayout = contactsPanelLayout;
    this.fbFriendsCountTitle = fbFriendsCountTitle;
    this.fbFriendsImages = fbFriendsImages;
    this.fbFriendsPanelLayout = fbFriendsPanelLayout;
    this.fbIconView = fbIconView;
    this.fbMoreIconView = fbMoreIconView;
    this.fbPaneTitle = fbPaneTitle;
    this.suggestedUserImages = suggestedUserImages;
    this.suggestedUsersCountTitle = suggestedUsersCountTitle;
    this.suggestedUsersPaneTitle = suggestedUsersPaneTitle;
    this.suggestedUsersPanelLayout = suggestedUsersPanelLayout;
    this.twFriendsCountTitle = twFriendsCountTitle;
    this.twFriendsImages = twFriendsImages;
    this.twFriendsPanelLayout = twFriendsPanelLayout;
    this.twIconView = twIconView;
    this.twMoreIconView = twMoreIconView;
    this.twPaneTitle = twPaneTitle;
    this.userIconView = userIconView;
    this.userMoreIconView = userMoreIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached and without layout
   * parameters derived from a parent.
   */
  @NonNull
  public static FindFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the return value the layout's root rather than parent, so bind receives the
    // view it casts to LinearLayout.
    View root = inflater.inflate(R.layout.find_friends_fragment, parent, false);
    // Attaches after inflation, which requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the 22 ids in the alphabetical order of their field names, so the first absent one in
   * that order is reported. Example: with fbIconView and twPaneTitle both absent, bind stops at
   * fbIconView and the message ends with its name in the package:id/fbIconView form that
   * getResourceName gives.
   */
  @NonNull
  public static FindFriendsFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.contactsIconView;
      ImageView contactsIconView = ViewBindings.findChildViewById(rootView, id);
      if (contactsIconView == null) {
        break missingId;
      }

      id = R.id.contactsMoreIconView;
      ImageView contactsMoreIconView = ViewBindings.findChildViewById(rootView, id);
      if (contactsMoreIconView == null) {
        break missingId;
      }

      id = R.id.contactsPaneTitle;
      PMTextView contactsPaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsPaneTitle == null) {
        break missingId;
      }

      id = R.id.contactsPanelLayout;
      RelativeLayout contactsPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsPanelLayout == null) {
        break missingId;
      }

      id = R.id.fbFriendsCountTitle;
      PMTextView fbFriendsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbFriendsCountTitle == null) {
        break missingId;
      }

      id = R.id.fbFriendsImages;
      LinearLayout fbFriendsImages = ViewBindings.findChildViewById(rootView, id);
      if (fbFriendsImages == null) {
        break missingId;
      }

      id = R.id.fbFriendsPanelLayout;
      RelativeLayout fbFriendsPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbFriendsPanelLayout == null) {
        break missingId;
      }

      id = R.id.fbIconView;
      ImageView fbIconView = ViewBindings.findChildViewById(rootView, id);
      if (fbIconView == null) {
        break missingId;
      }

      id = R.id.fbMoreIconView;
      ImageView fbMoreIconView = ViewBindings.findChildViewById(rootView, id);
      if (fbMoreIconView == null) {
        break missingId;
      }

      id = R.id.fbPaneTitle;
      PMTextView fbPaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbPaneTitle == null) {
        break missingId;
      }

      id = R.id.suggestedUserImages;
      LinearLayout suggestedUserImages = ViewBindings.findChildViewById(rootView, id);
      if (suggestedUserImages == null) {
        break missingId;
      }

      id = R.id.suggestedUsersCountTitle;
      PMTextView suggestedUsersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedUsersCountTitle == null) {
        break missingId;
      }

      id = R.id.suggestedUsersPaneTitle;
      PMTextView suggestedUsersPaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedUsersPaneTitle == null) {
        break missingId;
      }

      id = R.id.suggestedUsersPanelLayout;
      RelativeLayout suggestedUsersPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedUsersPanelLayout == null) {
        break missingId;
      }

      id = R.id.twFriendsCountTitle;
      PMTextView twFriendsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (twFriendsCountTitle == null) {
        break missingId;
      }

      id = R.id.twFriendsImages;
      LinearLayout twFriendsImages = ViewBindings.findChildViewById(rootView, id);
      if (twFriendsImages == null) {
        break missingId;
      }

      id = R.id.twFriendsPanelLayout;
      RelativeLayout twFriendsPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (twFriendsPanelLayout == null) {
        break missingId;
      }

      id = R.id.twIconView;
      ImageView twIconView = ViewBindings.findChildViewById(rootView, id);
      if (twIconView == null) {
        break missingId;
      }

      id = R.id.twMoreIconView;
      ImageView twMoreIconView = ViewBindings.findChildViewById(rootView, id);
      if (twMoreIconView == null) {
        break missingId;
      }

      id = R.id.twPaneTitle;
      PMTextView twPaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (twPaneTitle == null) {
        break missingId;
      }

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.userMoreIconView;
      ImageView userMoreIconView = ViewBindings.findChildViewById(rootView, id);
      if (userMoreIconView == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The root cast still throws ClassCastException
      // if the layout's root is not a LinearLayout, even though every child was found.
      return new FindFriendsFragmentBinding((LinearLayout) rootView, contactsIconView,
          contactsMoreIconView, contactsPaneTitle, contactsPanelLayout, fbFriendsCountTitle,
          fbFriendsImages, fbFriendsPanelLayout, fbIconView, fbMoreIconView, fbPaneTitle,
          suggestedUserImages, suggestedUsersCountTitle, suggestedUsersPaneTitle,
          suggestedUsersPanelLayout, twFriendsCountTitle, twFriendsImages, twFriendsPanelLayout,
          twIconView, twMoreIconView, twPaneTitle, userIconView, userMoreIconView);
    }
    // getResourceName turns the numeric id into a readable name, so the exception identifies the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
