/*
 * Holds no state or logic; the map activity only instantiates it.
 */
package com.garrorix.garrorix.presentation.shipping

import androidx.lifecycle.ViewModel

class ShippingOnMapViewModel : ViewModel()
