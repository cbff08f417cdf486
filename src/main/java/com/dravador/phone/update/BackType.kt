/*
 * Declares three fixed values, CLOSE, BACK and NONE, with no extra state.
 */
package com.dravador.phone.update

enum class BackType {
    /**
     * Declaration order sets ordinals: CLOSE is 0, BACK 1, NONE 2.
     */
    CLOSE, BACK, NONE
}
