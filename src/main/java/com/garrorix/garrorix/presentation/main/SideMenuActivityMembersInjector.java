/*
 * Dagger members injector that sets SideMenuActivity's package-private userRepository from its
 * provider each time injectMembers runs; the static method sets the field directly when the value
 * is already available.
 */
package com.garrorix.garrorix.presentation.main;

import com.garrorix.garrorix.account.repository.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideMenuActivityMembersInjector implements MembersInjector<SideMenuActivity> {
    private final Provider<AccountRepository> userRepositoryProvider;

    public SideMenuActivityMembersInjector(Provider<AccountRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(SideMenuActivity instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(SideMenuActivity instance, AccountRepository userRepository) {
        instance.userRepository = userRepository;
    }

}
