/*
 * Settings tab screen registered with ExitApplication for its lifetime. Each public method that
 * takes a View starts one screen: about, personal information, home, password change or traveller
 * management. Back and goBack both run BaseActivity's exit instead of only closing this tab.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.ticket.activity.user.TravellerManageActivity;

import net.lorsatia.R;

public class SetMessageActivity extends BaseActivity {

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_settings);
		ExitApplication.getInstance().addActivity(this);
	}

	public void clickAbout(View v) {
		Intent i = new Intent(this, AboutZhongYiActivity.class);
		this.startActivity(i);
	}

	/**
	 * 修改个人信息
	 * 
	 * @param v
	 */
	public void clickRevisepersonalInformation(View v) {
		Intent i = new Intent(this, RevisepersonalInformationActivity.class);
		this.startActivity(i);
	}

	public void goHomepage(View v) {
		Intent i = new Intent(this, SysMianActivity.class);
		this.startActivity(i);
	}

	/**
	 * 修改密码
	 * 
	 * @param v
	 */
	public void RevisePasswordClick(View v) {
		Intent i = new Intent(this, RevisePasswordActivity.class);
		this.startActivity(i);
	}

	/**
	 * 常用旅客管理
	 * 
	 * @param v
	 */
	public void clickTraveller(View v) {
		Intent i = new Intent(this, TravellerManageActivity.class);
		this.startActivity(i);
	}

	@Override
	public void onBackPressed() {
		// super.exit() replaces the default back handling, so back on this tab runs BaseActivity's
		// exit path. goBack routes through here so that both act the same.
		super.exit();
	}

	@Override
	public void goBack(View v) {
		onBackPressed();
	}
}
