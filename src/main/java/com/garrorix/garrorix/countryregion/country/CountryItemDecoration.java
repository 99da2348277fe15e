/*
 * RecyclerView decoration that adds top spacing above country rows that begin a new letter group.
 * It reads the isFirstByLetter flags from the list it was given, which must be in the same order
 * as the adapter's items.
 */
package com.garrorix.garrorix.countryregion.country;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.decoration.SpacingItemDecoration;

import java.util.List;

public class CountryItemDecoration extends SpacingItemDecoration
{
    private List<Country> countries;

    public CountryItemDecoration(Context context, List<Country> countries, int spacing, int backgroundColor)
    {
        super(context, spacing, backgroundColor);
        this.countries = countries;
    }

    // Adds top spacing above each country that starts a new letter group, except the first row
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns -1 for a view that has left the adapter. That value, and
        // any position past the end of the list, gets no offset. Rows that are not flagged keep
        // outRect unchanged.
        if(position > 0 && countries.size() > position && countries.get(position).isFirstByLetter())
        {
            outRect.set(0, spacing, 0, 0);
        }
    }
}
