/*
 * Marks a page fragment that the activity's navigator opens: the code generator filed it in the
 * activity component's fragment map and its page data type in the page map (see the committed
 * *_Module files that came of it).
 */
package com.dravador.anvil.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ContributesInterFragment
