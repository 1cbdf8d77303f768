/*
 * Receives AMap location updates. A fix with error code 0 is stored in the owning LocationUtils'
 * location field, and its coordinates and looked-up address are logged. A null or failed update
 * only logs the error code and leaves the previously stored location in place. The provider state
 * callbacks only log.
 */
package com.brirevan.common.utils;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * 功能描述: 位置改变监听
 */
class LocationChangeListener implements AMapLocationListener {
    final LocationUtils utils;//上级执行者

    LocationChangeListener(LocationUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {
        QQ360Log.e("", "onProviderDisabled" + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        QQ360Log.e("", "onProviderEnabled" + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        QQ360Log.e("", "onStatusChanged" + provider);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // The null check comes first so that getAMapException is only called on a real object; any
        // nonzero code counts as failure.
        if (location == null || location.getAMapException().getErrorCode() != 0) {
            QQ360Log.e("", "onLocationChanged error code" + (location == null ? "null" : String.valueOf(location.getAMapException().getErrorCode())));
        } else {
            utils.location = location;
            QQ360Log.e("", "当前经纬度:log = " + utils.location.getLongitude() + " lat=" + utils.location.getLatitude());
            // getAddress takes latitude first and longitude second, the reverse of the order
            // logged above.
            QQ360Log.e("", "当前经纬度位置: " + LocationUtils.getAddress(utils.location.getLatitude(), utils.location.getLongitude()));
        }
    }
}
