/*
 * Sends order text as an SMS. onCreate fills the message box from the "smsInfo" extra. After
 * checking that a phone number was typed, sendClick splits the text with SmsManager.divideMessage
 * and sends the parts as one multipart message. No sent or delivery intents are passed, so no
 * result is reported back to this screen.
 */
package cn.com.lorsatia.ticket.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringUtil;

import net.lorsatia.R;

public class OrderSendMessageActivity extends BaseActivity {
	private EditText phoneNumber;
	private EditText messageContent;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_send_messagemain);

		ExitApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		String smsInfo = intent.getStringExtra("smsInfo");
		phoneNumber = (EditText) findViewById(R.id.phoneNumber);
		messageContent = (EditText) findViewById(R.id.messageContent);
		messageContent.setText(smsInfo);
		phoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
		phoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	public void sendClick(View view) {
		// Only the phone number is checked; the message text is sent as it stands.
		if (StringUtil.isBlank(phoneNumber.getText().toString())) {
			Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		SmsManager smsManager = SmsManager.getDefault();
		// divideMessage returns one part for short text and several for text longer than a single
		// SMS. sendMultipartTextMessage sends them together.
		ArrayList<String> parts = smsManager.divideMessage(messageContent.getText().toString());
		smsManager.sendMultipartTextMessage(phoneNumber.getText().toString(), null,
				parts, null, null);
	}

	public void goBack(View view) {
		super.goBack(view);
	}
}
