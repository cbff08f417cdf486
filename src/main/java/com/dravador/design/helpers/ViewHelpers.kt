/*
 * Extension helpers that toggle a view's visibility, fade it in or out, and open the soft keyboard
 * for an EditText. Showing the keyboard runs in order: request focus, wait for window focus if the
 * window lacks it, wait for a pending layout, then call InputMethodManager. Both waits suspend on
 * cancellable coroutines and remove their listeners on resume or on cancellation. ViewHelpers
 * forwards to the same extensions so callers can pass the view as an argument.
 */
package com.dravador.design.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import java.time.Duration
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun View.gone() = run { visibility = View.GONE }
fun View.visible() = run { visibility = View.VISIBLE }
fun View.invisible() = run { visibility = View.INVISIBLE }

fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this.context)

/**
 * A false predicate gives GONE, so the view takes no layout space; makeInVisibleIf instead uses
 * INVISIBLE when its predicate is true, which keeps the space.
 */
inline fun View.makeVisibleIf(predicate: () -> Boolean) =
    if (predicate.invoke()) visible() else gone()

inline fun View.makeInVisibleIf(predicate: () -> Boolean) =
    if (predicate.invoke()) invisible() else visible()

fun View.animateVisibility(
    duration: Duration = Duration.ofMillis(200),
    useGone: Boolean = true,
    toVisible: () -> Boolean
) {
    // The predicate is evaluated once, up front; both listener callbacks use this captured value,
    // so later changes to the predicate's inputs don't affect a running fade.
    val booleanValue = toVisible.invoke()
    animate().alpha(
        if (booleanValue) 1F else 0F
    ).setDuration(duration.toMillis()).setListener(
        object : AnimatorListenerAdapter() {
            // A fade-in sets VISIBLE at the start so the alpha ramp from 0 to 1 can be seen.
            override fun onAnimationStart(animation: Animator?) {
                if (booleanValue) visibility = View.VISIBLE
            }

            // A fade-out changes visibility only at the end, after alpha reaches 0; useGone picks
            // GONE (space freed) or INVISIBLE (space kept).
            override fun onAnimationEnd(animation: Animator?) {
                if (!booleanValue) {
                    if (useGone) {
                        visibility = View.GONE
                    } else {
                        visibility = View.INVISIBLE
                    }
                }
            }
        }
    )
}

/**
 * Throws if the view isn't VISIBLE. Returns null if the steps take longer than 3000 ms, otherwise
 * Unit, including when focus was not obtained.
 */
suspend fun EditText.focusAndShowKeyboard(): Unit? {
    if (visibility != View.VISIBLE) {
        throw IllegalStateException("Trying to show keyboard on a non visible view!!")
    }
    return withTimeoutOrNull(3_000) {
        requestFocus()
        if (!hasWindowFocus()) {
            awaitFocus()
        }
        // If requestFocus did not take focus, the keyboard is skipped.
        if (isFocused) {
            awaitNextLayout()
            // If the service lookup returns null, nothing is shown.
            ContextCompat.getSystemService(
                context,
                InputMethodManager::class.java
            )?.showSoftInput(this@focusAndShowKeyboard, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * Suspends and waits until this rendering update gets laid out on the screen.
 * If the layout is already completed, it returns immediately.
 */
suspend fun View.awaitNextLayout() =
    suspendCancellableCoroutine<Unit> { cont ->
        if (ViewCompat.isLaidOut(this@awaitNextLayout) && !isLayoutRequested) {
            // Already laid out with no layout pending, so there is nothing to wait for.
            cont.resume(Unit)
        } else {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before resuming so the listener acts on just one layout pass.
                    view.removeOnLayoutChangeListener(this)
                    cont.resume(Unit)
                }
            }

            addOnLayoutChangeListener(listener)
            // Cancellation, such as the caller's timeout, detaches the listener so it doesn't
            // outlive the coroutine.
            cont.invokeOnCancellation {
                removeOnLayoutChangeListener(listener)
            }
        }
    }

/**
 * Suspends until the window holding this view gains focus, waiting for the view
 * to be attached first if needed.
 */
private suspend fun View.awaitFocus() = suspendCancellableCoroutine<Unit> { cont ->
    class AttachListener : View.OnAttachStateChangeListener {
        private val listener = object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // Focus loss is ignored; only a gain of focus removes both listeners and resumes.
                if (hasFocus) {
                    this@awaitFocus.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    this@awaitFocus.removeOnAttachStateChangeListener(this@AttachListener)
                    cont.resume(Unit)
                }
            }
        }
        // Marks that init already registered the focus listener, so an attach callback does not
        // add it a second time.
        private var alreadySet = false

        init {
            if (this@awaitFocus.isAttachedToWindow) {
                alreadySet = true
                this@awaitFocus.viewTreeObserver.addOnWindowFocusChangeListener(listener)
            }
        }

        override fun onViewAttachedToWindow(v: View) {
            if (!alreadySet) {
                this@awaitFocus.viewTreeObserver.addOnWindowFocusChangeListener(listener)
            }
        }

        // Detaching removes both listeners without resuming, so the coroutine stays suspended
        // until it is cancelled, for example by the 3000 ms timeout in focusAndShowKeyboard.
        override fun onViewDetachedFromWindow(v: View) {
            cleanUp()
        }

        fun cleanUp() {
            alreadySet = false
            this@awaitFocus.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
            this@awaitFocus.removeOnAttachStateChangeListener(this)
        }
    }

    // init runs here, before the attach listener is registered.
    val attachListener = AttachListener()
    addOnAttachStateChangeListener(attachListener)
    cont.invokeOnCancellation {
        attachListener.cleanUp()
    }
}

/**
 * The same helpers under the ViewHelpers name, as callers (Kotlin and Java) write them:
 * ViewHelpers.visible(view).
 */
object ViewHelpers {
    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun invisible(view: View) = view.invisible()

    @JvmStatic
    fun makeVisibleIf(view: View, predicate: () -> Boolean) = view.makeVisibleIf(predicate)

    suspend fun focusAndShowKeyboard(editText: EditText): Unit? = editText.focusAndShowKeyboard()

    suspend fun awaitNextLayout(view: View) = view.awaitNextLayout()
}
