/*
 * Declares the fragment-level Dagger subcomponent that Anvil merges for the FragmentComponent
 * scope, holding the SubOne and SubTwo fragment modules. A parent that implements ParentComponent
 * hands out SubcomponentFactory. SubcomponentModule binds that factory to
 * SubFlowFragmentComponent.Factory, so a parent that includes the module can inject the plain
 * factory type.
 */
package anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta

import anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentAAnvilModule

import com.dravador.di.scope.FragmentComponent
import com.dravador.di.scope.SingleIn
import com.dravador.feature.sub.flow.SubFlowFragmentComponent
import com.dravador.feature.sub.flow.SubOneFragment_Module
import com.dravador.feature.sub.flow.SubTwoFragment_Module
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Binds
import dagger.Module
import dagger.Subcomponent

/**
 * Bindings scoped to FragmentComponent live as long as one instance of this subcomponent.
 */
@SingleIn(FragmentComponent::class)
@MergeSubcomponent(scope = FragmentComponent::class)
@Subcomponent(
    modules = [
        SubOneFragment_Module::class,
        SubTwoFragment_Module::class,
        SubFlowFragmentComponentAAnvilModule::class,
    ],
)
public interface SubFlowFragmentComponentA : SubFlowFragmentComponent {
  public interface ParentComponent : SubFlowFragmentComponent.ParentComponent {
    override fun subFlowFragmentComponent(): SubcomponentFactory
  }

  @Subcomponent.Factory
  public interface SubcomponentFactory : SubFlowFragmentComponent.Factory

  @Module
  public abstract class SubcomponentModule {
    @Binds
    public abstract fun bindSubcomponentFactory(factory: SubcomponentFactory):
        SubFlowFragmentComponent.Factory
  }
}
