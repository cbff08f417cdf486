/*
 * The view-binding classes of several screens inflate the layouts that aapt linked from src/main/res
 * and find every view they bind; strings take the format arguments their callers pass, and the
 * resources the code names by number are at those numbers.
 */
package com.dravador.app.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.feature.one.databinding.FragmentFeatureOneBinding
import com.lanlazo.facialcapture.workflow.databinding.FacialcaptureFragmentManualReviewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Robolectric runner gives the tests an Android runtime, so layouts inflate and resources
 * resolve without a device.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /**
     * Wrapping the application in AppTheme makes the theme attributes that the layouts reference
     * resolve against that theme.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * The inflater carries the themed context, so every binding in these tests inflates under
     * AppTheme.
     */
    private val inflater = LayoutInflater.from(context)

    @Test
    fun featureScreenBindsItsToolbarMenuAndButtons() {
        val binding = FragmentFeatureOneBinding.inflate(inflater)
        // The toolbar's menu comes from the layout itself. The item is found by its id, and its
        // title must be the close string.
        val close = binding.toolbar.menu.findItem(R.id.close)
        assertEquals(context.getString(R.string.close), close.title.toString())
        assertEquals(context.getString(R.string.result_old), binding.resultOld.text.toString())
        // Checks that the field named results is bound to the view with that id.
        assertEquals(R.id.results, binding.results.id)
    }

    @Test
    fun facialCaptureReviewBindsItsViewsUnderAConstraintLayout() {
        val parent = FrameLayout(context)
        // With attachToParent true, the inflated root is added to parent, which the next
        // assertions rely on.
        val binding = FacialcaptureFragmentManualReviewBinding.inflate(inflater, parent, true)
        assertTrue(binding.root is ConstraintLayout)
        assertEquals(binding.root, parent.getChildAt(0))
        assertEquals(R.id.imagePreview, binding.imagePreview.id)
        // buttonRetake must be a direct child of the ConstraintLayout root, not nested inside
        // another group.
        assertEquals(binding.root, binding.buttonRetake.parent)
    }

    @Test
    fun includedLayoutsBindThroughTheirOwnBindings() {
        val binding = ProcessingTaxPopupBinding.inflate(inflater)
        // The root of this layout is itself a bound view, so the root and the processingTaxPopup
        // field are the same object.
        assertEquals(binding.root, binding.processingTaxPopup)
        assertEquals(R.id.estimated_tax, binding.estimatedTax.root.id)
        assertEquals(R.id.total, binding.total.root.id)
        // Each include inflates its own copy of the price view, so the two bindings hold distinct
        // objects.
        assertTrue(binding.estimatedTax.price !== binding.processing.price)
        assertEquals("OK", binding.ok.text.toString())
    }

    @Test
    fun listingMediaPagerTakesTheLibraryIndicator() {
        val binding = ListingDetailsMediaViewpagerContainerBinding.inflate(inflater)
        // Three empty FrameLayout pages give the pager items for the indicator to attach to.
        binding.mediaViewpager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 3
        }
        binding.scrollIndicator.attachToPager(binding.mediaViewpager)
        // The dot count is set to 3, while the visible count checked next is a separate setting,
        // so both hold at once.
        binding.scrollIndicator.setDotCount(3)
        // The library reads its own styleable: an app attr of the same name would shift its indices.
        assertEquals(5, binding.scrollIndicator.visibleDotCount)
        assertEquals(R.id.scroll_indicator, binding.scrollIndicator.id)
    }

    @Test
    fun stringsTakeTheArgumentsTheirCallersPass() {
        // Two format arguments are passed. The check only looks for both numbers, and the text
        // itself is the assertion message, so a failure shows the actual wording.
        val title = context.getString(R.string.sending_offers_count_title, 2, 5)
        assertTrue(title, title.contains("2") && title.contains("5"))
        // The first 3 picks the plural form and the second 3 fills its placeholder.
        val selected = context.resources.getQuantityString(R.plurals.likers_selected, 3, 3)
        assertTrue(selected, selected.contains("3"))
    }

    @Test
    fun resourcesNamedByNumberInTheCodeAreAtThoseNumbers() {
        // Resource IDs are compared as literal numbers, so any change that renumbers these
        // resources fails here.
        assertEquals(2131888424, R.string.ok)
        // This compares by text rather than by ID, so it holds when the number resolves to a
        // string with the same text as cancel.
        assertEquals(context.getString(R.string.cancel), context.getString(2131886468))
        assertEquals(R.color.bgColorLightGray, 2131099729)
        assertEquals(R.drawable.ic_user_default, 2131231320)
    }
}
