/*
 * Shows the flights found for one origin, destination, date and carrier handed in by the launching
 * Intent, and lets the user step the date back or forward or pick it from a calendar. Every query
 * goes through chooseFlightHandle, which installs a fresh Handler, builds a FlightSearchReq from
 * the shared fields and submits a NetWorkThread with it; the response comes back to that handler,
 * which parses it, drops flights without cabins and rebinds the list. The date controls are
 * blocked when a query starts and made clickable again once the handler runs or the activity
 * resumes. Tapping a flight opens SelectSeatActivity with that row and the current date.
 */
package cn.com.lorsatia.ticket.activity.booking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.activity.CalendarActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.Constants;
import cn.com.lorsatia.core.tools.DateUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.adapter.FlightInformationAdapter;
import cn.com.lorsatia.ticket.entity.booking.FlightInfoBean;
import cn.com.lorsatia.ticket.entity.booking.FlightSearchReq;
import cn.com.lorsatia.ticket.entity.booking.FlightSearchResT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lorsatia.R;

@SuppressLint("HandlerLeak")
public class ChooseFlightActivity extends BaseActivity {

	/**
	 * Replaced on every call to chooseFlightHandle; each NetWorkThread is given the instance
	 * created for its own query.
	 */
	Handler handler;
	private ListView flightInformationLV;
	FlightInformationAdapter flightInformationAdapter;

	private TextView fromcityTV, tocityTV, calendarTV, backOneDayTV,
			frontOneDayTV;
	/**
	 * Search criteria read from the launching Intent; offDate then changes with each date step or
	 * calendar pick and is what the next request sends.
	 */
	String fromcity, tocity, offDate, carrier;
	private LinearLayout riliClick;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_chooseflight);
		// Must run before chooseFlightHandle below, which submits its request through ThreadUtil.
		ThreadUtil.initExecutorService();
		ExitApplication.getInstance().addActivity(this);
		showProgressDialog();

		tocityTV = (TextView) findViewById(R.id.tocity);
		fromcityTV = (TextView) findViewById(R.id.fromcity);
		calendarTV = (TextView) findViewById(R.id.calendarTV);

		frontOneDayTV = (TextView) findViewById(R.id.frontOneDayTV);
		backOneDayTV = (TextView) findViewById(R.id.backOneDayTV);
		flightInformationLV = (ListView) findViewById(R.id.flightInformationLV);
		riliClick = (LinearLayout) findViewById(R.id.riliClick);

		// Keys must match the extras FlightSearchActivity puts in; a missing key yields null for
		// that field.
		Bundle bundle = getIntent().getExtras();
		fromcity = (String) bundle.get("fromcity");
		tocity = (String) bundle.get("tocity");
		offDate = (String) bundle.get("offDate");
		carrier = (String) bundle.get("carrier");

		// The first query starts while the progress dialog opened above is showing; the handler
		// dismisses it.
		chooseFlightHandle();
		fromcityTV.setText(CacheUtil.getCityNameByCityCode(fromcity));
		tocityTV.setText(CacheUtil.getCityNameByCityCode(tocity));
		calendarTV.setText(offDate);

		flightInformationLV
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int pos, long id) {
						// Marks the list unclickable while the seat screen opens; onResume sets it
						// back when the user returns.
						flightInformationLV.setClickable(false);
						FlightSearchResT flightSearchResT = (FlightSearchResT) flightInformationLV
								.getItemAtPosition(pos);
						Intent intent = new Intent(ChooseFlightActivity.this,
								SelectSeatActivity.class);
						intent.putExtra("offDate", offDate);
						intent.putExtra("flightSearchResT", flightSearchResT);
						startActivity(intent);
					}

				});
	}

	public void previousDayClick(View view) {
		setBtnClickable(false);
		// Steps back only when the displayed date compares after the current moment; otherwise a
		// toast is shown and the controls are re-enabled at once, since no query will do it.
		if (DateUtil.parse(calendarTV.getText().toString()).compareTo(
				new Date()) < 0) {
			Toast.makeText(this, "出发时间不能小于今天~~！！！", Toast.LENGTH_SHORT)
					.show();
			setBtnClickable(true);
		} else {
			offDate = DateUtil.getpreviousDay(calendarTV.getText().toString());
			// Fades the list out while the request runs; the handler fades it back to full
			// opacity.
			flightInformationLV.animate().alpha(0).setDuration(500).start();
			showProgressDialog();
			calendarTV.setText(offDate);
			chooseFlightHandle();
		}
	}

	public void nextDayClick(View view) {
		setBtnClickable(false);
		flightInformationLV.animate().alpha(0).setDuration(500).start();
		showProgressDialog();
		// Unlike the previous-day step, no bound is checked before moving forward.
		offDate = DateUtil.getNextDay(calendarTV.getText().toString());
		calendarTV.setText(offDate);
		chooseFlightHandle();
	}

	/**
	 * Despite the parameter name, true makes the three date controls clickable and false blocks
	 * them.
	 */
	private void setBtnClickable(boolean disable) {
		frontOneDayTV.setClickable(disable);
		riliClick.setClickable(disable);
		backOneDayTV.setClickable(disable);
	}

	public void riliClick(View view) {
		setBtnClickable(false);
		String calendarData = calendarTV.getText().toString();
		Intent intent = new Intent(ChooseFlightActivity.this,
				CalendarActivity.class);
		intent.putExtra("currentDate", calendarData);
		// The picked date comes back through onActivityResult.
		startActivityForResult(intent, Constants.INTENT_REQUESTCODE_DATE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned Intent is treated as a date pick; with none, nothing changes here and the
		// controls blocked by riliClick stay so until onResume.
		if (data != null) {
			offDate = data.getExtras().getString("date");
			showProgressDialog();
			calendarTV.setText(offDate);
			chooseFlightHandle();
			// Empties the list right after the request is sent, so flights of the old date are not
			// shown while the new query runs.
			flightInformationAdapter(new ArrayList<FlightSearchResT>());
		}
	}

	public void chooseFlightHandle() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Runs for every message, whatever its code, so the list, dialog and buttons
				// recover even when no flights are bound.
				flightInformationLV.animate().alpha(1).setDuration(500).start();
				cancleProgressDialog();
				setBtnClickable(true);
				// Only code 291 carries a response body; a blank body leaves the current list in
				// place.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					Log.e("----------", result);
					
					if(!StringUtil.isBlank(result)){
						// The service result code must be the string "true" before the body is
						// mapped to FlightInfoBean.
						if (JacksonMapper.getResultCode(result).equals("true")) {
							FlightInfoBean infoBean = JacksonMapper.json2Object(
									result, FlightInfoBean.class);
							List<FlightSearchResT> flightSearchResT = infoBean
									.getFlightInfos();
							Log.e("-----------", flightSearchResT + "");
							// An empty result still falls through and binds an empty list after
							// the toast.
							if (infoBean.getFlightInfos() == null
									|| infoBean.getFlightInfos().size() == 0) {
								Toast.makeText(ChooseFlightActivity.this,
										"对不起，无航班信息", Toast.LENGTH_SHORT).show();
							}
							// only flights that have cabins are listed
							List<FlightSearchResT> list = new ArrayList<FlightSearchResT>();
							// Example: three flights returned, one with null cabins, gives a list
							// of two rows.
							if (flightSearchResT != null) {
								for (FlightSearchResT flightSearchRes : flightSearchResT) {
									if (flightSearchRes.getCabins() != null) {
										list.add(flightSearchRes);
									}
								}
							}
							flightInformationAdapter(list);
						} else {
							// Any other result code is handed to the base error display.
							showErrorInfo(result, true);
						}
					}
				} 
			}
		};
		FlightSearchReq flightSearchReq = new FlightSearchReq();
		// Requires cached user info; the request carries that user's company ID.
		flightSearchReq.setComID(CacheUtil.getUserInfo(this).getComID());
		flightSearchReq.setOrgCity(fromcity);
		flightSearchReq.setDstCity(tocity);
		flightSearchReq.setOffDate(offDate);
		flightSearchReq.setCarrier(carrier);
		// Both strings are derived from the same request and passed with the path and handler to
		// NetWorkThread.
		String loginReqStr = flightSearchReq.toString();
		String valueStr = flightSearchReq.getValueStr();

		ThreadUtil.submit(new NetWorkThread(
				"av/findFlightInfos", handler, loginReqStr,
				valueStr));
	}

	/**
	 * Builds a new adapter for each result instead of updating the existing one.
	 */
	private void flightInformationAdapter(List<FlightSearchResT> list) {
		FlightInformationAdapter passengersListAdapter = new FlightInformationAdapter(
				this, list);
		flightInformationLV.setAdapter(passengersListAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		setBtnClickable(true);
		flightInformationLV.setClickable(true);
	}
}
