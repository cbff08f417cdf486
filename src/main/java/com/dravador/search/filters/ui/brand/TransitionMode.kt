/*
 * Lists three forward transition targets and a single backward direction.
 */
package com.dravador.search.filters.ui.brand

enum class TransitionMode {
  FORWARD_USER_LIST,
  FORWARD_CHANNEL,
  FORWARD_SEARCH_FILTER,
  BACKWARD,
}
