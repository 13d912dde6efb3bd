/*
 * Order management hub. Each public method that takes a View, the signature used by layout click
 * handlers, starts one screen: domestic search, unpaid search, international search, unpaid
 * international search, or the home screen. The activity registers itself with ExitApplication in
 * onCreate and removes itself in onDestroy. Back presses and goBack both call the base exit()
 * instead of the default back behaviour.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.ticket.activity.system.SysMianActivity;

import net.lorsatia.R;

/**
 * 
 * <p>订单管理</p>
 */
public class OrderManagerActivity extends BaseActivity {
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_ordermanager);
		ExitApplication.getInstance().addActivity(this);
	}
	
	/**
	 * 国内机票订单查询
	 */
	public void orderSearch(View view){
		Intent intent=new Intent(this,OrderSearchIndexActivity.class);
		this.startActivity(intent);
	}
	/**
	 * 未支付订单查询
	 */
	public void unPayOrderSearch(View view){
		Intent intent=new Intent(this,UnPayOrderSearchActivity.class);
		this.startActivity(intent);
	}
	/**
	 * 国际机票订单查询
	 */
	public void orderSearchGuoJi(View view){
		Intent intent=new Intent(this,OrderGuoJiSearchIndexActivity.class);
		this.startActivity(intent);
	}
	/**
	 * 国际机票未支付订单查询
	 */
	public void unPayOrderSearchGuoJi(View view){
		Intent intent=new Intent(this,UnPayOrderGuoJiSearchIndexActivity.class);
		this.startActivity(intent);
	}
	public void goHomepage(View view){
		// Starts the home screen without finishing this one.
		Intent intent=new Intent(this,SysMianActivity.class);
		this.startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through BaseActivity.exit() rather than the default finish, so the default
		// return to the previous screen does not run.
		super.exit();
	}

	@Override
	public void goBack(View view) {
		onBackPressed();
	}

}
