/*
 * Quick listing keeps its sizes in the listing editor's inventory form (one model for both).
 */
package com.dravador.ui.fragments.livestream.create.quicklist.form

typealias InventoryFormModel = com.dravador.listing.editor.v2.ui.form.InventoryFormModel
