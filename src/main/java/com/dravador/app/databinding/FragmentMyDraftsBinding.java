/*
 * Binds the fragment_my_drafts layout: a LinearLayout root holding an empty-state container with
 * its message text and a RecyclerView for the list. inflate builds the view tree and passes the
 * root to bind, which resolves the three children by id in declaration order. It returns an
 * instance whose final fields are set once. The first id not found ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentMyDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyDraftsContainer;

  @NonNull
  public final TextView emptyDraftsMessage;

  @NonNull
  public final RecyclerView myDraftsList;

  private FragmentMyDraftsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyDraftsContainer, @NonNull TextView emptyDraftsMessage,
      @NonNull RecyclerView myDraftsList) {
    this.rootView = rootView;
    this.emptyDraftsContainer = emptyDraftsContainer;
    this.emptyDraftsMessage = emptyDraftsMessage;
    this.myDraftsList = myDraftsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the caller must
    // add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root; passing true to inflate
    // would return the parent instead, and bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_drafts, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDraftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id pointing at that view, so the message names the first
    // missing one. For example, it reports empty_drafts_message when the container exists but the
    // text does not.
    missingId: {
      id = R.id.empty_drafts_container;
      LinearLayout emptyDraftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDraftsContainer == null) {
        break missingId;
      }

      id = R.id.empty_drafts_message;
      TextView emptyDraftsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyDraftsMessage == null) {
        break missingId;
      }

      id = R.id.my_drafts_list;
      RecyclerView myDraftsList = ViewBindings.findChildViewById(rootView, id);
      if (myDraftsList == null) {
        break missingId;
      }

      // Reached only after all three lookups found their views; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new FragmentMyDraftsBinding((LinearLayout) rootView, emptyDraftsContainer,
          emptyDraftsMessage, myDraftsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
