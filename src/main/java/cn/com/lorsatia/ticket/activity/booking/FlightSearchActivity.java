/*
 * Collects a flight search: origin and destination cities chosen on their own screens, a departure
 * date from the calendar, and an optional airline filter from a popup list. Each picker is started
 * for a result and the matching TextView is filled in onActivityResult, while the picker layouts
 * stay unclickable until onResume. inquiryBtn validates the two cities, takes the code at the
 * start of each, and hands cities, date and carrier to ChooseFlightActivity. Back and goBack both
 * route to the base exit() rather than the default back handling.
 */
package cn.com.lorsatia.ticket.activity.booking;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.activity.CalendarActivity;
import cn.com.lorsatia.core.tools.Constants;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.ticket.adapter.PopListViewAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lorsatia.R;

public class FlightSearchActivity extends BaseActivity {
	private TextView fromcityTV, tocityTV, calendarTV, airlineList;
	/**
	 * carrier is a two-character airline code or an empty string for no filter; fromcity, tocity
	 * and offDate are filled only when a search starts.
	 */
	String fromcity, tocity, offDate, calendarDate, carrier;
	private Button inquiryBtn;
	private PopupWindow pop;
	LinearLayout fromcitylayout, tocitylayout, calendarlayout;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_flightsearch);
		ExitApplication.getInstance().addActivity(this);
		calendarTV = (TextView) findViewById(R.id.calendarTV);
		airlineList = (TextView) findViewById(R.id.airlineList);
		fromcityTV = (TextView) findViewById(R.id.fromcity);
		tocityTV = (TextView) findViewById(R.id.tocity);
		inquiryBtn = (Button) findViewById(R.id.inquiryBtn);
		fromcitylayout = (LinearLayout) findViewById(R.id.fromcitylayout);
		tocitylayout = (LinearLayout) findViewById(R.id.tocitylayout);
		calendarlayout = (LinearLayout) findViewById(R.id.calendarlayout);
		// Airline entries come from a string array resource, read once and reused by every popup.
		final String[] arr = res.getStringArray(R.array.airline_list);
		// The date defaults to today, in DateUtil's short format.
		calendarTV.setText(DateUtil.shortDate(new Date()));
		// An empty carrier means no airline filter until the user picks one.
		carrier = "";
		airlineList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				View inflate = getLayoutInflater().inflate(
						R.layout.pop_listview, null);
				int width = getWindowManager().getDefaultDisplay()
						.getWidth();

				// Popup width matches the airline field; height is three fifths of the screen
				// width, e.g. 1080 px wide gives 648 px.
				pop = new PopupWindow(inflate, airlineList.getWidth(),
						width * 3 / 5, true);
				pop.setBackgroundDrawable(getResources().getDrawable(
						R.color.pop_listview));
				// 处理popWindow 显示内容
				pop.setAnimationStyle(R.style.popwindow_anim_bottom_style);
				pop.setFocusable(true);
				
				pop.showAsDropDown(airlineList);
				// 制作数据源
				final List<String> arrList = arrayToList(arr);
				ListView lv = (ListView) inflate.findViewById(R.id.listview_pop);
				lv.setAdapter(new PopListViewAdapter(FlightSearchActivity.this,arrList));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The field shows the whole entry, while carrier keeps only the code.
						carrier = arrList.get(position);
						airlineList.setText(carrier);
						// An entry like "AB_name" gives carrier "AB"; an entry without an
						// underscore after its first character clears the filter.
						if(carrier.indexOf("_")>0){
							carrier = arrList.get(position).substring(0, 2);
						}else{
							carrier = "";
						}
						
						pop.dismiss();
					}
				});
				
			}

		});
	}

	/**
	 * Keeps the array order and drops null and empty entries.
	 */
	private List<String> arrayToList(String[] arr) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < arr.length; i++) {
			if(arr[i] != null && !arr[i].equals("")){
				list.add(arr[i]);
			}
		}
		
		return list;
	}

	public void fromcityTV(View v) {
		// Blocks the pickers until onResume, after the city screen closes.
		setBtnClickable(false);
		Intent intent = new Intent(FlightSearchActivity.this, FromCityActivity.class);
		startActivityForResult(intent, 0);
	}

	public void tocityTV(View v) {
		setBtnClickable(false);
		Intent intent = new Intent(FlightSearchActivity.this, ToCityActivity.class);
		startActivityForResult(intent, 1);
	}
	
	private void setBtnClickable(boolean disable) {
		fromcitylayout.setClickable(disable);
		tocitylayout.setClickable(disable);
		calendarlayout.setClickable(disable);
	}

	/**
	 * Swaps only the displayed texts; the codes are taken from them when the search starts, so
	 * they follow the swap.
	 */
	public void swapOnClick(View view) {
		String fCity = fromcityTV.getText().toString();
		String tCity = tocityTV.getText().toString();
		tocityTV.setText(fCity);
		fromcityTV.setText(tCity);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dismisses any progress dialog for every result, even one without data.
		cancleProgressDialog();
		if (data != null) {
			// Request codes 0 and 1 are the ones fromcityTV and tocityTV start their pickers with.
			if (requestCode == 0) {
				fromcityTV.setText(data.getStringExtra("fromcity"));
			}
			if (requestCode == 1) {
				tocityTV.setText(data.getStringExtra("tocity"));
			}
			if (requestCode == Constants.INTENT_REQUESTCODE_DATE) {
				String datestrString = data.getExtras().getString("date");
				calendarTV.setText(datestrString);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void queryTV(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.main_querynotification);
		builder.setMessage(R.string.main_cxnr);
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}

	public void calendarTV(View view) {
		setBtnClickable(false);
		calendarDate = calendarTV.getText().toString();
		Intent intent = new Intent(this, CalendarActivity.class);
		intent.putExtra("currentDate", calendarDate);
		startActivityForResult(intent, Constants.INTENT_REQUESTCODE_DATE);
	}

	public void inquiryBtn(View view) {
		// Both cities must be filled and differ before a search starts.
		if (fromcityTV.getText().equals("") || tocityTV.getText().equals("")) {
			Toast.makeText(FlightSearchActivity.this, "出发城市和到达城市不能为空",
					Toast.LENGTH_SHORT).show();
		} else {
			if (fromcityTV.getText().equals(tocityTV.getText())) {
				Toast.makeText(FlightSearchActivity.this, "出发城市和到达城市不能相同",
						Toast.LENGTH_SHORT).show();
			} else {
				// Assumes each city text begins with a three-character code; shorter text makes
				// substring throw.
				fromcity = fromcityTV.getText().toString().substring(0, 3);
				tocity = tocityTV.getText().toString().substring(0, 3);
				Intent intent = new Intent(FlightSearchActivity.this,
						ChooseFlightActivity.class);
				offDate = calendarTV.getText().toString();
				intent.putExtra("fromcity", fromcity);
				intent.putExtra("tocity", tocity);
				intent.putExtra("offDate", offDate);
				intent.putExtra("carrier", carrier);
				Log.e("fromcity=", fromcity);
				Log.e("tocity=", tocity);
				Log.e("offDate=", offDate);
				Log.e("carrier=", "null" + carrier);
				startActivity(intent);
				// Stays unclickable until onResume, when the user comes back from the results.
				inquiryBtn.setClickable(false);
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.exit();
	}

	@Override
	public void goBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		inquiryBtn.setClickable(true);
		setBtnClickable(true);
	}
}
