/*
 * Keeps a per-install visitor id, the segment derived from it and a logout flag in private shared
 * preferences. Construction creates and stores a new ObjectId when none is saved and sets
 * initializedNow, then stores the segment computed from the id if no segment is saved yet. Once
 * written, the segment is never recomputed. Every write uses commit, so it finishes before the
 * call returns.
 */
package com.dravador.visitor

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dravador.bson.ObjectId
import com.dravador.models.feature.visitor.VisitorSegment

class VisitorInfoProvider(application: Application) {

    private val visitorCache: SharedPreferences =
        application.getSharedPreferences(VISITOR_ID_CACHE, Context.MODE_PRIVATE)

    val visitorId: String
        get() = requireNotNull(visitorCache.getString(VISITOR_ID, null))

    val visitorSegment: VisitorSegment
        get() {
            val name = visitorCache.getString(VISITOR_SEGMENT, null)
                ?: VisitorSegment.T1.name
            // Falls back to T1 when unset; a stored name that is not a VisitorSegment makes
            // valueOf throw.
            return VisitorSegment.valueOf(name)
        }

    var logout: Boolean
        get() = visitorCache.getBoolean(LOGOUT, false)
        set(value) {
            val editor: SharedPreferences.Editor = visitorCache.edit()
            editor.putBoolean(LOGOUT, value)
            editor.commit()
        }

    val initializedNow: Boolean

    init {
        val storedId = visitorCache.getString(VISITOR_ID, null)
        val id: ObjectId
        if (storedId != null) {
            initializedNow = false
            id = ObjectId(storedId)
        } else {
            initializedNow = true
            val objectId = ObjectId.get()
            val editor: SharedPreferences.Editor = visitorCache.edit()
            editor.putString(VISITOR_ID, objectId.toHexString())
            editor.commit()
            id = objectId
        }

        if (!visitorCache.contains(VISITOR_SEGMENT)) {
            val segment = id.visitorSegment
            val editor: SharedPreferences.Editor = visitorCache.edit()
            editor.putString(VISITOR_SEGMENT, segment.name)
            editor.commit()
        }
    }

    companion object {
        const val VISITOR_ID_CACHE = "visitorIdCache"
        const val VISITOR_ID = "visitorId"
        private const val VISITOR_SEGMENT = "visitorSegment"
        private const val LOGOUT = "logout"
    }
}

// Maps the id to one of the segments T1..T32 using bytes 3 and 11 of the id.
internal val ObjectId.visitorSegment: VisitorSegment
    get() {
        val visitorIdBytes = this.toByteArray()
        val bytesSum = visitorIdBytes[3].toUByte()
            .toInt() + visitorIdBytes[11].toUByte().toInt()
        // The sum of two unsigned bytes is 0..510, so this yields 1..32; e.g. 200+100=300, 300 rem
        // 32=12, giving T13.
        val segmentNum = bytesSum.rem(32) + 1
        return VisitorSegment.valueOf("T$segmentNum")
    }
