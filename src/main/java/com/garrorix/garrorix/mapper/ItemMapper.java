/*
 * Builds an item model from a stored item row, regrouping its flat columns into nested value
 * objects: outer size, content rectangle, margins, per-language title and description, an optional
 * thumbnail, and two prices. Prices are converted by fresh price mappers, one per price row,
 * because each mapper is bound to a single row through its constructor.
 */
package com.garrorix.garrorix.mapper;

import com.garrorix.garrorix.data.db.table.ItemTable;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.data.model.common.ImageDto;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Margins;
import com.garrorix.garrorix.data.model.common.Thumbnail;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.deeplink.Converter;

public class ItemMapper extends Converter<ItemTable, Item> {

    private PriceMapper priceMapper = new PriceMapper(null);

    public ItemMapper(ItemTable value) {
        super(value);
    }

    @Override
    public Item map() {
        final Item item = new Item();

        item.setId(value.getId());
        item.setCategoryId(value.getCategoryId());
        item.setType(value.getType());
        item.setUIType(value.getUiType());
        item.setMaxPhotoSize(value.getMaxPhotoSize());

        // The outer width and height and the content rectangle become two separate dimension
        // objects, and neither is checked against the other.
        Dimensions dimens = new Dimensions();
        dimens.setWidth(value.getWidth());
        dimens.setHeight(value.getHeight());
        item.setDimensions(dimens);

        Dimensions contentRect = new Dimensions();
        contentRect.setWidth(value.getContentRectWidth());
        contentRect.setHeight(value.getContentRectHeight());
        item.setContentRect(contentRect);

        // Margins take the row's left, top, right and bottom values one to one, with no scaling.
        Margins margins = new Margins();
        margins.setLeft(value.getMarginLeft());
        margins.setTop(value.getMarginTop());
        margins.setRight(value.getMarginRight());
        margins.setBottom(value.getMarginBottom());
        item.setMargins(margins);

        item.setSubCategoryId(value.getSubId());

        // Description and title each get ten language slots, each filled from its matching column,
        // with no fallback from one language to another.
        TextWithLocalization description = new TextWithLocalization();
        description.setAr(value.getDescriptionAr());
        description.setEn(value.getDescriptionEn());
        description.setUk(value.getDescriptionUk());
        description.setRu(value.getDescriptionRu());
        description.setJp(value.getDescriptionJp());
        description.setEs(value.getDescriptionEs());
        description.setTr(value.getDescriptionTr());
        description.setFr(value.getDescriptionFr());
        description.setDe(value.getDescriptionDe());
        description.setIt(value.getDescriptionIt());
        item.setDescription(description);

        TextWithLocalization title = new TextWithLocalization();
        title.setAr(value.getTitleAr());
        title.setEn(value.getTitleEn());
        title.setUk(value.getTitleUk());
        title.setRu(value.getTitleRu());
        title.setJp(value.getTitleJp());
        title.setEs(value.getTitleEs());
        title.setTr(value.getTitleTr());
        title.setFr(value.getTitleFr());
        title.setDe(value.getTitleDe());
        title.setIt(value.getTitleIt());
        item.setTitle(title);

        item.setFromDraft(value.isFromDraft());
        item.setGiftWrap(value.isGiftWrap());
        // A thumbnail is only built when the 2x image is present. The 3x image is copied as it
        // stands, so it may be null even when a thumbnail exists, and with no 2x image the item's
        // thumbnail is left unset.
        if (value.getThumbnail2x() != null) {
            Thumbnail thumbnail = new Thumbnail();
            ImageDto dto = new ImageDto();
            dto.setU2x(value.getThumbnail2x());
            dto.setU3x(value.getThumbnail3x());
            thumbnail.setImage(dto);

            item.setThumbnail(thumbnail);
        }

        // Both price rows must be non-null, because the price mapper reads every currency from its
        // row without a null check.
        item.setPrice(new PriceMapper(value.getPriceTable())
                .map());
        item.setDiscountedPrice(new PriceMapper(value.getDiscountPriceTable())
                .map());

        return item;
    }
}
