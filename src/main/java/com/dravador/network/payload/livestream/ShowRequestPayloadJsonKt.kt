/*
 * Maps search request payloads and their nested filters onto the ShowRequestPayload and
 * ShowRequestFilters models. Each field is copied as is, except that the filters are converted by
 * the second function.
 */
package com.dravador.network.payload.livestream

import com.dravador.models.livestream.ShowRequestFilters
import com.dravador.models.livestream.ShowRequestPayload

fun SearchShowRequestPayload.toShowRequestPayload(): ShowRequestPayload {
	return ShowRequestPayload(
			sort,
			filters.toShowRequestFilters(),
			count,
			maxId,
			query
	)
}

fun SearchShowRequestFilters.toShowRequestFilters(): ShowRequestFilters {
	return ShowRequestFilters(
			status,
			showType,
			showTags,
			postSubmissionEnabled
	)
}
