/*
 * Holds one piece of text per language for a Realm-persisted model, read from JSON under the Gson
 * keys on its fields and passed between Android components as a Parcelable. Its getters and
 * setters go through the realmGet$/realmSet$ accessors, so a Realm proxy subclass overriding them
 * serves the same calls. Text is picked by getLocalizedString through LocalizedStringResolver;
 * getLocalizedText falls back to the app's supported language when no code is given, and
 * getStrings exposes every value in a fixed order. The Parcel writer and the Parcel constructor
 * must keep the same field order.
 */
package com.garrorix.garrorix.data.model.common.localization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.util.LocaleUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_common_localization_TextWithLocalizationRealmProxyInterface;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Parcelable is also inherited through MultiLangString, so listing it here adds nothing further.
 */
public class TextWithLocalization extends RealmObject implements MultiLangString, Parcelable, com_garrorix_garrorix_data_model_common_localization_TextWithLocalizationRealmProxyInterface {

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

  public TextWithLocalization() {
    // Managed Realm proxies need their object context set up on creation
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads through the accessor instead of the field, so an override of realmGet$en takes effect
   * here too; the other getters follow the same rule.
   */
  @Override
  public String getEn() {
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
    this.realmSet$en(en);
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
   * When StringUtils.isNotEmpty rejects the given language, the argument is ignored and the supported language from
   * LocaleUtils is used instead.
   */
  public String getLocalizedText(String language) {
    // This check also keeps a null code away from the resolver's switch. Example: null or "" goes
    // to the no-argument overload, "fr" goes straight to the resolver, and an unsupported code
    // such as "pt" yields English rather than the supported language.
    if (StringUtils.isNotEmpty(language)) {
      return getLocalizedString(language);
    }
    return getLocalizedText();
  }

  public String getLocalizedText() {
    // Passes the supported language straight to the resolver, with no empty check of its own.
    return getLocalizedString(LocaleUtils.getSupportedLanguage());
  }

  public String[] getStrings() {
    // Builds a new array each call in the order en, ar, uk, ru, jp, es, tr, fr, de, it, the same
    // order as the Parcel layout; languages without a value appear as null entries.
    return new String[]{realmGet$en(), realmGet$ar(), realmGet$uk(), realmGet$ru(), realmGet$jp(), realmGet$es(),
        realmGet$tr(), realmGet$fr(), realmGet$de(), realmGet$it()};
  }

  @Override
  public int describeContents() {
    // No file descriptors are written into the Parcel, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here must match the reads in the Parcel constructor; swapping two lines on one
    // side only would put one language's text into another's field.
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
  protected TextWithLocalization(Parcel in) {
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
  public static final Parcelable.Creator<TextWithLocalization> CREATOR = new Parcelable.Creator<TextWithLocalization>() {
    @Override
    public TextWithLocalization createFromParcel(Parcel source) {
      return new TextWithLocalization(source);
    }

    @Override
    public TextWithLocalization[] newArray(int size) {
      return new TextWithLocalization[size];
    }
  };

  @Override
  public String getLocalizedString(String language) {
    // An empty or null entry for the requested language comes back as the English text.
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
   * getStrings, toString and the Parcel code all use them.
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
