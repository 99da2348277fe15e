package com.garrorix.garrorix.data.model.order;

import io.realm.e0;

/**
 * Sent as Orientation on request items; the constant names are the JSON values.
 */
public enum OrientationRotate implements e0
{
	Landscape,
	Portrait;
}
