/*
 * Screen for editing a shipping address, driven by an injected ShippingAddressViewModel through
 * data binding. Binding adapters call into onFieldAction and the show methods. onFieldAction loads
 * the list for the tapped field type into the matching AddressField, refreshes that row in the
 * editor, then clears the view model's picker type. The save menu item submits the address, and
 * the result comes back through connectivityReceiver. mapAddressLine opens a map picker, which
 * returns an Address for the view model to apply. onViewCreated initializes the view model and
 * attaches observers; onDestroyView removes the success observer and the rebind callback.
 */
package com.garrorix.garrorix.presentation.shipping;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.data.model.address.LocalizedAddressField;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.databinding.FragmentShippingAddressBinding;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShippingAddressFragment extends BaseFragment implements MessageDialogFragment.MessageDialogListener {
	@Inject
	ShippingAddressViewModel viewModel;

	private FragmentShippingAddressBinding binding;
	private Observer<Boolean> successObserver;

	/**
	 * Area, city, country and warehouse lists are applied only when non-empty, each copied into a
	 * new list first.
	 */
	private void setAreaItems() {
		if (!viewModel.areas.isEmpty()) {
			setLocalizedItems(AddressFieldType.Area, new ArrayList<>(viewModel.areas));
		}
	}

	private void setCityItems() {
		if (!viewModel.cities.isEmpty()) {
			setLocalizedItems(AddressFieldType.City, new ArrayList<>(viewModel.cities));
		}
	}

	private void setCountryItems() {
		if (!viewModel.countries.isEmpty()) {
			setLocalizedItems(AddressFieldType.Country, new ArrayList<>(viewModel.countries));
		}
	}

	/**
	 * States use plain names with no localized texts. They are applied even when the list is
	 * empty, which gives the field an empty choice array.
	 */
	private void setStateItems() {
		String[] items = new String[viewModel.states.size()];
		for (int i = 0; i < viewModel.states.size(); i++) {
			items[i] = viewModel.states.get(i).getName();
		}
		applyFieldItems(AddressFieldType.State, items, null);
	}

	private void setWarehouseItems() {
		if (!viewModel.warehouses.isEmpty()) {
			setLocalizedItems(AddressFieldType.Warehouse, new ArrayList<>(viewModel.warehouses));
		}
	}

	/**
	 * Builds two parallel lists: items[i] is the text from getLocalizedText() and
	 * localizedItems[i] is the same TextWithLocalization. The form view model can then rebuild
	 * item i when the locale changes.
	 */
	private void setLocalizedItems(AddressFieldType addressFieldType, List<LocalizedAddressField> addressFields) {
		String[] items = new String[addressFields.size()];
		List<TextWithLocalization> localizedItems = new ArrayList<>();
		for (int i = 0; i < addressFields.size(); i++) {
			TextWithLocalization text = addressFields.get(i).getName();
			localizedItems.add(text);
			items[i] = text.getLocalizedText();
		}
		applyFieldItems(addressFieldType, items, localizedItems);
	}

	/**
	 * Updates only the first field of the given type and refreshes its row by its position i in
	 * addressFields; a type absent from the list changes nothing.
	 */
	private void applyFieldItems(AddressFieldType addressFieldType, String[] items, List<TextWithLocalization> localizedItems) {
		for (int i = 0; i < viewModel.addressFields.size(); i++) {
			AddressField field = viewModel.addressFields.get(i);
			if (field.getType() == addressFieldType) {
				field.setValues(items);
				field.setLocalizedValues(localizedItems);
				binding.addressEditor.refreshField(i);
				break;
			}
		}
	}

	private void onSaveResult(Boolean result) {
		viewModel.setNetworkStatus(result);
	}

	/**
	 * Passes the existing coordinates under the key exist_coordinates; the picker's reply reaches
	 * onActivityResult.
	 */
	private void openMapPicker(String coords) {
		Intent intent = new Intent(requireContext(), ShippingOnMapActivity.class);
		intent.putExtra("exist_coordinates", coords);
		startActivityForResult(intent, 101);
	}

	public void onFieldAction(AddressFieldType type) {
		switch (type) {
			case Country:
				setCountryItems();
				break;
			case Area:
				setAreaItems();
				break;
			case City:
				setCityItems();
				break;
			case State:
				setStateItems();
				break;
			case Warehouse:
				setWarehouseItems();
				break;
		}
		// Runs after every call, including types without a case such as Other. This lets the same
		// type trigger the binding again.
		viewModel.pickerType.set(null);
	}

	/**
	 * When sameCountryUnused is false, shows a success dialog with tag 1, whose confirmation
	 * finishes the activity in onMessageDialogConfirmed; otherwise the activity finishes at once.
	 */
	public void showUpdateSuccess() {
		if (!viewModel.sameCountryUnused)
			MessageDialogFragment.newInstance(1, getString(R.string.common_success), "Shipping address was successfully updated").show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
		else {
			getActivity().finish();
		}
	}

	public void showValidationError() {
		MessageDialogFragment.newInstance(2, "", getString(R.string.address_validation)).show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
	}

	public void showError(String message) {
		MessageDialogFragment.newInstance(0, getString(R.string.common_error), message).show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
	}

	/**
	 * Clears emptyListMessage after showing it, so the same text can trigger the binding again.
	 */
	public void showMessage(String message) {
		MessageDialogFragment.newInstance(0, null, message).show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
		viewModel.emptyListMessage.set(null);
	}

	@Override
	public void onMessageDialogConfirmed(int tag) {
		// Only tag 1, the update-success dialog, finishes the screen; tags 0 and 2 cause nothing
		// here.
		if (tag == 1) {
			getActivity().finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on result code 100 with an Address under currentAddress; any other result is
		// ignored.
		if (resultCode == 100 && data != null) {
			Address currentAddress = data.getParcelableExtra("currentAddress");
			if (currentAddress != null) {
				viewModel.applyGoogleAddress(currentAddress);
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save, menu);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentShippingAddressBinding.inflate(inflater, container, false);
		binding.addOnRebindCallback(bindingCallback);
		binding.addressEditor.setListener(viewModel);
		binding.setAddressModel(viewModel);
		// The fragment itself is a binding variable, so layout expressions can pass it to binding
		// adapters that take a ShippingAddressFragment.
		binding.setCountryModel(this);
		binding.setLifecycleOwner(this);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewModel.connectivityReceiver.removeObserver(successObserver);
		binding.removeOnRebindCallback(bindingCallback);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_save) {
			viewModel.submitAddress();
		}
		// Reports every menu item as handled, not only save.
		return true;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((ToolbarActivity) getActivity()).setTitleRes(viewModel.getActionType() == 1 ? R.string.address_title : R.string.cart_checkout_add_address);
		((ToolbarActivity) getActivity()).setTitleGravity(getEdgeGravity());
		((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_ab_back_shadow);

		viewModel.initialize();

		// Kept in a field so that onDestroyView can remove this exact observer.
		successObserver = success -> onSaveResult(success);
		viewModel.connectivityReceiver.observe(getViewLifecycleOwner(), successObserver);

		viewModel.mapAddressLine.observe(getViewLifecycleOwner(), address -> openMapPicker(address));
	}

	@Override
	protected ViewDataBinding getBinding() {
		return binding;
	}

	@Override
	protected void setupBindings() {
		// Fills viewModel through the host activity's component; every other member here reads
		// viewModel.
		getHostActivity().getComponent().injectShippingAddressFragment(this);
	}

	@Override
	protected boolean isLoading() {
		return viewModel.loading.get();
	}
}
