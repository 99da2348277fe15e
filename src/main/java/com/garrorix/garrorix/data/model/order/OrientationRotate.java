/*
 * Two page orientations, Landscape and Portrait, marked as a Realm model.
 */
package com.garrorix.garrorix.data.model.order;

import io.realm.RealmModel;

public enum OrientationRotate implements RealmModel
{
	Landscape,
	Portrait;
}
