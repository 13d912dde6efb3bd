/*
 * Static, app-wide cache and lookup helpers for a flight and tour booking client. Code-to-name
 * maps (cities, airlines, order statuses, payment error codes, airline icons, tour product and
 * trip types) live in static fields. Passenger and airport-code JSON is written to files through
 * FileUtils and parsed with JacksonMapper. Login details, the first-login flag and tour search
 * history go to private SharedPreferences. Maps filled by an init or save method must be built
 * before their lookup methods, which read the field directly and throw NullPointerException while
 * it is null; clearAll sets five of them back to null.
 */
package cn.com.lorsatia.core.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.com.lorsatia.ticket.entity.booking.PassangerBean;
import cn.com.lorsatia.ticket.entity.booking.PassangerForGetHttpBean;
import cn.com.lorsatia.ticket.entity.booking.ThreeAirCodeForCityBean;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureContentThreeBean;
import cn.com.lorsatia.ticket.entity.user.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorsatia.R;


public class CacheUtil {
	/**
	 * Public and mutable; it starts as a placeholder string and is never assigned in this class.
	 */
	public static String GPS_CITY_NAME = "定位中";
	private static final String PM_PASSENGER_FILENAME = "pmpassenger.txt";
	private static final String PM_CODEWORDS_FILENAME = "pmcodewords.txt";
	/**
	 * Null until setPassengerList, savePassenger with non-blank content, or one of the passenger
	 * loaders has run. getPassengerList returns this list as is, not a copy.
	 */
	private static List<PassangerBean> passengerList = null;
	/**
	 * Filled from the airport list in the code-words file, mapping city ID to city name;
	 * getCityNameByCityCode reads it.
	 */
	private static Map<String, String> cityCodeMap = null;
	private static Map<String, String> airLineCodeMap = null;
	private static Map<String, String> orderStatusMap = null;
	private static Map<String, String> errorCodeMap = null;
	private static Map<String, Integer> iconMap = null;

	private static Map<String, String> tourStatusMap = null;
	/**
	 * Public but may still be null until getProductSTypeMap or getProductBTypeMap has been called
	 * at least once.
	 */
	public static Map<String, String> productSTypeMap = null;
	public static Map<String, String> productBTypeMap = null;
	private static Map<String, String> tourOrderGuoJiStatusMap=null;

	private static Map<String, String> tourTripWay = null;

	public static final int TOUR_ADD_PASS = 21;
	
	/**
	 * A new array is built on every call, so a caller can change its copy without affecting later
	 * callers.
	 */
	public static String[] getFlighttypes(){
		String[] array={"全部","直飞","转机","联运","经停","包机"};
		return array;
	}
	public static String[] getFlighttimes(){
		String[] array={"全部","早班","中班","晚班","夜班"};
		return array;
	}
	/**
	 * Creates the map on first use and rewrites the same three entries on every call, so the
	 * returned map always holds those keys even if a caller removed one.
	 */
	public static Map<String, String> getProductBTypeMap() {
		if (productBTypeMap == null) {
			productBTypeMap = new HashMap<String, String>();
		}
		productBTypeMap.put("1", "国内游");
		productBTypeMap.put("2", "出境游");
		productBTypeMap.put("3", "海岛游");
		return productBTypeMap;
	}

	public static Map<String, String> getProductSTypeMap() {
		if (productSTypeMap == null) {
			productSTypeMap = new HashMap<String, String>();
		}
		productSTypeMap.put("1", "跟团游");
		productSTypeMap.put("2", "自驾游");
		productSTypeMap.put("3", "半自动");
		productSTypeMap.put("4", "自由行");
		productSTypeMap.put("5", "公司游");
		return productSTypeMap;
	}

	public static Map<String, String> getTripWayMap() {
		if (tourTripWay == null) {
			tourTripWay = new HashMap<String, String>();
		}
		tourTripWay.put("1", "航空");
		tourTripWay.put("2", "高铁");
		tourTripWay.put("3", "动车");
		tourTripWay.put("4", "火车");
		tourTripWay.put("5", "旅游巴士");
		tourTripWay.put("6", "无");
		return tourTripWay;
	}

	public static List<PassangerBean> getPassengerList() {
		return passengerList;
	}

	public static void setPassengerList(List<PassangerBean> passengerList) {
		CacheUtil.passengerList = passengerList;
	}

	/**
	 * Keys and texts come from two parallel string-array resources; arrayToList drops null and
	 * empty entries, so the i-th non-empty key pairs with the i-th non-empty text. Entries already
	 * in the map stay, and keys seen again are overwritten.
	 */
	public static Map<String, String> getTourStatusMap(Context context) {
		List<String> tourOrderStatusInt = arrayToList(context.getResources()
				.getStringArray(R.array.tourOrderStatusInt));
		List<String> turOrderStatusText = arrayToList(context.getResources()
				.getStringArray(R.array.turOrderStatusText));

		if (tourStatusMap == null) {
			tourStatusMap = new HashMap<String, String>();
		}

		// The text list must have at least as many entries as the key list, or get(i) throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < tourOrderStatusInt.size(); i++) {
			tourStatusMap.put(tourOrderStatusInt.get(i),
					turOrderStatusText.get(i));
		}

		return tourStatusMap;
	}
	
	/**
	 * Unlike getTourStatusMap, the keys are used unfiltered while the texts pass through
	 * arrayToList, so text i pairs with raw key i. The loop is bounded by the text count.
	 */
	public static Map<String,String> getOrderGuoJiStatusMap(Context context){
	
		String[] tourOrderGuoJiStatusInt = context.getResources()
				.getStringArray(R.array.orderStatusValueInt);
		List<String> turOrderGuoJiStatusText = arrayToList(context.getResources()
				.getStringArray(R.array.orderStatusTextInt));
		if (tourOrderGuoJiStatusMap == null)
		{
			tourOrderGuoJiStatusMap=new HashMap<String,String>();
		}
		for (int i = 0; i < turOrderGuoJiStatusText.size(); i++) {
			tourOrderGuoJiStatusMap.put(tourOrderGuoJiStatusInt[i],
					turOrderGuoJiStatusText.get(i));
		}
		return tourOrderGuoJiStatusMap;
	}

	/**
	 * The file is written even when content is blank; only non-blank content is parsed to replace
	 * the cached passenger list.
	 */
	public static void savePassenger(String content) {
		FileUtils.saveFile(PM_PASSENGER_FILENAME, content);
		if (!StringUtil.isBlank(content)) {
			PassangerForGetHttpBean loadPassengerRes = JacksonMapper.json2Object(
					content, PassangerForGetHttpBean.class);
			setPassengerList(loadPassengerRes.getPassInfoList());
		}
	}

	/**
	 * Reloads the cached list from the passenger file; blank or missing content leaves the current
	 * list unchanged.
	 */
	public static void initializePassenger() {
		String content = FileUtils.loadFile(PM_PASSENGER_FILENAME);
		if (!StringUtil.isBlank(content)) {
			PassangerForGetHttpBean loadPassengerRes = JacksonMapper.json2Object(
					content, PassangerForGetHttpBean.class);
			setPassengerList(loadPassengerRes.getPassInfoList());
		}
	}

	/**
	 * Same as initializePassenger, but also prints the raw file content and skips the update when
	 * parsing yields null.
	 */
	public static void initPassenger() {
		String content = FileUtils.loadFile(PM_PASSENGER_FILENAME);
		System.out.println(content);
		if (!StringUtil.isBlank(content)) {
			PassangerForGetHttpBean loadPassengerRes = JacksonMapper.json2Object(
					content, PassangerForGetHttpBean.class);
			if (loadPassengerRes != null) {
				setPassengerList(loadPassengerRes.getPassInfoList());
			}
		}
	}

	// Converts full-width characters (and the ideographic space) to their half-width forms.
	public static String ToDBC(String input) {
		// Works on a char array in place, so characters outside the full-width range are copied
		// through unchanged.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// The ideographic space becomes an ordinary space.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			// Each full-width ASCII form shifts down by 65248. For example, full-width 'Ａ' (65313)
			// becomes 'A' (65). The strict bounds leave 65280 and 65375 untouched.
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	public static void initAirCode() {

	}

	/**
	 * True when the code-words file has non-blank content; the content is not parsed.
	 */
	public static boolean airCodeExist() {
		String content = FileUtils.loadFile(PM_CODEWORDS_FILENAME);
		return !StringUtil.isBlank(content);
	}

	public static boolean passengerExist() {
		String content = FileUtils.loadFile(PM_PASSENGER_FILENAME);
		return !StringUtil.isBlank(content);
	}

	/**
	 * Appends to the cached list object itself when one exists, then serialises the whole list and
	 * saves it.
	 */
	public static void addPassenger(PassangerBean passenger) {
		List<PassangerBean> list = getPassengerList();
		if (list == null) {
			list = new ArrayList<PassangerBean>();
		}
		list.add(passenger);
		PassangerForGetHttpBean loadPassengerRes = new PassangerForGetHttpBean();
		loadPassengerRes.setPassInfoList(list);
		String jsonString = JacksonMapper.object2json(loadPassengerRes);
		// savePassenger writes the JSON and parses it back, so the cached list is replaced by the
		// list read from that JSON.
		savePassenger(jsonString);
	}

	/**
	 * Rebuilds cityCodeMap from the saved code-words file without rewriting it. If two airports
	 * share a city ID, the later name wins.
	 */
	public static void initializeCityCodeMap() {
		cityCodeMap = new HashMap<String, String>();
		String content = FileUtils.loadFile(PM_CODEWORDS_FILENAME);
		ThreeAirCodeForCityBean airCodeForCityBean = JacksonMapper.json2Object(content,
				ThreeAirCodeForCityBean.class);
		Log.e("--------------", "" + airCodeForCityBean);
		List<ThreeFigureContentThreeBean> threeFigureContentBeanList = airCodeForCityBean
				.getAirportList();
		for (ThreeFigureContentThreeBean twoFigureContentBean : threeFigureContentBeanList) {
			cityCodeMap.put(twoFigureContentBean.getCityID(),
					twoFigureContentBean.getCityName());
		}
	}

	public static void saveAirCode(String content) {
		// The map is replaced before parsing, so a parse that throws leaves an empty map rather
		// than the previous entries.
		cityCodeMap = new HashMap<String, String>();
		FileUtils.saveFile(PM_CODEWORDS_FILENAME, content);
		ThreeAirCodeForCityBean airCodeForCityBean = JacksonMapper.json2Object(content,
				ThreeAirCodeForCityBean.class);
		Log.e("--------------", "" + airCodeForCityBean);
		List<ThreeFigureContentThreeBean> threeFigureContentBeanList = airCodeForCityBean
				.getAirportList();
		for (ThreeFigureContentThreeBean twoFigureContentBean : threeFigureContentBeanList) {
			cityCodeMap.put(twoFigureContentBean.getCityID(),
					twoFigureContentBean.getCityName());
		}
	}

	/**
	 * Reads the airport list straight from the file on each call and casts it to ArrayList;
	 * cityCodeMap is not touched.
	 */
	public static ArrayList<ThreeFigureContentThreeBean> airCodeClass() {
		String content = FileUtils.loadFile(PM_CODEWORDS_FILENAME);
		ThreeAirCodeForCityBean airCodeForCityBean = JacksonMapper.json2Object(content,
				ThreeAirCodeForCityBean.class);
		Log.e("--------------", "" + airCodeForCityBean);
		List<ThreeFigureContentThreeBean> threeFigureContentBeanList = airCodeForCityBean
				.getAirportList();
		return (ArrayList<ThreeFigureContentThreeBean>) threeFigureContentBeanList;

	}

	/**
	 * Reads the "userinfo" preferences. The two flags are stored as plain booleans and the four
	 * text fields pass through DesEncrypter.decrypt, with "" as the stored default for a missing
	 * key.
	 */
	public static UserInfo getUserInfo(Context context) {
		SharedPreferences sp = getSharedPreferences(context, "userinfo");
		UserInfo userInfo = new UserInfo();
		userInfo.setAutoLogin(sp.getBoolean("autologin", false));
		userInfo.setRememberPassword(sp.getBoolean("rememberpassword", false));
		userInfo.setComID(DesEncrypter.decrypt(sp.getString("comid", "")));
		userInfo.setUserName(DesEncrypter.decrypt(sp.getString("username", "")));
		userInfo.setPassword(DesEncrypter.decrypt(sp.getString("password", "")));
		userInfo.setComType(DesEncrypter.decrypt(sp.getString("comtype", "")));
		return userInfo;
	}

	/**
	 * Each text field is encrypted before storage, mirroring getUserInfo. The key names must match
	 * those read there.
	 */
	public static void setUserInfo(Context context, UserInfo userInfo) {
		SharedPreferences sp = getSharedPreferences(context, "userinfo");
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("autologin", userInfo.isAutoLogin());
		editor.putBoolean("rememberpassword", userInfo.isRememberPassword());
		editor.putString("comid", DesEncrypter.encrypt(userInfo.getComID()));
		editor.putString("username", DesEncrypter.encrypt(userInfo.getUserName()));
		editor.putString("password", DesEncrypter.encrypt(userInfo.getPassword()));
		editor.putString("comtype", DesEncrypter.encrypt(userInfo.getComType()));
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();

	}

	public static UserInfo getUserInfoForTour(Context context) {
		// Same keys as getUserInfo but in the separate "userinfofortour" file, so flight and tour
		// logins are kept apart.
		SharedPreferences sp = getSharedPreferences(context, "userinfofortour");
		UserInfo userInfo = new UserInfo();

		userInfo.setAutoLogin(sp.getBoolean("autologin", false));
		userInfo.setRememberPassword(sp.getBoolean("rememberpassword", false));
		userInfo.setComID(DesEncrypter.decrypt(sp.getString("comid", "")));
		userInfo.setUserName(DesEncrypter.decrypt(sp.getString("username", "")));
		userInfo.setPassword(DesEncrypter.decrypt(sp.getString("password", "")));
		userInfo.setComType(DesEncrypter.decrypt(sp.getString("comtype", "")));

		return userInfo;
	}

	public static void setUserInfoForTour(Context context, UserInfo userInfo) {
		SharedPreferences sp = getSharedPreferences(context, "userinfofortour");
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("autologin", userInfo.isAutoLogin());
		editor.putString("comtype", DesEncrypter.encrypt(userInfo.getComType()));
		editor.putBoolean("rememberpassword", userInfo.isRememberPassword());
		editor.putString("comid", DesEncrypter.encrypt(userInfo.getComID()));
		editor.putString("username", DesEncrypter.encrypt(userInfo.getUserName()));
		editor.putString("password", DesEncrypter.encrypt(userInfo.getPassword()));
		editor.commit();
	}

	/**
	 * Keeps at most the first 15 entries. The count goes under "infoSize" and each entry under
	 * "item_" plus its index.
	 */
	public static void setSearchHistoryfoForTour(Context context,
			List<String> searchInfo) {
		SharedPreferences sp = getSharedPreferences(context, "searchHistory");
		SharedPreferences.Editor editor = sp.edit();

		List<String> list = new ArrayList<String>();
		// For example, a 20-item list stores items 0 to 14 and an infoSize of 15; a 3-item list is
		// stored whole.
		if (searchInfo.size() > 15) {
			for (int i = 0; i < 15; i++) {
				list.add(searchInfo.get(i));
			}
		} else {
			list = searchInfo;
		}

		// Keys beyond the new size from an earlier, longer save are not removed. The reader
		// ignores them because it stops at infoSize.
		editor.putInt("infoSize", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove("item_" + i);
			editor.putString("item_" + i, list.get(i));
		}
		editor.commit();
	}

	/**
	 * Reads exactly infoSize entries in index order; an empty or cleared file gives an empty list.
	 */
	public static List<String> getTourSearchHistory(Context context) {
		SharedPreferences sp = getSharedPreferences(context, "searchHistory");
		List<String> result = new ArrayList<String>();

		int size = sp.getInt("infoSize", 0);

		for (int i = 0; i < size; i++) {
			// A missing item key adds null to the result rather than being skipped.
			result.add(sp.getString("item_" + i, null));
		}

		return result;
	}

	/**
	 * Clears the whole searchHistory file, including infoSize, so getTourSearchHistory then
	 * returns an empty list.
	 */
	public static void claerTourSearchHistory(Context context) {
		SharedPreferences sp = getSharedPreferences(context, "searchHistory");
		SharedPreferences.Editor edit = sp.edit();
		edit.clear();
		edit.commit();
	}

	public static AlertDialog.Builder getdialog(Context context) {
		return new AlertDialog.Builder(context);

	}

	/**
	 * Reverse-geocodes the location to at most one address and returns its locality with the last
	 * character removed. It returns "" when no address is found or the geocoder throws
	 * IOException.
	 */
	public static String updateWithNewLocation(Location location, Geocoder geocoder) {
		String mcityName = "";
		double lat = 0.00;
		double lng = 0.00;
		List<Address> addList = null;
		// With a null location the coordinates stay 0.0, 0.0, and that point is still passed to
		// the geocoder.
		if (location != null) {
			lat = location.getLatitude();
			lng = location.getLongitude();
		} else {
			System.out.println("无法获取地理信息");
		}
		try {
			addList = geocoder.getFromLocation(lat, lng, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (addList != null && addList.size() > 0) {
			for (int i = 0; i < addList.size(); i++) {
				Address add = addList.get(i);
				// String concatenation turns a null locality into the text "null".
				mcityName += add.getLocality();
			}
		}
		// Drops the final character; a four-character locality comes back as its first three
		// characters.
		if (mcityName.length() != 0) {
			mcityName = mcityName.substring(0, mcityName.length() - 1);
		}
		return mcityName;
	}

	private static SharedPreferences getSharedPreferences(Context context, String key) {
		return context.getSharedPreferences(key, Context.MODE_PRIVATE);
	}

	/**
	 * Returns the stored int flag, or 0 if it was never set through setFirstLogin.
	 */
	public static int isFirstLogin(Context context) {
		SharedPreferences sp = getSharedPreferences(context, "firstLogin");
		return sp.getInt("firstLogin", 0);
	}

	public static void setFirstLogin(Context context, int isFirst) {
		SharedPreferences sp = getSharedPreferences(context, "firstLogin");
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("firstLogin", isFirst);
		editor.commit();
	}

	/**
	 * Falls back to the code itself when the map has no entry or an empty name. cityCodeMap must
	 * have been built by initializeCityCodeMap or saveAirCode.
	 */
	public static String getCityNameByCityCode(String cityCode) {
		String cityNameString = cityCode;
		if (!TextUtils.isEmpty(cityCodeMap.get(cityCode))) {
			cityNameString = cityCodeMap.get(cityCode);
		}
		return cityNameString;
	}

	/**
	 * Each entry has the form code_name, for example "AB_Name" maps AB to Name. Entries without an
	 * underscore are skipped, and only the first two parts of the split are used.
	 */
	public static void initAirLineCodeMap(String[] array) {
		airLineCodeMap = new HashMap<String, String>();
		for (int i = 0; i < array.length; i++) {
			String string = array[i];
			if (string.indexOf("_") >= 0) {
				String[] airStrings = string.split("_");
				airLineCodeMap.put(airStrings[0], airStrings[1]);
			}
		}
	}

	/**
	 * Returns the code unchanged when the map has no name for it; initAirLineCodeMap must have run
	 * first.
	 */
	public static String getAirlineNameByCode(String code) {
		String nameString = code;
		if (airLineCodeMap.get(code) != null) {
			nameString = airLineCodeMap.get(code);
		}
		return nameString;
	}

	/**
	 * Parallel arrays pair by index; valuearray must be at least as long as keyarray.
	 */
	public static void initOrderStatusMap(String[] keyarray, String[] valuearray) {
		orderStatusMap = new HashMap<String, String>();
		for (int i = 0; i < keyarray.length; i++) {
			orderStatusMap.put(keyarray[i], valuearray[i]);
		}
	}

	/**
	 * Each "|"-separated segment is read by position. Characters 0–2 are the origin code and 5–7
	 * the destination code; the last 10 characters hold a departure HHMM, two skipped characters
	 * and an arrival HHMM; everything between index 8 and those last 10 is copied through.
	 */
	public static String getOrderInfoCityForCode(String info) {
		String result = "";
		if (info != null && info.length() != 0) {
			String[] splits = info.split("\\|");
			for (int i = 0; i < splits.length; i++) {
				// Any segment shorter than 18 characters makes one of these substring calls throw
				// StringIndexOutOfBoundsException.
				String fromCityCode = splits[i].substring(0, 3);
				String toCityCode = splits[i].substring(5, 8);
				// Example: the segment "AAA..BBBZZ120930..1145" gives "0930" and "1145", which
				// become "09:30" and "11:45", producing the line name(AAA)--name(BBB)ZZ12 09:30
				// 11:45.
				String fromTimeOld = splits[i].substring(splits[i].length() - 10,
						splits[i].length() - 6);
				String toTimeOld = splits[i].substring(splits[i].length() - 4);
				String fromTime = fromTimeOld.substring(0, 2) + ":"
						+ fromTimeOld.substring(2);
				String toTime = toTimeOld.substring(0, 2) + ":"
						+ toTimeOld.substring(2);
				String formCity = getCityNameByCityCode(fromCityCode);
				String toCity = getCityNameByCityCode(toCityCode);
				// Segments are joined with newlines, so only the last one has no trailing "\n".
				if (i == splits.length - 1) {
					result += formCity
							+ "--"
							+ toCity
							+ splits[i].substring(8, splits[i].length() - 10) + " "
							+ fromTime + " " + toTime;
				} else {
					result += formCity
							+ "--"
							+ toCity
							+ splits[i].substring(8, splits[i].length() - 10) + " "
							+ fromTime + " " + toTime + "\n";
				}
			}
		}
		return result;
	}

	/**
	 * Same segment parsing as getOrderInfoCityForCode, but returns one string per segment. It
	 * returns null, not an empty list, for null or empty input.
	 */
	public static List<String> getOrderInfoCityForCodeSendMessage(String info) {
		List<String> list = null;
		if (info != null && info.length() != 0) {
			list = new ArrayList<String>();
			String[] splits = info.split("\\|");
			for (int i = 0; i < splits.length; i++) {
				String result = "";
				String fromCityCode = splits[i].substring(0, 3);
				String toCityCode = splits[i].substring(5, 8);
				String fromTimeOld = splits[i].substring(splits[i].length() - 10,
						splits[i].length() - 6);
				String toTimeOld = splits[i].substring(splits[i].length() - 4);
				String fromTime = fromTimeOld.substring(0, 2) + ":"
						+ fromTimeOld.substring(2);
				String toTime = toTimeOld.substring(0, 2) + ":"
						+ toTimeOld.substring(2);
				String formCity = getCityNameByCityCode(fromCityCode);
				String toCity = getCityNameByCityCode(toCityCode);
				result += formCity
						+ "--"
						+ toCity
						+ splits[i].substring(8, splits[i].length() - 10) + " "
						+ fromTime + " " + toTime;
				list.add(result);
			}
		}
		return list;
	}

	/**
	 * Returns the raw status when no mapped name exists; initOrderStatusMap must have run first.
	 */
	public static String getOrderStatusName(String orderStatus) {
		String nameString = orderStatus;
		if (orderStatusMap.get(orderStatus) != null) {
			nameString = orderStatusMap.get(orderStatus);
		}
		return nameString;
	}

	/**
	 * Null and empty entries are skipped, so the result can be shorter than the array and indices
	 * after a gap shift down.
	 */
	public static List<String> arrayToList(String[] arr) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] != null && !arr[i].equals("")) {
				list.add(arr[i]);
				Log.e("list[" + i + "]", arr[i]);
			}
		}
		return list;
	}

	/**
	 * Maps two-character airline codes to drawable resource IDs for getIcon.
	 */
	public static void initIconMap() {
		iconMap = new HashMap<String, Integer>();
		iconMap.put("CA", R.drawable.icon_ca);
		iconMap.put("BK", R.drawable.icon_bk);
		iconMap.put("CN", R.drawable.icon_cn);
		iconMap.put("EU", R.drawable.icon_eu);
		iconMap.put("FM", R.drawable.icon_fm);
		iconMap.put("G5", R.drawable.icon_g5);
		iconMap.put("GJ", R.drawable.icon_gj);
		iconMap.put("CZ", R.drawable.icon_cz);
		iconMap.put("GS", R.drawable.icon_gs);
		iconMap.put("HO", R.drawable.icon_ho);
		iconMap.put("JR", R.drawable.icon_jr);
		iconMap.put("KN", R.drawable.icon_kn);
		iconMap.put("KY", R.drawable.icon_ky);
		iconMap.put("MF", R.drawable.icon_mf);
		iconMap.put("MU", R.drawable.icon_mu);
		iconMap.put("NS", R.drawable.icon_ns);
		iconMap.put("OQ", R.drawable.icon_oq);
		iconMap.put("PN", R.drawable.icon_pn);
		iconMap.put("TV", R.drawable.icon_tv);
		iconMap.put("SC", R.drawable.icon_sc);
		iconMap.put("ZH", R.drawable.icon_zh);
		iconMap.put("JD", R.drawable.icon_jd);
		iconMap.put("HU", R.drawable.icon_hu);

		iconMap.put("3U", R.drawable.icon_3u);
		iconMap.put("8L", R.drawable.icon_8l);
		iconMap.put("9C", R.drawable.icon_9c);
		iconMap.put("9H", R.drawable.icon_9h);
		iconMap.put("A6", R.drawable.icon_a6);
		iconMap.put("FU", R.drawable.icon_fu);
		iconMap.put("GT", R.drawable.icon_gt);
		iconMap.put("GX", R.drawable.icon_gx);
		iconMap.put("GY", R.drawable.icon_gy);
		iconMap.put("RY", R.drawable.icon_ry);
		iconMap.put("UQ", R.drawable.icon_uq);
		iconMap.put("VD", R.drawable.icon_vd);
	}

	/**
	 * Unknown or null keys get the generic plane drawable; initIconMap must have run first.
	 */
	public static Integer getIcon(String key) {
		return iconMap.get(key) != null ? iconMap.get(key) : Integer.valueOf(R.drawable.plane);
	}

	/**
	 * Only these five maps are reset. The passenger list, tour status maps and product maps keep
	 * their contents, and the reset maps must be rebuilt before lookup.
	 */
	public static void clearAll() {
		cityCodeMap = null;
		airLineCodeMap = null;
		orderStatusMap = null;
		errorCodeMap = null;
		iconMap = null;
	}

	/**
	 * Maps each two-character response code to the text shown to the user; getErrorInfoByCode
	 * reads it.
	 */
	public static void initErrorCodeMap() {
		errorCodeMap = new HashMap<String, String>();
		errorCodeMap.put("00", "成功");
		errorCodeMap.put("01", "查发卡行 C 查发卡行  交易失败，请联系发卡行");
		errorCodeMap.put("02", "查发卡行的特殊条件 C 可电话向发卡行查询  交易失败，请联系发卡行");
		errorCodeMap.put("03", "无效商户 C 商户需要在银行或中心登记  商户未登记");
		errorCodeMap.put("04", "没收卡 D 操作员没收卡  没收卡，请联系收单行");
		errorCodeMap.put("05", "不予承兑 C 发卡不予承兑  交易失败，请联系发卡行");
		errorCodeMap.put("06", "出错 E 发卡行故障  交易失败，请联系发卡行");
		errorCodeMap.put("07", "特殊条件下没收卡 D 特殊条件下没收卡  没收卡，请联系收单行");
		errorCodeMap.put("09", "请求正在处理中 B 重新提交交易请求  交易失败，请重试");
		errorCodeMap.put("12", "无效交易 C 发卡行不支持的交易  交易失败，请重试");
		errorCodeMap.put("13", "无效金额 B 金额为 0  或太大  交易金额超限，请重试 ");
		errorCodeMap.put("14", "无效卡号 B 卡种未在中心登记或读卡号有误  无效卡号，请联系发卡行");
		errorCodeMap.put("15", "无此发卡行 C 此发卡行未与中心开通业务  此卡不能受理 ");
		errorCodeMap.put("19", "重新送入交易 C 刷卡读取数据有误，可重新刷卡  交易失败，请联系发卡行");
		errorCodeMap.put("20", "无效应答 C 无效应答  交易失败，请联系发卡行 ");
		errorCodeMap.put("21", "不做任何处理 C 不做任何处理  交易失败，请联系发卡行 ");
		errorCodeMap.put("22", "怀疑操作有误 C POS状态与中心不符，可重新签到 操作有误，请重试 ");
		errorCodeMap.put("23", "不可接受的交易费 C 不可接受的交易费  交易失败，请联系发卡行 ");
		errorCodeMap
				.put("25", "未能找到文件上记录 C 发卡行未能找到有关记录  交易失败，请联系发卡行 ");
		errorCodeMap.put("30", "  格式错误 C 格式错误  交易失败，请重试");
		errorCodeMap
				.put("31", " 银联不支持的银行 C 此发卡方未与中心开通业务  此卡不能受理");
		errorCodeMap.put("33", "过期的卡 D 过期的卡，操作员可以没收  过期卡，请联系发卡行");
		errorCodeMap.put("34", "有作弊嫌疑 D 有作弊嫌疑的卡，操作员可以没收 没收卡，请联系收单行 ");
		errorCodeMap.put("35",
				"受卡方与安全保密部门联系 D  有作弊嫌疑的卡，操作员可以没收 没收卡，请联系收单行 ");
		errorCodeMap
				.put("36",
						"受限制的卡 D 有作弊嫌疑的卡，操作员可以没收 此卡有误，请换卡重试         Q/CUP 007—2006         135         代码  意义  类别  原因/ 采取的措施 POS显示的内容 ");
		errorCodeMap.put("37",
				"       受卡方呼受理方安全保密部        门(没收卡)        D  有作弊嫌疑的卡，操作员可以没收 没收卡，请联系收单行 ");
		errorCodeMap.put("38", "超过允许的 PIN 试输入 D 密码错次数超限，操作员可以没收 密码错误次数超限 ");
		errorCodeMap.put("39", "无此信用卡账户 C 可能刷卡操作有误  交易失败，请联系发卡行 ");
		errorCodeMap.put("40", "请求的功能尚不支持 C 发卡行不支持的交易类型  交易失败，请联系发卡行 ");
		errorCodeMap.put("41", "丢失卡 D 挂失的卡，  操作员可以没收  没收卡，请联系收单行 ");
		errorCodeMap.put("42", "无此账户 B 发卡行找不到此账户  交易失败，请联系发卡方 ");
		errorCodeMap.put("43", "被窃卡 D 被窃卡，  操作员可以没收  没收卡，请联系收单行 ");
		errorCodeMap.put("44", "无此投资账户 C 可能刷卡操作有误  交易失败，请联系发卡行 ");
		errorCodeMap.put("51", "无足够的存款 C 账户内余额不足  余额不足，请查询 ");
		errorCodeMap.put("52", "无此支票账户 C 无此支票账户  交易失败，请联系发卡行 ");
		errorCodeMap.put("53", "无此储蓄卡账户 C 无此储蓄卡账户  交易失败，请联系发卡行 ");
		errorCodeMap.put("54", "过期的卡 C 过期的卡  过期卡，请联系发卡行 ");
		errorCodeMap.put("55", "不正确的 PIN C  密码输错  密码错，请重试 ");
		errorCodeMap.put("56", "无此卡记录 C 发卡行找不到此账户  交易失败，请联系发卡行 ");
		errorCodeMap.put("57", "不允许持卡人进行的交易 C  不允许持卡人进行的交易  交易失败，请联系发卡行 ");
		errorCodeMap.put("58", "不允许终端进行的交易 C 该商户不允许进行的交易  终端无效，请联系收单行或银联");
		errorCodeMap.put("59", "有作弊嫌疑 C   交易失败，请联系发卡行 ");
		errorCodeMap.put("60", "受卡方与安全保密部门联系 C    交易失败，请联系发卡行 ");
		errorCodeMap.put("61", "超出取款金额限制 C 一次交易的金额太大  金额太大 ");
		errorCodeMap.put("62", "受限制的卡 C   交易失败，请联系发卡行 ");
		errorCodeMap.put("63", "违反安全保密规定 C 违反安全保密规定  交易失败，请联系发卡行 ");
		errorCodeMap.put("64", "原始金额不正确 C 原始金额不正确  交易失败，请联系发卡行 ");
		errorCodeMap.put("65", "超出取款次数限制 C 超出取款次数限制  超出取款次数限制 ");
		errorCodeMap.put("66", "受卡方呼受理方安全保密部门,C  受卡方呼受理方安全保密部门  交易失败，请联系收单行或银联");
		errorCodeMap.put("67", "捕捉（没收卡） C 捕捉（没收卡）  没收卡 ");
		errorCodeMap.put("68", "收到的回答太迟 C 发卡行规定时间内没有回答  交易超时，请重试 ");
		errorCodeMap.put("75", "允许的输入 PIN 次数超限 C  允许的输入 PIN 次数超限  密码错误次数超限 ");
		errorCodeMap.put("77", "需要向网络中心签到 D POS批次与网络中心不一致  请向网络中心签到 ");
		errorCodeMap.put("79", "脱机交易对账不平 C POS 终端上传的脱机数据对账不平POS 终端重传脱机数据 ");
		errorCodeMap.put("87", "交易失败请稍后重试");
		errorCodeMap.put("90", "日期切换正在处理 C 日期切换正在处理  交易失败，请稍后重试 ");
		errorCodeMap.put("91", "发卡行或银联不能操作 C 电话查询发卡方或银联，可重作  交易失败，请稍后重试 ");
		errorCodeMap.put("92",
				"金融机构或中间网络设施找不到或无法达到C电话查询发卡方或网络中心，可重作交易失败，请稍后重试 ");
		errorCodeMap.put("93", "交易违法、不能完成 C 交易违法、不能完成  交易失败，请联系发卡行 ");
		errorCodeMap.put("94", "重复交易 C 查询网络中心，可重新签到作交易 交易失败，请稍后重试 ");
		errorCodeMap.put("95", "调节控制错 C 调节控制错  交易失败，请稍后重试 ");
		errorCodeMap.put("96", "系统异常、失效 C 发卡方或网络中心出现故障  交易失败，请稍后重试  ");
		errorCodeMap.put("97", "POS 终端号找不到 D 终端未在中心或银行登记终端未登记，请联系收单行或银联 Q/CUP 007—2006 136 代码  意义  类别  原因/ 采取的措施 POS显示的内容 ");
		errorCodeMap.put("98", "银联收不到发卡行应答 E 银联收不到发卡行应答  交易超时，请重试 ");
		errorCodeMap.put("99", "PIN 格式错 B 可重新签到作交易  校验错，请重新签到 ");
		errorCodeMap.put("A0", "MAC校验错 B 可重新签到作交易  校验错，请重新签到");
		errorCodeMap.put("X0", "云途MAC校验错");
		errorCodeMap.put("X3", "云途商户不存在");
		errorCodeMap.put("X8", "IC卡参数信息下载无应答");
		errorCodeMap.put("X9", "未找到原交易");
	}

	public static String getErrorInfoByCode(String errorcode) {
		String errorinfoString = errorCodeMap.get(errorcode);
		// A missing or blank entry yields the fixed prefix followed by the code, so an unmapped
		// "88" comes back as "获取错误信息异常88".
		if (StringUtil.isBlank(errorinfoString)) {
			errorinfoString = "获取错误信息异常" + errorcode;
		}
		return errorinfoString;
	}

	/**
	 * Inflates the loading layout and uses its dialog_view container as the content of a dialog in
	 * the loading_dialog style, sized to wrap its content.
	 */
	public static Dialog createLoadingDialog(Context context) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.layout_loading_dialog, null);

		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);

		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

		// The back key can cancel the dialog, but a touch outside it cannot.
		loadingDialog.setCancelable(true);

		loadingDialog.setCanceledOnTouchOutside(false);

		loadingDialog.setContentView(layout, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		return loadingDialog;

	}
}
