/*
 * Shows the chosen flight and cabin, collects up to nine passengers and submits the ticket order.
 * onCreate reads the flight, the cabin, the date and the city names from the intent extras and
 * fills the header views. Passengers come back from ChoosePassengerActivity through
 * onActivityResult, either one at a time (resultCode 0) or as a group (resultCode 11). They are
 * kept in passengerList, which also backs the list adapter. nextBtn builds an OrderRootBean from
 * the flight, cabin and passengers and sends it on the thread pool through NetWorkThread; its
 * Handler opens OrderPayActivity when the reply reports success.
 */
package cn.com.lorsatia.ticket.activity.booking;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.CollectionUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.activity.order.OrderPayActivity;
import cn.com.lorsatia.ticket.adapter.AddLinkManAdapter;
import cn.com.lorsatia.ticket.entity.booking.FlightInfo;
import cn.com.lorsatia.ticket.entity.booking.FlightSearchResT;
import cn.com.lorsatia.ticket.entity.booking.OrderRootBean;
import cn.com.lorsatia.ticket.entity.booking.PassangerBean;
import cn.com.lorsatia.ticket.entity.booking.PassenegrForAddOrderBean;
import cn.com.lorsatia.ticket.entity.booking.PassengerForOrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 添加联系人
 * 
 */
public class AddlinkmanActivity extends BaseActivity {

	/**
	 * A new Handler is created on each nextBtn call, so the network reply is handled on the main
	 * thread.
	 */
	Handler handler;
	private TextView offdateString;
	private TextView orgcity;
	private TextView dstcity;
	private TextView flightno;
	private TextView plantype;
	private TextView dpttime;
	private TextView arrtime;
	private TextView code;
	private TextView price;
	private TextView airportfee;

	/**
	 * Filled from a successful order reply and handed to the payment screen.
	 */
	private OrderBean orderBean;

	private Button nextBtn;

	private TextView carrier;
	/**
	 * The selected cabin from the "flightInfo" extra; it supplies the cabin code, ticket price,
	 * policy note and policy id.
	 */
	private FlightInfo cabin;
	FlightSearchResT flightSearchResT;

	// 政策
	private TextView policyText;

	private ListView linkManListView;
	/**
	 * Stays null until the first passenger comes back. The adapter, the delete dialog and the
	 * order builder all share this list.
	 */
	private List<PassangerBean> passengerList;
	private AddLinkManAdapter addLinkManAdapter;

	private View line_list;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 关闭Activity时移除出栈
		ExitApplication.getInstance().removeActivity(this);
	}

	/**
	 * Puts a colon after the first two characters, so "0830" becomes "08:30"; a string shorter
	 * than two characters throws StringIndexOutOfBoundsException.
	 */
	private String getTime(String time) {
		String result = time.substring(0, 2) + ":" + time.substring(2);
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_sd_addlinkman);
		// 进入Activity时添加到栈
		ExitApplication.getInstance().addActivity(this);
		// The views must be bound before the extras are written into them below.
		initView();
		Bundle bundle = getIntent().getExtras();
		// If a key is missing, its value is null and the calls further down throw a
		// NullPointerException.
		flightSearchResT = (FlightSearchResT) bundle.get("flightSearchResT");
		cabin = (FlightInfo) bundle.get("flightInfo");
		
		// 放置飞机始发地与目的地名称
		String offdate = (String) bundle.get("offdate");
		String orgcity = (String) bundle.get("orgcity");
		String dstcity = (String) bundle.get("dstcity");
		offdateString.setText(offdate);
		this.orgcity.setText(orgcity);
		this.dstcity.setText(dstcity);

		dpttime.setText(getTime(flightSearchResT.getOffTime()));
		arrtime.setText(getTime(flightSearchResT.getDownTime()));
		flightno.setText(flightSearchResT.getFlightNo());
		plantype.setText(flightSearchResT.getFlightType());
		code.setText(cabin.getCabin());

		price.setText(cabin.getTicketPrice().toString());
		// The displayed airport fee is the build fee plus the oil fee, so 50 and 20 show as "70".
		airportfee.setText(flightSearchResT.getBuildFee().add(flightSearchResT.getOilFee())+"");
		carrier.setText(flightSearchResT.getAirCom());
		policyText.setText(cabin.getPolicyNote());
		//添加长按删除乘机人
		linkManListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int id, long arg3) {
				AlertDialog.Builder builder=new AlertDialog.Builder(AddlinkmanActivity.this);
				builder.setTitle("请选择操作~！");
				builder.setMessage("亲~！真的要删除么~！！");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg2) {
						passengerList.remove(id);
						// A fresh adapter is set after each removal, so the list view shows the
						// shortened list.
						addLinkManAdapter = new AddLinkManAdapter(AddlinkmanActivity.this, passengerList);
						linkManListView.setAdapter(addLinkManAdapter);
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				// Returning true consumes the long press, so no normal item click follows it.
				return true;
			}
		});

	}

	private void initView() {
		offdateString = (TextView) findViewById(R.id.offdateTview);
		orgcity = (TextView) findViewById(R.id.orgcityTview);
		dstcity = (TextView) findViewById(R.id.dstcityTview);
		dpttime = (TextView) findViewById(R.id.dpttime);
		arrtime = (TextView) findViewById(R.id.arrtime);
		flightno = (TextView) findViewById(R.id.flightno);
		policyText = (TextView) findViewById(R.id.policyText);
		linkManListView = (ListView) findViewById(R.id.linkManList);
		plantype = (TextView) findViewById(R.id.plantype);
		code = (TextView) findViewById(R.id.code);
		price = (TextView) findViewById(R.id.price);
		airportfee = (TextView) findViewById(R.id.airportfee);
		carrier = (TextView) findViewById(R.id.carrier);
		nextBtn = (Button) findViewById(R.id.nextBtn);
		line_list = findViewById(R.id.line_list);
	}

	/**
	 * Request code 0 is not checked when the result comes back; onActivityResult tells results
	 * apart by resultCode.
	 */
	public void chooselinkMan(View view) {
		
		line_list.setVisibility(View.VISIBLE);
		Intent intent = new Intent(this, ChoosePassengerActivity.class);
		startActivityForResult(intent, 0);
		
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null intent, such as when the picker is closed without a choice, leaves the list
		// unchanged.
		if (data != null) {
			// 返回单个乘机人
			if (resultCode == 0) {
				PassangerBean passenger = (PassangerBean) data.getExtras().get(
						"passenger");
				if (passengerList == null) {
					passengerList = new ArrayList<PassangerBean>();
				}
				// Adding stops once nine passengers are held. Because a single add is refused at
				// nine, this path never takes the list past nine.
				if (passengerList.size() != 9) {
					for (int i = 0; i < passengerList.size(); i++) {
						// Duplicates are detected by certificate number; on a match the method
						// returns before the adapter is rebuilt.
						if (passenger.getCertno().equals(
								passengerList.get(i).getCertno())) {
							Toast.makeText(AddlinkmanActivity.this,
									"亲~~！！乘机人不可重复哦！！！ ", Toast.LENGTH_SHORT)
									.show();
							return;
						}
					}
					passengerList.add(passenger);
				} else {
					Toast.makeText(AddlinkmanActivity.this,
							"亲~~！！乘机人一次最多只可以添加9个人哦！！！ ", Toast.LENGTH_SHORT)
							.show();
				}
				// The adapter is rebuilt even when the cap refused the add, so the view always
				// reflects passengerList.
				AddLinkManAdapter addLinkManAdapter = new AddLinkManAdapter(
						AddlinkmanActivity.this, passengerList);
				linkManListView.setAdapter(addLinkManAdapter);
			}
			// 返回一组乘机人
			else if (resultCode == 11) {
				PassenegrForAddOrderBean addOrderBean = (PassenegrForAddOrderBean) data
						.getExtras().get("passengerList");
				List<PassangerBean> passangerBeans = addOrderBean
						.getPassangerBeans();
				if (passengerList == null) {
					passengerList = new ArrayList<PassangerBean>();
				}
				// A group is accepted only whole: 7 held plus 3 returned makes 10 and is refused,
				// while 7 plus 2 makes 9 and is added.
				if (passengerList.size() != 9
						&& passengerList.size() + passangerBeans.size() <= 9) {
					for (int i = 0; i < passengerList.size(); i++) {
						for (int j = 0; j < passangerBeans.size(); j++) {
							// Every returned passenger is compared with every held one, and a
							// single match rejects the whole group.
							if (passangerBeans.get(j).getCertno()
									.equals(passengerList.get(i).getCertno())) {
								Toast.makeText(AddlinkmanActivity.this,
										"亲~~！！乘机人不可重复哦！！！ ",
										Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}
					passengerList.addAll(passangerBeans);
				} else {
					Toast.makeText(AddlinkmanActivity.this,
							"亲~~！！乘机人一次最多只可以添加9个人哦！！！ ", Toast.LENGTH_SHORT)
							.show();
				}

				AddLinkManAdapter addLinkManAdapter = new AddLinkManAdapter(
						AddlinkmanActivity.this, passengerList);
				linkManListView.setAdapter(addLinkManAdapter);
			}

		}

	}

	@SuppressLint("HandlerLeak")
	public void nextBtn(View view) {

		// The button is disabled at once so that repeated taps cannot send duplicate orders;
		// handleMessage and onResume enable it again.
		nextBtn.setClickable(false);

		if (CollectionUtil.isEmpty(passengerList)) {
			Toast.makeText(AddlinkmanActivity.this, "亲~~！！乘机人不能为空哦！！！ ",
					Toast.LENGTH_SHORT).show();
			return;
		}
		showProgressDialog();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				nextBtn.setClickable(true);
				cancleProgressDialog();
				// Only messages with what equal to 291 are parsed; any other message still
				// re-enables the button and closes the progress dialog.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					String resultCode = JacksonMapper.getResultCode(result);
					// The server's result code comes back as text, and only the string "true"
					// counts as success.
					if (resultCode.equals("true")) {
						orderBean = JacksonMapper.orderJson2ObjectForAddOrder(
								result, OrderBean.class);

						// 跳转到支付
						if (orderBean != null) {
							Intent intent = new Intent(AddlinkmanActivity.this,
									OrderPayActivity.class);
							intent.putExtra("orderBean", orderBean);
							intent.putExtra("flag",false);
							startActivity(intent);
							// Finishing here takes this screen off the back stack, so leaving the
							// payment screen does not return to it.
							AddlinkmanActivity.this.finish();
						}

					} else {
						showErrorInfo(result, false);
					}
				}

			}
		};

		// Names are joined with commas and no trailing comma, so passengers A and B give "A,B".
		String passengersName = "";
		for (int i = 0; i < passengerList.size(); i++) {
			if (i == passengerList.size() - 1) {
				passengersName = passengersName
						+ passengerList.get(i).getPassName();
			} else {
				passengersName = passengersName
						+ passengerList.get(i).getPassName() + ",";
			}
		}

		OrderRootBean orderRootBean = new OrderRootBean();
		// The user id sent to the server is the cached user's userName.
		orderRootBean.setUserId(CacheUtil.getUserInfo(this).getUserName());
		orderRootBean.setBunklevel(cabin.getCabin());
		orderRootBean.setFlightNo(flightSearchResT.getFlightNo());

		orderRootBean.setTakeoffLocus(flightSearchResT.getFromCity());
		orderRootBean.setArriveLocus(flightSearchResT.getToCity());
		orderRootBean.setSelPCount(passengerList.size() + "");

		ArrayList<PassengerForOrderBean> passOrderList = new ArrayList<PassengerForOrderBean>();

		for (int i = 0; i < passengerList.size(); i++) {
			PassengerForOrderBean forOrderBean = new PassengerForOrderBean();
			forOrderBean.setpName(passengerList.get(i).getPassName());
			forOrderBean.setpCertificateNo(passengerList.get(i).getCertno());
			// Every passenger is sent with the same certificate type, "1".
			forOrderBean.setpCertificateType("1");
			passOrderList.add(forOrderBean);
		}
		orderRootBean.setPassenger(passOrderList);
		// The takeoff time sent is the date text shown on screen, which came from the "offdate"
		// extra.
		orderRootBean.setTakeoffTime(offdateString.getText().toString());
		orderRootBean.setOffStamp(flightSearchResT.getOffTime());
		orderRootBean.setDownTime(flightSearchResT.getDownTime());
		orderRootBean.setFlightModel(flightSearchResT.getFlightType());
		orderRootBean.setTicketprice(cabin.getTicketPrice()+"");
		orderRootBean.setDrometax(flightSearchResT.getBuildFee()+"");
		orderRootBean.setFueltax(flightSearchResT.getOilFee()+"");
		orderRootBean.setAirCom(flightSearchResT.getAirCom());

		orderRootBean.setOrderModeFlag("0");

		orderRootBean.setOrderTypeFlag("0");

		orderRootBean.setPassengersName(passengersName);

		// 添加政策ID
		orderRootBean.setPolicyId(cabin.getPolicyId() == null ? ""
				: cabin.getPolicyId());

		Log.e("政策ID",
				cabin.getPolicyId() == null ? "" : cabin.getPolicyId() + "");

		// The request text and the value string both come from orderRootBean and are posted to
		// "app/policyChooseUI"; the reply comes back through handler.
		String orderRootBeanReqStr = orderRootBean.toString();
		String valueStr = orderRootBean.getValueStr();
		ThreadUtil.submit(new NetWorkThread("app/policyChooseUI", handler,
				orderRootBeanReqStr, valueStr));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Enables the button again each time the screen returns to the foreground, including after
		// the passenger picker closes.
		nextBtn.setClickable(true);

	}
}
