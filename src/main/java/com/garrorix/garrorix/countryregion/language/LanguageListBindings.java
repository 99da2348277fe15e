/*
 * Binding adapter that fills a RecyclerView with languages. Each call installs a new linear layout
 * manager and a HeaderFooterAdapter with a null header and LanguageItem rows, then passes the
 * languages to it in the order given, without sorting them here.
 */
package com.garrorix.garrorix.countryregion.language;

import android.content.Context;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.manager.country.Language;

import java.util.List;

public class LanguageListBindings
{
    /**
     * Data binding calls this when data, onClick or selectedLanguageCode changes. A new selected
     * code rebuilds the adapter, so every row's selected state is recomputed.
     */
    @BindingAdapter(value = {"app:data", "app:onClick", "app:selectedLanguageCode"})
    public static void bindLanguages(RecyclerView recyclerView, List<Language> languages, LanguageItem.LanguageSelectListener listener, String selectedLanguageCode)
    {
        Context context = recyclerView.getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView's context goes to LanguageItem, which uses it to resolve each
        // language's label resource.
        recyclerView.setAdapter(new HeaderFooterAdapter<>(null, new LanguageItem(context, listener, selectedLanguageCode)));
        ((HeaderFooterAdapter<Void, Language, Void>)recyclerView.getAdapter()).setItems(languages);
    }
}
