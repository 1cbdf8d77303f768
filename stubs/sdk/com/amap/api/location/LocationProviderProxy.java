// Stand-in for the AMap (Gaode) location SDK, old v1 API: the provider names the app asks for.
package com.amap.api.location;

import android.location.LocationManager;

public class LocationProviderProxy {

	/** AMap's network fix; this stand-in takes it from the platform's network provider. */
	public static final String AMapNetwork = LocationManager.NETWORK_PROVIDER;
}
