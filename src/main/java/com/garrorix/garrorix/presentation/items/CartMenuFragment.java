/*
 * Base fragment that puts a cart entry into the options menu, keeps its icon in step with the
 * subclass's cart count, and opens the cart when the entry is tapped. Subclasses supply the view
 * model and the icon drawable. The count callback is registered in onViewCreated and removed in
 * onDestroyView. The icon is refreshed whenever the menu is built or the count changes.
 */
package com.garrorix.garrorix.presentation.items;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Inject;

public abstract class CartMenuFragment extends BaseFragment {

    @Inject protected PriceFormatter priceFormatter;
    /**
     * Null until onCreateOptionsMenu runs, so updateCartIcon skips the icon until then.
     */
    private Menu menu;
    private CartPropertyCallback cartPropertyCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //We need to tell the OS that Fragment participates in the options menu
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_with_cart_dark, menu);
        // Storing the menu before updateCartIcon lets the icon reflect the current count as soon
        // as the menu appears.
        this.menu = menu;
        updateCartIcon();
    }

    @Override
    public void onDestroyView() {
        // Removing the callback here pairs with onViewCreated, so a destroyed view leaves no
        // callback updating this fragment's menu.
        getCartViewModel().getCartCount().removeOnPropertyChangedCallback(cartPropertyCallback);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true for every item, including ones not handled here, so every
        // selection counts as consumed.
        switch(item.getItemId()){
            case R.id.menu_item_cart:
                getCartViewModel().openCart();
                break;
            default:
        }

        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new callback is created each time the view is created, and onDestroyView removes this
        // same object.
        cartPropertyCallback = new CartPropertyCallback();
        getCartViewModel().getCartCount().addOnPropertyChangedCallback(cartPropertyCallback);
    }

    protected void updateCartIcon() {
        if(menu != null){
            // Takes the first item of the inflated menu as the cart entry.
            MenuItem item = menu.getItem(0);
            item.setIcon(getCartIcon());
        }

    }

    protected abstract CategoryNavViewModel getCartViewModel();

    protected abstract Drawable getCartIcon();

    private class CartPropertyCallback extends Observable.OnPropertyChangedCallback{
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateCartIcon();
        }
    }
}
