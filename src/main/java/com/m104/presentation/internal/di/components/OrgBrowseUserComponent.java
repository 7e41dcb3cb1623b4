/*
 * A @PerFragment subcomponent with FragmentModule that injects only OrgBrowseUserFragment, which
 * UserComponent can also inject using UserModule's extra bindings.
 */
package com.m104.presentation.internal.di.components;

import com.m104.presentation.feature.browse_user.OrgBrowseUserFragment;
import com.m104.presentation.internal.di.PerFragment;
import com.m104.presentation.internal.di.modules.FragmentModule;

import dagger.Subcomponent;

/**
 * A base component upon which fragment's components may depend.
 */
@PerFragment
@Subcomponent(modules = {FragmentModule.class})
public interface OrgBrowseUserComponent {

    void inject(OrgBrowseUserFragment orgBrowseUserFragment);

}
