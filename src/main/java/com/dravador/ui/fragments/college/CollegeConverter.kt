/*
 * Converts college data between the models.college and models.user types and the older data_model
 * College class, which is mutable and built field by field. Only id and name cross over in every
 * direction; the CollegeInfo path also carries the year as text.
 */
package com.dravador.ui.fragments.college

import com.dravador.local.data.store.adapters.common.toYearString

fun com.dravador.models.college.College.toOld() : com.dravador.data_model.models.College {
    val college = com.dravador.data_model.models.College()
    college.id = id
    college.name = name
    // The type is always cleared, so the old object never carries a college type from this
    // conversion.
    college.type = null
    return college
}

fun com.dravador.data_model.models.College.toNew() : com.dravador.models.college.College {
    // Only id and name are passed, so the old object's year and type are dropped.
    return com.dravador.models.college.College(id, name)
}

fun com.dravador.models.user.CollegeInfo.toOld() : com.dravador.data_model.models.College {
    val college = com.dravador.data_model.models.College()
    college.id = id
    college.name = name
    // The year is stored as text in the old model, so it goes through toYearString.
    college.year = year.toYearString()
    college.type = null
    return college
}

/** The profile's college as the search screen and the college form take it: id and name. */
fun com.dravador.models.user.CollegeInfo.toCollege() : com.dravador.models.college.College {
    return com.dravador.models.college.College(id, name)
}
