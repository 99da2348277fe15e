/*
 * Extends the album page with a title, which loadFrom reads from the stored page and toProductPage
 * writes back. toProductPage also sets the page's cover type from its template id.
 */
package com.garrorix.garrorix.presentation.editor.album.model;

import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.order.CoverType;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.util.List;

public class AlbumCover extends AlbumPage {
  private String title;

  public AlbumCover(int pageNum, TemplateConfiguration templateConfiguration) {
    super(Side.None, pageNum, templateConfiguration);
    // Starts as an empty string, so getTitle returns a non-null value until loadFrom or setTitle
    // replaces it.
    title = "";
  }

  @Override public void loadFrom(ProductPage productPage,
      List<TemplateConfiguration> templateConfigurations) {
    super.loadFrom(productPage, templateConfigurations);
    title = productPage.getTitle();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override public ProductPage toProductPage(List<TemplateConfiguration> templateConfigurations) {
    ProductPage productPage = super.toProductPage(templateConfigurations);
    productPage.setCoverType(toCoverType(productPage.getTemplate()));
    productPage.setTitle(title);
    return productPage;
  }

  /**
   * Template ids 1, 2 and 3 map to Rows, Angled and Polaroid. Any other id returns null, and
   * toProductPage stores that null as the cover type.
   */
  private CoverType toCoverType(int templateId) {
    switch (templateId) {
      case 1:
        return CoverType.Rows;
      case 2:
        return CoverType.Angled;
      case 3:
        return CoverType.Polaroid;
      default:
        return null;
    }
  }
}
