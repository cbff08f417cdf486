/*
 * Gives typed access to the views of the find_people_header layout, so callers can use each view
 * without looking it up themselves. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds thirteen child ids in a fixed order and creates the binding only when every
 * one of them is found. If an id is missing, the search stops there and throws a
 * NullPointerException that names that resource. The constructor is private, so the only way to
 * get an instance is through bind, and getRoot returns the same root that bind was given.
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

public final class FindPeopleHeaderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; the cast runs only after all thirteen
   * lookups succeed, so a root of another type fails with ClassCastException late.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and set once, and each is non-null because bind checks every
   * lookup before calling the constructor.
   */
  @NonNull
  public final PMTextView contactsTextView;

  @NonNull
  public final PMTextView fbTextView;

  @NonNull
  public final LinearLayout findContactsLayout;

  @NonNull
  public final LinearLayout findFBFriendsLayout;

  @NonNull
  public final LinearLayout findTwitterFriendsLayout;

  @NonNull
  public final LinearLayout myBrandsLayout;

  @NonNull
  public final PMTextView myBrandsTitle;

  @NonNull
  public final PMTextView newClosetsTitle;

  @NonNull
  public final LinearLayout newPeopleLayout;

  @NonNull
  public final LinearLayout peopleInMyCityLayout;

  @NonNull
  public final PMTextView peopleInMyCityTitle;

  @NonNull
  public final LinearLayout peopleInMyCollegeLayout;

  @NonNull
  public final PMTextView peopleInMyCollegeTitle;

  /**
   * Only stores references; all checks happen in bind, which is the only caller.
   */
  private FindPeopleHeaderBinding(@NonNull LinearLayout rootView, @NonNull PMTextView contactsTextView,
      @NonNull PMTextView fbTextView, @NonNull LinearLayout findContactsLayout,
      @NonNull LinearLayout findFBFriendsLayout, @NonNull LinearLayout findTwitterFriendsLayout,
      @NonNull LinearLayout myBrandsLayout, @NonNull PMTextView myBrandsTitle,
      @NonNull PMTextView newClosetsTitle, @NonNull LinearLayout newPeopleLayout,
      @NonNull LinearLayout peopleInMyCityLayout, @NonNull PMTextView peopleInMyCityTitle,
      @NonNull LinearLayout peopleInMyCollegeLayout, @NonNull PMTextView peopleInMyCollegeTitle) {
    this.rootView = rootView;
    this.contactsTextView = contactsTextView;
    this.fbTextView = fbTextView;
    this.findContactsLayout = findContactsLayout;
    this.findFBFriendsLayout = findFBFriendsLayout;
    this.findTwitterFriendsLayout = findTwitterFriendsLayout;
    this.myBrandsLayout = myBrandsLayout;
    this.myBrandsTitle = myBrandsTitle;
    this.newClosetsTitle = newClosetsTitle;
    this.newPeopleLayout = newPeopleLayout;
    this.peopleInMyCityLayout = peopleInMyCityLayout;
    this.peopleInMyCityTitle = peopleInMyCityTitle;
    this.peopleInMyCollegeLayout = peopleInMyCollegeLayout;
    this.peopleInMyCollegeTitle = peopleInMyCollegeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPeopleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPeopleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done separately below so it can be made optional.
    View root = inflater.inflate(R.layout.find_people_header, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    // Runs after attaching, so a missing child throws while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FindPeopleHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break, id holds the failing one; with
    // fbTextView and myBrandsTitle both absent, the message names fbTextView, since it is checked
    // first.
    missingId: {
      id = R.id.contactsTextView;
      // ViewBindings searches the children of rootView and not rootView itself, so an id placed on
      // the root would count as missing.
      PMTextView contactsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactsTextView == null) {
        break missingId;
      }

      id = R.id.fbTextView;
      PMTextView fbTextView = ViewBindings.findChildViewById(rootView, id);
      if (fbTextView == null) {
        break missingId;
      }

      id = R.id.findContactsLayout;
      LinearLayout findContactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (findContactsLayout == null) {
        break missingId;
      }

      id = R.id.findFBFriendsLayout;
      LinearLayout findFBFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (findFBFriendsLayout == null) {
        break missingId;
      }

      id = R.id.findTwitterFriendsLayout;
      LinearLayout findTwitterFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (findTwitterFriendsLayout == null) {
        break missingId;
      }

      id = R.id.myBrandsLayout;
      LinearLayout myBrandsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBrandsLayout == null) {
        break missingId;
      }

      id = R.id.myBrandsTitle;
      PMTextView myBrandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBrandsTitle == null) {
        break missingId;
      }

      id = R.id.newClosetsTitle;
      PMTextView newClosetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newClosetsTitle == null) {
        break missingId;
      }

      id = R.id.newPeopleLayout;
      LinearLayout newPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPeopleLayout == null) {
        break missingId;
      }

      id = R.id.peopleInMyCityLayout;
      LinearLayout peopleInMyCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleInMyCityLayout == null) {
        break missingId;
      }

      id = R.id.peopleInMyCityTitle;
      PMTextView peopleInMyCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleInMyCityTitle == null) {
        break missingId;
      }

      id = R.id.peopleInMyCollegeLayout;
      LinearLayout peopleInMyCollegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleInMyCollegeLayout == null) {
        break missingId;
      }

      id = R.id.peopleInMyCollegeTitle;
      PMTextView peopleInMyCollegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (peopleInMyCollegeTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FindPeopleHeaderBinding((LinearLayout) rootView, contactsTextView, fbTextView,
          findContactsLayout, findFBFriendsLayout, findTwitterFriendsLayout, myBrandsLayout,
          myBrandsTitle, newClosetsTitle, newPeopleLayout, peopleInMyCityLayout, peopleInMyCityTitle,
          peopleInMyCollegeLayout, peopleInMyCollegeTitle);
    }
    // Turns the int id into its full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding that contains a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
