/*
 * Keeps the Environment given at construction as a private property.
 */
package com.dravador.visitor

import com.dravador.environment.Environment

class VisitorFeatureManager (private val environment: Environment) {

}
