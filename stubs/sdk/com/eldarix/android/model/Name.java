/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * a person's full name on a shipping or billing record.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Name {

  public static Builder builder() {
    return new $$AutoValue_Name.Builder();
  }

  public static TypeAdapter<Name> typeAdapter(Gson gson) {
    return new AutoValue_Name.GsonTypeAdapter(gson);
  }

  public abstract String full();

  public abstract static class Builder {
    public abstract Builder setFull(String full);

    public abstract Name build();
  }
}
