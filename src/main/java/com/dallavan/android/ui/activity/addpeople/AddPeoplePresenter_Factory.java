/*
 * Dagger factory for AddPeoplePresenter with any view type V. Each get pulls a context and an
 * ApiGateway from their providers, constructs a new presenter, runs the members injector on it and
 * returns it. Any scoping or reuse is up to the component that holds this factory.
 */
package com.dallavan.android.ui.activity.addpeople;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.android.repository.ApiGateway;

public final class AddPeoplePresenter_Factory<V extends AddPeopleContract.View> implements Factory<AddPeoplePresenter<V>> {
    /**
     * Applied after construction to fill the presenter's injectable fields.
     */
    private final MembersInjector< AddPeoplePresenter<V> > membersInjector;
    
    private final Provider<Context> contextProvider;
    
    private final Provider<ApiGateway> clientProvider;
    
    public AddPeoplePresenter_Factory( MembersInjector< AddPeoplePresenter<V> > membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> clientProvider ) {  
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }
    
    @Override
    public AddPeoplePresenter<V> get() {  
        // Constructor injection happens first, then member injection on the finished object, and a
        // new presenter is created on every call.
        return MembersInjectors.injectMembers(membersInjector, new AddPeoplePresenter<V>(contextProvider.get(), clientProvider.get()));
    }
    
    /**
     * Static entry point; the caller fixes V through the generic type of the injector it passes.
     */
    public static <V extends AddPeopleContract.View> Factory<AddPeoplePresenter<V>> create( MembersInjector< AddPeoplePresenter<V> > membersInjector, Provider<Context> contextProvider, Provider<ApiGateway> clientProvider ) {  
        return new AddPeoplePresenter_Factory<V>( membersInjector, contextProvider, clientProvider );
    }
    
}
