/*
 * The settings menu's About page: rows that open the accessibility statement, the open source
 * libraries notice and the terms and conditions as web pages, and the app's version below them.
 */
package com.dravador.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dravador.app.BuildConfig
import com.dravador.app.R
import com.dravador.app.databinding.AboutFragmentBinding
import com.dravador.app.databinding.AboutPageItemBinding
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

class AboutFragment : PMFragment() {

    /**
     * Binds to the view that onCreateView returns, so it is only read from onViewCreated onward.
     */
    private val binding by viewBinding(AboutFragmentBinding::bind)

    override fun getTrackingScreenName(): String = "about"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's view is discarded in favour of the about_fragment layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.about_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three rows share the environment's web base URL and differ only in their path.
        val web = fragmentComponent.environment.baseUrls.web
        bindRow(binding.accessibility, com.dravador.resources.R.string.accessibility, "$web/mapp/accessibility")
        bindRow(binding.libraries, R.string.about_open_source_libraries, "$web/mapp/open_source_libraries")
        bindRow(binding.termsConditions, R.string.about_terms_and_conditions, "$web/mapp/terms_and_conditions")
        // The format gets the version name first and the version code second.
        binding.versionInfo.text =
            getString(R.string.about_version_format, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(com.dravador.resources.R.string.about_dravador))
    }

    /**
     * Sets the row's label from a string resource id and makes a tap open MappPageFragment with
     * the page's address in its arguments under URL.
     */
    private fun bindRow(row: AboutPageItemBinding, title: Int, url: String) {
        row.aboutPageItem.setText(title)
        row.aboutPageItem.setOnClickListener {
            parentActivity.launchFragment(bundleOf("URL" to url), MappPageFragment::class.java, null)
        }
    }
}
