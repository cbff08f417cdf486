/*
 * Declares a fixed set of four constants with no fields or behaviour.
 */
package com.dravador.ui.fragments.findpeople

enum class LocalType {
    /**
     * Ordinals follow declaration order, BRANDS 0 through PEOPLE 3, so reordering changes them.
     */
    BRANDS,CITY,COLLEGE,PEOPLE
}
