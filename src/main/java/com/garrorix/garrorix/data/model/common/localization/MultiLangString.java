/*
 * Declares a text stored once per language: ten getter/setter pairs plus getLocalizedString to
 * pick one by code. It extends Parcelable and Serializable so implementations can be passed by
 * Parcel or Java serialization.
 */
package com.garrorix.garrorix.data.model.common.localization;

import android.os.Parcelable;

import java.io.Serializable;

public interface MultiLangString extends Parcelable, Serializable {

  String getEn();
  String getAr();
  String getUk();
  String getRu();
  String getJp();
  String getEs();
  String getTr();
  String getFr();
  String getDe();
  String getIt();

  void setEn(String en);
  void setAr(String ar);
  void setUk(String uk);
  void setRu(String ru);
  void setJp(String jp);
  void setEs(String es);
  void setTr(String tr);
  void setFr(String fr);
  void setDe(String de);
  void setIt(String it);

  String getLocalizedString(String language);
}
