/*
 * Row descriptor for one language in the list. bind shows the language's label resource, resolved
 * with the stored context, as the title and its display name as the subtitle. It marks the row
 * selected when the language's code equals the selected code. Clicks go to a
 * LanguageSelectListener. copy creates a new descriptor with the same context, listener and
 * selected code.
 */
package com.garrorix.garrorix.countryregion.language;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.manager.country.Language;

import org.apache.commons.lang3.StringUtils;

public class LanguageItem extends HeaderFooterAdapter.ItemDescriptor<Language>
{
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle  = new ObservableField<>();
    public final ObservableField<Boolean> selected = new ObservableField<>(false);

    /**
     * Used only to resolve the label string resource in bind. LanguageListBindings passes in the
     * RecyclerView's context.
     */
    private Context context;
    private LanguageSelectListener listener;
    private String selectedCode;

    public LanguageItem(Context context, LanguageSelectListener listener, String selectedCode)
    {
        super(R.layout.layout_language);
        this.context = context;
        this.listener = listener;
        this.selectedCode = selectedCode;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<Language> copy()
    {
        return new LanguageItem(context, listener, selectedCode);
    }

    public void onItemClicked()
    {
        if (listener != null)
        {
            // getValue() is the language from the latest bind. With a null listener the click does
            // nothing.
            listener.onLanguageSelected(getValue());
        }
    }

    @Override
    public void bind(Language item)
    {
        super.bind(item);
        Language language = getValue();
        // getLabelRes must return a valid string resource id, or getString throws.
        title.set(context.getString(language.getLabelRes()));
        subtitle.set(language.getDisplayName());
        // The comparison is null-safe, so a null selected code selects only a language whose code
        // is also null.
        if (StringUtils.equals(selectedCode, language.getCode()))
        {
            selected.set(Boolean.TRUE);
        }
        else
        {
            selected.set(Boolean.FALSE);
        }
    }

    public interface LanguageSelectListener
    {
        void onLanguageSelected(Language language);
    }
}
