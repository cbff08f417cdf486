/*
 * Two-valued enum, PURCHASES or SALES, carrying no fields or behavior.
 */
package com.dravador.ui.fragments.offers

enum class OfferMode {
  PURCHASES,
  SALES
}
