/*
 * Marks a view model that the activity component builds: the code generator filed it, or its
 * assisted factory, in the view model maps ViewModelFactoryProducer reads.
 */
package com.dravador.anvil.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ContributesViewModel
