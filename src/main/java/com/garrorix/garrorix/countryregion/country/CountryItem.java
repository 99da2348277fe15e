/*
 * Row descriptor for one country in the list. bind fills observable name, initial, code and
 * selected fields from the bound Country for layout_country. onItemClicked passes the bound
 * country to a CountrySelectListener. copy builds a new descriptor that carries over only the
 * listener and the selected code.
 */
package com.garrorix.garrorix.countryregion.country;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.address.Country;

import org.apache.commons.lang3.StringUtils;

public class CountryItem extends HeaderFooterAdapter.ItemDescriptor<Country>
{
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> initial  = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<Boolean> selected = new ObservableField<>(false);

    private CountrySelectListener listener;
    private String selectedCode;

    public CountryItem(CountrySelectListener listener, String selectedCode)
    {
        super(R.layout.layout_country);
        this.listener = listener;
        this.selectedCode = selectedCode;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<Country> copy()
    {
        return new CountryItem(listener, selectedCode);
    }

    public void onItemClicked()
    {
        if (listener != null)
        {
            // getValue() is the country set by the latest bind. A null listener turns the click
            // into a no-op.
            listener.onCountrySelected(getValue());
        }
    }

    @Override
    public void bind(Country item)
    {
        super.bind(item);
        Country country = getValue();
        // The name is trimmed, so getName() and its localized text must be non-null here or bind
        // throws.
        String countryName = country.getName().getLocalizedText().trim();
        name.set(countryName);
        // Only rows flagged by CountryBindings show an initial. For example, Belgium shows B,
        // while Algeria, which follows Albania, shows none. A flagged row whose trimmed name is
        // empty also shows none.
        if (country.isFirstByLetter() && !countryName.isEmpty())
        {
            initial.set(String.valueOf(countryName.charAt(0)));
        }
        else
        {
            initial.set(null);
        }
        code.set(country.getCode());
        // StringUtils.equals is null-safe, so a null selected code matches only a country whose
        // code is also null.
        if (StringUtils.equals(country.getCode(), selectedCode))
        {
            selected.set(Boolean.TRUE);
        }
        else
        {
            selected.set(Boolean.FALSE);
        }
    }

    public interface CountrySelectListener
    {
        void onCountrySelected(Country country);
    }
}
