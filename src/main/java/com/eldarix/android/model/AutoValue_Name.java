package com.eldarix.android.model;


/**
 * Concrete Name; its Gson adapter is the one $AutoValue_Name declares.
 */
final class AutoValue_Name extends $AutoValue_Name {

  AutoValue_Name(
      String full) {
    super(full);
  }
}
