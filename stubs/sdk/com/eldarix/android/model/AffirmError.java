/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * an error answer from the BNPL service.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class AffirmError {

  public static TypeAdapter<AffirmError> typeAdapter(Gson gson) {
    return new AutoValue_AffirmError.GsonTypeAdapter(gson);
  }

  public abstract String message();

  public abstract Integer status();

  public abstract List<String> fields();

  public abstract String field();

  public abstract String code();

  public abstract String type();
}
