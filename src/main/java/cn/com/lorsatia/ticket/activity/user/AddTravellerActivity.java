/*
 * Form for adding a frequent passenger. confirmBtn checks the name and certificate number locally,
 * sends a passInfo/add request with the company ID, and on success adds the returned passenger to
 * CacheUtil. It then finishes with result code 1 and a "passenger" extra, which
 * TravellerManageActivity checks in onActivityResult. The cancel button clears both fields and
 * finishes without setting a result.
 */
package cn.com.lorsatia.ticket.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.entity.booking.PassangerReqBean;
import cn.com.lorsatia.ticket.entity.booking.PassangerResBean;

import net.lorsatia.R;

/**
 * 添加常旅客页面
 *
 */

public class AddTravellerActivity extends BaseActivity {

	private EditText passName,certificateNo;
	/**
	 * Hold the values read at the last confirm tap; the handler does not reread the fields.
	 */
	private String passNameString,certificateNoString;
	private PassangerReqBean passangerReqBean;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(AddTravellerActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_addtraveller);
		ExitApplication.getInstance().addActivity(AddTravellerActivity.this);
		passName = (EditText) findViewById(R.id.passName);
		certificateNo = (EditText) findViewById(R.id.certificateNo);
	}
    
	/**
	 * 确定按钮
	 * @param view
	 */
	@SuppressLint("HandlerLeak")
	public void confirmBtn(View view){
		passNameString = passName.getText().toString();
		certificateNoString = certificateNo.getText().toString();
		// The checks run in order, and the first failure shows a toast and returns before any
		// dialog or request. For example, a 17-character number is reported by the length check,
		// even if it contains symbols.
		if(StringUtil.isBlank(passNameString) || StringUtil.isBlank(certificateNoString)){
			Toast.makeText(AddTravellerActivity.this, "常旅客姓名或证件号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if(passNameString.length()>30){
			Toast.makeText(AddTravellerActivity.this, "常旅客姓名不能超过30位", Toast.LENGTH_SHORT).show();
			return;
		}
		if(certificateNoString.length()!=18){
			Toast.makeText(AddTravellerActivity.this, "常旅客证件号只能为18位", Toast.LENGTH_SHORT).show();
			return;
		}
		// The range 一-龥 covers the common CJK ideographs, so only Chinese characters and Latin
		// letters pass. "Li Lei" fails because of the space, and "李3" fails because of the digit.
		if(!passNameString.matches("[A-Za-z一-龥]+")){
			Toast.makeText(AddTravellerActivity.this, "常旅客姓名只能为汉字和字母", Toast.LENGTH_SHORT).show();
			return;
		}
		if(!certificateNoString.matches("[A-Za-z0-9]+")){
			Toast.makeText(AddTravellerActivity.this, "常旅客证件号只能为数字和字母", Toast.LENGTH_SHORT).show();
			return;
		}
		// The dialog is cancelled in the handler only when msg.what is 291.
		showProgressDialog();
		Handler handler = new Handler(){ 
			@Override
			public void handleMessage(Message msg) {  
				if(msg.what== 291){	
					cancleProgressDialog();
					String result = (String)msg.obj;
					if(JacksonMapper.getResultCode(result).equals("true")){
						// If parsing yields null, nothing further happens: the screen stays open
						// with no message.
						passangerReqBean = JacksonMapper.json2Object(result,PassangerReqBean.class);
						if(passangerReqBean != null){
							//添加成功后刷新缓存中的常旅客列表并返回结果
							CacheUtil.addPassenger(passangerReqBean.getPassInfo());
							Intent intent = new Intent();
							
							intent.putExtra("passenger", passangerReqBean.getPassInfo());
							// Result code 1 is the value TravellerManageActivity tests to show its
							// success toast.
							AddTravellerActivity.this.setResult(1,intent);
							AddTravellerActivity.this.finish();
						}
					}else{
						showErrorInfo(result,false);
					}
				}
			};}; 
			
		// The request carries the certificate number, the name and the company ID from the cached
		// user info.
		PassangerResBean passangerResBean = new PassangerResBean();
		passangerResBean.setCertno(certificateNoString);
		passangerResBean.setPassName(passNameString);
		passangerResBean.setComID(CacheUtil.getUserInfo(AddTravellerActivity.this).getComID());
		
		String addPassangerReq = passangerResBean.toString();
		String addPassangerValueStr = passangerResBean.getValueStr();
		ThreadUtil.submit(new NetWorkThread("passInfo/add",handler, addPassangerReq,addPassangerValueStr));//添加常旅客
	}

	
	/**
	 * 取消按钮，清空输入控件的值，直接回退到上一个管理页面
	 * @param view
	 */
	public void removeBtn(View view){
		// The fields are cleared before finish, and no setResult is called, so the caller receives
		// the default canceled result.
		passName.setText("");
		certificateNo.setText("");
		finish();
	}

}
