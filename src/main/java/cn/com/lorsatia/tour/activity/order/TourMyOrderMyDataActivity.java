/*
 * Loads the company profile for the cached user's company id and shows it in six text fields.
 * getDatas starts a plain Thread running NetWorkThreadForTour against userinfo. Its reply is
 * handled by the handler built in initView, so initView must run first. The handler fills the
 * fields from the first account in the reply.
 */
package cn.com.lorsatia.tour.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.tour.entity.line.TourUserInfoReqBean;
import cn.com.lorsatia.tour.entity.line.TourUserInfoResBean;
import cn.com.lorsatia.tour.entity.line.UserAccountJson;

import net.lorsatia.R;

/**
 * 
 * 类型：TourMyOrderMyDataActivity    <br>
 * 功能：    我的资料查询  <br>
 */
public class TourMyOrderMyDataActivity extends BaseActivity{
	
	/**
	 * Contact name, mobile, QQ, company name, address and business scope, all filled from one
	 * UserAccountJson.
	 */
	private TextView tv_tour_link_name, tv_tour_link_no, tv_tour_link_qq,
			tv_tour_compny_name, tv_tour_compny_add, tv_tour_shop_area;
	private Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_my_data);
		ExitApplication.getInstance().addActivity(this);
		initView();
		getDatas();
	}
	
	private void initView(){
		tv_tour_link_name = (TextView)findViewById(R.id.tv_tour_link_name);
		tv_tour_link_no = (TextView)findViewById(R.id.tv_tour_link_no);
		tv_tour_link_qq = (TextView)findViewById(R.id.tv_tour_link_qq);
		tv_tour_compny_name = (TextView)findViewById(R.id.tv_tour_compny_name);
		tv_tour_compny_add = (TextView)findViewById(R.id.tv_tour_compny_add);
		tv_tour_shop_area = (TextView)findViewById(R.id.tv_tour_shop_area);
		
		// Created on the main thread, so handleMessage can update the text views directly.
		handler = new Handler(){
			
			private TourUserInfoResBean infoResBean;
			@Override
			public void handleMessage(Message msg) {
				// The progress dialog closes for every message, including blank or unsuccessful
				// replies.
				cancleProgressDialog();
				if(msg.what == 291){
					String resultStr= (String) msg.obj;
					if(!StringUtil.isBlank(resultStr)){
						Log.e("login data", resultStr);
						if(JacksonMapper.getResultCode(resultStr).equals("true")){
							infoResBean = JacksonMapper.json2Object(resultStr, TourUserInfoResBean.class);
							// A null or empty account list counts as a failed fetch; otherwise
							// only the first account is shown, so with three accounts only index 0
							// is used.
							if(infoResBean.getUserAccountList() == null || infoResBean.getUserAccountList().size() == 0){
								Toast.makeText(TourMyOrderMyDataActivity.this, "信息获取失败", Toast.LENGTH_SHORT).show();
							}else{
								UserAccountJson userAccountJson = infoResBean.getUserAccountList().get(0);
								tv_tour_link_name.setText(userAccountJson.getLinkman());
								tv_tour_link_no.setText(userAccountJson.getMoblie());
								tv_tour_link_qq.setText(userAccountJson.getQqno());
								tv_tour_compny_name.setText(userAccountJson.getComname());
								tv_tour_compny_add.setText(userAccountJson.getComaddr());
								tv_tour_shop_area.setText(userAccountJson.getBusinessScope());
							}
						}else{
							showErrorInfo(resultStr, false);
						}
					}
					
				}
				}
			};
	}

	private void getDatas() {
		showProgressDialog();
		String jsonParams;
		String valueStr;
		TourUserInfoReqBean infoReqBean = new TourUserInfoReqBean();
		// The request is keyed by the cached user's company id rather than by the user name.
		infoReqBean.setComid(CacheUtil.getUserInfoForTour(this).getComID());
		jsonParams = infoReqBean.toString();
		valueStr = infoReqBean.getValueStr();
		// Unlike the collection list screen, this starts a new Thread directly instead of going
		// through ThreadUtil.
		Thread thread = new Thread(new NetWorkThreadForTour("userinfo", handler, jsonParams, valueStr));
		thread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaves the ExitApplication list it joined in onCreate.
		ExitApplication.getInstance().removeActivity(this);
	}
	
}
