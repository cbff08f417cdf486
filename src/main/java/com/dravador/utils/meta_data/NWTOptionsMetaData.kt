/*
 * The filter and listing-editor condition choices under the meta_data package's name, which the
 * search filters import: the same object as data.meta.NWTOptionsMetaData.
 */
package com.dravador.utils.meta_data

typealias NWTOptionsMetaData = com.dravador.data.meta.NWTOptionsMetaData
