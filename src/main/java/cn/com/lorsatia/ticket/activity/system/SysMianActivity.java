/*
 * Main tab host of the ticket section. setupIntent adds four tabs, keyed by tag, that each host an
 * activity, and opens on flight search. The bottom radio buttons drive onCheckedChanged, which
 * recolours their text, swaps their top icons and switches the tab by the same tags. The cached
 * user's comType hides one of two buttons: "1" hides button 5, which leaves for the tour system,
 * and any other value hides button 2, the my-info tab. The intents must exist before setupIntent,
 * and the TabHost field must be set before any check event arrives.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.ticket.activity.booking.FlightSearchActivity;
import cn.com.lorsatia.ticket.activity.order.OrderManagerActivity;
import cn.com.lorsatia.ticket.activity.user.MyInfoActivty;
import cn.com.lorsatia.tour.activity.system.TourSystemMainActivity;

import net.lorsatia.R;

/**
 * TabActivity and Resources.getDrawable(int) are deprecated, hence the suppression.
 */
@SuppressWarnings("deprecation")
public class SysMianActivity extends TabActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Buttons 1 to 4 each map to one tab. Button 5 is not a tab and starts another activity
	 * instead.
	 */
	private RadioButton radio_button1, radio_button2, radio_button3,
			radio_button4, radio_button5;
	private Intent orderManagerIntent, SetMessageIntent, FlightSearchIntent,
			MyInfoActivty;
	private TabHost TabHost;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature去除标题栏的处理得放在setContentView之前，否则程序会crash掉。
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		ExitApplication.getInstance().addActivity(this);
		// Built before setupIntent because buildTabSpec hands these intents to the tabs as their
		// content.
		orderManagerIntent = new Intent(this, OrderManagerActivity.class);
		SetMessageIntent = new Intent(this, SetMessageActivity.class);
		FlightSearchIntent = new Intent(this, FlightSearchActivity.class);
		MyInfoActivty = new Intent(this, MyInfoActivty.class);
		radio_button1 = (RadioButton) this.findViewById(R.id.radio_button1);
		radio_button1.setOnCheckedChangeListener(this);
		radio_button2 = (RadioButton) this.findViewById(R.id.radio_button2);
		radio_button2.setOnCheckedChangeListener(this);
		radio_button3 = (RadioButton) this.findViewById(R.id.radio_button3);
		radio_button3.setOnCheckedChangeListener(this);
		radio_button4 = (RadioButton) this.findViewById(R.id.radio_button4);
		radio_button4.setOnCheckedChangeListener(this);
		radio_button5 = (RadioButton) this.findViewById(R.id.radio_button5);
		radio_button5.setOnCheckedChangeListener(this);
		// setupIntent assigns the TabHost field that onCheckedChanged uses, so it must run before
		// any button can become checked.
		setupIntent();
		if (CacheUtil.getUserInfo(this).getComType().equals("1")) {
			radio_button5.setVisibility(View.GONE);
		} else {
			radio_button2.setVisibility(View.GONE);
		}
	}

	/**
	 * setCompoundDrawables draws only within bounds already set on the drawable, so bounds are
	 * sized here from its minimum width and height.
	 */
	public Drawable getDrawableForTop(int id) {
		Drawable top = getResources().getDrawable(id);
		top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
		return top;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Radio buttons also fire when they are unchecked; those events are ignored so that only
		// the newly selected button restyles the bar.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.radio_button1:
				radio_button1.setTextColor(getResources().getColor(
						R.color.bnt_normal));
				radio_button3.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button4.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button2.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				// In each case the selected button gets bnt_normal and its _pre icon, while the
				// others get pm_text_nom and their _nom icons.
				radio_button1.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.order_pre), null, null);
				radio_button2.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.my_nom), null, null);
				radio_button3.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.msg_nom), null, null);
				radio_button4.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.hbcx_nom), null, null);
				// Each tag must match a string used in setupIntent exactly.
				TabHost.setCurrentTabByTag("OrderManagerActivity");// 设置当前显示哪个Tab
				break;
			case R.id.radio_button2:
				radio_button1.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button2.setTextColor(getResources().getColor(
						R.color.bnt_normal));
				radio_button3.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button4.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button1.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.order_nom), null, null);
				radio_button2.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.my_pre), null, null);
				radio_button3.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.msg_nom), null, null);
				radio_button4.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.hbcx_nom), null, null);
				TabHost.setCurrentTabByTag("MyInfoActivty");// 设置当前显示哪个Tab
				break;
			case R.id.radio_button3:
				radio_button1.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button3.setTextColor(getResources().getColor(
						R.color.bnt_normal));
				radio_button4.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button2.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button1.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.order_nom), null, null);
				radio_button2.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.my_nom), null, null);
				radio_button3.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.msg_pre), null, null);
				radio_button4.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.hbcx_nom), null, null);
				TabHost.setCurrentTabByTag("SetMessageActivity");// 设置当前显示哪个Tab
				break;
			case R.id.radio_button4:
				radio_button1.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button2.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button3.setTextColor(getResources().getColor(
						R.color.pm_text_nom));
				radio_button4.setTextColor(getResources().getColor(
						R.color.bnt_normal));
				radio_button1.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.order_nom), null, null);
				radio_button2.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.my_nom), null, null);
				radio_button3.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.msg_nom), null, null);
				radio_button4.setCompoundDrawables(null,
						getDrawableForTop(R.drawable.hbcx_pre), null, null);
				TabHost.setCurrentTabByTag("FlightSearchActivity");// 设置当前显示哪个Tab
				break;
			case R.id.radio_button5:
				// Button 5 leaves the tab host entirely: it starts TourSystemMainActivity and
				// finishes this activity.
				Intent intent2 = new Intent(this, TourSystemMainActivity.class);
				startActivity(intent2);
				finish();
				break;
			default:
				break;
			}
		}
	}

	private void setupIntent() {
		// Stores the host in the field so that onCheckedChanged and buildTabSpec can reach it
		// later.
		this.TabHost = this.getTabHost();
		TabHost localTabHost = this.TabHost;
		localTabHost.addTab(buildTabSpec("OrderManagerActivity",
				R.string.main_productshow, R.drawable.order_nom,
				this.orderManagerIntent));

		localTabHost.addTab(buildTabSpec("SetMessageActivity",
				R.string.main_setInformation, R.drawable.msg_nom,
				this.SetMessageIntent));

		localTabHost.addTab(buildTabSpec("FlightSearchActivity",
				R.string.main_flightsearch, R.drawable.hbcx_pre,
				this.FlightSearchIntent));
		localTabHost.addTab(buildTabSpec("MyInfoActivty",
				R.string.main_myInfo, R.drawable.my_nom, this.MyInfoActivty));

		// Opens on flight search, which is why that tab alone was given its hbcx_pre icon above.
		localTabHost.setCurrentTabByTag("FlightSearchActivity");
	}

	/**
	 * Builds a tab with a string label and an icon, and sets the intent as content so the tab
	 * hosts that activity.
	 */
	private TabHost.TabSpec buildTabSpec(String tag, int resLabel, int resIcon,
			final Intent content) {
		return this.TabHost.newTabSpec(tag)
				.setIndicator(getString(resLabel), getResources().getDrawable(resIcon))
				.setContent(content);
	}
}
