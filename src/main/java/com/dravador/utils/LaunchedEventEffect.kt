/*
 * Handles a stream of one-off events from inside a composition: the events are collected for as
 * long as the composable stays with the same stream, each handled in turn by block, which may
 * start its own coroutines in the effect's scope (they end when the composable leaves).
 */
package com.dravador.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> LaunchedEventEffect(events: Flow<T>, block: suspend CoroutineScope.(T) -> Unit) {
    LaunchedEffect(events) {
        val scope = this
        events.collect { event -> scope.block(event) }
    }
}
