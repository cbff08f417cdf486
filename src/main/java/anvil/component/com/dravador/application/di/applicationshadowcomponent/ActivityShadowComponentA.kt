/*
 * Declares the activity-level Dagger subcomponent that Anvil merges for the ActivityComponent
 * scope, and connects it to the components above and below it. An enclosing component implements
 * the nested ParentComponent to hand out SubcomponentFactory. SubcomponentModule binds that
 * factory to the plain ActivityShadowComponent.Factory, so code that asks for the plain type gets
 * this one. This component in turn implements the parent interfaces of SubFlowFragmentComponentA,
 * which gives the creation chain: enclosing component, then this activity component, then the
 * sub-flow fragment component.
 */
package anvil.component.com.dravador.application.di.applicationshadowcomponent

import anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentA
import anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentAAnvilModule

import com.dravador.application.di.ActivityShadowComponent
import com.dravador.application.di.ActivityShadowModule
import com.dravador.di.scope.ActivityComponent
import com.dravador.di.scope.SingleIn
import com.dravador.feature.one.FeatureBottomSheetFragment_Module
import com.dravador.feature.one.FeatureOneFragment_Module
import com.dravador.feature.one.FeatureOneViewModel_Module
import com.dravador.feature.sub.flow.SubFlowContainerFragment_Module
import com.dravador.feature.sub.flow.SubFlowContainerViewModel_Module
import com.dravador.feature.sub.flow.SubFlowFragmentComponent
import com.dravador.feature.two.FeatureTwoDialogFragment_Module
import com.dravador.feature.two.FeatureTwoFragment_Module
import com.dravador.feature.two.FeatureTwoViewModel_Module
import com.dravador.listing.actions.ListingActionsFragment_Module
import com.dravador.listing.actions.ListingActionsViewModel_Module
import com.dravador.permission.PermissionModule
import com.dravador.social.SocialModule
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Binds
import dagger.Module
import dagger.Subcomponent

/**
 * Each binding scoped to ActivityComponent keeps one instance per instance of this subcomponent.
 * Anvil also adds whatever modules and interfaces are contributed to that scope.
 */
@SingleIn(ActivityComponent::class)
@MergeSubcomponent(scope = ActivityComponent::class)
@Subcomponent(
    modules = [
        PermissionModule::class,
        SocialModule::class,
        FeatureTwoDialogFragment_Module::class,
        FeatureTwoFragment_Module::class,
        FeatureTwoViewModel_Module::class,
        FeatureBottomSheetFragment_Module::class,
        FeatureOneFragment_Module::class,
        FeatureOneViewModel_Module::class,
        ActivityShadowModule::class,
        ListingActionsFragment_Module::class,
        ListingActionsViewModel_Module::class,
        SubFlowContainerFragment_Module::class,
        SubFlowContainerViewModel_Module::class,
        ActivityShadowComponentAAnvilModule::class,
        SubFlowFragmentComponentA.SubcomponentModule::class,
    ],
)
/**
 * Implementing both sub-flow ParentComponent types lets this component create the fragment child.
 * SubFlowFragmentComponentA.SubcomponentModule in the list above binds that child's factory here.
 */
public interface ActivityShadowComponentA :
    ActivityShadowComponent,
    SubFlowFragmentComponent.ParentComponent,
    // anvil/component/com/dravador/application/di/applicationshadowcomponent/activityshadowcomponenta/SubFlowFragmentComponentA.kt
    SubFlowFragmentComponentA.ParentComponent {
  public interface ParentComponent : ActivityShadowComponent.ParentComponent {
    override fun activityShadowComponent(): SubcomponentFactory
  }

  @Subcomponent.Factory
  public interface SubcomponentFactory : ActivityShadowComponent.Factory

  @Module
  public abstract class SubcomponentModule {
    @Binds
    public abstract fun bindSubcomponentFactory(factory: SubcomponentFactory):
        ActivityShadowComponent.Factory
  }
}
