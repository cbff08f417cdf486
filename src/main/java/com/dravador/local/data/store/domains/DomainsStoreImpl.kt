/*
 * Keeps one in-memory Domains snapshot backed by a JSON string in CacheStore's preferences. The
 * constructor picks the source: a stored version below 7 reseeds from DomainJsonProvider, and
 * otherwise the cached JSON is parsed. Later, update overwrites both the preferences and the
 * snapshot.
 */
package com.dravador.local.data.store.domains

import androidx.core.content.edit
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.domains.Domains
import com.squareup.anvil.annotations.ContributesBinding
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class DomainsStoreImpl @Inject constructor(
    private val cacheStore: CacheStore,
    domainJsonProvider: DomainJsonProvider,
) : DomainsStore {

    /**
     * Empty until init finishes. Every read of domains goes through it, and update replaces it
     * atomically, so a reader sees either the old object or the new one.
     */
    private val _domain: AtomicReference<Domains> = AtomicReference()
    override val domains: Domains
        get() = _domain.get()

    init {
        // An outdated cache is replaced with the bundled domain data
        val domains = if (cacheStore.version < VERSION) {
            val domains = domainJsonProvider.data()
            val domainJsonString =
                cacheStore.moshi.adapter(Domains::class.java).toJson(domains)

            cacheStore.preferences.edit {
                // clear() removes every key in this preferences file, not just the domain entry,
                // before the JSON and the version are written together.
                clear()
                putString(cacheStore.cacheMetaData.cacheKey, domainJsonString)
                putInt(KEY_VERSION, VERSION)
            }

            domains
        } else {
            val domainsJsonString =
                requireNotNull(cacheStore.preferences.getString(cacheStore.cacheMetaData.cacheKey, ""))
            checkNotNull(
                cacheStore.moshi.adapter(Domains::class.java).fromJson(
                    domainsJsonString
                )
            )
        }

        _domain.set(domains)
    }

    override fun lastUpdated(): ZonedDateTime {
        return domains.meta.date
    }

    override fun update(data: Domains) {
        cacheStore.apply {
            val domainJsonString = moshi.adapter(Domains::class.java).toJson(data)

            // Without commit = true, edit applies the write asynchronously, and _domain is set
            // straight after, so the in-memory data can be ahead of what is on disk.
            preferences.edit {
                clear()
                putString(cacheMetaData.cacheKey, domainJsonString)
                putInt(KEY_VERSION, VERSION)
            }
        }
        _domain.set(data)
    }

    companion object {
        private const val VERSION = 7
        private const val KEY_VERSION = "version"
    }
}
