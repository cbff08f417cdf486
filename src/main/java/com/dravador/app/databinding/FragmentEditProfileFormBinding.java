/*
 * Binds the profile-editing form: a ScrollView root holding header and avatar images with
 * overlays, name and detail FormEditText fields, grouping layouts and text labels. Both inflate
 * overloads load R.layout.fragment_edit_profile_form and pass its root to bind. bind fetches each
 * required descendant by ID in declaration order, stops at the first absent one and throws with
 * its resource name. Once constructed, all 18 public references are non-null, fixed, and part of
 * one view tree. scrollView is the root itself, not a separate child.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FragmentEditProfileFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountInfo;

  @NonNull
  public final PMAvataarGlideImageView avatarImageView;

  @NonNull
  public final ImageView avatarOverlay;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FormEditText firstNameEditText;

  /**
   * Despite the container name, this is a FormEditText, the same type as the name fields.
   */
  @NonNull
  public final FormEditText genderContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final PMGlideImageView headerImage;

  @NonNull
  public final ImageView headerImageOverlay;

  @NonNull
  public final FormEditText lastNameEditText;

  @NonNull
  public final FormEditText myCollege;

  @NonNull
  public final FormEditText myLocation;

  @NonNull
  public final FormEditText myStoryDescription;

  @NonNull
  public final FormEditText myWebsiteEditText;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Same object as rootView; it is exposed under its layout ID as well as through getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sharingSocial;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Private; only bind creates instances, passing arguments in field-declaration order.
   */
  private FragmentEditProfileFormBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountInfo, @NonNull PMAvataarGlideImageView avatarImageView,
      @NonNull ImageView avatarOverlay, @NonNull View divider,
      @NonNull FormEditText firstNameEditText, @NonNull FormEditText genderContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull PMGlideImageView headerImage,
      @NonNull ImageView headerImageOverlay, @NonNull FormEditText lastNameEditText,
      @NonNull FormEditText myCollege, @NonNull FormEditText myLocation,
      @NonNull FormEditText myStoryDescription, @NonNull FormEditText myWebsiteEditText,
      @NonNull LinearLayout nameLayout, @NonNull ScrollView scrollView,
      @NonNull TextView sharingSocial, @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.avatarImageView = avatarImageView;
    this.avatarOverlay = avatarOverlay;
    this.divider = divider;
    this.firstNameEditText = firstNameEditText;
    this.genderContainer = genderContainer;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.headerImageOverlay = headerImageOverlay;
    this.lastNameEditText = lastNameEditText;
    this.myCollege = myCollege;
    this.myLocation = myLocation;
    this.myStoryDescription = myStoryDescription;
    this.myWebsiteEditText = myWebsiteEditText;
    this.nameLayout = nameLayout;
    this.scrollView = scrollView;
    this.sharingSocial = sharingSocial;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when requested. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one reached
      // is reported. Example: with both accountInfo and divider absent, the message names
      // accountInfo.
      id = R.id.accountInfo;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      PMAvataarGlideImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatarOverlay;
      ImageView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      // Found through the same descendant search as the others, so a divider placed anywhere in
      // the tree satisfies it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      FormEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.gender_container;
      FormEditText genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerImage;
      PMGlideImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerImageOverlay;
      ImageView headerImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (headerImageOverlay == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      FormEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.myCollege;
      FormEditText myCollege = ViewBindings.findChildViewById(rootView, id);
      if (myCollege == null) {
        break missingId;
      }

      id = R.id.myLocation;
      FormEditText myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.my_story_description;
      FormEditText myStoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (myStoryDescription == null) {
        break missingId;
      }

      id = R.id.myWebsiteEditText;
      FormEditText myWebsiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (myWebsiteEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than search and needs no null check; id is not updated,
      // so a failure reported after this step still names a real child.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.sharing_social;
      TextView sharingSocial = ViewBindings.findChildViewById(rootView, id);
      if (sharingSocial == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The second cast of the same root repeats the earlier one. A non-ScrollView root has
      // already thrown ClassCastException at the scrollView step.
      return new FragmentEditProfileFormBinding((ScrollView) rootView, accountInfo,
          avatarImageView, avatarOverlay, divider, firstNameEditText, genderContainer,
          headerContainer, headerImage, headerImageOverlay, lastNameEditText, myCollege, myLocation,
          myStoryDescription, myWebsiteEditText, nameLayout, scrollView, sharingSocial,
          userInfoLayout);
    }
    // getResourceName turns the leftover ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
