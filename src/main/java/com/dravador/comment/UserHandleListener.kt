/*
 * Told by the comment field, on every cursor move, whether the cursor sits in an @-handle: with the
 * handle found, or that there is none.
 */
package com.dravador.comment

interface UserHandleListener {
    fun onHandleFound(potentialUserHandle: PotentialUserHandle)

    fun noHandleFound()
}
