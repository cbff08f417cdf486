/*
 * The catalog JSON models read and write through their committed Moshi adapters, under Robolectric
 * with the resources that aapt linked (ids keep the values the code was written against).
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogJsonTest {
    /**
     * No adapters are registered on this builder, so Moshi has to find each model's adapter by
     * itself for these reads to work.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun sizeSetReadsRenamedFieldsAndWritesThemBack() {
        // Keys are snake_case and map to the camelCase properties checked below; measurement_chart
        // and tags are absent, and the unknown extra key has to be skipped without an error.
        val json = """{"id":"s1","name":"Standard","size_chart":[["XS","S"]],
            "size_systems":{"us":{"sizes":[{"id":"S","short":"S","long":"Small","display":"S",
            "display_with_size_set":"S","display_with_size_system":"S US","display_with_system_and_set":"S US",
            "equivalent_sizes":{"eu":["36"]},"size_system":"us"}]}},
            "extra":1}"""
        val adapter = moshi.adapter(SizeSetJson::class.java)
        val set = adapter.fromJson(json)!!
        assertEquals("Standard", set.name)
        assertEquals(listOf(listOf("XS", "S")), set.sizeChart)
        assertNull(set.measurementChart)
        assertNull(set.tags)
        assertEquals(listOf("36"), set.sizeSystems.getValue("us").sizeList[0].equivalentSizes["eu"])
        // Writing the parsed set and reading it back must give an equal set, so each renamed field
        // is written under the key it was read from.
        assertEquals(set, adapter.fromJson(adapter.toJson(set)))
    }

    @Test
    fun missingRequiredFieldNamesTheJsonKey() {
        // The body has no rgb, so parsing fails, and the message has to name the JSON key rather
        // than the Kotlin property.
        val e = runCatching { moshi.adapter(PoshColorJson::class.java).fromJson("""{"name":"Red"}""") }.exceptionOrNull()
        assertTrue(e is JsonDataException && e.message!!.contains("'rgb'"))
    }

    @Test
    fun pinnedResourceIdsResolveFromTheLinkedApk() {
        // The exact integer is asserted so that any change in how resource ids are assigned fails
        // here; the next lines check that the id still resolves to a real string.
        assertEquals(2131886318, com.lanlazo.facialcapture.workflow.R.string.auto_mode_failure_message)
        val text = RuntimeEnvironment.getApplication().getString(com.lanlazo.facialcapture.workflow.R.string.auto_mode_failure_message)
        assertTrue(text.isNotBlank())
    }
}
