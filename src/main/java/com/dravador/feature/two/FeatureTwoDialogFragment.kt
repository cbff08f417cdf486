/*
 * Shows the FeatureTwoDialog page with a title, a message and a Done button filled in through view
 * binding. Tapping Done sends a Success result with the page's request code back through the
 * navigator. BaseFragment is typed on FeatureTwoDialog, so pageData here is that dialog's data.
 */
package com.dravador.feature.two

import android.os.Bundle
import android.view.View
import com.dravador.anvil.annotation.ContributesInterFragment
import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.BaseFragment
import com.dravador.di.qualifier.Noop
import com.dravador.feature.two.databinding.FragmentFeatureTwoDialogBinding
import com.dravador.navigation.pages.results.Success
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding
import javax.inject.Inject

@ContributesInterFragment
class FeatureTwoDialogFragment @Inject constructor(
    holder: BaseDependencyHolder,
    @Noop barColorHolder: BarColorHolder
) : BaseFragment<FeatureTwoDialog>(
    holder,
    barColorHolder,
    R.layout.fragment_feature_two_dialog
) {
    /**
     * FragmentFeatureTwoDialogBinding::bind takes the inflated layout view, so binding is read
     * only from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentFeatureTwoDialogBinding::bind)

    /**
     * Returning null gives this screen no tracking data.
     */
    override fun trackingDataProvider(): ScreenTrackingDataProvider? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "Sample info"
        binding.done.text = "Done"
        binding.message.text = "The efficiency with which he paired the socks in the drawer was quite admirable. \n" +
                "I've never seen a more beautiful brandy glass filled with wine. \n" +
                "Flash photography is best used in full sunlight. \n" +
                "She couldn't decide of the glass was half empty or half full so she drank it"
        binding.done.setOnClickListener {
            // Success carries the requestCode the opener supplied, so the opener can match this
            // result to its own request.
            navigator.deliverResult(pageData, Success(pageData.requestCode))
        }
    }
}
