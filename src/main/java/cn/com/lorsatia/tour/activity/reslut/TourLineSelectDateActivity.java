/*
 * Shows a tour line's team dates on a calendar and lists them above it. The mData extra is a JSON
 * map from each yyyyMMdd date to a '|' separated info string. Fields 1 and 2 of that string are
 * the adult and child prices. The today extra sets the calendar's month. Tapping a date that has a
 * map entry opens the order form with that entry and the date.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.view.CalendarView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import net.lorsatia.R;

/**
 * 选择团期: a calendar over the line's team dates. mData maps each yyyyMMdd team date to its
 * '|' separated team info; a tap on a team date opens the order form with that entry.
 */
@SuppressLint("SimpleDateFormat")
public class TourLineSelectDateActivity extends BaseActivity {

	private CalendarView calendar;
	private Map<String, String> teams;
	private final SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd");

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tour_line_select_date);
		ExitApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		// Parsed as a raw Map; each value is then treated as a String, so a non-string value in
		// the JSON fails when it is read.
		teams = JacksonMapper.json2Object(intent.getStringExtra("mData"), Map.class);

		// 团期列表: date, adult and child price of each team
		StringBuilder teamText = new StringBuilder();
		for (Map.Entry<String, String> team : teams.entrySet()) {
			String key = team.getKey();
			// The pipe is escaped because split takes a regex; an entry with fewer than three
			// fields makes info[2] throw.
			String[] info = team.getValue().split("\\|");
			// Characters 0-4, 4-6 and 6-8 of the key become year, month and day joined by '-'; a
			// key shorter than eight characters throws.
			teamText.append(key.substring(0, 4)).append("-").append(key.substring(4, 6)).append("-").append(key.substring(6, 8))
					.append("\t\t成人¥").append(info[1]).append("\t\t儿童¥").append(info[2]).append("\n");
		}
		((TextView) findViewById(R.id.tv_tour_select_date_teams)).setText(teamText.toString());

		calendar = (CalendarView) findViewById(R.id.calendar);
		// Both flags come from the caller, with defaults of false and true.
		calendar.setClickable(intent.getBooleanExtra("calendarclickable", false));
		calendar.setClickablelast(intent.getBooleanExtra("calendarclickablelast", true));
		calendar.setOnItemClickListener(new CalendarView.OnItemClickListener() {
			@Override
			public void OnItemClick(Date date) {
				// Uses the same yyyyMMdd pattern as the map keys, so a tapped day matches its team
				// entry exactly.
				String time = keyFormat.format(date);
				String str = teams.get(time);
				if (str == null) {
					Toast.makeText(TourLineSelectDateActivity.this, "该日期暂无团期", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent writeIntent = new Intent(TourLineSelectDateActivity.this, TourLineMessageToWriteActiivty.class);
				writeIntent.putExtra("str", str);
				writeIntent.putExtra("time", time);
				startActivity(writeIntent);
			}
		});
		// The calendar opens on the month of the first team date.
		calendar.setCurDate(keyFormat.parse(intent.getStringExtra("today"), new ParsePosition(0)));
		// Runs after the listener and the current date are set, so the first draw uses both.
		calendar.init();
	}

	/**
	 * Button handler that steps the calendar back one month; next steps it forward one month.
	 */
	public void previous(View v) {
		calendar.clickLeftMonth();
	}

	public void next(View v) {
		calendar.clickRightMonth();
	}
}
