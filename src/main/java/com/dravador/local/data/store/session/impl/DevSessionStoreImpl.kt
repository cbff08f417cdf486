/*
 * Keeps a developer-session flag in SharedPreferences and mirrors it into a StateFlow. The setters
 * only write preferences; a change listener registered during construction turns each write into a
 * new flow value. Clearing the preferences resets the flag to false.
 */
package com.dravador.local.data.store.session.impl

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.DevSessionStore
import com.dravador.models.user.session.DevSession
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class DevSessionStoreImpl @Inject constructor(
    private val devPreferences: SharedPreferences,
) : DevSessionStore {

    private enum class Keys(val key: String) {
        DISABLE_ALL_PROMPT("disable_all_prompt")
    }

    /**
     * Seeded from preferences at construction, using false when the key is absent.
     */
    private val _devSession = MutableStateFlow(
        DevSession(
            disableAllPrompts = devPreferences.getBoolean(Keys.DISABLE_ALL_PROMPT.key, false),
        )
    )

    override val devSession: StateFlow<DevSession> = _devSession.asStateFlow()

    /**
     * The flow is not touched here; it changes when the preference listener fires for this key.
     */
    override fun setDisableAllPrompts(disableAllPrompts: Boolean) {
        devPreferences.edit {
            putBoolean(Keys.DISABLE_ALL_PROMPT.key, disableAllPrompts)
        }
    }

    override fun clearDevSession() {
        devPreferences.edit {
            clear()
        }
    }

    // A null key means the preferences were cleared
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            _devSession.value = when (key) {
                null -> DevSession(disableAllPrompts = false)
                // Any key other than the one in Keys makes the listener throw.
                Keys.DISABLE_ALL_PROMPT.key -> _devSession.value.copy(
                    disableAllPrompts = prefs.getBoolean(key, false)
                )
                else -> error("Key $key is unhandled")
            }
        }

    /**
     * This must come after the listener property, because Kotlin runs initializers in source order
     * and the listener would otherwise not be assigned yet.
     */
    init {
        devPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }
}
