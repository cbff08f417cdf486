/*
 * Wires activity-level dependencies: each abstract method tells Dagger which concrete class to
 * hand out when the activity graph asks for an interface such as Navigator, Launcher,
 * FragmentFactory, ScreenTracker or one of the bar-color types. Anvil attaches the module to the
 * ActivityComponent scope, so no component has to list it by hand. The inter-module
 * implementations chosen here contrast with the intra-module ones the fragment-scope module picks
 * for the same interfaces.
 */
package anvil.module.anvil.component.com.dravador.application.di.applicationshadowcomponent

import androidx.fragment.app.FragmentFactory
import com.dravador.bar.nav.DarkNavBarColorHandler
import com.dravador.bar.nav.DefaultNavBarColorHandler
import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.nav.NoopNavBarColorHandler
import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.bar.status.LightStatusBarColorHandler
import com.dravador.bar.status.NoopStatusBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.DarkBarColorHolder
import com.dravador.core.fragments.InterModuleDependencyHolder
import com.dravador.core.fragments.LightBarColorHolder
import com.dravador.core.fragments.NoopBarColorHolder
import com.dravador.di.qualifier.Dark
import com.dravador.di.qualifier.Default
import com.dravador.di.qualifier.Light
import com.dravador.di.qualifier.Noop
import com.dravador.di.scope.ActivityComponent
import com.dravador.fragment.InterModuleFragmentFactory
import com.dravador.navigation.InterModuleNavigator
import com.dravador.navigation.launcher.Launcher
import com.dravador.navigation.navigator.InterModuleLauncher
import com.dravador.navigation.navigator.Navigator
import com.dravador.tracking.DefaultScreenTracker
import com.dravador.tracking.ScreenTracker
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

@ContributesTo(ActivityComponent::class)
@Module
public abstract class ActivityShadowComponentAAnvilModule {
    @Binds
    public abstract fun bindBaseDependencyHolder(holder: InterModuleDependencyHolder): BaseDependencyHolder

    @Binds
    @Dark
    public abstract fun bindBarColorHolder0(holder: DarkBarColorHolder): BarColorHolder

    /**
     * Requests for the AndroidX FragmentFactory in this scope resolve to
     * InterModuleFragmentFactory, the object used to construct fragments.
     */
    @Binds
    public abstract fun bindFragmentFactory(factory: InterModuleFragmentFactory): FragmentFactory

    @Binds
    public abstract fun bindLauncher(launcher: InterModuleLauncher): Launcher

    @Binds
    @Dark
    public abstract fun bindNavBarColorHandler0(handler: DarkNavBarColorHandler): NavBarColorHandler

    @Binds
    @Default
    public abstract fun bindNavBarColorHandler1(handler: DefaultNavBarColorHandler): NavBarColorHandler

    @Binds
    @Noop
    public abstract fun bindNavBarColorHandler2(handler: NoopNavBarColorHandler): NavBarColorHandler

    @Binds
    public abstract fun bindNavigator(navigator: InterModuleNavigator): Navigator

    @Binds
    public abstract fun bindScreenTracker(tracker: DefaultScreenTracker): ScreenTracker

    @Binds
    @Dark
    public abstract fun bindStatusBarColorHandler0(handler: DarkStatusBarColorHandler): StatusBarColorHandler

    @Binds
    @Light
    public abstract fun bindStatusBarColorHandler1(handler: LightStatusBarColorHandler): StatusBarColorHandler

    @Binds
    @Noop
    public abstract fun bindStatusBarColorHandler2(handler: NoopStatusBarColorHandler): StatusBarColorHandler

    @Binds
    @Light
    public abstract fun bindBarColorHolder1(holder: LightBarColorHolder): BarColorHolder

    @Binds
    @Noop
    public abstract fun bindBarColorHolder2(holder: NoopBarColorHolder): BarColorHolder
}
