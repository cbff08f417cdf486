/*
 * The promoted-listings settings under their Android section.
 */
package com.dravador.data.models.nested

class AppPromotedPostsWrapper(val android: AppPromotedPosts?)
