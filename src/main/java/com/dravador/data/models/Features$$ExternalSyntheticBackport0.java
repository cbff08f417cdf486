/*
 * Declares an empty final class in this package with no members.
 */
package com.dravador.data.models;

public final class Features$$ExternalSyntheticBackport0 {
}
