/*
 * Builds ChooseAgePresenterImpl instances for injection. Get pulls a context and an ApiGateway
 * from their providers, constructs the presenter with them, then runs the members injector on the
 * new object and returns the injected result. Create is a static entry point that simply forwards
 * its three arguments to the constructor.
 */
package com.dallavan.android.ui.activity.chooseage;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseAgePresenterImplFactory<V extends ChooseAgeContract.ChooseAgeView> implements
        Factory<ChooseAgePresenterImpl<V>> {

    private final MembersInjector<ChooseAgePresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this provider supplies the ApiGateway passed as the presenter's second
     * constructor argument.
     */
    private final Provider<ApiGateway> dataManagerProvider;

    public ChooseAgePresenterImplFactory(MembersInjector<ChooseAgePresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider, Provider<ApiGateway> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static <V extends ChooseAgeContract.ChooseAgeView> Factory<ChooseAgePresenterImpl<V>> create(
            MembersInjector<ChooseAgePresenterImpl<V>> membersInjector, Provider<Context> contextProvider,
            Provider<ApiGateway> dataManagerProvider) {
        return new ChooseAgePresenterImplFactory<>(membersInjector, contextProvider, dataManagerProvider);
    }

    @Override
    public ChooseAgePresenterImpl<V> get() {
        // Constructor injection happens first, then member injection runs on the finished object;
        // each get asks both providers again and builds a new presenter.
        return MembersInjectors
                .injectMembers(this.membersInjector, new ChooseAgePresenterImpl<>(this.contextProvider.get(),
                        this.dataManagerProvider.get()));
    }
}
