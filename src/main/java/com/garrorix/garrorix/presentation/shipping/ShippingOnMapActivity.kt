/*
 * Lets the user pick a shipping address by moving a map. Whenever the camera stops, its centre is
 * reverse-geocoded, and a result with locality, street and building number becomes currentAddress,
 * which enables the confirm button that returns the Address in the result intent. The camera
 * starts on coordinates passed as the "exist_coordinates" extra, else on a default point; with
 * location permission and no passed coordinates it jumps once to the device's first network fix.
 * onCreate requests permission before the map is ready, so startLocationUpdates does nothing until
 * onMapReady makes the same choice again.
 */
package com.garrorix.garrorix.presentation.shipping

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.garrorix.garrorix.R
import com.garrorix.garrorix.ResourceIds
import com.garrorix.garrorix.util.LocaleUtils
import com.garrorix.garrorix.ui.activity.BaseActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ShippingOnMapActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, ActivityCompat.OnRequestPermissionsResultCallback, LocationListener {

    private lateinit var googleMapsFragment: SupportMapFragment
    private lateinit var mMap: GoogleMap
    private var viewModel: ShippingOnMapViewModel? = null
    private var locationManager: LocationManager? = null
    private var geocoder: Geocoder? = null
    private var currentAddress: Address? = null
    private var permissionDisposable: Disposable? = null
    /**
     * Raw "lat,lon" text from the launching intent; when present it takes priority over the device
     * location wherever a start point is chosen.
     */
    private var existingCoordinates: String? = null

    /**
     * Passed to requestLocationUpdates as the minimum interval and distance between updates,
     * though updates are removed after the first fix.
     */
    private val minTimeMs: Long = 400
    private val minDistance = 1000f
    /**
     * Zoom used when animating to the device location.
     */
    private val zoomLevel = 10f

    // camera target used when no coordinates were passed in
    private val defaultLatitude = 24.774265
    private val defaultLongitude = 46.738586
    override fun initialize() {}
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Without passed coordinates the camera shows the default point at zoom 5, with them the
     * parsed point at zoom 10; it returns early until onMapReady has set mMap.
     */
    private fun moveCameraToTarget() {
        var targetLatLng = LatLng(defaultLatitude, defaultLongitude)
        var zoomFactor = 5f
        if (!::mMap.isInitialized) return
        if (existingCoordinates != null) {
            targetLatLng = parseLatLng(existingCoordinates!!)
            zoomFactor = 10f
        }

        val cu: CameraUpdate = CameraUpdateFactory.newLatLngZoom(targetLatLng, zoomFactor)
        mMap.moveCamera(cu)
    }

    /**
     * Returns currentAddress under the "currentAddress" extra with result code 100 and closes;
     * confirm is only enabled by updateAddressUi after an address has been kept.
     */
    private fun onConfirmClicked(view: View) {
        val intent = Intent()
        intent.putExtra("currentAddress", currentAddress)
        setResult(100, intent)
        finish()
    }

    /**
     * Only user gestures clear the address and disable confirm; camera moves made by code, such as
     * the jump to the location fix, leave them as they are.
     */
    private fun onCameraMoveStarted(i: Int) {
        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            currentAddress = null
            findViewById<Button>(ResourceIds.confirmButton)!!.setEnabled(false)
        }
    }

    private fun onCameraIdle() {
        if (geocoder == null) return
        val targetPosition = mMap.cameraPosition.target
        // Rounds to 3 fraction digits, e.g. 24.7742651 gives "24.774". DecimalFormat uses US
        // symbols, so digits are ASCII and the separator is a dot; any comma is swapped for a dot.
        // Coordinates stay below 1000 in absolute value, so no grouping separator appears.
        val df = DecimalFormat("0.###", DecimalFormatSymbols(Locale.US))
        df.maximumFractionDigits = 3
        val latitude = df.format(targetPosition.latitude)
        val lat = latitude.replace(",", ".").toDouble();

        val longitude = df.format(targetPosition.longitude)
        val lon = longitude.replace(",", ".").toDouble();

        try {
            // Asks for at most one result; a null result fails the !! and, like a geocoder
            // failure, is caught and printed below, leaving the UI unchanged.
            val address = geocoder!!.getFromLocation(lat, lon, 1)!!
            if (address.isEmpty()) return
            val locality = address[0].locality
            val street = address[0].thoroughfare
            val buildingNumber = address[0].subThoroughfare
            // Only a complete result is kept; otherwise currentAddress keeps its previous value,
            // which is null after a drag.
            if (locality != null && street != null && buildingNumber != null) {
                currentAddress = address[0]
            }
            // Confirm is disabled first and re-enabled by updateAddressUi only if the kept address
            // has a non-empty first line.
            findViewById<Button>(ResourceIds.confirmButton)!!.setEnabled(false)
            updateAddressUi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each permission result goes to onPermissionResult; the subscription is kept so onDestroy can
     * dispose it.
     */
    private fun requestLocation(force: Boolean) {
        permissionDisposable = RxPermissions(this)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { result -> this.onPermissionResult(force, result) }
    }

    /**
     * Granted: go to the passed coordinates, else start live location. Denial with a rationale and
     * permanent denial show different toasts, but both fall back to moveCameraToTarget.
     */
    private fun onPermissionResult(retry: Boolean, permission: Permission) {
        if (permission.granted) {
            if (existingCoordinates != null) {
                moveCameraToTarget()
            } else {
                startLocationUpdates()
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            Toast.makeText(this, R.string.location_permission_denied, Toast.LENGTH_LONG).show()
            moveCameraToTarget()
        } else {
            Toast.makeText(this, R.string.assets_access_permission_note, Toast.LENGTH_LONG).show()
            moveCameraToTarget()
        }
    }

    /**
     * Needs both a ready map and the fine-location permission and silently does nothing without
     * either; it registers this activity for network-provider updates and turns on the my-location
     * layer and button.
     */
    private fun startLocationUpdates() {
        if (!::mMap.isInitialized) return
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    minTimeMs,
                    minDistance,
                    this)
            mMap.isMyLocationEnabled = true
            mMap.uiSettings.isMyLocationButtonEnabled = true
        }
    }

    /**
     * Expects "lat,lon", e.g. "24.5,46.1" gives LatLng(24.5, 46.1); text without a comma throws
     * IndexOutOfBoundsException, a non-number throws NumberFormatException, and parts after the
     * second are ignored.
     */
    private fun parseLatLng(coordinates: String): LatLng {
        val split = coordinates.split(",").toTypedArray()
        return LatLng(split[0].toDouble(), split[1].toDouble())
    }

    /**
     * The suggestion hint is shown first and stays visible when there is no address or its first
     * line is empty.
     */
    private fun updateAddressUi() {
        val suggestionTextView = findViewById<TextView>(ResourceIds.suggestionTextView)!!
        suggestionTextView.setVisibility(View.VISIBLE)
        if (currentAddress == null) return
        val addressText = currentAddress!!.getAddressLine(0)
        if (addressText.length > 0) {
            findViewById<TextView>(ResourceIds.suggestionTextView)!!.setVisibility(View.GONE)
            findViewById<Button>(ResourceIds.confirmButton)!!.setEnabled(true)
        }
    }

    fun setCurrentAddress(currentAddress: Address?) {
        this.currentAddress = currentAddress
    }

    fun setTitleGravity(gravity: Int) {
        val titleTextView = findViewById<TextView>(ResourceIds.titleTextView)!!
        titleTextView.gravity = gravity
    }

    override fun onMyLocationClick(location: Location) {
        Toast.makeText(this@ShippingOnMapActivity, "Current location:\n$location", Toast.LENGTH_LONG).show()
    }

    /**
     * mMap must be set before moveCameraToTarget or startLocationUpdates, since both return early
     * otherwise.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        moveCameraToTarget()
        googleMap.setOnMyLocationButtonClickListener(this)
        googleMap.setOnMyLocationClickListener(this)

        if (existingCoordinates != null) {
            moveCameraToTarget()
        } else {
            startLocationUpdates()
        }
        // Camera listeners are attached only after the initial camera move.
        mMap.setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener { i -> onCameraMoveStarted(i) })
        mMap.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener { onCameraIdle() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 triggers a fresh permission request.
        if (requestCode == 11) {
            requestLocation(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shipping_on_map_fragment)
        requestLocation(true)
        existingCoordinates = intent.getStringExtra("exist_coordinates")
        viewModel = ViewModelProvider(this).get(ShippingOnMapViewModel::class.java)
        googleMapsFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        googleMapsFragment.getMapAsync(this)
        // Uses the device's default locale, so geocoded address text follows it.
        geocoder = Geocoder(this, Locale.getDefault())
        findViewById<Button>(ResourceIds.confirmButton)!!.setOnClickListener { view -> onConfirmClicked(view) }
        setSupportActionBar(findViewById(ResourceIds.toolbar))
        setupToolbar()
    }

    /**
     * Disposing the permission subscription and removing location updates keeps callbacks from
     * reaching a destroyed activity.
     */
    override fun onDestroy() {
        if (permissionDisposable != null) {
            if (!permissionDisposable!!.isDisposed) {
                permissionDisposable!!.dispose()
            }
        }
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    /**
     * One-shot: animates to the first fix at zoomLevel, then unregisters, so later fixes never
     * move the camera.
     */
    override fun onLocationChanged(location: Location) {
        val cu: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude), zoomLevel)
        mMap.animateCamera(cu)
        locationManager!!.removeUpdates(this)
    }

    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    fun getCurrentAddress(): Address? {
        return currentAddress
    }

    fun getExistingCoordinates(): String? {
        return existingCoordinates
    }

    fun getGeocoder(): Geocoder? {
        return geocoder
    }

    @SuppressLint("RtlHardcoded")
    fun setupToolbar() {
        val actionBar = supportActionBar
        actionBar!!.setDisplayShowTitleEnabled(false)
        // The title aligns right in right-to-left locales and left otherwise.
        setTitleGravity(if (LocaleUtils.isRtl(this)) Gravity.RIGHT else Gravity.LEFT)
        findViewById<TextView>(ResourceIds.titleTextView)!!.setText(R.string.profile_shipping_information)
        findViewById<Toolbar>(ResourceIds.toolbar)!!.setNavigationOnClickListener { view -> onBackClicked(view) }
        findViewById<Toolbar>(ResourceIds.toolbar)!!.setNavigationIcon(R.drawable.ic_home_as_up_back)
    }

    /**
     * Returning false lets the map run its default behaviour of centring on the user's location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        return false
    }
}
