/*
 * Holds one image URL per language for a Realm-persisted model, read from JSON under the Gson keys
 * on its fields and passed between Android components as a Parcelable. The public getters and
 * setters go through the realmGet$/realmSet$ accessors rather than the fields, so a Realm proxy
 * subclass that overrides those accessors serves the same calls. Choosing a URL goes through
 * getLocalizedString, which hands this object to LocalizedStringResolver, and getLocalizedImageUrl
 * feeds it the app's supported language. The Parcel writer and the Parcel constructor share one
 * fixed field order that must stay identical in both.
 */
package com.garrorix.garrorix.data.model.common.localization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.util.LocaleUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_common_localization_ImageUrlRealmProxyInterface;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ImageUrl extends RealmObject implements MultiLangString, com_garrorix_garrorix_data_model_common_localization_ImageUrlRealmProxyInterface {

  @SerializedName("en")
  protected String en;
  @SerializedName("ar")
  protected String ar;
  @SerializedName("uk")
  protected String uk;
  @SerializedName("ru")
  protected String ru;
  /**
   * The JSON key for Japanese is "jp", but LocalizedStringResolver picks this field for the
   * language code "ja".
   */
  @SerializedName("jp")
  protected String jp;
  @SerializedName("es")
  protected String es;
  @SerializedName("tr")
  protected String tr;
  @SerializedName("fr")
  protected String fr;
  @SerializedName("de")
  protected String de;
  @SerializedName("it")
  protected String it;

  public ImageUrl() {
    // Managed Realm proxies need their object context set up on creation
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String getEn() {
    // Reads through the accessor instead of the field, so an override of realmGet$en takes effect
    // here too; the other getters follow the same rule.
    return realmGet$en();
  }

  @Override
  public String getAr() {
    return realmGet$ar();
  }

  @Override
  public String getUk() {
    return realmGet$uk();
  }

  @Override
  public String getRu() {
    return realmGet$ru();
  }

  @Override
  public String getJp() {
    return realmGet$jp();
  }

  @Override
  public String getEs() {
    return realmGet$es();
  }

  @Override
  public String getTr() {
    return realmGet$tr();
  }

  @Override
  public String getFr() {
    return realmGet$fr();
  }

  @Override
  public String getDe() {
    return realmGet$de();
  }

  @Override
  public String getIt() {
    return realmGet$it();
  }

  @Override
  public void setEn(String en) {
    realmSet$en(en);
  }

  @Override
  public void setAr(String ar) {
    realmSet$ar(ar);
  }

  @Override
  public void setUk(String uk) {
    realmSet$uk(uk);
  }

  @Override
  public void setRu(String ru) {
    realmSet$ru(ru);
  }

  @Override
  public void setJp(String jp) {
    realmSet$jp(jp);
  }

  @Override
  public void setEs(String es) {
    realmSet$es(es);
  }

  @Override
  public void setTr(String tr) {
    realmSet$tr(tr);
  }

  @Override
  public void setFr(String fr) {
    realmSet$fr(fr);
  }

  @Override
  public void setDe(String de) {
    realmSet$de(de);
  }

  @Override
  public void setIt(String it) {
    realmSet$it(it);
  }

  /**
   * For example, if the supported language is "ja", the jp URL is returned, or the en URL when jp
   * is null or empty.
   */
  public String getLocalizedImageUrl() {
    return getLocalizedString(LocaleUtils.getSupportedLanguage());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written into the Parcel, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order en, ar, uk, ru, jp, es, tr, fr, de, it must match the reads in the Parcel
    // constructor; swapping two lines on one side only would put one language's URL into another's
    // field.
    dest.writeString(this.realmGet$en());
    dest.writeString(this.realmGet$ar());
    dest.writeString(this.realmGet$uk());
    dest.writeString(this.realmGet$ru());
    dest.writeString(this.realmGet$jp());
    dest.writeString(this.realmGet$es());
    dest.writeString(this.realmGet$tr());
    dest.writeString(this.realmGet$fr());
    dest.writeString(this.realmGet$de());
    dest.writeString(this.realmGet$it());
  }

  /**
   * Rebuilds an instance written by writeToParcel, reading the ten strings back in the same order;
   * a null written by writeString comes back as null.
   */
  protected ImageUrl(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$en(in.readString());
    this.realmSet$ar(in.readString());
    this.realmSet$uk(in.readString());
    this.realmSet$ru(in.readString());
    this.realmSet$jp(in.readString());
    this.realmSet$es(in.readString());
    this.realmSet$tr(in.readString());
    this.realmSet$fr(in.readString());
    this.realmSet$de(in.readString());
    this.realmSet$it(in.readString());
  }

  /**
   * Android uses this static creator, which must be named CREATOR, to rebuild single objects and
   * arrays from a Parcel.
   */
  public static final Parcelable.Creator<ImageUrl> CREATOR = new Parcelable.Creator<ImageUrl>() {
    @Override
    public ImageUrl createFromParcel(Parcel source) {
      return new ImageUrl(source);
    }

    @Override
    public ImageUrl[] newArray(int size) {
      return new ImageUrl[size];
    }
  };

  @Override
  public String getLocalizedString(String language) {
    // TextWithLocalization calls the same resolver, so a change there changes image and text
    // lookup together.
    return LocalizedStringResolver.localize(this, language);
  }

  @Override
  public String toString() {
    // Lists every language under its JSON key, null values included.
    return new ToStringBuilder(this)
        .append("en", realmGet$en())
        .append("ar", realmGet$ar())
        .append("uk", realmGet$uk())
        .append("ru", realmGet$ru())
        .append("jp", realmGet$jp())
        .append("es", realmGet$es())
        .append("tr", realmGet$tr())
        .append("fr", realmGet$fr())
        .append("de", realmGet$de())
        .append("it", realmGet$it())
        .toString();
  }

  /**
   * On an unmanaged object these accessors read the Java fields directly; the wrapper getters,
   * toString and the Parcel code all use them.
   */
  @Override
  public String realmGet$en() {
    return en;
  }

  @Override
  public String realmGet$ar() {
    return ar;
  }

  @Override
  public String realmGet$uk() {
    return uk;
  }

  @Override
  public String realmGet$ru() {
    return ru;
  }

  @Override
  public String realmGet$jp() {
    return jp;
  }

  @Override
  public String realmGet$es() {
    return es;
  }

  @Override
  public String realmGet$tr() {
    return tr;
  }

  @Override
  public String realmGet$fr() {
    return fr;
  }

  @Override
  public String realmGet$de() {
    return de;
  }

  @Override
  public String realmGet$it() {
    return it;
  }

  /**
   * Setters store the value as given, with no trimming or null check; an empty string later counts
   * as missing in the resolver and falls back to English.
   */
  @Override
  public void realmSet$en(String en) {
    this.en = en;
  }

  @Override
  public void realmSet$ar(String ar) {
    this.ar = ar;
  }

  @Override
  public void realmSet$uk(String uk) {
    this.uk = uk;
  }

  @Override
  public void realmSet$ru(String ru) {
    this.ru = ru;
  }

  @Override
  public void realmSet$jp(String jp) {
    this.jp = jp;
  }

  @Override
  public void realmSet$es(String es) {
    this.es = es;
  }

  @Override
  public void realmSet$tr(String tr) {
    this.tr = tr;
  }

  @Override
  public void realmSet$fr(String fr) {
    this.fr = fr;
  }

  @Override
  public void realmSet$de(String de) {
    this.de = de;
  }

  @Override
  public void realmSet$it(String it) {
    this.it = it;
  }
}
