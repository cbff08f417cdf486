/*
 * Which screens a checkout goes through; orders and offers each name their own flows.
 */
package com.dravador.models.checkout

sealed interface CheckoutFlowType
