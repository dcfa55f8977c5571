/*
 * Sets AddPeopleActivity's presenter field from a provider. create wraps a provider in an
 * injector, and injectPresenter makes the same assignment for a given activity without the
 * injector instance. Whether each get returns a new or shared presenter depends on the provider.
 */
package com.dallavan.android.ui.activity.addpeople;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddPeopleMembersInjector implements MembersInjector< AddPeopleActivity > {
    
    private final Provider< AddPeopleContract.Presenter<AddPeopleContract.View> > presenterProvider;
    
    public AddPeopleMembersInjector( Provider< AddPeopleContract.Presenter<AddPeopleContract.View> > presenterProvider ) {
        this.presenterProvider = presenterProvider;
    }
    
    public static MembersInjector<AddPeopleActivity> create( Provider< AddPeopleContract.Presenter<AddPeopleContract.View> > presenterProvider ) {
        return new AddPeopleMembersInjector( presenterProvider );
    }
    
    public static void injectPresenter( AddPeopleActivity instance, Provider< AddPeopleContract.Presenter<AddPeopleContract.View> > presenterProvider ) {
        // Unlike injectMembers, this performs no null check before writing the field.
        instance.presenter = presenterProvider.get();
    }
    
    @Override
    public void injectMembers( AddPeopleActivity instance ) {
        // A null activity fails here, before the provider is called.
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
            instance.presenter = presenterProvider.get();
    }
    
}
