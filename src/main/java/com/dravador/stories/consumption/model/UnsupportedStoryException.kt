/*
 * Thrown while converting a story whose schema version is newer than this app reads; the story
 * is then shown as one that asks for an app upgrade.
 */
package com.dravador.stories.consumption.model

class UnsupportedStoryException : IllegalStateException("Story schema version is not supported")
