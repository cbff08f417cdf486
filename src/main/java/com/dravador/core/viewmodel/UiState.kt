/*
 * Marks a screen's state model: the value a view model publishes for its screen to draw.
 */
package com.dravador.core.viewmodel

interface UiState
