/*
 * Dagger member injector for ContactUsFragment: injectMembers does nothing, and
 * injectContactViewModel assigns the view model straight into the public field.
 */
package com.garrorix.garrorix.support;

import dagger.MembersInjector;

public final class ContactUsFragmentMembersInjector implements MembersInjector<ContactUsFragment> {

    @Override
    public void injectMembers(ContactUsFragment instance) {
    }

    public static void injectContactViewModel(ContactUsFragment instance, SupportViewModel contactViewModel) {
        instance.contactViewModel = contactViewModel;
    }
}
