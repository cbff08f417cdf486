/*
 * Key strings for the college form's name, graduation year and selected college.
 */
package com.dravador.ui.fragments.college

object MyCollegeForm {
    const val KEY_COLLEGE_NAME = "KEY_COLLEGE_NAME"
    const val KEY_GRAD_YEAR = "KEY_GRAD_YEAR"
    const val KEY_SELECTED_COLLEGE = "KEY_SELECTED_COLLEGE"
}
