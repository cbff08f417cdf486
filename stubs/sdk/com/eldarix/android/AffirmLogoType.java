/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * whether a promotional message shows the logo or the plain name.
 */
package com.eldarix.android;

public enum AffirmLogoType {
  AFFIRM_DISPLAY_TYPE_LOGO,
  AFFIRM_DISPLAY_TYPE_TEXT
}
