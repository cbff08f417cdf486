package com.dravador.ui.fragments.closetmetrics

/**
 * A set of enums with the values used for the `group_by` parameter
 * in several Closet Metrics data sources
 */
enum class GroupBy(val parameterValue: String) {
    /**
     * parameterValue is the literal group_by value, so renaming a constant does not change it.
     */
    CREATED_AT("created_at"),
    BRAND("brand"),
    DEPARTMENT("department"),
    CATEGORY_V2("category_v2"),
    CATEGORY_FEATURE("category_feature"),
    COLOR("color"),
    SIZE("size"),
    CONDITION("condition"),
    TIMESTAMP("timestamp"),
    ORDER_TYPE("order_type")
}
