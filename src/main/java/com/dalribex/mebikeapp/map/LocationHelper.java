/*
 * Wraps the AMap location client as a lazily created singleton that asks for high-accuracy fixes
 * every 1000 ms once startLocation is called. Each successful fix is turned into a LocationConfig.
 * It is stored in SessionState and AppState.locationConfig, then passed to every registered
 * listener. The first successful fix also sends its adcode to the operating-city endpoint, whose
 * reply updates the stored adcode, the promotions and the ad config. A failed fix is formatted
 * into one text message for the listeners' onError.
 */
package com.dalribex.mebikeapp.map;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.main.AdCodeServerResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.http.service.AdConfigLoader;
import com.dalribex.mebikeapp.http.service.PromoInitializer;
import com.velnono.common.beans.LocationResponse;
import com.velnono.common.session.SessionState;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;

public class LocationHelper implements AMapLocationListener {
	/**
	 * Held in a CopyOnWriteArrayList, so a listener may add or remove listeners inside its own
	 * callback without disturbing the loop in onLocationChanged.
	 */
	private final List<LocationListener> callbacks = new CopyOnWriteArrayList<>();
	private static LocationHelper instance;
	private AMapLocationClient locationClient = null;
	/**
	 * When false, the client is stopped after a fix reaches the listeners and restarted after a
	 * failed fix; starting as true gives continuous updates.
	 */
	private boolean continuousLocation = true;

	/**
	 * Stays true until the first successful fix, which is the only one that triggers
	 * requestAdCode.
	 */
	private boolean firstLocation = true;

	/**
	 * Builds and configures the client and registers this helper as its listener, but does not
	 * start it; fixes arrive only after startLocation.
	 */
	private LocationHelper() {
		locationClient = new AMapLocationClient(App.getInstance());
		locationClient.setLocationOption(createLocationOption());
		locationClient.setLocationListener(this);
	}

	/**
	 * 判断cityCode是否更新
	 */
	private Disposable requestAdCode() {
		// Sends the current adCode to the operating-city endpoint and returns the request's
		// Disposable, or null while no fix has been stored in AppState.locationConfig.
		Map<String, Object> params = new HashMap<String, Object>();
		if (AppState.locationConfig == null){
			return null;
		}
		params.put("adCode", AppState.locationConfig.adCode);
		return ApiRequests.requestQuietly(App.getInstance(), "/bike/search/operate/city", params, new ResultHolder<AdCodeServerResponse>() {

			@Override
			public void onError(int code, String message) {
				super.onError(code, message);
				// Error code -3 sends the request again, reading adCode afresh from
				// AppState.locationConfig; other codes are left to the base ResultHolder.
				switch (code){
					case -3:
						requestAdCode();
						break;
				}
			}

			@Override
			public void setData(AdCodeServerResponse response) {
				// A reply without data leaves the stored adcode, the session city code and the ads
				// unchanged.
				if (response.getData() == null) {
					return;
				}
				AppState.adcode = response.getData().getAdCode();
				SessionState.INSTANCE.setCityCode(AppState.adcode);
				AppPrefs.saveAdcode();

				// Promotions are initialised only for a non-empty adcode, while the ad config is
				// reloaded for any reply that has data.
				if (!TextUtils.isEmpty(AppState.adcode)) {
					PromoInitializer.INSTANCE.init(App.getInstance());
				}

				AdConfigLoader.INSTANCE.loadAdConfig();

			}

		}, AdCodeServerResponse.class);

	}

	/**
	 * setLocationProtocol is static, so the HTTP choice applies to every client in the process,
	 * not only to this option object.
	 */
	private AMapLocationClientOption createLocationOption() {
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		// 设置定位模式为高精度
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置是否GPS优先
		mOption.setGpsFirst(false);
		// 设置请求超时时间
		mOption.setHttpTimeOut(30000);
		//设置定位间隔
		mOption.setInterval(1000);
		//设置是否需要返回位置描述信息
		mOption.setNeedAddress(true);
		//设置是否单次定位,默认是false
		mOption.setOnceLocation(false);
		//设置是否等待WIFI刷新,默认为false
		//如果设置为true,会自动变为单次定位,持续定位时不要使用
		mOption.setOnceLocationLatest(false);
		//设置定位协议为HTTP
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
		//设置是否开启传感器
		mOption.setSensorEnable(true);
		//设置是否开启Wifi扫描
		mOption.setWifiScan(true);
		//是否开启缓存
		mOption.setLocationCacheEnable(false);
		return mOption;
	}

	/**
	 * Creates the single helper under the class lock, with a second null check so two threads that
	 * pass the first check still build only one instance.
	 */
	public static LocationHelper getInstance() {
		if (instance == null) {
			synchronized (LocationHelper.class) {
				if (instance == null) {
					instance = new LocationHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * Stops updates and detaches this listener; called only when continuous location is off and a
	 * fix has reached at least one listener.
	 */
	private void stopLocationClient() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.unRegisterLocationListener(this);
		}
	}

	public interface LocationListener {
		void onLocation(LocationConfig locationConfig);

		void onError(String msg);
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		StringBuffer sb = new StringBuffer();
		// Fixes without extras are dropped silently: no listener is called and no state changes.
		if (null != amapLocation.getExtras()) {
			String address = amapLocation.getAddress();
			amapLocation.getCity();
			String province = amapLocation.getProvince();
			String cityCode = amapLocation.getCityCode();
			String adcode = amapLocation.getAdCode();
			String district = amapLocation.getDistrict();

			if (null != amapLocation) {
				if (amapLocation.getErrorCode() == 0) {
					LocationConfig mLocationConfig = new LocationConfig();
					mLocationConfig.setLatLng(new LatLng(amapLocation.getLatitude(),
							amapLocation.getLongitude()));
					mLocationConfig.setAdCode(adcode);
					// When AppState already holds a nonzero latitude and longitude, e.g. 30.2 and
					// 120.1, the config given to listeners uses that point and
					// AppState.operationArea instead of the fix. SessionState below still gets the
					// fix's own coordinates and adcode.
					if (AppState.longitude != 0d
							&& AppState.latitude != 0d) {
						mLocationConfig.setLatLng(new LatLng(AppState.latitude,
								AppState.longitude));
						mLocationConfig.setAdCode(AppState.operationArea);
					}
					mLocationConfig.setAddress(address);
					mLocationConfig.setCityCode(cityCode);
					mLocationConfig.setProvince(province);
					mLocationConfig.setDistrict(district);
					mLocationConfig.setLocation(amapLocation);
					mLocationConfig.setCity(amapLocation.getCity());

					LocationResponse mLocation = new LocationResponse();
					mLocation.setLongitude(amapLocation.getLongitude());
					mLocation.setLatitude(amapLocation.getLatitude());
					mLocation.setAddress(address);
					mLocation.setCityCode(cityCode);
					mLocation.setAdCode(adcode);
					SessionState.INSTANCE.setLocation(mLocation);

					// Stored before requestAdCode runs, because that method reads adCode from this
					// field and returns null without it.
					AppState.locationConfig = mLocationConfig;


					if (!callbacks.isEmpty()) {
						for (LocationListener callback : callbacks) {
							callback.onLocation(mLocationConfig);
						}
						// The client stops only if some listener was notified, so a fix that
						// arrives before any listener is added keeps it running.
						if (!continuousLocation) {
							stopLocationClient();
						}
					}

					if (firstLocation) {
						firstLocation = false;
						requestAdCode();
					}
				} else {
					// Listeners get one multi-line message with the error code, the error info and
					// the detail. With continuous location off, the client is then started again
					// to retry.
					sb.append("定位失败\n")
							.append("错误码:"+amapLocation.getErrorCode()+"\n")
							.append("错误信息:"+amapLocation.getErrorInfo()+"\n")
							.append("错误描述:"+amapLocation.getLocationDetail()+"\n");


					for (LocationListener callback : callbacks) {
						callback.onError(sb.toString());
					}
					if (!continuousLocation) {
						startLocation();
					}

				}

			} else {
				for (LocationListener callback : callbacks) {
					callback.onError("定位失败，loc is null");
				}
			}
		}

	}

	/**
	 * Starts the existing client, or first builds one with the same options and listener if the
	 * field is null.
	 */
	public void startLocation() {
		if (locationClient != null) {
			locationClient.startLocation();
		} else {
			locationClient = new AMapLocationClient(App.getInstance());
			locationClient.setLocationOption(createLocationOption());
			locationClient.setLocationListener(this);
			locationClient.startLocation();
		}
	}


	/**
	 * Every added listener gets each fix and each error, in the order added.
	 */
	public void addListener(LocationListener callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void removeListener(LocationListener callback) {
		callbacks.remove(callback);
	}
}
