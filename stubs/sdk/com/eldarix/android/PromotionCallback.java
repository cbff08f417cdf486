/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * receives the answer to a promotion request.
 */
package com.eldarix.android;

import android.text.SpannableString;
import com.eldarix.android.exception.AffirmException;

public interface PromotionCallback {

  void onSuccess(SpannableString spannablePromo, boolean shouldDisplayPrequalificationButton);

  void onFailure(AffirmException exception);
}
