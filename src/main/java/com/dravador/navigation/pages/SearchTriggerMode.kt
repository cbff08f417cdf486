/*
 * What started a people search; the people filter maps it to its own trigger mode by name.
 */
package com.dravador.navigation.pages

enum class SearchTriggerMode {
    NONE, SIZE, BRAND, CITY, NEW_PEOPLE_FRESH_CLOSETS, NEW_PEOPLE_NEWLY_JOINED, BOUTIQUES, CLOSETS
}
