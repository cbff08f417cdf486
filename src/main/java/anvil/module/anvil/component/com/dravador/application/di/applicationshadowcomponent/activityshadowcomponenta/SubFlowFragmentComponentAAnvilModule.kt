/*
 * Binds BaseDependencyHolder, FragmentFactory, Launcher and Navigator for fragment graphs, the
 * same four interfaces the activity module binds, but points each one at its intra-module
 * implementation rather than the inter-module one.
 */
package anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta

import androidx.fragment.app.FragmentFactory
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.IntraModuleDependencyHolder
import com.dravador.di.scope.FragmentComponent
import com.dravador.fragment.IntraModuleFragmentFactory
import com.dravador.navigation.IntraModuleNavigator
import com.dravador.navigation.launcher.IntraModuleLauncher
import com.dravador.navigation.launcher.Launcher
import com.dravador.navigation.navigator.Navigator
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

/**
 * Anvil adds this module to components merging the FragmentComponent scope; each method is an
 * alias only, so every parameter class must be injectable on its own.
 */
@ContributesTo(FragmentComponent::class)
@Module
public abstract class SubFlowFragmentComponentAAnvilModule {
    @Binds
    public abstract fun bindBaseDependencyHolder(holder: IntraModuleDependencyHolder): BaseDependencyHolder

    @Binds
    public abstract fun bindFragmentFactory(holder: IntraModuleFragmentFactory): FragmentFactory

    @Binds
    public abstract fun bindLauncher(holder: IntraModuleLauncher): Launcher

    @Binds
    public abstract fun bindNavigator(holder: IntraModuleNavigator): Navigator
}
