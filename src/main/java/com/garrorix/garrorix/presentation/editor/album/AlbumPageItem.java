/*
 * Describes one album page cell in the editor list. It inflates layout_album_page, sizes the cell
 * from the product's dimensions and the page template, and forwards clicks and title edits to the
 * AlbumEditorViewModel it was built with.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.view.View;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.editor.ItemViewModel;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

public class AlbumPageItem extends ItemViewModel {

  public AlbumPageItem(AlbumEditorViewModel listener) {
    super(R.layout.layout_album_page, listener);
  }


  /**
   * A double-page template uses half the single-page height-to-width ratio, so its cell is half as
   * tall relative to its width.
   */
  private float getDoublePageRatio() {
    Dimensions dimensions = this.getValue().getItem().getDimensions();
    return (float) (dimensions.getHeight()/dimensions.getWidth()/2.0);
  }

  private float getSinglePageRatio() {
    Dimensions dimensions = this.getValue().getItem().getDimensions();
    return (float) ((dimensions.getHeight()) / dimensions.getWidth());
  }

  @Override
  public HeaderFooterAdapter.ItemDescriptor<AlbumPage> copy() {
    return new AlbumPageItem((AlbumEditorViewModel) editor);
  }

  @Override
  protected float computeScale() {
    return templateConfiguration.get().getType() == TemplateConfiguration.PageType.DoublePage ? getDoublePageRatio() : getSinglePageRatio();
  }

  @Override
  public void onClick(View view, int position) {
    // The parent of the clicked view is passed on, along with this item's page and the position.
    if (editor != null)
        ((AlbumEditorViewModel) editor).onPhotoClicked((View) view.getParent(), this.getValue(), position);
  }

  @Override
  public void onTitleChanged(String text) {
    super.onTitleChanged(text);
    if (editor != null)
      ((AlbumEditorViewModel) editor).onTitleChanged(text);

  }
}
