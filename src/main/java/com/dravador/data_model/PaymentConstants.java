/*
 * Holds the short string codes that stand for each payment method, so callers compare against
 * these constants instead of repeating the literals; the nine codes are all distinct.
 */
package com.dravador.data_model;

public class PaymentConstants {

  public static final String CREDIT_CARD = "cc";
  public static final String PAYPAL = "pp";
  public static final String VENMO = "vm";
  public static final String RAZORPAY = "rp";
  public static final String UPI = "upi";
  public static final String GOOGLE_PAY = "gp";
  public static final String BRIANTREE = "bt";
  public static final String AFFIRM = "af";
  public static final String NET_BANKING = "nb";
}
