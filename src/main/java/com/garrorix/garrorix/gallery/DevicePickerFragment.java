/*
 * Concrete picker that puts the photo sources in a ViewPager with a tab strip and relies on
 * BasePickerFragment for all view-model wiring. The pager and tabs share one PickerTabsAdapter,
 * whose page order is reversed for right-to-left locales. The page listener here uses the same
 * reversed order to tell the view model which source is showing. The progress lock combines the
 * current tab's lock with the base class's.
 */
package com.garrorix.garrorix.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.databinding.GalleryContainerBinding;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment;
import com.garrorix.garrorix.base.BaseFragment;

public class DevicePickerFragment extends BasePickerFragment<GalleryViewModel>
{
    private GalleryContainerBinding binding;

    /**
     * Returns null when the fragment for the current page has not been added yet; only the two
     * gallery tab types checked in isProgressLocked can report a lock.
     */
    private BaseFragment currentTabFragment()
    {
        // FragmentPagerAdapter tags its pages as "android:switcher:<pagerId>:<position>"
        String tag = "android:switcher:" + binding.pager.getId() + ":" + binding.pager.getCurrentItem();
        return (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = GalleryContainerBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        // Tab icons come from the view model's resource array, and their count sets the number of
        // pages; the same adapter supplies both the tab views and the pages.
        PickerTabsAdapter adapter = new PickerTabsAdapter(getContext(), getChildFragmentManager(), viewModel.getTabsIconRes());
        binding.tabs.setCustomTabView(adapter);
        binding.pager.setAdapter(adapter);
        binding.tabs.setViewPager(binding.pager);

        if (LocaleUtils.isRtl(getContext()))
        {
            // With four icons this selects item 3, which in RTL order is the phone gallery, so the
            // first visible page matches the left-to-right default.
            binding.pager.setCurrentItem(binding.pager.getAdapter().getCount() - 1);
        }


        // Added after the initial setCurrentItem, so the RTL start page does not report a source
        // here; only onPageSelected does any work.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                if (LocaleUtils.isRtl(getContext()))
                {
                    // RTL positions mirror the LTR ones: position 3 is the phone gallery and 0 is
                    // Dropbox, matching PickerTabsAdapter.createFragment; positions above 3 set no
                    // source.
                    switch (position)
                    {
                        case 0:
                            viewModel.setSource("Dropbox");
                            break;
                        case 1:
                            viewModel.setSource("Instagram");
                            break;
                        case 2:
                            viewModel.setSource("Facebook");
                            break;
                        case 3:
                            viewModel.setSource("phone_gallery");
                            break;
                    }
                }else
                {
                    switch (position)
                    {
                        case 0:
                            viewModel.setSource("phone_gallery");
                            break;
                        case 1:
                            viewModel.setSource("Facebook");
                            break;
                        case 2:
                            viewModel.setSource("Instagram");
                            break;
                        case 3:
                            viewModel.setSource("Dropbox");
                            break;
                    }
                }
            }
        });

        // The view model is bound last, after the pager and tabs are set up.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaches the rebind callback added in onCreateView.
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    protected ViewDataBinding getBinding()
    {
        return binding;
    }

    @Override
    protected void setupBindings()
    {
        // Injection goes through the host activity's component, which fills the base class's
        // viewModel field.
        getHostActivity().getComponent().injectDevicePickerFragment(this);
    }

    @Override
    public boolean isProgressLocked()
    {
        BaseFragment tabFragment = currentTabFragment();
        boolean c;
        // Tabs of any other type count as unlocked; the result is then ORed with the base check,
        // which also sets RESULT_OK on the activity.
        if(tabFragment instanceof GalleryTabFragment)
            c = ((GalleryTabFragment)tabFragment).isProgressLocked();
        else if(tabFragment instanceof DropboxGalleryFragment)
            c = ((DropboxGalleryFragment)tabFragment).isProgressLocked();
        else
            c = false;

        return c || super.isProgressLocked();
    }
}
