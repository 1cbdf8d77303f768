// Stand-in for the AMap (Gaode) location SDK, old v1 API: the listener for AMap fixes. Plain
// stand-in: the location service is not rebuilt, so nothing calls it unless a test does.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
