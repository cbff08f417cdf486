/*
 * Visitor and entity ids: their hex form parses back to the same bytes, a malformed id is
 * refused, and new ids start with the creation time and differ from each other.
 */
package com.dravador.bson

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectIdTest {

    @Test
    fun hexFormParsesBackToTheSameBytes() {
        val id = ObjectId("5F1a2B3c4d5e6f708192a3b4")
        assertEquals("5f1a2b3c4d5e6f708192a3b4", id.toHexString())
        assertEquals(id.toHexString(), id.toString())
        assertEquals(0xb4.toByte(), id.toByteArray()[11])
        assertEquals(id, ObjectId(id.toHexString()))
    }

    @Test
    fun malformedHexIsRefused() {
        for (bad in listOf("", "5f1a2b3c4d5e6f708192a3b", "5f1a2b3c4d5e6f708192a3bz", "5f1a2b3c4d5e6f708192a3b4aa")) {
            assertTrue(bad, runCatching { ObjectId(bad) }.exceptionOrNull() is IllegalArgumentException)
        }
    }

    @Test
    fun newIdsCarryTheirCreationTimeAndAreDistinct() {
        val before = System.currentTimeMillis() / 1000
        val first = ObjectId.get()
        val second = ObjectId.get()
        val bytes = first.toByteArray()
        val seconds = ((bytes[0].toLong() and 0xff) shl 24) or ((bytes[1].toLong() and 0xff) shl 16) or
            ((bytes[2].toLong() and 0xff) shl 8) or (bytes[3].toLong() and 0xff)
        assertTrue(seconds in before..before + 1)
        assertNotEquals(first, second)
        assertEquals(24, second.toHexString().length)
    }
}
