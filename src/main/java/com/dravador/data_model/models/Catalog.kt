package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class Catalog constructor(
    val catalog: Catalogue,

    @SerializedName("updated_at")
    val updatedTimestamp: String,

    @SerializedName("global_features")
    val globalFeatures: GlobalFeatures? = null,

    val colors: List<PoshColor>? = null,

    @SerializedName("size_systems")
    val sizeSystems: ArrayList<SystemInfo>
) {

    val departmentList: List<Catalog.Entry>
        get() = catalog.departments

    data class Catalogue constructor(val departments: List<Entry>)

    /**
     * One node of the catalog tree. Departments, categories and category features all use this
     * type and nest through childEntries, categories and categoryFeatures.
     */
    data class Entry constructor(
            val id: String,
            val display: String? = null,
            @SerializedName("listing_flow_enabled")
            val isListingFlowEnabled: Boolean = false,
            @SerializedName("use_sizes_for_my_size")
            val useSizesForMySize: Boolean = false,
            @SerializedName("child_entries")
            val childEntries: List<Catalog.Entry>? = null,
            val categories: List<Catalog.Entry>? = null,
            @SerializedName("category_features")
            val categoryFeatures: List<Catalog.Entry>? = null,
            val sizes: List<Catalog.Size>? = null,
            @SerializedName("size_sets")
            val sizeSets: List<Catalog.SizeSet>? = null
    )

    /**
     * Holds the list of [Size] entries of one size system.
     */
    data class SizesAndSystem constructor(
        @SerializedName("sizes")
        val sizeList: ArrayList<Size>
    )

    /**
     * Display name and image urls of a size system.
     */
    data class SystemInfo constructor(
        val id: String,
        @SerializedName("display_name")
        val systemDisplay: String,

        @SerializedName("image_url_small")
        val smallIcon: String? = null,
        @SerializedName("image_url_large")
        val largeIcon: String? = null,
        @SerializedName("image_url_medium")
        val mediumIcon: String? = null
    )

    /**
     * A single size with its display variants and equivalent sizes.
     */
    data class Size constructor(
        val id: String,
        @SerializedName("short")
        val shortName: String,
        @SerializedName("long")
        val longName: String,

        @SerializedName("display_with_size_set")
        val displayWithSizeSet: String,

        val display: String,

        @SerializedName("display_with_size_system")
        val displayWithSystem: String,

        @SerializedName("display_with_system_and_set")
        val displayWithSetAndSystem: String,

        @SerializedName("equivalent_sizes")
        val equivalentSizes: Map<String, ArrayList<String>>,

        @SerializedName("size_system")
        val sizeSystem: String
    )

    /**
     * A collection of one or more size systems together with a size chart.
     *
     * The actual size values are within the [SizesAndSystem]
     */
    data class SizeSet(
            val id: String,
            val name: String,

            @SerializedName("size_chart")
            val sizeChart: ArrayList<ArrayList<String>>,

            @SerializedName("size_systems")
            val sizeSystems: Map<String, SizesAndSystem>,

            val tags: ArrayList<String>? = null
    ) {

        /**
         * Returns the List of sizes contained within this SizeSet.
         */
        fun getSizes(): ArrayList<Catalog.Size> {
            // A new list is built on each call, so callers may change it without touching this
            // SizeSet.
            val sizes = ArrayList<Catalog.Size>()
            // Sizes of all systems are joined in the map's iteration order. A size listed under
            // several systems appears once per system. An empty map gives an empty list.
            for (system in sizeSystems.values) {
                sizes.addAll(system.sizeList)
            }
            return sizes
        }
    }

    /**
     * Features that apply to the overall catalog, such as color options.
     */
    data class GlobalFeatures constructor(
        val color: List<String>? = null
    )
}
