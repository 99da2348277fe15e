package com.garrorix.garrorix.support;

import dagger.MembersInjector;

public final class ContactUsFragmentMembersInjector implements MembersInjector<ContactUsItemViewModel> {

    @Override
    public void injectMembers(ContactUsItemViewModel instance) {
    }

    /**
     * Writes the field directly, so contactViewModel must stay visible to this package.
     */
    public static void injectContactViewModel(ContactUsItemViewModel instance, SupportViewModel contactViewModel) {
        instance.contactViewModel = contactViewModel;
    }
}
