/*
 * Lets the user pick an arrival city the same way as the departure picker: a grouped list of
 * cached cities under one-character headers, a hot-city list in the list header, and an unheaded
 * match list while text is typed. The TextWatcher callbacks hide the hot section when an edit
 * starts, rebind matches on each change and restore the grouped list once the field is blank.
 * Unlike the departure picker, rebinding never reloads airCodeClass, so filtering uses the list
 * loaded in onCreate or given to setAirCodeClass. A pick returns under "tocity" with result code
 * 1.
 */
package cn.com.lorsatia.ticket.activity.booking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringMatch;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.ClearEditText;
import cn.com.lorsatia.ticket.adapter.CityAdapter;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureContentThreeBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 到达城市Activity
 */
public class ToCityActivity extends BaseActivity implements TextWatcher {
	/** 城市列表 */
	private ListView tocityLV;
	private ClearEditText tocityET;
	private ArrayList<ThreeFigureContentThreeBean> airCodeClass;
	private ListView hotcity;
	private CityAdapter adapter;
	private TextView hotcitytextview;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 销毁之前记得移除
		ExitApplication.getInstance().removeActivity(this);
	}

	@SuppressLint("ShowToast")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_tocity);
		ExitApplication.getInstance().addActivity(this);
		tocityLV = (ListView) findViewById(R.id.tocityLV);
		tocityET = (ClearEditText) findViewById(R.id.tocityET);
		View toCityHeadView = LayoutInflater.from(this).inflate(
				R.layout.layout_tocity_head, null);
		// The non-selectable header takes position 0, shifting every city row one place past its
		// adapter index.
		tocityLV.addHeaderView(toCityHeadView, null, false);
		hotcity = (ListView) toCityHeadView.findViewById(R.id.hotcity);
		hotcitytextview = (TextView) toCityHeadView
				.findViewById(R.id.hotcitytextview);
		// 城市数据
		airCodeClass = CacheUtil.airCodeClass();
		// 全部城市适配器
		setAirCodeClassListAdapter(airCodeClass, true);
		// 热门城市适配器
		setHotCityListAdapter();
		tocityET.addTextChangedListener(this);
		// 设置list的点击事件
		tocityLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Subtract the header: position 1 is adapter item 0. Single-character strings are
				// the group headers from objectToString and are ignored.
				String str = adapter.getItem(position - 1).toString();
				if (str.length() != 1) {
					Intent intent = new Intent();
					intent.putExtra("tocity", str);
					setResult(1, intent);
					finish();
				}
			}

		});
		hotcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// Rows use simple_dropdown_item_1line, whose root is a TextView holding the city
				// name.
				TextView txt = (TextView) v;
				Intent intent = new Intent();
				intent.putExtra("tocity", txt.getText().toString());
				setResult(1, intent);
				finish();
			}
		});
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Runs after onTextChanged; on a blank field it re-shows the hot section and swaps the
		// empty-query matches for the full grouped list.
		if (StringUtil.isBlank(tocityET.getText().toString())) {
			hotcity.setVisibility(View.VISIBLE);
			hotcitytextview.setVisibility(View.VISIBLE);
			setAirCodeClassListAdapter(airCodeClass, true);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		// Fires before every edit, including one that clears the field, so the blank check in
		// afterTextChanged can bring the section back.
		hotcity.setVisibility(View.GONE);
		hotcitytextview.setVisibility(View.GONE);

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Filters the whole stored list with the full current text, so removing characters widens
		// the matches.
		ArrayList<ThreeFigureContentThreeBean> list = StringMatch
				.airCodeMarch(tocityET.getText().toString(), airCodeClass);
		setAirCodeClassListAdapter(list, false);

	}

	public List<String> objectToString(
			ArrayList<ThreeFigureContentThreeBean> threeFigureContentBeanList) {

		List<String> list = new ArrayList<String>();

		String mChar = "";

		for (int i = 0; i < threeFigureContentBeanList.size(); i++) {

			String mStr = threeFigureContentBeanList.get(i).toString();

			// Example: "Beijing", "Baotou", "Chengdu" give "B", "Beijing", "Baotou", "C",
			// "Chengdu". The input must be ordered by first character for one header per
			// character, and an empty string throws StringIndexOutOfBoundsException.
			if (!mStr.substring(0, 1).equals(mChar)) {
				list.add(mStr.substring(0, 1));
				mChar = mStr.substring(0, 1);
			}

			list.add(mStr);

		}

		return list;

	}

	public List<String> objectToStringForNoHead(
			ArrayList<ThreeFigureContentThreeBean> threeFigureContentBeanList) {

		List<String> list = new ArrayList<String>();

		for (int i = 0; i < threeFigureContentBeanList.size(); i++) {

			String mStr = threeFigureContentBeanList.get(i).toString();

			list.add(mStr);

		}

		return list;

	}

	/** 城市名设置适配器 */
	private void setAirCodeClassListAdapter(
			ArrayList<ThreeFigureContentThreeBean> twoFigureContentBeanList,
			boolean head) {
		// A fresh adapter per rebind, kept in the field the row click handler reads.
		adapter = new CityAdapter(this);
		List<String> list;
		if (head) {
			list = objectToString(twoFigureContentBeanList);
		} else {
			list = objectToStringForNoHead(twoFigureContentBeanList);
		}

		adapter.setData(list);

		tocityLV.setAdapter(adapter);
	}

	private void setHotCityListAdapter() {
		ArrayAdapter<String> airCodeClassListAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_dropdown_item_1line,
				res.getStringArray(R.array.hotcity));
		hotcity.setAdapter(airCodeClassListAdapter);
	}

	public ListView getDaodachengshi() {
		return tocityLV;
	}

	/**
	 * Replaces only the field; later rebinds set adapters on the list held here.
	 */
	public void setDaodachengshi(ListView tocityLV) {
		this.tocityLV = tocityLV;
	}

	public ArrayList<ThreeFigureContentThreeBean> getAirCodeClass() {
		return airCodeClass;
	}

	public void setAirCodeClass(
			ArrayList<ThreeFigureContentThreeBean> airCodeClass) {
		this.airCodeClass = airCodeClass;
	}
}
