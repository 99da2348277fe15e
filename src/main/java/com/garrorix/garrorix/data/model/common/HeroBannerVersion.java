/*
 * Ten banner versions, V1 to V10, which Gson matches by constant name.
 */
package com.garrorix.garrorix.data.model.common;

public enum HeroBannerVersion
{
    V1,
    V2,
    V3,
    V4,
    V5,
    V6,
    V7,
    V8,
    V9,
    V10
}
