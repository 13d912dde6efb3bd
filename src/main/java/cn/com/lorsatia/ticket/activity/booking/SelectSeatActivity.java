/*
 * Shows one flight's times, cities, number and airline icon with its cabins sorted by
 * CabinComparator, and opens AddlinkmanActivity for the tapped cabin. onCreate reads "offDate" and
 * the FlightSearchResT from the launching intent's extras, fills the header views and binds the
 * list. The date and city names are then read back from those views and sent on with the flight
 * and the chosen FlightInfo. A tap disables clicks on the list until onResume re-enables them.
 */
package cn.com.lorsatia.ticket.activity.booking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.CabinComparator;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.ticket.adapter.SelectSeatAdapter;
import cn.com.lorsatia.ticket.entity.booking.FlightInfo;
import cn.com.lorsatia.ticket.entity.booking.FlightSearchResT;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lorsatia.R;

/**
 * 选择舱位Activity
 */
public class SelectSeatActivity extends BaseActivity {
	private TextView formCityTView;
	private TextView toCityTView;
	private TextView dptTime;
	private TextView arrTime;
	private TextView flightCode;
	private TextView offDateTView;
	private ImageView flightCodeImg;
	private String offDate;
	/**
	 * Date text read back from offDateTView; offDate holds the raw extra.
	 */
	private String offdate;
	/**
	 * City names as displayed, resolved from codes through CacheUtil.
	 */
	private String orgcity;
	private String dstcity;
	Intent intent;
	Handler handler;
	FlightSearchResT flightSearchResT;
	ListView codeinfo_list;
	SelectSeatAdapter selectSeatAdapter;
	FlightInfo flightInfo;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 销毁之前记得移除
		ExitApplication.getInstance().removeActivity(this);
	}

	/**
	 * 时间格式转换
	 * 
	 * @param time
	 */
	private String getTime(String time) {
		String result = "";
		// Needs at least two characters: "0830" becomes "08:30"; a shorter string throws
		// StringIndexOutOfBoundsException.
		result = time.substring(0, 2) + ":" + time.substring(2);
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_selectseat);
		ExitApplication.getInstance().addActivity(this);
		codeinfo_list = (ListView) findViewById(R.id.codeinfo_list);
		toCityTView = (TextView) findViewById(R.id.tCity);
		formCityTView = (TextView) findViewById(R.id.fCity);
		dptTime = (TextView) findViewById(R.id.dptTime);
		arrTime = (TextView) findViewById(R.id.arrTime);
		flightCode = (TextView) findViewById(R.id.flightCode);
		offDateTView = (TextView) findViewById(R.id.offDateTV);
		flightCodeImg = (ImageView) findViewById(R.id.flightCodeImg);
		// The launching intent must carry extras, since bundle is dereferenced without a check.
		Bundle bundle = getIntent().getExtras();
		offDate = bundle.getString("offDate");
		flightSearchResT = (FlightSearchResT) bundle.get("flightSearchResT");
		flightCodeImg.setImageResource(CacheUtil.getIcon(flightSearchResT
				.getAirCom()));
		formCityTView.setText(CacheUtil.getCityNameByCityCode(flightSearchResT
				.getFromCity()));
		toCityTView.setText(CacheUtil.getCityNameByCityCode(flightSearchResT
				.getToCity()));
		dptTime.setText(getTime(flightSearchResT.getOffTime()));
		arrTime.setText(getTime(flightSearchResT.getDownTime()));
		flightCode.setText(flightSearchResT.getFlightNo());
		offDateTView.setText(offDate);
		selectSeatAdapter(flightSearchResT);
		
		// Read after the setText calls above, so they hold the displayed values.
		offdate =offDateTView.getText().toString();
		orgcity = formCityTView.getText().toString();
		dstcity = toCityTView.getText().toString();
		codeinfo_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("HandlerLeak")
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				//避免重复点击 不可点击
				codeinfo_list.setClickable(false);
				// No header is added to this list, so arg2 maps straight to the adapter's item,
				// which is cast to FlightInfo.
				flightInfo = (FlightInfo) codeinfo_list.getItemAtPosition(arg2);
				intent = new Intent(SelectSeatActivity.this,
						AddlinkmanActivity.class);
				intent.putExtra("flightSearchResT", flightSearchResT);
				intent.putExtra("flightInfo", flightInfo);
				//日期 出发 目的地
				intent.putExtra("offdate", offdate);
				intent.putExtra("orgcity", orgcity);
				intent.putExtra("dstcity", dstcity);
				startActivity(intent);

			}

		});

	}

	/**
	 * 对舱位列表排序
	 * 
	 * @param flightSearchResT
	 */
	private void selectSeatAdapter(FlightSearchResT flightSearchResT) {
		List<FlightInfo> cabins = flightSearchResT.getCabins();
		Comparator<Object> sort = new CabinComparator();
		// Sorts the list returned by getCabins in place before the adapter is built.
		Collections.sort(cabins, sort);
		SelectSeatAdapter selectSeatAdapter = new SelectSeatAdapter(this,flightSearchResT);
		codeinfo_list.setAdapter(selectSeatAdapter);

	}

	@Override
	public void onResume() {
		super.onResume();
		 // Restores clicks disabled by the tap handler once the user returns here.
		 codeinfo_list.setClickable(true);
	}
	
}
