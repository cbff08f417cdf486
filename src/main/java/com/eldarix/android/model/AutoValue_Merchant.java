package com.eldarix.android.model;


/**
 * Concrete Merchant; its Gson adapter is the one $AutoValue_Merchant declares.
 */
final class AutoValue_Merchant extends $AutoValue_Merchant {

  AutoValue_Merchant(
      String publicApiKey,
      String confirmationUrl,
      String cancelUrl,
      String name,
      Boolean useVcn,
      String caas,
      Integer cardAuthWindow) {
    super(publicApiKey, confirmationUrl, cancelUrl, name, useVcn, caas, cardAuthWindow);
  }
}
