/*
 * Holds one button that opens the meeting message write screen and then closes this one. The
 * button is looked up in initView and only afterwards given its click listener, and the screen
 * stays registered with ExitApplication while it is alive.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;

import net.lorsatia.R;

/**
 * 去开会Activity
 *
 */
public class GoToMeetingActivity extends BaseActivity implements View.OnClickListener {
	private Button bt_message_write; //消息编写按钮
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting);//加载Layout
		ExitApplication.getInstance().addActivity(this);
		
		initView();//初始化数据
		
		// Order matters: setListener uses the button that initView looked up.
		setListener();//监听设置
	}
	
	
	/**
	 * 设置监听
	 */
	private void setListener() {
		bt_message_write.setOnClickListener(this);
		
	}

	/**
	 * 初始化
	 */
	private void initView() {
		
		bt_message_write = (Button) findViewById(R.id.bt_message_write);//消息编写按钮
		
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_message_write:
			Intent intent = new Intent(GoToMeetingActivity.this,MeetingMessageWriteActivity.class);
			startActivity(intent);
			// Finishing here takes this screen off the back stack, so going back from the write
			// screen skips it.
			finish();
			break;

		default:
			break;
		}
		
	}


}
