/*
 * Who a feed unit or news item comes from. The "type" key of the JSON picks the implementation
 * (FeedModule registers "brand", "service" and "user"); each one holds the list the server sends.
 */
package com.dravador.models.feed.content.data.from

interface FeedActor
