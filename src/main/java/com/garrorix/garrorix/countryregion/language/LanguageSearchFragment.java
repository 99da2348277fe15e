/*
 * Language picker screen that follows the same pattern as the country search. It binds an injected
 * LanguageViewModel to its layout, sends toolbar search text into the view model's query, blanks
 * the title while searching and loads the languages after the view is created. Collapsing the
 * search sets the query to null and restores the change-language title.
 */
package com.garrorix.garrorix.countryregion.language;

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

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.LanguageFragmentBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import javax.inject.Inject;

public class LanguageSearchFragment extends BaseFragment
{
    @Inject
    LanguageViewModel viewModel;
    LanguageFragmentBinding binding;

    SearchView searchView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call the search menu is never inflated.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // Stored so the submit handler can check whether the search view is iconified.
        searchView = (SearchView)searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                // Submit iconifies the view and collapses the action. The collapse fires
                // onMenuItemActionCollapse, which clears the query and restores the title.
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
                // Each text change goes straight into the query. Returning false keeps
                // SearchView's default behaviour.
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
                // Returning true lets the expansion go ahead. The title was blanked just above,
                // while the search field is open.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                // Closing the search leaves the query as null, not an empty string.
                viewModel.getSearchQuery().set(null);
                ((ToolbarActivity)getActivity()).setTitleRes(R.string.change_country_change_language);
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = LanguageFragmentBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        // The view model is bound through the layout's variable named language.
        binding.setLanguage(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((ToolbarActivity)getActivity()).setTitleGravity(getEdgeGravity());
        ((ToolbarActivity)getActivity()).setTitleRes(R.string.change_country_change_language);
        ((ToolbarActivity)getActivity()).enableHomeAsUp(R.drawable.ic_back);

        // Loading runs on each view creation, after the toolbar has been configured.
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
        // The activity component fills viewModel through LanguageSearchFragmentMembersInjector.
        getHostActivity().getComponent().injectLanguageSearchFragment(this);
    }
}
