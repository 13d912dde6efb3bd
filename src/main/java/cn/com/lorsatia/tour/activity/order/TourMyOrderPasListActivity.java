/*
 * Lists the people on an order that arrives through the intent, with the buyer first and then each
 * passenger. getDatas reads the order and builds beans, and initView then hands beans to the
 * adapter, so this order of calls in onCreate is required.
 */
package cn.com.lorsatia.tour.activity.order;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.tour.adapter.mine.TourMyOrderPasListAdapter;
import cn.com.lorsatia.tour.entity.order.TourOrderDesResBean;
import cn.com.lorsatia.tour.entity.order.TourPasListBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 
 * 类型:TourMyOrderPasListActivity <br>
 * 功能:搜索名单 <br>
 */
public class TourMyOrderPasListActivity extends BaseActivity {

	
	private ListView lv_pas_list;
	private TourMyOrderPasListAdapter  adapter;
	private List<TourPasListBean>beans;
	private TourOrderDesResBean tourOrderDesResBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_pas_list);
		ExitApplication.getInstance().addActivity(this);
		// Must come before initView, which passes beans to the adapter.
		getDatas();
		initView();

		setListener();

		
	}
	
	
	/**
	 * 初始化控件(在onCreate方法中)<br>
	 */
	private void initView() {

		lv_pas_list = (ListView)findViewById(R.id.lv_pas_list);
		
		adapter = new TourMyOrderPasListAdapter(beans, this);
		lv_pas_list.setAdapter(adapter);	
	}



	/**
	 * 初始化监听事件(在onCreate方法中)<br>
	 */
	private void setListener() {


		

	}
	
	/**
	 * 
	 * 方法名:getDatas <br>
	 * 功能:获取初始化数据<br>
	 */
	private void getDatas() {
		beans = new ArrayList<TourPasListBean>();
		// Expects the extra tourOrderDesResBean to hold a TourOrderDesResBean; the cast fails
		// otherwise.
		tourOrderDesResBean = (TourOrderDesResBean) getIntent().getExtras().get("tourOrderDesResBean");
		TourPasListBean bean;
		// The buyer row uses the buyer's mobile for both certcode and contactno, so a buyer with
		// one mobile shows that number twice.
		bean = new TourPasListBean();
		bean.setPassname(tourOrderDesResBean.getOrder().getBuylinkman());
		bean.setCertcode(tourOrderDesResBean.getOrder().getBuymobile());
		bean.setContactno(tourOrderDesResBean.getOrder().getBuymobile());
		beans.add(bean);
		// Passengers follow the buyer, so the list has one row more than getPassInfos.
		beans.addAll(tourOrderDesResBean.getPassInfos());
		
		
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

}
