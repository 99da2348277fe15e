/*
 * Binds the about-us screen's layout to an AboutViewModel and an AboutFragment. The constructor
 * maps 23 view slots, creates four numbered click listeners and requests a first bind. Setters and
 * changes to the observed noInternet field OR bits into mDirtyFlags and call requestRebind.
 * executeBindings then takes and clears those bits, rereads noInternet and hands it to
 * AboutFragment.bindNoConnection; on the initial-bind bit it also applies fonts and click
 * listeners. onItemClicked turns the listener numbers into AboutViewModel actions.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

/**
 * Implements ClickCallback so that one onItemClicked method can serve all four ClickListener
 * instances, told apart by sourceId.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Holds the views that have ids but no binding expressions: dividers and guidelines.
            // Each gets its own slot, 13 to 22, in the bindings array that mapBindings fills.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.top_share_app_divider, 13);
            sViewsWithIds.put(R.id.top_rate_us_divider, 14);
            sViewsWithIds.put(R.id.bottom_rate_us_divider, 15);
            sViewsWithIds.put(R.id.divider1, 16);
            sViewsWithIds.put(R.id.divider2, 17);
            sViewsWithIds.put(R.id.divider3, 18);
            sViewsWithIds.put(R.id.gl_16_dp_start, 19);
            sViewsWithIds.put(R.id.gl_16_dp_end, 20);
            sViewsWithIds.put(R.id.gl_21_dp_start, 21);
            sViewsWithIds.put(R.id.gl_21_dp_end, 22);
        }
        // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
        // click listeners
        @Nullable
        private final android.view.View.OnClickListener mCallback3;
        @Nullable
        private final android.view.View.OnClickListener mCallback1;
        @Nullable
        private final android.view.View.OnClickListener mCallback4;
        @Nullable
        private final android.view.View.OnClickListener mCallback2;

        public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 23 is the size of the bindings array: slots 0 to 12 hold views with bindings and
            // slots 13 to 22 hold the id-only views listed in sViewsWithIds.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
        }
        private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 passed to super is the number of observable fields this binding can register;
            // only localFieldId 0 (noInternet) is used. The casts must match the slot numbers,
            // e.g. slot 0 is the NestedScrollView and slot 1 is the inner ConstraintLayout.
            super(bindingComponent, root, 1
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                );
            this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
            // Each bound view's tag is reset to null once mapBindings has located it.
            this.mRootLayout.setTag(null);
            this.scrollView.setTag(null);
            this.textView1.setTag(null);
            this.textView2.setTag(null);
            this.textView3.setTag(null);
            this.textView4.setTag(null);
            this.textView5.setTag(null);
            this.textView6.setTag(null);
            this.textView7.setTag(null);
            this.textView8.setTag(null);
            this.textView9.setTag(null);
            this.textView10.setTag(null);
            this.textView11.setTag(null);
            setRootTag(root);
            // listeners
            mCallback3 = new com.garrorix.garrorix.listeners.ClickListener(this, 3);
            // Every ClickListener gets this binding and a number from 1 to 4 that matches a case
            // in onItemClicked. For example, mCallback1 (number 1) is set on textView10 and leads
            // to openPlayMarket.
            mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
            mCallback4 = new com.garrorix.garrorix.listeners.ClickListener(this, 4);
            mCallback2 = new com.garrorix.garrorix.listeners.ClickListener(this, 2);
            // Sets the initial-bind bit so the first executeBindings applies fonts and listeners.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs: only bit 0x8 is set, but executeBindings tests the
                    // 0xf mask, so one pending bit is enough to run every binding step.
                    mDirtyFlags = 8;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit means a rebind is still owed.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                // 23 and 24 are the variable ids the layout declares. An id this binding does not
                // own leaves variableSet false, so the caller can tell the value was not taken.
                if (23 == variableId) {
                    setVersionViewModel((com.garrorix.garrorix.about.AboutFragment) variable);
                }
                else if (24 == variableId) {
                    setAboutViewModel((com.garrorix.garrorix.about.AboutViewModel) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public void setVersionViewModel(@Nullable com.garrorix.garrorix.about.AboutFragment versionViewModel) {
            this.mVersionViewModel = versionViewModel;
            synchronized(this) {
                // Bit 0x2 marks versionViewModel as changed. It falls inside the 0xf mask, so the
                // next pass calls bindNoConnection again with the new fragment.
                mDirtyFlags |= 0x2L;
            }
            // Notifies observers of this binding before scheduling the rebind.
            notifyPropertyChanged(23);
            super.requestRebind();
        }

        @Override
        public void setAboutViewModel(@Nullable com.garrorix.garrorix.about.AboutViewModel aboutViewModel) {
            this.mAboutViewModel = aboutViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId 0 is the slot that executeBindings registers with updateRegistration(0,
            // noInternet). No other slot is registered, so every other id returns false.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
            // Only fieldId 0 marks bit 0x1 and asks for a rebind. Any other fieldId returns false
            // and leaves the flags unchanged.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are copied and cleared under the lock. A change that arrives during
                // this pass sets fresh bits for the next pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.garrorix.garrorix.about.AboutFragment versionViewModel = mVersionViewModel;
            com.garrorix.garrorix.about.AboutViewModel aboutViewModel = mAboutViewModel;
            java.lang.Boolean viewModelEnabled = null;

            // Any dirty bit, e.g. 0x2 from a new versionViewModel, rereads noInternet, because
            // bindNoConnection needs both values.
            if ((dirtyFlags & 0xfL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> aboutViewModelNoInternet = null;

                    if (aboutViewModel != null) {
                        // read aboutViewModel.noInternet
                        aboutViewModelNoInternet = aboutViewModel.getNoInternet();
                    }
                    // Called even when aboutViewModel is null. Registering null on slot 0 drops
                    // the listener on any earlier ObservableField, so a replaced view model stops
                    // triggering rebinds.
                    updateRegistration(0, aboutViewModelNoInternet);


                    // viewModelEnabled stays null when the view model or its field is null, and
                    // that null is passed on to bindNoConnection.
                    if (aboutViewModelNoInternet != null) {
                        // read aboutViewModel.noInternet.get()
                        viewModelEnabled = aboutViewModelNoInternet.get();
                    }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                com.garrorix.garrorix.about.AboutFragment.bindNoConnection(this.mRootLayout, viewModelEnabled, versionViewModel);
            }
            // Bit 0x8 is set only by invalidateAll. Fonts and click listeners are static, so they
            // are applied on that pass and not on later field changes.
            if ((dirtyFlags & 0x8L) != 0) {
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView1, "Montserrat-Medium.otf");
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView2, "Montserrat-SemiBold.otf");
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView3, "Montserrat-Medium.otf");
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView4, "Montserrat-SemiBold.otf");
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView5, "Montserrat-Medium.otf");
                // textView6 gets mCallback4 (number 4), which runs loadPrivacy. textView9 gets 2
                // for shareApp, textView10 gets 1 for openPlayMarket and textView11 gets 3 for
                // loadTerms.
                this.textView6.setOnClickListener(mCallback4);
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView6, "Montserrat-Medium.otf");
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView7, "Montserrat-Medium.otf");
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView8, "Montserrat-SemiBold.otf");
                this.textView9.setOnClickListener(mCallback2);
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView9, "Montserrat-Medium.otf");
                this.textView10.setOnClickListener(mCallback1);
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView10, "Montserrat-Medium.otf");
                this.textView11.setOnClickListener(mCallback3);
                com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.textView11, "Montserrat-Medium.otf");
            }
        }

        @Override
        public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // aboutViewModel != null
            boolean aboutViewModelJavaLangObjectNull = false;
            // aboutViewModel
            com.garrorix.garrorix.about.AboutViewModel aboutViewModel = mAboutViewModel;



            // Reads mAboutViewModel once into a local, so a setter running at the same moment
            // cannot make it null between the check and the call. With no view model, the click
            // does nothing.
            aboutViewModelJavaLangObjectNull = (aboutViewModel) != (null);
            if (aboutViewModelJavaLangObjectNull) {



                // A sourceId outside 1 to 4 matches no case and is ignored.
                switch(sourceId) {
                    case 2: {
                        aboutViewModel.shareApp();
                        break;
                    }
                    case 4: {
                        aboutViewModel.loadPrivacy();
                        break;
                    }
                    case 3: {
                        aboutViewModel.loadTerms();
                        break;
                    }
                    case 1: {
                        aboutViewModel.openPlayMarket();
                        break;
                    }
                }
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): aboutViewModel.noInternet
            flag 1 (0x2L): versionViewModel
            flag 2 (0x4L): aboutViewModel
            flag 3 (0x8L): initial bind
        flag mapping end*/
}
