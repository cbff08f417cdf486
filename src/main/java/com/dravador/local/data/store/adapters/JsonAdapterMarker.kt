/*
 * Marks a class whose @FromJson/@ToJson methods are a Moshi adapter. Dagger gathers every such
 * class into a Set<JsonAdapterMarker>, and the Moshi providers add each one to their builder.
 */
package com.dravador.local.data.store.adapters

interface JsonAdapterMarker
