/*
 * Base Cocos2d-x activity that, on creation, starts the app's device, network, plugin and manager
 * helpers, forwards lifecycle and activity-result events to the plugin layer, and handles runtime
 * permissions. Startup first checks phone-state and storage permissions, then requests fine
 * location. The last known position is kept in latitude/longitude, and an AddressTask turns it
 * into a text address off the UI thread. Single-permission requests get increasing request codes
 * recorded in lackedOfPermission so the result callback can name them, while the startup batch
 * uses the fixed code 1024. It also opens two AR activities by class name with a JSON payload.
 */
package com.evlavio.zmbase;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import com.evlavio.zmbase.plugin.PluginAction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONObject;

public class AppActivityBase extends Cocos2dxActivity
{
	protected static RelativeLayout relativeLayout = null;
	protected static Handler handler = null;

	protected static int INIT_DELAY_MSG_ID= 1001;
	/**
	 * Permission checking runs right after super.onCreate and itself calls initApp, so the helpers
	 * are initialized during creation whether or not permissions have been granted yet.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 申请Android必要权限
		checkAppNecessaryPermissions();
	}

	@Override
	protected void initApp()
	{
		super.initApp();
		// 设置不接受多点触摸
		this.getGLSurfaceView().setMultipleTouchEnabled(false);
		Log.d("AppActivityBase", "初始化app");

		// 初始化设备
		ZMAndroidDevice.init(this);

		//初始化网络检测
		PSNetwork.init(this);

		PluginAction.init(this);  //初始化插件

		// 初始化管理器
		ZMAndroidManager.getManager().init(this);

		// 接收通过推送打开应用的事件
		Intent intent = getIntent();
		// Any extras on the launching intent are forwarded to PluginAction as a push-open event;
		// with no intent or no extras, nothing is reported.
		if(null != intent){
			Bundle bundle = intent.getExtras();
			if(null != bundle){
				PluginAction.onClickPushEnterApp(bundle);
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		reportAppStart();
		PluginAction.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		PluginAction.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed unfiltered to both the device helper and the plugins, in
		// that order.
		ZMAndroidDevice.onActivityResult(requestCode, resultCode, data);
        PluginAction.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy()
	{
		// 在这里结束插件的生命周期
		PluginAction.onDestroy();
		super.onDestroy();
	}

	public ResizeLayout getFrameLayout() {
		return mFrameLayout;
	}

	/**
	 * Returns "lat,long" once a location has been read, e.g. 31.23 and 121.47 give "31.23,121.47";
	 * while either field still holds the -1.0 default it returns an empty string.
	 */
	public String getCoordinate() {
		String coord = "";
		if (latitude != -1 && longitude != -1) {
			coord = latitude + "," + longitude;
		}
		return coord;
	}

	private void reportAppStart() {
	}

	private LocationManager locationManager;
	private String locationProvider;
	/**
	 * -1.0 marks that no fix has been read yet; getCoordinate tests both fields against it.
	 */
	private double latitude=-1.0;
	private double longitude=-1.0;
	/**
	 * Filled in by AddressTask. It stays "" until the lookup ends, and after a failed one.
	 */
	private String address = "";

	/**
	 * Reads the location only if fine location is already granted; otherwise this call reads
	 * nothing, and the tagged request's result handler only logs.
	 */
	private void requestLocation()
	{
		if(checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION))
		{
			getLocation();
		}
	}

	/**
	 * Uses only the last cached fix of the best enabled provider that matches coarse, low-power
	 * criteria; no updates are requested, so without a cached fix latitude and longitude keep
	 * their previous values.
	 */
	private void getLocation()
	{
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// 创建一个Criteria对象
		Criteria criteria = new Criteria();
		// 设置精准度
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		// 设置是否需要海拔
		criteria.setAltitudeRequired(false);
		// 设置是否需要方向
		criteria.setBearingRequired(false);
		// 设置是否允许付费
		criteria.setCostAllowed(true);
		// 设置耗电量
		criteria.setPowerRequirement(Criteria.POWER_LOW);

		// 通过Criteria确定最佳的位置提供器
		locationProvider =
				locationManager.getBestProvider(criteria, true);

		// 获取上次的位置，一般第一次运行，此值为null
		Location location=null;
		// getBestProvider returns null when no enabled provider fits; a SecurityException from a
		// missing permission is swallowed and treated as no fix.
		if (locationProvider!=null)
		{
			try
			{
				location = locationManager.getLastKnownLocation(locationProvider);

			}catch (SecurityException se){}
		}

		if(location!=null)
		{
			Log.d("AppActivityBase","定位成功------->location------>经度为："+location.getLatitude()+"\n纬度为"+location.getLongitude());
			latitude = location.getLatitude();
			longitude = location.getLongitude();

			// The task reads the latitude and longitude fields when it runs in the background, so
			// they are assigned before execute.
			new AddressTask().execute();
		}
		else
		{
			Log.d("AppActivityBase","没有权限获取位置信息");
		}
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Reverse-geocodes the stored coordinates on a background thread and stores the string in
	 * address on the UI thread in onPostExecute.
	 */
	private class AddressTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return getAddressByBaidu(latitude, longitude);
		}

		@Override
		protected void onPostExecute(String result) {
			address = result;
			Log.d("AppActivityBase", "地址：" + result);
		}

		/**
		 * 百度反编码API
		 */
		private String getAddressByBaidu(double latitude, double longitude) {
			HttpURLConnection connection = null;
			InputStream inputStream = null;
			try {
				// Coordinates are appended in Java's default double formatting as "lat,long"; only
				// a 5000 ms connect timeout is set, and no read timeout is set here.
				URL url = new URL("https://api.map.baidu.com/geocoder?location=" + latitude + "," + longitude + "&output=json");
				connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("GET");
				connection.setConnectTimeout(5000);
				connection.connect();
				inputStream = connection.getInputStream();
				byte[] data = new byte[1024];
				// 先收集全部字节再解码，避免多字节字符被截断
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				int count;
				while ((count = inputStream.read(data)) != -1) {
					bytes.write(data, 0, count);
				}
				String response = new String(bytes.toByteArray(), Charset.forName("utf-8"));
				JSONObject jsonObject = new JSONObject(response);
				Log.d("getAddressByBaidu", response);
				// Only a status of "OK" yields an address, built from street up to country, e.g.
				// "Nanjing Rd,Huangpu,Shanghai,Shanghai,中国". Any other status, a missing key or an
				// I/O error ends with an empty string.
				if (jsonObject.getString("status").equals("OK")) {
					JSONObject addressComponent = jsonObject.getJSONObject("result").getJSONObject("addressComponent");
					String country = "中国";
					String province = addressComponent.getString("province");
					String city = addressComponent.getString("city");
					String district = addressComponent.getString("district");
					String street = addressComponent.getString("street");
					return street + "," + district + "," + city + "," + province + "," + country;
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (inputStream != null) inputStream.close();
				} catch (IOException e) {}
				if (connection != null) connection.disconnect();
			}
			return "";
		}

		/**
		 * 根据经纬度，获取当前地址
		 * @param latitude	纬度
		 * @param longitude	经度
		 */
		private String getAddressByGeocoder(double latitude, double longitude) {
			Geocoder geocoder = new Geocoder(AppActivityBase.this, Locale.getDefault());
			List<Address> result = null;

			try {
				result = geocoder.getFromLocation(latitude, longitude, 1);
				if (result.size() > 0) {
					Address address = result.get(0);

					String location = address.toString();

					String head = "1:\"";

					int start = location.indexOf(head) + head.length();
					int end = location.indexOf("\"", start);
					String address1 = location.substring(start, end);

					String head1 = "feature=";

					int start1 = location.indexOf(head1) + head1.length();
					int endplace = location.indexOf(",", start1);
					String place = location.substring(start1, endplace);

					return address1 + place;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return "";
		}

	}

	/**
	 * Starts the image-target AR activity by class name, passing the JSON string as the "data"
	 * extra; if that class is not declared in the manifest, startActivity throws
	 * ActivityNotFoundException.
	 */
	public void jumpToArRecognition(String jsonString) {
		//通过Intent实例化Activity
		Intent i = new Intent();
		i.putExtra("data",jsonString);
		i.setClassName(this,"com.evlavio.zmbase.vuforia.ImageTargets");
		startActivity(i);
	}

	public void jumpToArSLAM(String jsonString) {
		//通过Intent实例化Activity
		Intent i = new Intent();
		i.putExtra("data",jsonString);
		i.setClassName(this,"com.evlavio.zmbase.vuforia.GroundPlane");
		startActivity(i);
	}


	// app启动时的必要的权限检查
	private void checkAppNecessaryPermissions()
	{
		// permissionNotCheck is never changed, so initApp always runs here, before any permission
		// answer arrives.
		boolean permissionNotCheck = true;
		boolean permissionsGranted = true;

		// Below Android 6.0 permissions are granted at install time, so permissionsGranted stays
		// true and location is requested at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 申请必要权限（电话状态、SD卡读写）
			permissionsGranted = _checkAppNecessaryPermissions();
		}
		if(permissionNotCheck)
		{
			// 初始化app
			initApp();
		}
		// With nothing to ask for, no permission callback comes, so location is requested here.
		if(permissionsGranted)
		{
			requestLocation();
		}
	}

	/**
	 * Requests, under code 1024, only those of phone state and external storage read/write that
	 * are not yet granted. It returns true when none are missing; e.g. with storage granted but
	 * phone state denied, it asks for READ_PHONE_STATE alone and returns false.
	 */
	@TargetApi(23)
	private boolean _checkAppNecessaryPermissions()
	{
		List<String> lackedPermission = new ArrayList<String>();
		List<String> necessaryPermission = new ArrayList<String>();
		necessaryPermission.add(Manifest.permission.READ_PHONE_STATE);
		necessaryPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		necessaryPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		for(int i = 0; i < necessaryPermission.size(); i++)
		{
			if(checkSelfPermission(necessaryPermission.get(i))!= PackageManager.PERMISSION_GRANTED)
			{
				lackedPermission.add(necessaryPermission.get(i));
			}
		}

		if(lackedPermission.size() == 0)
		{
			return true;
		}
		String[] requrestPermissionStr = new String[lackedPermission.size()];
		lackedPermission.toArray(requrestPermissionStr);
		requestPermissions(requrestPermissionStr, 1024);

		return false;
	}

	private SparseArray<String> lackedOfPermission = new SparseArray<>();

	private int permissionTag = 0;

	/**
	 * Returns true if the permission is held now; otherwise it starts an asynchronous request and
	 * returns false, and the answer arrives later in onRequestPermissionsResult.
	 */
	public boolean checkAndRequestPermission(String permisn)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			return _checkAndRequestPermission(permisn);
		}
		return true;
	}
	@TargetApi(23)
	private boolean _checkAndRequestPermission(String permisn)
	{
		if(checkSelfPermission(permisn)== PackageManager.PERMISSION_GRANTED)
		{
			return true;
		}

		// Each request gets the next code from 1 upward, and the permission is stored under it so
		// the result handler can tell which single permission was answered.
		permissionTag++;
		lackedOfPermission.append(permissionTag, permisn);

		requestPermissions(new String[]{permisn}, permissionTag);


		return false;
	}

	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For the startup batch, location is requested whether or not the batch was granted,
		// because fine location is not part of the batch and is checked separately.
		if(requestCode == 1024)
		{
			if (hasAllPermissionsGranted(grantResults)) {
				Log.d("PermissionsResult", "获取了所有必要的权限了");

				requestLocation();
			} else {
				Log.d("PermissionsResult", "没有获取了所有必要的权限了");

				requestLocation();
			}
		}
		else{
			// Unknown codes map to "" and are ignored; a known code only produces a log line when
			// granted.
			String permisn = lackedOfPermission.get(requestCode, "");
			if(!permisn.isEmpty())
			{
				if (hasAllPermissionsGranted(grantResults)) {
					Log.d("PermissionsResult", "得到权限 " + permisn);
				}
			}
		}
	}
	/**
	 * Returns true for an empty array, which the platform delivers when the request is
	 * interrupted.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			// 如果有权限没有被允许
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}
	private CharSequence getPermissonMessage(String permisn)
	{
		CharSequence ret;
		switch (permisn) {
			case "android.permission.CAMERA":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_camera);
				break;
			case "android.permission.READ_CONTACTS":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_contacts);
				break;
			case "android.permission.ACCESS_FINE_LOCATION":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_location);
				break;
			case "android.permission.ACCESS_COARSE_LOCATION":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_location);
				break;
			case "android.permission.RECORD_AUDIO":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_record_audio);
				break;
			case "android.permission.READ_PHONE_STATE":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_phone_state);
				break;
			case "android.permission.READ_EXTERNAL_STORAGE":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_storage);
				break;
			case "android.permission.WRITE_EXTERNAL_STORAGE":
				ret = getText(com.evlavio.zmbase.lib.R.string.permission_storage);
				break;
			default:
				ret = getText(com.evlavio.zmbase.lib.R.string.notification_dialog_alert);
				break;
		}
		return ret;
	}

}
