package com.garrorix.garrorix.saved;

import com.garrorix.garrorix.navigation.Navigator;

import dagger.MembersInjector;

public final class SavedFragmentMembersInjector implements MembersInjector<SavedFragment> {
    public static void injectNavigator(SavedFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(SavedFragment instance, SavedViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
