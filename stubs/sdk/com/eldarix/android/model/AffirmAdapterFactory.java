/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the Gson factory that serves the adapters of the model classes.
 */
package com.eldarix.android.model;

import com.google.gson.TypeAdapterFactory;

public abstract class AffirmAdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory create() {
    return new AutoValueGson_AffirmAdapterFactory();
  }
}
