/*
 * Defines a catalog tree of departments, entries, sizes, size sets and charts, plus colors and
 * size-system metadata, and makes every class Android Parcelable so the whole tree can be
 * flattened into a Parcel and rebuilt. Catalog.writeToParcel walks downward: each nested class
 * writes its own fields and then calls writeToParcel on its children.
 * Catalog.CREATOR.createFromParcel walks the same path through each nested CREATOR. Nothing in the
 * stream is tagged, so reading works only if each reader consumes fields in exactly the order its
 * writer produced them. Nullable nested objects and object lists carry an int presence flag (0
 * absent, 1 present), collections carry an int count before their items, and nullable strings and
 * string lists rely on Parcel's own null encoding.
 */
package com.dravador.models.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * Root of the tree. Its reader lives in CREATOR rather than in a private constructor. Fields go
 * into the stream in declaration order: catalogue, timestamp, optional global features, optional
 * colors, then size systems.
 */
data class Catalog(
    val catalog: Catalogue,
    val updatedTimestamp: String,
    val globalFeatures: GlobalFeatures? = null,
    val colors: List<PoshColor>? = null,
    val sizeSystems: List<SystemInfo>,
) : Parcelable {
    /**
     * Shortcut to the top-level department entries; it reads through to catalog on every access.
     */
    val departmentList: List<Entry>
        get() = catalog.departments

    /**
     * A named color. Both strings are written unconditionally and read back with !!, so a parcel
     * holding null in either slot throws NullPointerException on read.
     */
    data class PoshColor(
        val name: String,
        val rgb: String,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Order must match the private constructor: name first, then rgb.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(rgb)
        }

        /**
         * 0 means the contents hold no file descriptors; every class here returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR when unparcelling, and a companion object
         * with that name provides it.
         */
        companion object CREATOR : Parcelable.Creator<PoshColor> {
            override fun createFromParcel(parcel: Parcel): PoshColor {
                return PoshColor(parcel)
            }

            /**
             * Allocates an array of null slots for Parcel's typed-array reads; the caller fills
             * the slots.
             */
            override fun newArray(size: Int): Array<PoshColor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A node in a recursive tree. Child entries, categories and category features are themselves
     * Entry lists, so parceling recurses to any depth.
     */
    data class Entry(
        val id: String,
        val display: String? = null,
        val isListingFlowEnabled: Boolean = false,
        val useSizesForMySize: Boolean = false,
        val childEntries: List<Entry>? = null,
        val categories: List<Entry>? = null,
        val categoryFeatures: List<Entry>? = null,
        val sizes: List<Size>? = null,
        val sizeSets: List<SizeSet>? = null,
    ) : Parcelable {
        // Each nullable list is read as a presence flag, then a count, then the items.
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else mutableListOf<Entry>().also {
                // The count is read once, when the range is built and before any item. Each
                // iteration then consumes one whole Entry, including its own nested lists.
                // Example: flag 1 then count 0 gives an empty list, while flag 0 gives null.
                for (i in 0 until parcel.readInt()) {
                    it.add(Entry.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else mutableListOf<Entry>().also {
                for (i in 0 until parcel.readInt()) {
                    it.add(Entry.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else mutableListOf<Entry>().also {
                for (i in 0 until parcel.readInt()) {
                    it.add(Entry.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else mutableListOf<Size>().also {
                for (i in 0 until parcel.readInt()) {
                    it.add(Size.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else mutableListOf<SizeSet>().also {
                for (i in 0 until parcel.readInt()) {
                    it.add(SizeSet.CREATOR.createFromParcel(parcel))
                }
            }
        )

        /**
         * Writes id, display, the two booleans as 1/0 ints, then the five nullable lists in
         * declaration order; the constructor above reads them back in exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // display may be null. writeString encodes null and readString returns it, so this
            // field needs no flag.
            parcel.writeString(display)
            // On read, any nonzero int becomes true, since the constructor compares with != 0.
            parcel.writeInt(if (isListingFlowEnabled) 1 else 0)
            parcel.writeInt(if (useSizesForMySize) 1 else 0)
            // 0 marks a null list. An empty list is written as 1 followed by count 0, so null and
            // empty come back as distinct values.
            if (childEntries == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(childEntries.size)
                // Children are written inline with the same flags, so the reader pulls them
                // straight from the stream with no length-prefixed blob around them.
                childEntries.forEach { it.writeToParcel(parcel, flags) }
            }
            if (categories == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(categories.size)
                categories.forEach { it.writeToParcel(parcel, flags) }
            }
            if (categoryFeatures == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(categoryFeatures.size)
                categoryFeatures.forEach { it.writeToParcel(parcel, flags) }
            }
            if (sizes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sizes.size)
                sizes.forEach { it.writeToParcel(parcel, flags) }
            }
            if (sizeSets == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sizeSets.size)
                sizeSets.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Entry> {
            override fun createFromParcel(parcel: Parcel): Entry {
                return Entry(parcel)
            }

            override fun newArray(size: Int): Array<Entry?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * id and systemDisplay are required and read with !!. The three icon strings may be null and
     * rely on Parcel's null string encoding.
     */
    data class SystemInfo(
        val id: String,
        val systemDisplay: String,
        val smallIcon: String? = null,
        val largeIcon: String? = null,
        val mediumIcon: String? = null,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Five strings in a fixed order. Reordering these without reordering the constructor would
         * shift values into the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(systemDisplay)
            parcel.writeString(smallIcon)
            parcel.writeString(largeIcon)
            parcel.writeString(mediumIcon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SystemInfo> {
            override fun createFromParcel(parcel: Parcel): SystemInfo {
                return SystemInfo(parcel)
            }

            override fun newArray(size: Int): Array<SystemInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one optional string list. Catalog wraps the whole object in its own presence flag, but
     * the list inside can still be null on its own.
     */
    data class GlobalFeatures(
        val color: List<String>? = null,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeStringList writes -1 for null, and createStringArrayList turns that back into
            // null, so a null color list needs no extra flag.
            parcel.writeStringList(color)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GlobalFeatures> {
            override fun createFromParcel(parcel: Parcel): GlobalFeatures {
                return GlobalFeatures(parcel)
            }

            override fun newArray(size: Int): Array<GlobalFeatures?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field is required, so each string is read back with !!. equivalentSizes is the only
     * non-string field and sits between displayWithSetAndSystem and sizeSystem in the stream.
     */
    data class Size(
        val id: String,
        val shortName: String,
        val longName: String,
        val displayWithSizeSet: String,
        val display: String,
        val displayWithSystem: String,
        val displayWithSetAndSystem: String,
        val equivalentSizes: Map<String, List<String>>,
        val sizeSystem: String,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableMapOf<String, List<String>>()
                .also {
                    // Reads the entry count once, then for each entry a key string followed by its
                    // string list. Example: count 2 reads key, list, key, list. mutableMapOf keeps
                    // insertion order, so entries come back in the order they were written.
                    for (i in 0 until parcel.readInt()) {
                        // The list is read with !!, which holds because the map's value type is
                        // non-null, so the writer never writes a null list.
                        it[parcel.readString()!!] = parcel.createStringArrayList()!!
                    }
                },
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(shortName)
            parcel.writeString(longName)
            parcel.writeString(displayWithSizeSet)
            parcel.writeString(display)
            parcel.writeString(displayWithSystem)
            parcel.writeString(displayWithSetAndSystem)
            // The count comes before the pairs so the reader knows where the map ends and
            // sizeSystem begins.
            parcel.writeInt(equivalentSizes.size)
            equivalentSizes.forEach {
                parcel.writeString(it.key)
                parcel.writeStringList (it.value)
            }
            parcel.writeString(sizeSystem)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Size> {
            override fun createFromParcel(parcel: Parcel): Size {
                return Size(parcel)
            }

            override fun newArray(size: Int): Array<Size?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * measurementChart is the one nullable object and gets a presence flag. sizeChart and
     * sizeSystems are count-prefixed, and tags relies on the string-list null encoding.
     */
    data class SizeSet(
        val id: String,
        val name: String,
        val measurementChart: MeasurementChart?,
        val sizeChart: List<List<String>>,
        val sizeSystems: Map<String, SizesAndSystem>,
        val tags: List<String>? = null,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else MeasurementChart.CREATOR.createFromParcel(parcel),
            mutableListOf<List<String>>()
                .also {
                    // Each chart row is its own string list, read with !! because the row type is
                    // non-null.
                    for (i in 0 until parcel.readInt()) {
                        it.add(parcel.createStringArrayList()!!)
                    }
                },
            mutableMapOf<String, SizesAndSystem>()
                .also {
                    for (i in 0 until parcel.readInt()) {
                        // Reads a key string, then the nested SizesAndSystem record, which carries
                        // its own count of Size records.
                        it[parcel.readString()!!] = SizesAndSystem.CREATOR.createFromParcel(parcel)
                    }
                },
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // A missing chart writes 0 and nothing more; a present chart writes 1 and then the
            // full chart inline.
            if (measurementChart == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                measurementChart.writeToParcel(parcel, flags)
            }
            parcel.writeInt(sizeChart.size)
            sizeChart.forEach {
                parcel.writeStringList(it)
            }
            parcel.writeInt(sizeSystems.size)
            sizeSystems.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, flags)
            }
            // tags goes last. A null here is written as -1 by writeStringList and read back as
            // null.
            parcel.writeStringList(tags)
        }

        /**
         * Builds a new list on each access by appending every system's size list in the map's
         * iteration order. Example: systems holding 3 and 2 sizes give 5 sizes, with the first
         * system's three first. Sizes that appear in more than one system are kept each time.
         */
        val sizes: List<Size>
            get() = mutableListOf<Size>().also {resultSizesList ->
                sizeSystems.values.forEach { value ->
                    resultSizesList.addAll(value.sizeList)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SizeSet> {
            override fun createFromParcel(parcel: Parcel): SizeSet {
                return SizeSet(parcel)
            }

            override fun newArray(size: Int): Array<SizeSet?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three required tables of string rows, each written as a row count followed by the rows. None
     * is nullable, so there are no presence flags.
     */
    data class MeasurementChart(
        val inches: List<List<String>>,
        val centimeters: List<List<String>>,
        val measurementSizeSystem: List<List<String>>,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            mutableListOf<List<String>>()
                .also {
                    // Each of the three loops reads its own count, so the tables are consumed
                    // strictly in the order inches, centimeters, measurementSizeSystem.
                    for (i in 0 until parcel.readInt()) {
                        it.add(parcel.createStringArrayList()!!)
                    }
                },
            mutableListOf<List<String>>()
                .also {
                    for (i in 0 until parcel.readInt()) {
                        it.add(parcel.createStringArrayList()!!)
                    }
                },
            mutableListOf<List<String>>()
                .also {
                    for (i in 0 until parcel.readInt()) {
                        it.add(parcel.createStringArrayList()!!)
                    }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // An empty table writes just count 0 and reads back as an empty list.
            parcel.writeInt(inches.size)
            inches.forEach { parcel.writeStringList(it) }
            parcel.writeInt(centimeters.size)
            centimeters.forEach { parcel.writeStringList(it) }
            parcel.writeInt(measurementSizeSystem.size)
            measurementSizeSystem.forEach { parcel.writeStringList(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MeasurementChart> {
            override fun createFromParcel(parcel: Parcel): MeasurementChart {
                return MeasurementChart(parcel)
            }

            override fun newArray(size: Int): Array<MeasurementChart?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps one list of Size records and serves as the value type of SizeSet.sizeSystems.
     */
    data class SizesAndSystem(
        val sizeList: List<Size>
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            mutableListOf<Size>().also {
                // Reads the count first, then that many Size records; a count of 0 yields an empty
                // list.
                for (i in 0 until parcel.readInt()) {
                    it.add(Size.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(sizeList.size)
            sizeList.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SizesAndSystem> {
            override fun createFromParcel(parcel: Parcel): SizesAndSystem {
                return SizesAndSystem(parcel)
            }

            override fun newArray(size: Int): Array<SizesAndSystem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Top-level holder of departments. The list is required, so it gets no presence flag, just a
     * count.
     */
    data class Catalogue(
        val departments: List<Entry>
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            mutableListOf<Entry>()
                .also {
                    for (i in 0 until parcel.readInt()) {
                        it.add(Entry.CREATOR.createFromParcel(parcel))
                    }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(departments.size)
            departments.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Catalogue> {
            override fun createFromParcel(parcel: Parcel): Catalogue {
                return Catalogue(parcel)
            }

            override fun newArray(size: Int): Array<Catalogue?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Catalogue is written first with no prefix, because CREATOR reads it first; the remaining
     * fields follow in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        catalog.writeToParcel(parcel, flags)
        parcel.writeString(updatedTimestamp)
        if (globalFeatures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            globalFeatures.writeToParcel(parcel, flags)
        }
        // Same shape as Entry lists: null writes 0, and an empty list writes 1 then 0.
        if (colors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colors.size)
            colors.forEach { it.writeToParcel(parcel, flags) }
        }
        // sizeSystems is non-nullable, so only a count precedes the items.
        parcel.writeInt(sizeSystems.size)
        sizeSystems.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the Catalog directly from the stream. Kotlin evaluates constructor arguments left to
     * right, so each read lands on the field written in the same position.
     */
    companion object CREATOR : Parcelable.Creator<Catalog> {
        override fun createFromParcel(parcel: Parcel): Catalog {
            return Catalog(
                Catalogue.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else GlobalFeatures.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<PoshColor>().also {
                    for (i in 0 until parcel.readInt()) {
                        it.add(PoshColor.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<SystemInfo>().also {
                    // Last field in the stream. It has no flag because writeToParcel never writes
                    // one for sizeSystems.
                    for (i in 0 until parcel.readInt()) {
                        it.add(SystemInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Called by Parcel when reading arrays of Catalog; the slots start as null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<Catalog?> {
            return arrayOfNulls(size)
        }
    }
}
