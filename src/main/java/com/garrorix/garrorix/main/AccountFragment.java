/*
 * Account screen that shows the user's profile from AccountViewModel, a toolbar cart icon that
 * reflects the cart count, error dialogs and a logout confirmation dialog. Three property
 * callbacks link the view model's cart count, loading flag and error message to this fragment.
 * They are added in onCreateView and removed in onDestroyView, so they live exactly as long as the
 * view. The logout dialog is opened by a static binding adapter that receives this fragment as its
 * handler. A dialog confirmation calls signOut on the view model.
 */
package com.garrorix.garrorix.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.databinding.FragmentProfileBinding;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.util.CartIconFactory;

import javax.inject.Inject;

public class AccountFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener
{
    /**
     * Set in onCreateOptionsMenu and null until then. updateCartIcon checks for null before
     * touching it.
     */
    Menu menu;
    private FragmentProfileBinding binding;
    private CartIconObserver cartIconObserver;
    private ErrorObserver errorObserver;

    @Inject
    AccountViewModel viewModel;

    /**
     * Data binding calls this when logoutMessage or actionHandler changes. A null or empty message
     * does nothing. When a message is present, the handler must be non-null.
     */
    @BindingAdapter(value = {"app:logoutMessage", "app:actionHandler"})
    public static void bindLogoutMessage(View view, String message, AccountFragment handler)
    {
        if (!TextUtils.isEmpty(message))
        {
            handler.showLogoutDialog(message);
        }
    }

    private void showLogoutDialog(String message)
    {
        // Clearing the message before showing the dialog stops the next rebind from opening a
        // second dialog with the same text.
        viewModel.getLogoutMessage().set(null);
        MessageDialogFragment dialog = MessageDialogFragment.newInstanceWithNegative(0, null, message, true);
        dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void onMessageDialogConfirmed(int referenceCode)
    {
        viewModel.signOut();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_with_cart_white, menu);
        this.menu = menu;
        // The icon is redrawn here because the cart count may have changed before the menu
        // existed.
        updateCartIcon();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        cartIconObserver = new CartIconObserver();
        // Each cart count change redraws the toolbar icon. The callback is removed again in
        // onDestroyView.
        viewModel.getCartCount().addOnPropertyChangedCallback(cartIconObserver);
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);
        // The loading callback is kept in the inherited propertyCallback field so onDestroyView
        // can remove the same object.
        propertyCallback = new PropertyCallback();
        errorObserver = new ErrorObserver();
        viewModel.getLoading().addOnPropertyChangedCallback(propertyCallback);
        viewModel.getErrorMessage().addOnPropertyChangedCallback(errorObserver);
        // Each view creation gives the view model a new Navigator tied to the current activity.
        viewModel.setNavigator(new Navigator(getActivity()));
        binding.setUserInfo(viewModel);
        binding.setAvatar(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // These remove the exact callback objects added in onCreateView. A recreated view
        // registers new ones.
        viewModel.getCartCount().removeOnPropertyChangedCallback(cartIconObserver);
        viewModel.getLoading().removeOnPropertyChangedCallback(propertyCallback);
        viewModel.getErrorMessage().removeOnPropertyChangedCallback(errorObserver);
        binding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.menu_item_cart)
        {
            viewModel.openCart();
        }

        // Returning true for every item means no menu selection is passed on to the activity or
        // other fragments.
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // ErrorObserver skips showing while the child fragment manager has saved its state, and it
        // leaves the message in place. Calling it on resume therefore shows a message that arrived
        // during that time. ErrorObserver ignores both arguments.
        errorObserver.onPropertyChanged(viewModel.getErrorMessage(), 0);
        // User data is fetched on every resume, while loadProfile runs once per view creation.
        viewModel.fetchUser();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        viewModel.loadProfile();
        ((ToolbarActivity)getActivity()).enableHomeAsUp(R.drawable.ic_hamburger);
        ((ToolbarActivity)getActivity()).setToolbarBackground(R.color.colorPrimary);
    }

    @Override
    protected ViewDataBinding getBinding()
    {
        return binding;
    }

    @Override
    protected void setupBindings()
    {
        getHostActivity().getComponent().injectAccountFragment(this);
    }

    @Override
    protected boolean isLoading()
    {
        return viewModel.getLoading().get();
    }

    protected void updateCartIcon()
    {
        if (menu != null)
        {
            // Item 0 of the inflated menu must be the cart entry. The icon is rebuilt from the
            // current count on every call.
            menu.getItem(0).setIcon(CartIconFactory.getWhiteCartIcon(getContext(), viewModel.getCartCount().get()));
        }
    }

    private class CartIconObserver extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            updateCartIcon();
        }
    }

    private class ErrorObserver extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            // The dialog is shown only for a non-empty message, and only while the child fragment
            // manager can still commit. Otherwise the message stays set so that onResume can show
            // it later.
            if (!TextUtils.isEmpty(viewModel.getErrorMessage().get()) && !getChildFragmentManager().isStateSaved())
            {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance(0, getString(R.string.common_error), viewModel.getErrorMessage().get());
                dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
                // Clearing the message after showing it means a later unrelated change does not
                // repeat the same dialog.
                viewModel.getErrorMessage().set(null);
            }
        }
    }
}
