/*
 * Holds the views of the party showroom list screen: a header, a toolbar and a recycler list under
 * a LinearLayout root. Both inflate overloads end in bind, which looks up each required child in
 * order and returns a binding holding them all, or throws naming the first one absent.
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
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;

public final class PartyShowroomListFragmentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header, not the raw view, so the header's own children are
   * reached through its fields.
   */
  @NonNull
  public final PartyShowroomListHeaderBinding partyShowroomListDialogHeader;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMRecyclerView recyclerView;

  private PartyShowroomListFragmentV2Binding(@NonNull LinearLayout rootView,
      @NonNull PartyShowroomListHeaderBinding partyShowroomListDialogHeader,
      @NonNull PMToolbar pmToolBar, @NonNull PMRecyclerView recyclerView) {
    this.rootView = rootView;
    this.partyShowroomListDialogHeader = partyShowroomListDialogHeader;
    this.pmToolBar = pmToolBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyShowroomListFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but without attaching lets the parent supply layout params while the
   * call still returns the new root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static PartyShowroomListFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_showroom_list_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyShowroomListFragmentV2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break out of this block leaves the failing id for
    // the message below.
    missingId: {
      id = R.id.partyShowroomListDialogHeader;
      View partyShowroomListDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (partyShowroomListDialogHeader == null) {
        break missingId;
      }
      // If one of the header's inner views is absent, its bind throws with that inner id before
      // the toolbar is checked.
      PartyShowroomListHeaderBinding binding_partyShowroomListDialogHeader = PartyShowroomListHeaderBinding.bind(partyShowroomListDialogHeader);

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PMRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PartyShowroomListFragmentV2Binding((LinearLayout) rootView,
          binding_partyShowroomListDialogHeader, pmToolBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
