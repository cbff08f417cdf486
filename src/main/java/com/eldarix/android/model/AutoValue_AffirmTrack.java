package com.eldarix.android.model;

import java.util.List;

/**
 * Concrete AffirmTrack; its Gson adapter is the one $AutoValue_AffirmTrack declares.
 */
final class AutoValue_AffirmTrack extends $AutoValue_AffirmTrack {

  AutoValue_AffirmTrack(
      AffirmTrackOrder affirmTrackOrder,
      List<AffirmTrackProduct> affirmTrackProducts) {
    super(affirmTrackOrder, affirmTrackProducts);
  }
}
