/*
 * Supplies StepDbOpenHelper instances by taking a context and a database name from its two
 * providers on each get(), constructing the helper, and passing it through a members injector
 * before returning it; it keeps no instance between calls, and create is a static shorthand for
 * the constructor.
 */
package com.dallavan.android.step;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StepDbOpenHelperFactory implements Factory<StepDbOpenHelper> {
    private final MembersInjector<StepDbOpenHelper> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;

    public StepDbOpenHelperFactory(MembersInjector<StepDbOpenHelper> membersInjector,
                                   Provider<Context> contextProvider,
                                   Provider<String> nameProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static Factory<StepDbOpenHelper> create(MembersInjector<StepDbOpenHelper> membersInjector,
                                                   Provider<Context> contextProvider,
                                                   Provider<String> nameProvider) {
        return new StepDbOpenHelperFactory(membersInjector, contextProvider, nameProvider);
    }

    @Override
    public StepDbOpenHelper get() {
        // Construction comes first, then the members injector fills any injectable fields on that
        // same instance, which is the one returned.
        return MembersInjectors.injectMembers(membersInjector,
                new StepDbOpenHelper(contextProvider.get(), nameProvider.get()));
    }

}
