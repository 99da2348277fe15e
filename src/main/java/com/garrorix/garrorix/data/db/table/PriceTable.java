/*
 * Maps one price row for ORMLite: one double amount per currency column, under an id the database
 * generates. ItemTable points here for both its price and its discount price, so one item uses up
 * to two rows. The currency columns are independent and nothing converts between them. An amount
 * that is never set reads as 0.0.
 */
package com.garrorix.garrorix.data.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "price")
public class PriceTable {

    /**
     * Generated on create. An item's link stores this value, so this row has to be created before
     * any item that points to it.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * Amounts are doubles, so decimal fractions may not be exact; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @DatabaseField(columnName = "usd")
    private double usd;

    @DatabaseField(columnName = "eur")
    private double eur;

    @DatabaseField(columnName = "kwd")
    private double kwd;

    @DatabaseField(columnName = "aed")
    private double aed;

    @DatabaseField(columnName = "uah")
    private double uah;

    @DatabaseField(columnName = "sar")
    private double sar;

    @DatabaseField(columnName = "qar")
    private double qar;

    @DatabaseField(columnName = "gbp")
    private double gbp;

    @DatabaseField(columnName = "omr")
    private double omr;

    @DatabaseField(columnName = "bhd")
    private double bhd;

    public double getAed() {
        return aed;
    }

    public double getBhd() {
        return bhd;
    }

    public double getEur() {
        return eur;
    }

    public double getGbp() {
        return gbp;
    }

    public int getId() {
        return id;
    }

    public double getKwd() {
        return kwd;
    }

    public double getOmr() {
        return omr;
    }

    public double getQar() {
        return qar;
    }

    public double getSar() {
        return sar;
    }

    public double getUah() {
        return uah;
    }

    public double getUsd() {
        return usd;
    }

    public void setAed(double aed) {
        this.aed = aed;
    }

    public void setBhd(double bhd) {
        this.bhd = bhd;
    }

    public void setEur(double eur) {
        this.eur = eur;
    }

    public void setGbp(double gbp) {
        this.gbp = gbp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKwd(double kwd) {
        this.kwd = kwd;
    }

    public void setOmr(double omr) {
        this.omr = omr;
    }

    public void setQar(double qar) {
        this.qar = qar;
    }

    public void setSar(double sar) {
        this.sar = sar;
    }

    public void setUah(double uah) {
        this.uah = uah;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }
}
