/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * an order-confirmation tracking event: the order and its products.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class AffirmTrack {

  public static TypeAdapter<AffirmTrack> typeAdapter(Gson gson) {
    return new AutoValue_AffirmTrack.GsonTypeAdapter(gson);
  }

  public abstract AffirmTrackOrder affirmTrackOrder();

  public abstract List<AffirmTrackProduct> affirmTrackProducts();
}
