/*
 * Holds the root View of the fragment_web_add_payment layout, with no child references. Both
 * inflate overloads end in bind, which can also wrap a view inflated elsewhere.
 */
package com.dravador.app.databinding;

public final class FragmentWebAddPaymentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.view.View rootView;

  private FragmentWebAddPaymentBinding(@androidx.annotation.NonNull android.view.View rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentWebAddPaymentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentWebAddPaymentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params; the view is added in the next step,
    // and only when asked, so attachToParent true needs a non-null parent.
    android.view.View root = inflater.inflate(com.dravador.app.R.layout.fragment_web_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentWebAddPaymentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // An explicit null fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    return new FragmentWebAddPaymentBinding((android.view.View) rootView);
  }
}
