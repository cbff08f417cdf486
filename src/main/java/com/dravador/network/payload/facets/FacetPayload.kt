/*
 * The facet request of a search under the network package's name: the same class as
 * com.dravador.models.payload.facets.FacetPayload, which SearchService sends.
 */
package com.dravador.network.payload.facets

typealias FacetPayload = com.dravador.models.payload.facets.FacetPayload
