/*
 * Stateless listing summary entry; as an object, every use is the same instance.
 */
package com.dravador.search.results.model

object LoadingUiModel: BaseListingSummaryUiModel()
