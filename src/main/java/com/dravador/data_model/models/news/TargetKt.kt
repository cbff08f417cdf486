/*
 * Converts to the new Target, lifting params.params up and converting params.target recursively
 * until it is null.
 */
package com.dravador.data_model.models.news

import com.dravador.models.target.Target as NewTarget

fun Target.toNew(): NewTarget {
    return NewTarget(
        route = route,
        isMappEnabled = isMappEnabled,
        data = data,
        params = params.params,
        target = params.target?.toNew(),
        url = url,
        externalUrl = externalUrl,
        openInApp = openInApp
    )
}
