/*
 * Shows an order's number and its log entries, both taken from the TourOrderDesResBean in the
 * launching intent. getDatas stores the bean first, because initView reads it to set the order
 * number and to build the adapter over getLoglist.
 */
package cn.com.lorsatia.tour.activity.order;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.tour.adapter.mine.TourMyOrderStatusDesAdapter;
import cn.com.lorsatia.tour.entity.order.TourOrderDesResBean;

import net.lorsatia.R;

/**
 * 
 *  类型：TourMyOrderStatusDesActivity<br>
 * 功能：订单状态详情<br>
 * 包: cn.com.lorsatia.tour.activity.order <br>
 */
public class TourMyOrderStatusDesActivity extends BaseActivity {

	
	private TextView tv_tour_order_status_des_orderno; //订单号
	private ListView lv_tour_order_status_des_tk;   //订单状态详情的listview
	private TourMyOrderStatusDesAdapter adapter;   //订单状态详情的适配器
	private TourOrderDesResBean tourOrderDesResBean;   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_status_des);
		ExitApplication.getInstance().addActivity(this);
		// Runs before initView, which would otherwise read a null tourOrderDesResBean.
		getDatas();
		initView();

		setListener();

		
	}
	
	
	/**
	 *  方法名：initView<br>
	 *  功能：初始化控件<br>
	 */
	private void initView() {

		tv_tour_order_status_des_orderno = (TextView)findViewById(R.id.tv_tour_order_status_des_orderno);
		lv_tour_order_status_des_tk = (ListView)findViewById(R.id.lv_tour_order_status_des_tk);
		tv_tour_order_status_des_orderno.setText(tourOrderDesResBean.getOrder().getOrderno());
		
		adapter = new TourMyOrderStatusDesAdapter(tourOrderDesResBean.getLoglist(), this);
		lv_tour_order_status_des_tk.setAdapter(adapter);
		
	}



	/**
	 * 方法名：setListener<br>
	 * 功能：初始化监听事件<br>
	 */
	private void setListener() {


		

	}
	
	/**
	 * 方法名：getDatas<br>
	 * 功能：初始化获取intent信息<br>
	 */
	private void getDatas() {
		// The intent must carry extras with a TourOrderDesResBean under tourOrderDesResBean; this
		// screen loads nothing else.
		tourOrderDesResBean = (TourOrderDesResBean) getIntent().getExtras().get("tourOrderDesResBean");
	
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaves the ExitApplication list it joined in onCreate.
		ExitApplication.getInstance().removeActivity(this);
	}

}
