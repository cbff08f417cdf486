package com.dravador.network.converter

import com.squareup.moshi.JsonQualifier

/** This annotation allows to serialize nulls when using Moshi */
@JsonQualifier @Retention(AnnotationRetention.RUNTIME) annotation class SerializeNulls
