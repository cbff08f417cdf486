/*
 * A party's theme as the listing editor's share step reads it from the party's JSON: a listing is
 * let in only when its department, category, brand and condition are among the theme's, and an
 * empty filter lets every listing in.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.data_model.models.PartyEvent
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeTest {
    private val gson = Gson()

    @Test
    fun themeFiltersLetInOnlyMatchingListings() {
        val json = """{"id":"p1","name":"Denim days","theme":{
            "catalog":{"departments":[{"id":"d1","display":"Women","categories":[
                {"id":"c1","display":"Jeans","category_features":[{"id":"f1","display":"Skinny"}]}]}]},
            "brands":["Levi's"],"conditions":["nwt"],"size_set_tags":["standard"]}}"""
        val theme = gson.fromJson(json, PartyEvent::class.java).theme

        assertTrue(theme.isMatchingDepartment("d1"))
        assertFalse(theme.isMatchingDepartment("d2"))
        assertTrue(theme.isMatchingCategory("c1"))
        assertFalse(theme.isMatchingCategory("c9"))
        assertTrue(theme.isMatchingBrand("levi's"))
        assertFalse(theme.isMatchingBrand("Gap"))
        assertTrue(theme.isMatchingCondition("nwt"))
        assertFalse(theme.isMatchingCondition("ret"))
    }

    @Test
    fun emptyFiltersLetEveryListingIn() {
        val theme = gson.fromJson("""{"id":"p2","theme":{}}""", PartyEvent::class.java).theme
        assertTrue(theme.isMatchingDepartment("d2"))
        assertTrue(theme.isMatchingCategory(null))
        assertTrue(theme.isMatchingBrand("Gap"))
        assertTrue(theme.isMatchingCondition("ret"))
        assertNull(gson.fromJson("""{"id":"p3"}""", PartyEvent::class.java).theme)
    }
}
