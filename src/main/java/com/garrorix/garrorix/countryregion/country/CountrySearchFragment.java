/*
 * Country picker screen. It binds an injected CountryViewModel to its layout, sends the toolbar
 * search text into the view model's search query and loads the countries once the view exists. An
 * error message from the view model opens a dialog that cannot be cancelled, and confirming it
 * calls goBack. The toolbar title follows the search item: expanding clears the title, and
 * collapsing restores it and sets the query to null.
 */
package com.garrorix.garrorix.countryregion.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.FragmentCountrySearchBinding;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class CountrySearchFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener
{
    @Inject
    CountryViewModel viewModel;
    FragmentCountrySearchBinding binding;
    SearchView searchView;

    private void showErrorDialog(String message)
    {
        // The dialog gets the class-name tag that the error observer looks up, so a second copy is
        // not stacked on a shown or restored one. Reference code 0 comes back in
        // onMessageDialogConfirmed.
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(0, getString(R.string.common_error), message);
        // Because the dialog cannot be cancelled, confirming it is the only way out, and that
        // leads to goBack.
        dialog.setCancelableFluent(false).show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void onMessageDialogConfirmed(int referenceCode)
    {
        // Any confirmation navigates back, whatever reference code it carries.
        viewModel.goBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This is required for onCreateOptionsMenu to be called, so without it the search action
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // Kept in a field so the submit handler can check and change its iconified state.
        searchView = (SearchView)searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                // On submit the view is iconified and the action collapsed. Collapsing fires
                // onMenuItemActionCollapse, which sets the query to null and restores the title.
                // Returning false leaves SearchView's default handling in place.
                if (!searchView.isIconified())
                {
                    searchView.setIconified(true);
                }

                searchItem.collapseActionView();
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s)
            {
                // The view model receives every keystroke, not just submitted text.
                viewModel.getSearchQuery().set(s);
                return false;
            }
        });

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                ((ToolbarActivity)getActivity()).setTitle(null);
                // Returning true lets the expansion go ahead. The title is blanked while the
                // search field is open.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                // When search closes, the query becomes null, not an empty string.
                viewModel.getSearchQuery().set(null);
                ((ToolbarActivity)getActivity()).setTitleRes(R.string.change_country_change_region);
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentCountrySearchBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        binding.setViewModel(viewModel);
        // With the view's lifecycle owner set, LiveData expressions in the layout update while the
        // view is active and stop with it.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // This undoes the addOnRebindCallback made in onCreateView for this view's binding.
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((ToolbarActivity)getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity)getActivity()).setTitleRes(R.string.change_country_change_region);
        ((ToolbarActivity)getActivity()).enableHomeAsUp(R.drawable.ic_back);

        // Observing with the view's owner removes the observer with the view, so observers never
        // pile up. A new observer receives the current value, so a non-null message still held is
        // shown again when the view is recreated, unless its dialog was already restored.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(String message)
            {
                // A null message means there is no error. The message is not cleared here, so it
                // remains in the view model after the dialog appears.
                if (message != null && getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()) == null)
                {
                    showErrorDialog(message);
                }
            }
        });

        // This runs on every view creation, after the error observer is registered.
        viewModel.load();
    }

    @Override
    protected ViewDataBinding getBinding()
    {
        return binding;
    }

    @Override
    protected void setupBindings()
    {
        // The activity component fills viewModel through CountrySearchFragmentMembersInjector.
        getHostActivity().getComponent().injectCountrySearchFragment(this);
    }
}
