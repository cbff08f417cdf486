/*
 * Value class holding a tracked order and its product list, each rejected when null. equals and
 * hashCode use the two fields, and toString prints both through their own toString.
 */
package com.eldarix.android.model;

import java.util.List;

/**
 * Immutable tracking event: the order and its products, both required.
 */
abstract class $$AutoValue_AffirmTrack extends AffirmTrack {

  private final AffirmTrackOrder affirmTrackOrder;

  private final List<AffirmTrackProduct> affirmTrackProducts;

  $$AutoValue_AffirmTrack(
      AffirmTrackOrder affirmTrackOrder,
      List<AffirmTrackProduct> affirmTrackProducts) {
    if (affirmTrackOrder == null) {
      throw new NullPointerException("Null affirmTrackOrder");
    }
    this.affirmTrackOrder = affirmTrackOrder;
    if (affirmTrackProducts == null) {
      throw new NullPointerException("Null affirmTrackProducts");
    }
    this.affirmTrackProducts = affirmTrackProducts;
  }

  @Override
  public AffirmTrackOrder affirmTrackOrder() {
    return affirmTrackOrder;
  }

  @Override
  public List<AffirmTrackProduct> affirmTrackProducts() {
    return affirmTrackProducts;
  }

  @Override
  public String toString() {
    return "AffirmTrack{"
        + "affirmTrackOrder=" + affirmTrackOrder
        + ", affirmTrackProducts=" + affirmTrackProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AffirmTrack) {
      AffirmTrack that = (AffirmTrack) o;
      // The product lists compare with List.equals, so the same products in another order are not
      // equal.
      return (this.affirmTrackOrder.equals(that.affirmTrackOrder()))
          && (this.affirmTrackProducts.equals(that.affirmTrackProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Works out as (1000003 XOR orderHash) times 1000003, then XOR productsHash, in wrapping int
    // arithmetic. The list's hash depends on element order, like its equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= affirmTrackOrder.hashCode();
    h$ *= 1000003;
    h$ ^= affirmTrackProducts.hashCode();
    return h$;
  }

}
