/*
 * The comment report dialog under the name the listing details screen opens it by: the same
 * dialog as com.dravador.ui.fragments.CommentReportDialogFragment.
 */
package com.dravador.ui.fragments.commentreport

typealias CommentReportDialogFragment = com.dravador.ui.fragments.CommentReportDialogFragment
