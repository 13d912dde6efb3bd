/*
 * Lets the user pick a departure city from three sources: a grouped list of all cached cities, a
 * hot-city list in the list header, or a list filtered by typed text. onCreate loads the city
 * beans from CacheUtil and binds the grouped list and the hot list. The TextWatcher callbacks hide
 * the hot section when an edit starts, rebind an unheaded match list on each change, and restore
 * the grouped list once the field is blank. A pick returns its text under "fromcity" with result
 * code 0 and finishes.
 */
package cn.com.lorsatia.ticket.activity.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringMatch;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.MyListViewWithScrollView;
import cn.com.lorsatia.ticket.adapter.CityAdapter;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureContentThreeBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 出发城市Activity
 */
public class FromCityActivity extends BaseActivity implements TextWatcher {

	private ListView cityLV;
	private EditText fromcityET;
	private MyListViewWithScrollView hotcityLV;
	private TextView hotcityTV;
	/** 城市名字分组集合 */
	private ArrayList<ThreeFigureContentThreeBean> airCodeClass;
	/**
	 * Rebuilt by each setAirCodeClassListAdapter call together with cityLV's adapter; the row
	 * click handler reads it, so it indexes the rows currently shown.
	 */
	private CityAdapter adapter;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 销毁之前记得移除
		ExitApplication.getInstance().removeActivity(this);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_fromcity);
		CacheUtil.initializeCityCodeMap();
		ExitApplication.getInstance().addActivity(this);
		fromcityET = (EditText) findViewById(R.id.fromcityET);
		cityLV = (ListView) findViewById(R.id.cityLV);
		View fromCityHeadView = LayoutInflater.from(this).inflate(
				R.layout.layout_fromcity_head, null);
		// Added as a non-selectable header, so it takes list position 0 and every city row sits
		// one position after its adapter index.
		cityLV.addHeaderView(fromCityHeadView, null, false);
		hotcityLV = (MyListViewWithScrollView) fromCityHeadView
				.findViewById(R.id.hotcitylv);
		hotcityTV = (TextView) fromCityHeadView.findViewById(R.id.hotcitytv);
		// 获取全部城市信息
		airCodeClass = CacheUtil.airCodeClass();
		// Needs the cached list to hold at least one city; get(0) on an empty list throws
		// IndexOutOfBoundsException and onCreate fails.
		Log.e("-----------------------", airCodeClass.get(0).getCityName());
		Log.e("-----------------------", airCodeClass.get(0).getCityID());
		// 全部城市适配器
		setAirCodeClassListAdapter(airCodeClass, true);
		// 热门城市适配器
		setHotCityListAdapter();
		fromcityET.addTextChangedListener(this);
		// 出发城市选项事件
		cityLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// pos counts the header view, so pos 1 is adapter item 0.
				String str = adapter.getItem(pos - 1).toString();
				// 如果单击的是头不响应
				if (str.length() != 1) {
					Intent intent = new Intent();
					intent.putExtra("fromcity", str.toString());
					setResult(0, intent);
					finish();
				}
			}
		});
		// 热门城市单击事件
		hotcityLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// The hot list's rows use simple_dropdown_item_1line, whose root is a TextView, so
				// the clicked view itself holds the city name.
				TextView txt = (TextView) v;
				Intent intent = new Intent();
				intent.putExtra("fromcity", txt.getText().toString());
				setResult(0, intent);
				finish();
			}

		});

	}

	public ListView getCityLV() {
		return cityLV;
	}

	public void setCityLV(MyListViewWithScrollView cityLV) {
		this.cityLV = cityLV;
	}

	public ArrayList<ThreeFigureContentThreeBean> getAirCodeClass() {
		return airCodeClass;
	}

	/**
	 * A list set here lasts only until the next setAirCodeClassListAdapter call, which reloads the
	 * field from CacheUtil.
	 */
	public void setAirCodeClass(
			ArrayList<ThreeFigureContentThreeBean> twoFigureContentBean) {
		this.airCodeClass = twoFigureContentBean;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Runs after onTextChanged; on a blank field it re-shows what beforeTextChanged hid and
		// swaps the empty-query matches for the full grouped list.
		if (StringUtil.isBlank(fromcityET.getText().toString())) {
			hotcityLV.setVisibility(View.VISIBLE);
			hotcityTV.setVisibility(View.VISIBLE);
			setAirCodeClassListAdapter(airCodeClass, true);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		hotcityLV.setVisibility(View.GONE);
		hotcityTV.setVisibility(View.GONE);
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Matches against the full city list in airCodeClass, not the previous result, so deleting
		// characters widens the matches again.
		ArrayList<ThreeFigureContentThreeBean> list = StringMatch
				.airCodeMarch(fromcityET.getText().toString(), airCodeClass);
		setAirCodeClassListAdapter(list, false);

	}
 

	/** 城市名设置适配器 */
	private void setHotCityListAdapter() {
		ArrayAdapter<String> airCodeClassListAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_dropdown_item_1line,
				res.getStringArray(R.array.hotcity));
		hotcityLV.setAdapter(airCodeClassListAdapter);
	}
	
	/**
	 * 为了显示列表过滤首字母的显示
	 */
	public List<String> objectToStringForNoHead(
			ArrayList<ThreeFigureContentThreeBean> threeFigureContentBeanList) {

		// One entry per bean in input order, without header entries.
		List<String> list = new ArrayList<String>();

		for (int i = 0; i < threeFigureContentBeanList.size(); i++) {

			String mStr = threeFigureContentBeanList.get(i).toString();

			list.add(mStr);

		}

		return list;

	}

	/**
	 * 为了显示列表需要首字母的显示
	 */
	public List<String> objectToString(
			ArrayList<ThreeFigureContentThreeBean> threeFigureContentBeanList) {

		List<String> list = new ArrayList<String>();

		String mChar = "";

		threeFigureContentBeanList.size();

		for (int i = 0; i < threeFigureContentBeanList.size(); i++) {

			String mStr = threeFigureContentBeanList.get(i).toString();

			mStr.substring(0, 1);

			// Emits a header whenever the first character changes: strings "Beijing", "Baotou",
			// "Chengdu" yield "B", "Beijing", "Baotou", "C", "Chengdu". Input must be ordered by
			// first character for one header per character, and an empty string throws
			// StringIndexOutOfBoundsException.
			if (!mStr.substring(0, 1).equals(mChar)) {
				list.add(mStr.substring(0, 1));
				mChar = mStr.substring(0, 1);
			}

			list.add(mStr);

		}

		return list;

	}

	/**
	 * 城市信息适配器
	 */
	private void setAirCodeClassListAdapter(
			ArrayList<ThreeFigureContentThreeBean> twoFigureContentBeanList,
			boolean head) {
		adapter = new CityAdapter(this);
		// Reloads the complete list on each rebuild, so filtering after any rebuild starts from
		// the cached list.
		airCodeClass = CacheUtil.airCodeClass();
		List<String> list;
		if (head) {
			list = objectToString(twoFigureContentBeanList);
		} else {
			list = objectToStringForNoHead(twoFigureContentBeanList);
		}
		adapter.setData(list);
		cityLV.setAdapter(adapter);
	}
}
