/*
 * The app's application object reached from any context (an activity, a view's context or the
 * application itself), for Java callers that read the application graph through ContextUtilsKt.
 */
@file:JvmName("ContextUtilsKt")

package com.dravador.utils.view

import android.content.Context
import com.dravador.application.PMApplication

fun getApplication(context: Context): PMApplication = context.applicationContext as PMApplication
