/*
 * Page item for the cases product layout that sends frame clicks, together with its page, to the
 * host editor view model.
 */
package com.garrorix.garrorix.editor.gallery;

import android.view.View;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

public class CasesProductPage extends AbstractCasesPageViewModel {

    public CasesProductPage(AlbumPageEditorViewModel host) {
        super(R.layout.layout_cases_product_page, host);
    }


    @Override
    public HeaderFooterAdapter.ItemDescriptor<AlbumPage> copy() {
        return new CasesProductPage(host);
    }

    @Override
    public void onFrameClicked(View view, int position) {
        // Passes the clicked view's parent to the host, not the view itself.
        host.onFrameClicked((View)view.getParent(), getValue(), position);
    }
}
