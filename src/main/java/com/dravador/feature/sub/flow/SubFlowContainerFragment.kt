/*
 * Hosts a sub-flow in its own child fragment container. On attach it builds a component whose
 * navigator moves between the flow's pages. On first creation it opens SubOne. It returns results
 * to the outer navigator in two cases: when the view model emits a success, and when the container
 * is closed, which delivers a Cancel.
 */
package com.dravador.feature.sub.flow

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.dravador.anvil.annotation.ContributesInterFragment
import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.BaseFragment
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.di.qualifier.Light
import com.dravador.feature.sub.flow.databinding.FragmentSubContainerBinding
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.SubFlowContainer
import com.dravador.navigation.pages.results.Cancel
import com.dravador.navigation.pages.results.PageResult
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.flow.onEach

@ContributesInterFragment
class SubFlowContainerFragment @Inject constructor(
  holder: BaseDependencyHolder,
  @Light barColorHolder: BarColorHolder,
  private val factory: SubFlowFragmentComponent.Factory,
) : BaseFragment<SubFlowContainer>(holder, barColorHolder, R.layout.fragment_sub_container),
  ContainerProvider {

  /**
   * Set in onAttach before onViewCreated reads it; the component factory receives this fragment as
   * the ContainerProvider.
   */
  private lateinit var intraModuleNavigator: Navigator

  private val binding: FragmentSubContainerBinding by viewBinding(
      FragmentSubContainerBinding::bind)
  private val viewModel by viewModels<SubFlowContainerViewModel>()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    intraModuleNavigator = factory.create(this).intraModuleNavigator()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A restored state means the child fragment manager already holds the flow's pages, so the
    // first page is opened only on a fresh start.
    if (savedInstanceState == null) {
      intraModuleNavigator.navigateTo(SubOne(pageData.id, 400))
    }

    // Collected only for the view's lifecycle; the success payload is cast to PageResult and
    // delivered against this container's pageData, and other event types fall through the when
    // untouched.
    viewModel.uiEvents.onEach {
      when (it) {
        is SuccessResult -> navigator.deliverResult(pageData, it.success as PageResult)
      }
    }.observeUiEventIn(viewLifecycleOwner)
  }

  override val clazzLoader: ClassLoader
    get() = requireActivity().classLoader

  override val fragmentContainerId: Int
    get() = binding.parentContainer.id

  /**
   * The outer manager is the parent that holds this container, while the flow's own pages live in
   * the child manager below.
   */
  override val topLevelFragmentManager: FragmentManager
    get() = parentFragmentManager

  override val pMFragmentManager: FragmentManager
    get() = childFragmentManager

  /**
   * Sends Cancel with the container's request code, so the caller gets a cancellation rather than
   * a result.
   */
  override fun closeContainer() {
    navigator.deliverResult(pageData, Cancel(pageData.requestCode))
  }

  override fun trackingDataProvider(): ScreenTrackingDataProvider? = null
}
