/*
 * Binds the fragment_show_host_certification layout, whose ConstraintLayout root contains three
 * child views, one per step. Each step is wrapped in its own binding class. bind finds each step's
 * view by id and immediately binds it with that step's binding, so all nested views are resolved
 * before the outer binding is built. A failure anywhere, at the step level or inside a step,
 * throws before any binding is returned.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentShowHostCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a whole nested binding rather than a single view. Callers reach a step's views through
   * step0's own fields and its root through step0.getRoot().
   */
  @NonNull
  public final ShowHostCertificationStep0Binding step0;

  @NonNull
  public final ShowHostCertificationStep1Binding step1;

  @NonNull
  public final ShowHostCertificationStep2Binding step2;

  private FragmentShowHostCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShowHostCertificationStep0Binding step0,
      @NonNull ShowHostCertificationStep1Binding step1,
      @NonNull ShowHostCertificationStep2Binding step2) {
    this.rootView = rootView;
    this.step0 = step0;
    this.step1 = step1;
    this.step2 = step2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowHostCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowHostCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating this layout also inflates the three step layouts inside it. bind then wraps them
    // without inflating anything again.
    View root = inflater.inflate(R.layout.fragment_show_host_certification, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowHostCertificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.step_0;
      // The step is looked up as a plain View, because its concrete type is only known to the
      // nested binding that receives it next.
      View step0 = ViewBindings.findChildViewById(rootView, id);
      if (step0 == null) {
        break missingId;
      }
      // The nested bind runs before step_1 is even searched. A view missing inside step_0
      // therefore throws from ShowHostCertificationStep0Binding and is not reported through this
      // method's missingId path.
      ShowHostCertificationStep0Binding binding_step0 = ShowHostCertificationStep0Binding.bind(step0);

      id = R.id.step_1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      ShowHostCertificationStep1Binding binding_step1 = ShowHostCertificationStep1Binding.bind(step1);

      id = R.id.step_2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      // The step_2 lookup runs only after steps 0 and 1 are found and their nested bind calls have
      // returned.
      ShowHostCertificationStep2Binding binding_step2 = ShowHostCertificationStep2Binding.bind(step2);

      // The cast requires the outer root to be a ConstraintLayout. The nested bindings are stored
      // as created, so each shares its views with this tree.
      return new FragmentShowHostCertificationBinding((ConstraintLayout) rootView, binding_step0,
          binding_step1, binding_step2);
    }
    // Reached only when one of the three step ids was not found at the outer level, for example
    // id/step_1 if the second step is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
