/*
 * The guidelines of a trend channel (its "ID" argument): which brands, categories, colours,
 * conditions and keywords a listing needs to join the trend, each "all" when the trend sets no
 * rule. When they fail to load, an error row with a refresh button that loads them again.
 */
package com.dravador.trends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.TrendGuidelinesFragmentBinding
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.trends.TrendGuidelinesCollection
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class TrendGuidelinesFragment : PMFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so a load that ends after the view is gone
     * finds null and leaves the screen alone.
     */
    private var binding: TrendGuidelinesFragmentBinding? = null
    private lateinit var trendId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "ID" argument fails here with IllegalArgumentException, so no load ever runs
        // without a trend.
        trendId = requireNotNull(arguments?.getString("ID")) { "The trend guidelines need the trend's ID." }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return TrendGuidelinesFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh button runs the same load, which first hides the error row again.
        requireNotNull(binding).refreshButton.setOnClickListener { loadGuidelines() }
        loadGuidelines()
    }

    override fun onDestroyView() {
        // Dropped before super so that this fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
        super.onDestroyView()
    }

    override fun getTrackingScreenName(): String = "trend_guidelines"

    private fun loadGuidelines() {
        val b = requireNotNull(binding)
        // Both areas hide while loading, so only the outcome of this load shows: either the
        // guidelines or the error row.
        b.errorContainer.visibility = View.GONE
        b.trendGuidelinesContainer.visibility = View.GONE
        // Tied to the view's lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val guidelines = fragmentComponent.trendsRepository.getTrendGuidelines(trendId)
                binding?.let { show(it, guidelines) }
            } catch (e: CancellationException) {
                // Cancellation is passed on, not shown as a load failure.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                binding?.errorContainer?.visibility = View.VISIBLE
            }
        }
    }

    private fun show(b: TrendGuidelinesFragmentBinding, guidelines: TrendGuidelinesCollection) {
        val theme = guidelines.theme
        b.trendGuidelinesTitle.text = guidelines.name
        b.trendGuidelinesContainer.visibility = View.VISIBLE
        // Brands without a name are dropped, and a null list or one with no names left shows the
        // all-brands text.
        b.brandsAllowed.text = joinOrAll(theme.brands?.mapNotNull { it.name }, R.string.all_brands)
        // A department with categories gives one entry per category, e.g. Women with Dresses and
        // Tops gives "Women Dresses, Women Tops". A department with null or empty categories shows
        // its display alone.
        b.categoriesAllowed.text = joinOrAll(
            theme.catalog?.departments?.flatMap { department ->
                department.categories?.takeIf { it.isNotEmpty() }?.map { "${department.display} ${it.display}" }
                    ?: listOf(department.display)
            },
            R.string.all_categories
        )
        b.conditionAllowed.text = joinOrAll(theme.conditions?.map { getString(conditionLabel(it)) }, R.string.all_conditions)
        val keyword = theme.keyword
        // The keyword row shows only when the keyword is not blank.
        b.keywordsAllowedContainer.visibility = if (keyword.isNullOrBlank()) View.GONE else View.VISIBLE
        b.keywordsAllowed.text = keyword
        // Cleared first because a refresh calls show again, which would otherwise add a second set
        // of colour labels.
        b.colorsAllowed.removeAllViews()
        val colors = theme.colors.orEmpty()
        if (colors.isEmpty()) {
            b.colorsAllowed.addView(TextView(requireContext()).apply { setText(R.string.all_colors) })
        } else {
            colors.forEach { color ->
                b.colorsAllowed.addView(TextView(requireContext()).apply {
                    text = color.name
                    // Right padding only, to space each colour label from the next.
                    setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.trend_color_spacing), 0)
                })
            }
        }
    }

    /**
     * A null or empty list gives the all label, and other lists join with commas, e.g. ["A", "B"]
     * gives "A, B".
     */
    private fun joinOrAll(names: List<String>?, allLabel: Int): String =
        names?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: getString(allLabel)

    /**
     * There is no else branch, so any ListingCondition value added later needs its label here
     * before this compiles.
     */
    private fun conditionLabel(condition: ListingCondition): Int = when (condition) {
        ListingCondition.NEW_WITH_TAGS -> R.string.nwt
        ListingCondition.NOT_NEW_WITH_TAGS -> R.string.trend_condition_not_nwt
        ListingCondition.RETAIL -> R.string.boutique
        ListingCondition.WHOLE_SALE -> R.string.wholesale
    }
}
