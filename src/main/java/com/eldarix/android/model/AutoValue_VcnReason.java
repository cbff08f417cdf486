package com.eldarix.android.model;


/**
 * Concrete VcnReason; its Gson adapter is the one $AutoValue_VcnReason declares.
 */
final class AutoValue_VcnReason extends $AutoValue_VcnReason {

  AutoValue_VcnReason(
      String reason,
      String checkoutToken) {
    super(reason, checkoutToken);
  }
}
