/*
 * Shows the personal-information edit screen and sets its email field to an email keyboard and its
 * phone field to a phone keyboard. It registers with ExitApplication on create and removes itself
 * on destroy.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;

import net.lorsatia.R;

public class RevisepersonalInformationActivity extends BaseActivity {
	
	private EditText e_mail,phone_number;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revisepersonalinformation);
		ExitApplication.getInstance().addActivity(this);
		e_mail=(EditText)findViewById(R.id.e_mail);
		// The email variation only takes effect when OR-ed with TYPE_CLASS_TEXT, because variation
		// flags refine a class.
		e_mail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		phone_number=(EditText)findViewById(R.id.phone_number);
		phone_number.setInputType(InputType.TYPE_CLASS_PHONE);
	}
	
	

}
