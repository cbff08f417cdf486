package com.dravador.models.domains

/**
 * Throws IllegalStateException when the id is missing; use getDomainOrNull when a missing id is
 * expected.
 */
fun Domains.getDomain(domainId: String) = this.domainMap[domainId] ?: error("Domain $domainId not found")

fun Domains.getDomainOrNull(domainId: String) = this.domainMap[domainId]
