/*
 * Mentioning someone in a listing comment: the comment field looks for the @-handle around the
 * cursor, and only a word that starts with '@' and has a name after it counts.
 */
package com.dravador.comment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UserHandleFinderTest {
    @Test
    fun findsTheHandleTheCursorSitsIn() {
        assertEquals(PotentialUserHandle("@bob", 3..6), UserHandleFinder.find("hi @bob", 7))
        assertEquals(PotentialUserHandle("@bob", 3..6), UserHandleFinder.find("hi @bob, love it", 5))
        assertEquals(PotentialUserHandle("@ann", 0..3), UserHandleFinder.find("@ann and @bob", 2))
    }

    @Test
    fun noHandleWithoutAnAtStartOrAName() {
        assertNull(UserHandleFinder.find("hi @", 4))
        assertNull(UserHandleFinder.find("mail x@bob", 10))
        assertNull(UserHandleFinder.find("hi bob", 6))
        assertNull(UserHandleFinder.find("   ", 1))
    }
}
