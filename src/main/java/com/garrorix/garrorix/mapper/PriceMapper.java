/*
 * Copies the ten currency amounts of a stored price row into a price model, one field per
 * currency, with no conversion between them.
 */
package com.garrorix.garrorix.mapper;

import com.garrorix.garrorix.data.db.table.PriceTable;
import com.garrorix.garrorix.data.model.common.Price;
import com.garrorix.garrorix.deeplink.Converter;

public class PriceMapper extends Converter<PriceTable, Price> {

    public PriceMapper(PriceTable priceTable) {
        super(priceTable);
    }

    @Override
    public Price map() {
        // The row given to the constructor must not be null, since each getter is called on it
        // directly.
        Price price = new Price();
        price.setUsd(value.getUsd());
        price.setAed(value.getAed());
        price.setKwd(value.getKwd());
        price.setGbp(value.getGbp());
        price.setEur(value.getEur());
        price.setSar(value.getSar());
        price.setBhd(value.getBhd());
        price.setQar(value.getQar());
        price.setOmr(value.getOmr());
        price.setUah(value.getUah());
        return price;
    }
}
