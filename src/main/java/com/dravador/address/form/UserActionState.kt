/*
 * Names the address operation a user takes, with NO_ACTION for none.
 */
package com.dravador.address.form

enum class UserActionState {
    NO_ACTION,
    ADD_ADDRESS,
    UPDATE_ADDRESS,
    DELETE_ADDRESS,
}
