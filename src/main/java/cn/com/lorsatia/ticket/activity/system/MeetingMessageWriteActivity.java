/*
 * Collects a meeting request form and posts it to the server. Clicking the city field opens
 * MeetingCity for a result with request code 1, and that result fills the city text. Clicking the
 * budget field opens a drop-down popup, and each of its three options writes a fixed range into
 * the field. The commit button checks six required fields in a fixed order, then posts seven
 * name-value pairs on a background NetWorkPostThread while a progress dialog shows. The Handler
 * built in initView reads the reply: when "ispass" is true it opens GoToMeetingActivity and closes
 * this form, otherwise it shows a failure toast.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkPostThread;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingMessageWriteActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	private Button bt_message_commit;// 提交按钮
	private TextView tv_meeting_activity_city, tv_meeting_money, tv_money_0,
			tv_money_5000, tv_money_10000;/* 活动城市，预计经费 */
	private Handler handler;
	private EditText et_meeting_out_city, et_meeting_need,
			et_meeting_activity_person_num, et_meeting_linkname,
			et_meeting_link_tel;/*
								 * 境外活动城市，活动需求，预计活动人数，联系人，联系电话
								 */
	private PopupWindow popupWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_message_write);
		ExitApplication.getInstance().addActivity(this);
		// 初始化类
		initView();
		// 设置监听器
		setListener();

	}

	private void initView() {
		bt_message_commit = (Button) this
				.findViewById(R.id.bt_message_commit);
		tv_meeting_activity_city = (TextView) this
				.findViewById(R.id.tv_meeting_activity_city);
		tv_meeting_money = (TextView) this
				.findViewById(R.id.tv_meeting_money);
		// These views are first looked up in the activity layout. Each time the budget popup
		// opens, the three fields are pointed at that popup's own option views instead.
		tv_money_0 = (TextView) this.findViewById(R.id.tv_money_0);
		tv_money_5000 = (TextView) this.findViewById(R.id.tv_money_5000);
		tv_money_10000 = (TextView) this.findViewById(R.id.tv_money_10000);

		et_meeting_out_city = (EditText) this
				.findViewById(R.id.et_meeting_out_city);
		et_meeting_need = (EditText) this
				.findViewById(R.id.et_meeting_need);
		et_meeting_activity_person_num = (EditText) this
				.findViewById(R.id.et_meeting_activity_person_num);
		et_meeting_linkname = (EditText) this
				.findViewById(R.id.et_meeting_linkname);
		et_meeting_link_tel = (EditText) this
				.findViewById(R.id.et_meeting_link_tel);
		// A Handler built with no Looper argument binds to the thread running initView, which is
		// the main thread, so the worker thread's reply is handled where toasts and activity
		// starts are allowed.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The progress dialog is dismissed for every message, before message what is
				// checked, so it never stays on screen after any reply.
				cancleProgressDialog();
				if (msg.what == 0x123) {
					String strResult = (String) msg.obj;
					// A blank reply closes the dialog but shows no toast, and the form stays open
					// as filled in.
					if (!StringUtil.isBlank(strResult)) {
						Log.e("login data", strResult);
						try {
							JSONObject jobj = new JSONObject(strResult);
							// getBoolean throws if "ispass" is missing or not a boolean. The catch
							// below then leaves the form open and shows the failure toast.
							if (jobj.getBoolean("ispass")) {
								Toast.makeText(
										MeetingMessageWriteActivity.this,
										"提交成功", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(
										MeetingMessageWriteActivity.this,
										GoToMeetingActivity.class);
								startActivity(intent);
								// Finishing removes this form from the back stack, so pressing
								// back on GoToMeetingActivity does not return to the submitted
								// form.
								MeetingMessageWriteActivity.this.finish();
							} else {
								Toast.makeText(
										MeetingMessageWriteActivity.this,
										"提交失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(
									MeetingMessageWriteActivity.this,
									"提交失败", Toast.LENGTH_SHORT).show();
						}
					}

				}
			}
		};
	}

	private void setListener() {
		bt_message_commit.setOnClickListener(this);
		tv_meeting_activity_city.setOnClickListener(this);
		tv_meeting_money.setOnClickListener(this);
		// Only the multi-line needs field gets the touch listener, because it is the one input
		// that scrolls its own text.
		et_meeting_need.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While the needs field has text it can scroll, the parent is told not to intercept, so
		// vertical drags move the text rather than the page. The block is lifted on ACTION_UP, and
		// returning false still lets the EditText handle the event itself.
		if ((v.getId() == R.id.et_meeting_need)
				&& canVerticalScroll(et_meeting_need)) {
			v.getParent().requestDisallowInterceptTouchEvent(true);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				v.getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
		return false;
	}

	/**
	 * Compares the height of the laid-out text with the visible height minus compound padding.
	 * Example: text 600, view 320, padding 10 and 10, so extent 300 and difference 300. At scrollY
	 * 0, 0 < 299 gives true. For short text, with layout 200 and extent 300, the difference is
	 * -100, and scrollY 0 fails both tests, so the result is false.
	 */
	private boolean canVerticalScroll(EditText editText) {
		int scrollY = editText.getScrollY();
		int scrollRange = editText.getLayout().getHeight();
		int scrollExtent = editText.getHeight()
				- editText.getCompoundPaddingTop()
				- editText.getCompoundPaddingBottom();
		int scrollDifference = scrollRange - scrollExtent;
		// When the text exactly fills the view there is nothing to scroll, so the parent keeps
		// normal touch handling.
		if (scrollDifference == 0) {
			return false;
		}
		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the startActivityForResult call for the city picker. When the
		// picker returns no data, for example on back, the city text is left unchanged.
		switch (requestCode) {
		case 1:
			if (data != null) {
				String city = data.getExtras().getString("city");
				tv_meeting_activity_city.setText(city);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_meeting_activity_city:
			Intent intent = new Intent(this, MeetingCity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_meeting_money:
			// The popup content is measured with UNSPECIFIED specs so that getMeasuredHeight gives
			// its natural height before it is attached. The popup's width is then set to match the
			// budget field.
			View conentView = getLayoutInflater().inflate(
					R.layout.pop_meeting_money, null);
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			conentView.measure(w, h);
			int height_order_orderby = conentView.getMeasuredHeight();
			// 创建PopupWindow弹出框,并设置宽高
			popupWindow = new PopupWindow(conentView,
					tv_meeting_money.getWidth(), height_order_orderby, true);
			popupWindow.setBackgroundDrawable(getResources().getDrawable(
					R.color.white));
			// 设置动画
			popupWindow.setAnimationStyle(R.style.popwindow_anim_bottom_style);
			popupWindow.setFocusable(true);
			popupWindow.showAsDropDown(tv_meeting_money);
			// A new popup and new option views are created on every opening, so the click
			// listeners must be attached again each time.
			tv_money_0 = (TextView) conentView.findViewById(R.id.tv_money_0);
			tv_money_5000 = (TextView) conentView
					.findViewById(R.id.tv_money_5000);
			tv_money_10000 = (TextView) conentView
					.findViewById(R.id.tv_money_10000);
			tv_money_0.setOnClickListener(this);
			tv_money_5000.setOnClickListener(this);
			tv_money_10000.setOnClickListener(this);
			break;
		// Fields are checked in display order and only the first blank one gets a toast. The
		// overseas city field is the only optional field.
		case R.id.bt_message_commit:
			tv_meeting_activity_city = (TextView) this
					.findViewById(R.id.tv_meeting_activity_city);
			tv_meeting_money = (TextView) this
					.findViewById(R.id.tv_meeting_money);
			et_meeting_out_city = (EditText) this
					.findViewById(R.id.et_meeting_out_city);
			et_meeting_need = (EditText) this
					.findViewById(R.id.et_meeting_need);
			et_meeting_activity_person_num = (EditText) this
					.findViewById(R.id.et_meeting_activity_person_num);
			et_meeting_linkname = (EditText) this
					.findViewById(R.id.et_meeting_linkname);
			et_meeting_link_tel = (EditText) this
					.findViewById(R.id.et_meeting_link_tel);
			if (StringUtil.isBlank(tv_meeting_activity_city.getText()
					.toString())) {
				Toast.makeText(this, "请填写活动城市", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(tv_meeting_money.getText()
					.toString())) {
				Toast.makeText(this, "请填写经费预算", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(et_meeting_need.getText().toString())) {
				Toast.makeText(this, "请填写需求描述", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(et_meeting_activity_person_num
					.getText().toString())) {
				Toast.makeText(this, "请填写活动人数", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(et_meeting_linkname.getText()
					.toString())) {
				Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(et_meeting_link_tel.getText()
					.toString())) {
				Toast.makeText(this, "请填写联系电话", Toast.LENGTH_SHORT).show();
			} else {
				// Server keys do not mirror the field names: "domestic" carries the picked city,
				// and "activities" carries the expected number of people. Every value is sent as
				// the raw typed text.
				List<NameValuePair> parems = new ArrayList<>();
				parems.add(new BasicNameValuePair("domestic",
						tv_meeting_activity_city.getText().toString()));// 活动城市
				parems.add(new BasicNameValuePair("budget",
						tv_meeting_money.getText().toString()));// 预计经费
				parems.add(new BasicNameValuePair("description",
						et_meeting_need.getText().toString()));// 活动需求
				parems.add(new BasicNameValuePair("activities",
						et_meeting_activity_person_num.getText().toString()));// 预计人数
				parems.add(new BasicNameValuePair("contacts",
						et_meeting_linkname.getText().toString()));// 联系人
				parems.add(new BasicNameValuePair("contactPhone",
						et_meeting_link_tel.getText().toString()));// 联系人电话
				// A blank overseas city is sent as an empty string rather than as its raw text.
				parems.add(new BasicNameValuePair("abroad",
						StringUtil.isBlank(et_meeting_out_city.getText()
								.toString()) ? "" : et_meeting_out_city
								.getText().toString()));// 境外城市
				// The dialog is shown before the thread starts, and handleMessage above closes it.
				// The handler passed to NetWorkPostThread is the one that acts only on what 0x123.
				showProgressDialog();
				new Thread(new NetWorkPostThread("mail", handler, parems))
						.start();
			}

			break;
		// These three cases can only run while a popup is open, because their listeners are set
		// only when it opens; popupWindow is therefore the one being shown.
		case R.id.tv_money_0:
			tv_meeting_money.setText("0-5,000");
			popupWindow.dismiss();
			break;
		case R.id.tv_money_5000:
			tv_meeting_money.setText("5,000-10,000");
			popupWindow.dismiss();
			break;
		case R.id.tv_money_10000:
			tv_meeting_money.setText("10,000-20,000");
			popupWindow.dismiss();
			break;

		default:
			break;
		}

	}

}
