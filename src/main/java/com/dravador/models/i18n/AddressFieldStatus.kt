/*
 * Two states for an address field: it must be filled, or may be left empty.
 */
package com.dravador.models.i18n

enum class AddressFieldStatus {
    REQUIRED,
    OPTIONAL
}
