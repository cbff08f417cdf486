/*
 * Holds typed references to the views of the edit-profile form layout, whose top view is a
 * ScrollView. Both inflate methods end in bind, and bind can also be called on a view tree that
 * already exists. bind looks up fifteen children by id in a fixed order and passes them, with the
 * root, to the private constructor. An instance therefore exists only when every lookup succeeded;
 * the first missing view aborts with a NullPointerException that names its id. All fields are
 * final, so a binding keeps pointing at the same views for its lifetime.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.CollegeInfoEditText;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextSelect;
import com.dravador.ui.customviews.PMEditTextSpinner;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class EditProfileFormFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot returns; the public scrollView field
   * refers to this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMEditTextClear aboutMe;

  @NonNull
  public final PMTextView accountInfo;

  @NonNull
  public final PMAvataarGlideImageView avatarImageView;

  @NonNull
  public final ImageView avatarOverlay;

  @NonNull
  public final PMEditTextClear firstNameEditText;

  @NonNull
  public final PMEditTextSpinner genderContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final PMGlideImageView headerImage;

  @NonNull
  public final ImageView headerImageOverlay;

  @NonNull
  public final PMEditTextClear lastNameEditText;

  @NonNull
  public final CollegeInfoEditText myCollege;

  @NonNull
  public final PMEditTextSelect myLocation;

  @NonNull
  public final PMEditTextClear myWebsiteEditText;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Not looked up by id: bind fills it with the root view cast to ScrollView, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GridLayout userInfoLayout;

  /**
   * Only stores the references. bind does every lookup and check before calling it, which is why
   * it is private.
   */
  private EditProfileFormFragmentBinding(@NonNull ScrollView rootView, @NonNull PMEditTextClear aboutMe,
      @NonNull PMTextView accountInfo, @NonNull PMAvataarGlideImageView avatarImageView,
      @NonNull ImageView avatarOverlay, @NonNull PMEditTextClear firstNameEditText,
      @NonNull PMEditTextSpinner genderContainer, @NonNull ConstraintLayout headerContainer,
      @NonNull PMGlideImageView headerImage, @NonNull ImageView headerImageOverlay,
      @NonNull PMEditTextClear lastNameEditText, @NonNull CollegeInfoEditText myCollege,
      @NonNull PMEditTextSelect myLocation, @NonNull PMEditTextClear myWebsiteEditText,
      @NonNull LinearLayout nameLayout, @NonNull ScrollView scrollView,
      @NonNull GridLayout userInfoLayout) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.accountInfo = accountInfo;
    this.avatarImageView = avatarImageView;
    this.avatarOverlay = avatarOverlay;
    this.firstNameEditText = firstNameEditText;
    this.genderContainer = genderContainer;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.headerImageOverlay = headerImageOverlay;
    this.lastNameEditText = lastNameEditText;
    this.myCollege = myCollege;
    this.myLocation = myLocation;
    this.myWebsiteEditText = myWebsiteEditText;
    this.nameLayout = nameLayout;
    this.scrollView = scrollView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params generated from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static EditProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand still lets a parent supply layout
    // params, while attachToParent alone decides whether the view is attached. When attachToParent
    // is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.edit_profile_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether inflated here or elsewhere. Each lookup
   * assigns id before it searches, so on failure id names the first absent view in lookup order.
   * For example, if aboutMe is found but accountInfo is not, the block is left with id equal to
   * R.id.accountInfo, and the message carries that resource name.
   */
  @NonNull
  public static EditProfileFormFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.aboutMe;
      PMEditTextClear aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.accountInfo;
      PMTextView accountInfo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.firstNameEditText;
      PMEditTextClear firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.gender_container;
      PMEditTextSpinner genderContainer = ViewBindings.findChildViewById(rootView, id);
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
      PMEditTextClear lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.myCollege;
      CollegeInfoEditText myCollege = ViewBindings.findChildViewById(rootView, id);
      if (myCollege == null) {
        break missingId;
      }

      id = R.id.myLocation;
      PMEditTextSelect myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.myWebsiteEditText;
      PMEditTextClear myWebsiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (myWebsiteEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The root itself is the scroll view, and this step leaves id unchanged. The cast throws
      // ClassCastException if rootView is not a ScrollView, even though every earlier lookup
      // succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.userInfoLayout;
      GridLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      return new EditProfileFormFragmentBinding((ScrollView) rootView, aboutMe, accountInfo,
          avatarImageView, avatarOverlay, firstNameEditText, genderContainer, headerContainer,
          headerImage, headerImageOverlay, lastNameEditText, myCollege, myLocation,
          myWebsiteEditText, nameLayout, scrollView, userInfoLayout);
    }
    // Reached only through a break, since the successful path returns inside the block.
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
