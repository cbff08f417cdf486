/*
 * Groups four immutable values, with generated equality, copying and destructuring, for callers.
 */
package com.dravador.search.results

import com.dravador.core.string.StringResOnly

data class DisplayUserSearchData(
  val displayUserSearchData: Boolean,
  val useSearchString: StringResOnly,
  val userHandle: String?,
  val peopleSearchTerm: String
)
