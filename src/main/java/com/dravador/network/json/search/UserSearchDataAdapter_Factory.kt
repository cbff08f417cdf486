package com.dravador.network.json.search

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

@dagger.internal.DaggerGenerated
@javax.annotation.processing.Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev",
)
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class UserSearchDataAdapter_Factory(
    private val userReferenceAdapter: Provider<SearchUserReferenceAdapter>,
) : Factory<UserSearchDataAdapter> {
    public override fun `get`(): UserSearchDataAdapter =
        newInstance(userReferenceAdapter.`get`())

    public companion object {
        @JvmStatic
        public fun create(userReferenceAdapter: Provider<SearchUserReferenceAdapter>):
                UserSearchDataAdapter_Factory = UserSearchDataAdapter_Factory(userReferenceAdapter)

        @JvmStatic
        public fun newInstance(userReferenceAdapter: SearchUserReferenceAdapter):
                UserSearchDataAdapter = UserSearchDataAdapter(userReferenceAdapter)
    }
}
