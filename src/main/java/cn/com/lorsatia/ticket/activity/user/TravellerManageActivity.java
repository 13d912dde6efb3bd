/*
 * Lists the cached frequent passengers as "name/English name" rows. A long press asks for
 * confirmation and sends passInfo/deletePassInfo with that passenger's sid, and on success the row
 * is removed from the list and the adapter is rebuilt. The add button opens AddTravellerActivity
 * for a result. On return, onActivityResult reloads the list from CacheUtil and passes the result
 * code and data on to this screen's own caller.
 */
package cn.com.lorsatia.ticket.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.entity.booking.DeletePassangerResBean;
import cn.com.lorsatia.ticket.entity.booking.PassangerBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 管理常旅客页面
 */

public class TravellerManageActivity extends BaseActivity {

	private ListView passengerslistview;
	/**
	 * Row positions in the ListView match indexes in this list, because setPassengersListAdapter
	 * builds rows from it in order.
	 */
	private List<PassangerBean> passengers;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(TravellerManageActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traveller_manage);
		// Prepares ThreadUtil before any delete request on this screen is submitted.
		ThreadUtil.initExecutorService();
		ExitApplication.getInstance().addActivity(TravellerManageActivity.this);
		passengerslistview = (ListView)findViewById(R.id.passengerslv);

		passengers = CacheUtil.getPassengerList();
		Log.e("乘客列表", passengers.toString());
		setPassengersListAdapter(passengers);
		
		passengerslistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				 
				AlertDialog.Builder builder = new AlertDialog.Builder(TravellerManageActivity.this);
			     builder.setTitle("请选择操作~！");  
			     builder.setMessage("亲~！真的要删除么~！！");  
			     builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
			      @Override
			      public void onClick(DialogInterface arg0, int arg2) {  
			    		 	Handler handler = new Handler(){ 
			    		 	   
								@Override
								public void handleMessage(Message msg) {  
									cancleProgressDialog();

									if(msg.what== 291){
										String result = (String)msg.obj;

										if(JacksonMapper.getResultCode(result).equals("true")){
											Log.e("添加乘客返回的json", ""+result);
											// Removes by the position captured at the long press.
											// For example, deleting row 2 removes index 2 here,
											// and the adapter is rebuilt from the shortened list.
											passengers.remove(position);
											setPassengersListAdapter(passengers);
										}else{
											showErrorInfo(result,false);
										}
									}
								};
							}; 

							// Shown after the handler is built and before submit; the handler
							// cancels it for any message, not only 291.
							showProgressDialog();

							DeletePassangerResBean passangerResBean = new DeletePassangerResBean();
							// The sid of the pressed row is the only value sent to identify the
							// passenger to delete.
							passangerResBean.setSid(passengers.get(position).getSid());

							String deletePassangerReq = passangerResBean.toString();
							String deletePassangerValueStr = passangerResBean.getValueStr();
							ThreadUtil.submit(new NetWorkThread("passInfo/deletePassInfo",handler, deletePassangerReq,deletePassangerValueStr));//删除常旅客
			      }  
			     });  
			     builder.setNegativeButton("取消", null);  
			     builder.create().show();  
				// Returning true consumes the long press, so no normal item click follows it.
				return true;
			}
		});
	}
	
	/**
	 * 添加常旅客按钮
	 * @param view
	 */
	public void addTraveller(View view){
		Intent intent = new Intent(TravellerManageActivity.this,AddTravellerActivity.class);
		startActivityForResult(intent,1);
		
	}

	public ListView getPassengerslistview() {
		return passengerslistview;
	}

	public void setPassengerslistview(ListView passengerslistview) {
		this.passengerslistview = passengerslistview;
	}


	public List<PassangerBean> getPassengers() {
		return passengers;
	}

	public void setPassengers(List<PassangerBean> passengers) {
		// Replacing the list does not rebuild the adapter; setPassengersListAdapter must be called
		// for the ListView to show it.
		this.passengers = passengers;
	}


	/**
	 * 配置乘客列表Adapter
	 * @param list
	 */
	private void setPassengersListAdapter(List<PassangerBean> list){
		List<String> passangers = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			String passName = list.get(i).getPassName();
			String passNameen = list.get(i).getPassNameen();
			// For example, passName "张三" and passNameen "ZHANGSAN" give the row "张三/ZHANGSAN".
			passangers.add(passName+"/"+passNameen);
		} 

		ArrayAdapter<String> passengersListAdapter = new ArrayAdapter<String>(TravellerManageActivity.this,android.R.layout.simple_list_item_activated_1,passangers);
		passengerslistview.setAdapter(passengersListAdapter);
	}

	/**
	 * 接收添加乘机人页面传递过来的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every return from AddTravellerActivity, canceled or not, is forwarded to this screen's
		// caller, and the list is reloaded from the cache.
		TravellerManageActivity.this.setResult(resultCode, data);
		passengers = CacheUtil.getPassengerList();
		setPassengersListAdapter(passengers);
		// Only code 1, set by AddTravellerActivity on success, shows the toast; a canceled return
		// just refreshes the list.
		if(resultCode == 1){
			Toast.makeText(TravellerManageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
		}
	}



}
