/*
 * Process-wide location holder built on the AMap location SDK. startLocation requests network
 * fixes through LocationManagerProxy with the single listener created with this instance, and
 * getCurrentLoc returns the location field that listener fills. stopLocation releases the proxy
 * but keeps the last result. getAddress is independent of the other methods and does a reverse
 * lookup with the platform Geocoder.
 */
package com.brirevan.common.utils;

import android.location.Address;
import android.location.Geocoder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.brirevan.common.GlobalContext;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：用高德定位取当前经纬度，拍照时写进照片
 */
public class LocationUtils {

	/** 定位间隔（毫秒） */
	private static final long INTERVAL = 60 * 1000;
	/** 位置变化超过多少米才回调 */
	private static final float MIN_DISTANCE = 15;

	private static LocationUtils instance;

	/** 最近一次成功的定位结果，由 LocationChangeListener 写入 */
	AMapLocation location;

	/**
	 * One listener for the whole lifetime, so removeUpdates in stopLocation unregisters the same
	 * object that was registered.
	 */
	private final LocationChangeListener listener = new LocationChangeListener(this);
	private LocationManagerProxy locationManager;

	private LocationUtils() {
	}

	public static synchronized LocationUtils shareInstance() {
		if (instance == null) {
			instance = new LocationUtils();
		}
		return instance;
	}

	/**
	 * 开始定位（已在定位时不重复开始）
	 */
	public void startLocation() {
		// A non-null proxy marks an active session, so repeated starts are ignored until
		// stopLocation clears it.
		if (locationManager != null) {
			return;
		}
		locationManager = LocationManagerProxy.getInstance(GlobalContext.getInstance());
		// Requests an update at most every 60 s, and only after a move of 15 m.
		locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, INTERVAL, MIN_DISTANCE, listener);
	}

	/**
	 * 停止定位；已有的定位结果保留
	 */
	public void stopLocation() {
		if (locationManager == null) {
			return;
		}
		locationManager.removeUpdates(listener);
		locationManager.destroy();
		// Clearing the field lets a later startLocation create a new proxy.
		locationManager = null;
	}

	/**
	 * 最近一次成功的定位结果；还没有定位到时为 null
	 */
	public AMapLocation getCurrentLoc() {
		return location;
	}

	/**
	 * 经纬度对应的地址
	 * 
	 * @return 地址；查不到时为空串
	 */
	public static String getAddress(double latitude, double longitude) {
		// Geocoder needs a platform backend; without one the result is empty.
		if (!Geocoder.isPresent()) {
			return "";
		}
		Geocoder geocoder = new Geocoder(GlobalContext.getInstance(), Locale.CHINA);
		try {
			// This call can block on a lookup, and only the first match is used.
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses == null || addresses.isEmpty()) {
				return "";
			}
			Address address = addresses.get(0);
			StringBuilder sb = new StringBuilder();
			// getMaxAddressLineIndex is inclusive, hence <=; it is -1 when there are no lines,
			// which gives an empty string. Lines are joined without separators.
			for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
				sb.append(address.getAddressLine(i));
			}
			return sb.toString();
		} catch (IOException e) {
			QQ360Log.e("LocationUtils", "查询地址失败：" + e.toString());
			return "";
		}
	}
}
