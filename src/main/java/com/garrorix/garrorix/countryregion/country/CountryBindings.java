/*
 * Data binding adapter that shows countries in a RecyclerView. It copies the given list, sorts the
 * copy by localized name and flags the rows where the first letter changes. It then installs a
 * fresh HeaderFooterAdapter with a CountryItem row descriptor and replaces all item decorations
 * with one CountryItemDecoration. The same sorted copy goes to both the adapter and the
 * decoration, so an adapter position indexes the decoration's list too.
 */
package com.garrorix.garrorix.countryregion.country;

import android.content.Context;
import android.util.TypedValue;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.address.Country;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CountryBindings
{
    /**
     * Data binding calls this whenever data, onClick or selectedCountryCode changes. Each call
     * builds a new layout manager, adapter and decoration, so nothing from an earlier call is
     * reused.
     */
    @BindingAdapter(value = {"app:data", "app:onClick", "app:selectedCountryCode"})
    public static void bindCountryList(RecyclerView recyclerView, List<Country> countries, CountryItem.CountrySelectListener listener, String selectedCountryCode)
    {
        Context context = recyclerView.getContext();
        // Sorting a copy leaves the caller's list order alone, but the Country objects are the
        // same references, so their first-by-letter flags change in place. A null countries list
        // makes addAll throw.
        List<Country> countriesCopy = new ArrayList<>();
        countriesCopy.clear();
        countriesCopy.addAll(countries);
        markFirstByLetter(countriesCopy);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new HeaderFooterAdapter<>(null, new CountryItem(listener, selectedCountryCode)));
        ((HeaderFooterAdapter<Void, Country, Void>)recyclerView.getAdapter()).setItems(countriesCopy);

        //Remove all other decorations
        while (recyclerView.getItemDecorationCount() > 0)
        {
            recyclerView.removeItemDecorationAt(0);
        }
        // 25 dp is multiplied by the screen density and the cast truncates the result. For
        // example, a density of 2.625 gives 65.625, which becomes 65 px.
        recyclerView.addItemDecoration(new CountryItemDecoration(recyclerView.getContext(), countriesCopy, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25F, context.getResources().getDisplayMetrics()), R.color.white));
    }

    // Sorts by localized name and flags each country that starts a new first letter
    private static void markFirstByLetter(List<Country> countries)
    {
        // StringUtils.compare puts null localized texts before any non-null text, but getName()
        // itself must not be null or the comparator throws. The ordering is case-sensitive.
        Collections.sort(countries, (country1, country2) -> StringUtils.compare(country1.getName().getLocalizedText(), country2.getName().getLocalizedText()));
        if (countries.size() > 1)
        {
            // The first sorted row always starts a letter group.
            countries.get(0).setFirstByLetter(true);
            for (int i = 1; i < countries.size(); i++)
            {
                Country country = countries.get(i);
                Country previousCountry = countries.get(i - 1);
                // Example: sorted Albania, Algeria, Belgium have first letters A, A, B, so their
                // flags become true, false, true. Two null letters count as equal here.
                if (!StringUtils.equals(firstLetterOf(country), firstLetterOf(previousCountry)))
                {
                    country.setFirstByLetter(true);
                }
                else
                {
                    // Setting false explicitly matters because the shared Country objects may
                    // still carry a true flag from an earlier binding in a different order.
                    country.setFirstByLetter(false);
                }
            }
        }
    }

    /**
     * Returns the first character of the trimmed localized name, or an empty string when that name
     * is blank. It returns null, after logging, when the name or its text is null.
     */
    private static String firstLetterOf(Country country)
    {
        String result = null;
        try {
            result = StringUtils.left(country.getName().getLocalizedText().trim(), 1);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
        return result;
    }
}
