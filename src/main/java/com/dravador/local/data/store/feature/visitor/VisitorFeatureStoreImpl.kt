/*
 * Keeps one app-wide visitor identity and its feature flags. Construction first makes sure a
 * visitor id exists in preferences. It then seeds a state flow either with defaults derived from
 * that id or with JSON cached earlier. Update rewrites the cache and republishes what was stored.
 * The visitorId getter relies on the constructor having already saved the id.
 */
package com.dravador.local.data.store.feature.visitor

import com.dravador.bson.ObjectId
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.feature.visitor.VisitorFeatures
import com.dravador.models.feature.visitor.VisitorFeaturesWrapper
import com.dravador.models.feature.visitor.VisitorSegment
import com.squareup.anvil.annotations.ContributesBinding
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class VisitorFeatureStoreImpl @Inject constructor(
    private val cacheStore: CacheStore
) : VisitorFeatureStore {
    private val visitorCache = cacheStore.preferences
    // True when no visitor id was stored yet and a new one was generated and saved here.
    private val _isVisitorIdSet: Boolean
    private val _visitorStateFlow: MutableStateFlow<VisitorFeaturesWrapper>

    init {
        // An id that is already stored is parsed back into an ObjectId.
        val visitorId = visitorCache.getString(VISITOR_ID, null)
        _isVisitorIdSet = visitorId == null
        val objectId = if (visitorId != null) {
            ObjectId(visitorId)
        } else {
            val objectId = ObjectId.get()
            with(visitorCache.edit()) {
                putString(VISITOR_ID, objectId.toHexString())
                // commit writes synchronously, so the id is stored before the visitorId getter can
                // read it.
                commit()
            }
            objectId
        }
        // A cache older than VERSION is not parsed; instead a placeholder with version 0, an epoch
        // lastUpdated and no features is used, and only the segment is taken from the id.
        val wrapper = if (cacheStore.version < VERSION) {
            VisitorFeaturesWrapper(
                schemaVersion = 0,
                updatedAt = Instant.ofEpochSecond(0)
                    .atZone(ZoneId.systemDefault()),
                visitorSegment = getVisitorSegment(objectId),
                features = VisitorFeatures(null, null, null, null, null, null, null)
            )
        } else {
            val visitors = cacheStore.preferences
                .getString(cacheStore.cacheMetaData.cacheKey, "")!!
            cacheStore.moshi.adapter(VisitorFeaturesWrapper::class.java)
                .fromJson(visitors)!!
        }
        _visitorStateFlow = MutableStateFlow(wrapper)
    }

    override val isVisitorIdSet: Boolean get() = _isVisitorIdSet

    override val visitorId: String
        get() {
            return visitorCache.getString(VISITOR_ID, null)
                ?: error("We should have saved the value before we reach here.")
        }

    override val visitorFeatures: MutableStateFlow<VisitorFeaturesWrapper>
        get() = _visitorStateFlow

    @Throws(IOException::class)
    override fun update(visitorFeaturesJson: String) {
        // The flow is refreshed from what invalidate left in preferences rather than from the
        // argument, so subscribers see the stored copy; a parse failure throws and keeps the
        // previous value.
        cacheStore.invalidate(visitorFeaturesJson, VERSION)
        _visitorStateFlow.value = with(cacheStore) {
            val visitorString = preferences
                .getString(cacheMetaData.cacheKey, "")!!
            moshi.adapter(VisitorFeaturesWrapper::class.java)
                .fromJson(visitorString)!!
        }
    }

    // Maps the id onto one of 32 segments (T1..T32) using bytes 3 and 11.
    private fun getVisitorSegment(visitorId: ObjectId): VisitorSegment {
        val visitorIdBytes = visitorId.toByteArray()
        // toUByte keeps the bytes from being negative: bytes 0xF0 and 0x15 give 240 + 21 = 261,
        // and 261 % 32 = 5, which selects segment T6.
        val concat = (visitorIdBytes[3].toUByte() + visitorIdBytes[11].toUByte()) % 32u
        return VisitorSegment.valueOf("T${concat.toInt() + 1}")
    }

    companion object {
        private const val VISITOR_ID = "visitorId"
        private const val VERSION = 1
    }
}
