/*
 * The size picker's data under the utils tree's name: the same class as data.meta.MySizePickerInfo,
 * which the filter screens and the picker hand to each other.
 */
package com.dravador.utils.meta_data

typealias MySizePickerInfo = com.dravador.data.meta.MySizePickerInfo
