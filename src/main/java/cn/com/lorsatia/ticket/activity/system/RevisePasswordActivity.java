/*
 * Checks the old, new and repeated password typed on this screen, then sends a user/updatePassword
 * request on a background thread and handles the reply on the main thread. onCreate binds the
 * three input fields, so it must run before the revisePassword click handler can read them. The
 * reply handler always closes the progress dialog first. It finishes the screen only when the
 * result code is "true"; any other code goes to showErrorInfo.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.annotation.SuppressLint;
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
import cn.com.lorsatia.ticket.entity.user.RevisePasswordReqBean;

import net.lorsatia.R;

/**
 * 修改密码页面
 */
public class RevisePasswordActivity extends BaseActivity {

	private EditText oldPassword, newPassword, repeatPassword;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revise_password);
		ExitApplication.getInstance().addActivity(this);
		oldPassword = (EditText) findViewById(R.id.et_old_password);
		newPassword = (EditText) findViewById(R.id.et_new_password);
		repeatPassword = (EditText) findViewById(R.id.et_repeat_password);
	}

	/**
	 * 确定按钮
	 */
	@SuppressLint("HandlerLeak")
	public void revisePassword(View view) {
		String oldString = oldPassword.getText().toString();
		String newString = newPassword.getText().toString();
		if (StringUtil.isBlank(oldString)) {
			Toast.makeText(this, "原密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (StringUtil.isBlank(newString)) {
			Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// The repeat field is compared with an exact equals, so a stray space in either field
		// counts as a mismatch.
		if (!newString.equals(repeatPassword.getText().toString())) {
			Toast.makeText(this, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		showProgressDialog();
		// A new Handler is built on each click on the UI thread, so handleMessage runs there and
		// may touch views and toasts.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				cancleProgressDialog();
				// Messages with any other what value only close the dialog and are otherwise
				// ignored.
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (JacksonMapper.getResultCode(result).equals("true")) {
						Toast.makeText(RevisePasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						showErrorInfo(result, false);
					}
				}
			}
		};

		RevisePasswordReqBean reqBean = new RevisePasswordReqBean();
		// The request's userId is the cached user's user name, not a separate id field.
		reqBean.setUserId(CacheUtil.getUserInfo(this).getUserName());
		reqBean.setOldPassword(oldString);
		reqBean.setNewPassword(newString);
		// toString supplies the "&key=value" query and getValueStr the joined raw values;
		// NetWorkThread sends them and posts the reply to handler.
		new Thread(new NetWorkThread("user/updatePassword", handler, reqBean.toString(), reqBean.getValueStr())).start();
	}
}
