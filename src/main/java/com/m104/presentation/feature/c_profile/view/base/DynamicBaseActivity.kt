/*
 * Base activity for screens in a dynamic feature module. It makes the split's code and resources
 * available to the activity, then builds a Dagger activity component on top of a fresh application
 * component and serves it through getDFMComponent. The component is built at most once per
 * activity instance, either in onCreate or earlier on the first request.
 */
package com.m104.presentation.feature.c_profile.view.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.play.core.splitcompat.SplitCompat
import com.m104.presentation.app_core.view.BaseUserActivity
import com.m104.presentation.feature.c_profile.internal.di.components.DFMActivityComponent
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMActivityComponent
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMActivityModule
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule
import com.m104.presentation.internal.di.DFMHasComponent

@Keep
abstract class DynamicBaseActivity : BaseUserActivity(), DFMHasComponent<DFMActivityComponent> {

    lateinit var activityComponent: DFMActivityComponent

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Comes after super.attachBaseContext, which sets the base context that SplitCompat
        // installs into.
        SplitCompat.installActivity(this)
    }

    private fun initializeInjector() {
        val applicationComponent = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(DFMApplicationModule(application))
                .build()
        // The guard keeps a component that is already built, so one created by an early
        // getDFMComponent call is not rebuilt in onCreate.
        if (!this::activityComponent.isInitialized)
            activityComponent = initActivityComponent(applicationComponent)
    }

    private fun initActivityComponent(applicationComponent: DFMApplicationComponent): DFMActivityComponent {
        return DaggerDFMActivityComponent.builder()
                .dFMApplicationComponent(applicationComponent)
                .dFMActivityModule(DFMActivityModule(this))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so anything that asks for the component during base-class
        // creation finds it ready.
        initializeInjector()
        super.onCreate(savedInstanceState)
    }

    override fun getDFMComponent(): DFMActivityComponent {
        if (!this::activityComponent.isInitialized)
            initializeInjector()
        return activityComponent
    }
}
