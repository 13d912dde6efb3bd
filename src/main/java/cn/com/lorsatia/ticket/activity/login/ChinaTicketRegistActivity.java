/*
 * Collects an agent registration form, validates it field by field and submits it as an
 * appAgent/reg request. The city is not typed in. Tapping its field opens
 * ChinaTicketRegistCityActivity with request code 0, and onActivityResult splits the reply into
 * the shown name and the cityCode sent with the form. initView must run before any click, because
 * it binds the views and creates the Handler that receives the reply. A "true" result code shows a
 * blocking dialog that leads back to the login screen; other codes show the error.
 */
package cn.com.lorsatia.ticket.activity.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.ticket.entity.user.TicketRegistReqBean;

import net.lorsatia.R;

public class ChinaTicketRegistActivity extends BaseActivity implements View.OnClickListener {
	private Button bt_ticket_regist_submit;
	private EditText tv_ticket_regist_username;
	private EditText tv_ticket_regist_comname;
	private TextView tv_ticket_regist_city;
	private EditText tv_ticket_regist_linkname;
	private EditText tv_ticket_regist_com_tel;
	private EditText tv_ticket_regist_link_tel;
	private EditText tv_ticket_regist_qq;
	private EditText tv_ticket_regist_mail;
	/**
	 * Stays null until onActivityResult sets it from the city picker's reply, and is sent as it is
	 * in the request.
	 */
	private String cityCode;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_regist);
		initView();
		setListener();
	}

	/**
	 * Only the submit button and the city field get this activity as listener; onClick tells them
	 * apart by view id.
	 */
	private void setListener() {
		bt_ticket_regist_submit.setOnClickListener(this);
		tv_ticket_regist_city.setOnClickListener(this);
	}

	@SuppressLint("HandlerLeak")
	private void initView() {
		bt_ticket_regist_submit = (Button) findViewById(R.id.bt_ticket_regist_submit);
		tv_ticket_regist_username = (EditText) findViewById(R.id.tv_ticket_regist_username);
		tv_ticket_regist_comname = (EditText) findViewById(R.id.tv_ticket_regist_comname);
		tv_ticket_regist_city = (TextView) findViewById(R.id.tv_ticket_regist_city);
		tv_ticket_regist_linkname = (EditText) findViewById(R.id.tv_ticket_regist_linkname);
		tv_ticket_regist_com_tel = (EditText) findViewById(R.id.tv_ticket_regist_com_tel);
		tv_ticket_regist_link_tel = (EditText) findViewById(R.id.tv_ticket_regist_link_tel);
		tv_ticket_regist_qq = (EditText) findViewById(R.id.tv_ticket_regist_qq);
		tv_ticket_regist_mail = (EditText) findViewById(R.id.tv_ticket_regist_mail);
		// Every reply closes the progress dialog opened by the submit branch. Only a message whose
		// what is 291 and whose body is not blank is read further.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 结束进度条
				cancleProgressDialog();
				switch (msg.what) {
				case 291:
					String result = (String) msg.obj;
					if (!StringUtil.isBlank(result)) {
						String returnCode = JacksonMapper.getResultCode(result);
						if (returnCode.equals("true")) {
							View layout = LayoutInflater.from(ChinaTicketRegistActivity.this).inflate(
									R.layout.layout_dialog_pay, null);
							TextView tv_dialog = (TextView) layout.findViewById(R.id.tv_dialog);
							tv_dialog.setText("注册信息已成功提交，等待管理员审核，联系电话：4000000000");
							AlertDialog.Builder builder = new AlertDialog.Builder(ChinaTicketRegistActivity.this);
							// With cancel turned off, the dialog can only be left through its
							// button, which opens the login screen and finishes this one.
							builder.setCancelable(false);
							builder.setView(layout);
							builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent(ChinaTicketRegistActivity.this,
											ChinaTicketLoginActivity.class);
									startActivity(intent);
									finish();
								}
							});
							builder.create().show();
						} else {
							showErrorInfo(result, false);
						}
					}
					break;
				default:
					break;
				}
			}
		};

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 将Activity从管理类中移除
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ticket_regist_city:
			Intent intent = new Intent(this, ChinaTicketRegistCityActivity.class);
			this.startActivityForResult(intent, 0);
			break;

		case R.id.bt_ticket_regist_submit:
			// The first pass only checks that each required field is not blank, reporting the
			// first empty one in this order. Email is the only optional field.
			if (StringUtil.isBlank(tv_ticket_regist_username.getText().toString())) {
				Toast.makeText(this, "请填写用户名", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(tv_ticket_regist_comname.getText().toString())) {
				Toast.makeText(this, "请填写公司名称", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(tv_ticket_regist_city.getText().toString())) {
				Toast.makeText(this, "请填写所在城市", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(tv_ticket_regist_linkname.getText().toString())) {
				Toast.makeText(this, "请填写联系人名称", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(tv_ticket_regist_com_tel.getText().toString())) {
				Toast.makeText(this, "请填写公司电话", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(tv_ticket_regist_link_tel.getText().toString())) {
				Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
			} else if (StringUtil.isBlank(tv_ticket_regist_qq.getText().toString())) {
				Toast.makeText(this, "请填写QQ号码", Toast.LENGTH_SHORT).show();
			} else {
				// The second pass checks formats and again stops at the first failure. A username
				// needs 6 to 50 letters, digits or underscores: user_01 passes, abc fails on
				// length and user-01 fails on the hyphen.
				if (tv_ticket_regist_username.getText().toString().length() < 6
						|| tv_ticket_regist_username.getText().toString().length() > 50) {
					Toast.makeText(this, "用户名必须在6到50位之间", Toast.LENGTH_SHORT).show();
				} else if (!tv_ticket_regist_username.getText().toString().matches("[A-Za-z0-9_]+")) {
					Toast.makeText(this, "用户名只能包含数字英文与下划线", Toast.LENGTH_SHORT).show();
				} else if (tv_ticket_regist_comname.getText().toString().length() > 200) {
					Toast.makeText(this, "公司名称不得超过200字符", Toast.LENGTH_SHORT).show();
				} else if (!tv_ticket_regist_comname.getText().toString().matches("[0-9A-Za-z一-龥]+")) {
					Toast.makeText(this, "公司名称只能为中文、英文或数字", Toast.LENGTH_SHORT).show();
				} else if (tv_ticket_regist_linkname.getText().toString().length() > 40) {
					Toast.makeText(this, "联系人名称不能大于40个字符", Toast.LENGTH_SHORT).show();
				} else if (!tv_ticket_regist_linkname.getText().toString().matches("[A-Za-z一-龥]+")) {
					Toast.makeText(this, "联系人名称只能中文或英文", Toast.LENGTH_SHORT).show();
				} else if (tv_ticket_regist_com_tel.getText().toString().length() < 7
						|| !tv_ticket_regist_com_tel.getText().toString().matches("[0-9]+")) {
					Toast.makeText(this, "联系电话格式不正确", Toast.LENGTH_SHORT).show();
				} else if (!tv_ticket_regist_link_tel.getText().toString().matches("[1][3-9]\\d{9}")) {
					Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
				} else if (!tv_ticket_regist_qq.getText().toString().matches("[1-9][0-9]{4,}")) {
					Toast.makeText(this, "QQ号码格式不正确", Toast.LENGTH_SHORT).show();
				} else {
					String email = tv_ticket_regist_mail.getText().toString();
					// A blank email is replaced by an empty string and skips the format check. A
					// non-blank email that does not match the pattern returns before anything is
					// sent.
					if (StringUtil.isBlank(email)) {
						email = "";
					} else {
						if (!email
								.matches("^([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)*@([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)+[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$")) {
							Toast.makeText(this, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					TicketRegistReqBean reqBean = new TicketRegistReqBean();
					// The username field is sent as the company ID.
					reqBean.setComId(tv_ticket_regist_username.getText().toString());
					reqBean.setComName(tv_ticket_regist_comname.getText().toString());
					reqBean.setCityCode(cityCode);
					reqBean.setLinkMan(tv_ticket_regist_linkname.getText().toString());
					reqBean.setLinkPhone(tv_ticket_regist_com_tel.getText().toString());
					reqBean.setLinkMobile(tv_ticket_regist_link_tel.getText().toString());
					reqBean.setQqNo(tv_ticket_regist_qq.getText().toString());
					reqBean.setEmail(email);
					reqBean.setFlag("0");

					String RegistReq = reqBean.toString();
					String value = reqBean.getValueStr();

					// The dialog opens before the request thread starts, and the handler closes it
					// when the reply arrives.
					showProgressDialog();
					new Thread(new NetWorkThread("appAgent/reg", handler, RegistReq, value))
							.start();

				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 0 matches the city picker started in onClick. When data is null, as when
		// the picker closes without setting a result, the previous city and cityCode stay
		// unchanged.
		case 0:
			if (data != null) {
				// 返回值前3位为城市代码，其余为城市名称
				String city = data.getExtras().getString("city");
				// For a reply of PEKBeijing, the field shows Beijing and cityCode becomes PEK.
				tv_ticket_regist_city.setText(city.substring(3));
				cityCode = city.substring(0, 3);
			}
			break;

		default:
			break;
		}
	}
}
