/*
 * Domains bundles the domain list with its metadata, parcels both in order, and builds a
 * name-keyed map at construction for the lookup extensions getDomain and getDomainOrNull.
 */
package com.dravador.models.domains

import android.os.Parcel
import android.os.Parcelable

/**
 * This represents the list of domains
 */
data class Domains(
    val data: List<Domain>,
    val meta: DomainMeta,
) : Parcelable {

    // Domains keyed by their name
    internal val domainMap: Map<String, Domain> = HashMap<String, Domain>(data.size).also { map ->
        data.forEach {
            // With duplicate names the later domain overwrites the earlier one, so lookups return
            // the last; data still keeps both. The map is outside the primary constructor, so
            // data-class equals and copy ignore it.
            map[it.name] = it
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Domains> = object : Parcelable.Creator<Domains> {
            // Reads the count, then each Domain, then the meta, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Domains(
                List(parcel.readInt()) { Domain.CREATOR.createFromParcel(parcel) },
                DomainMeta.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<Domains?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        data.forEach {
            it.writeToParcel(out, flags)
        }
        meta.writeToParcel(out, flags)
    }

}

/**
 * Throws IllegalStateException when no domain has that name.
 */
fun Domains.getDomain(domainId: String) = this.domainMap[domainId] ?: error("Domain $domainId not found")

/**
 * Returns null instead of throwing for an unknown name.
 */
fun Domains.getDomainOrNull(domainId: String) = this.domainMap[domainId]
