/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * a failed request to the BNPL service.
 */
package com.eldarix.android.exception;

public class AffirmException extends Exception {

  public AffirmException(String message) {
    super(message);
  }
}
