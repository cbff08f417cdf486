/*
 * Marks a page fragment that lives inside a container fragment's own flow: the code generator
 * filed it in the fragment component's fragment and page maps (see the committed *_Module files).
 */
package com.dravador.anvil.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ContributesIntraFragment
