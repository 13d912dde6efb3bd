/*
 * Screen that collects one traveller's name, certificate number, phone, certificate type and
 * traveller type, and returns them to the calling activity. onCreate inflates the layout, binds
 * the views, fills both type labels with the first entry of their string arrays, and hooks the two
 * selector rows to onClick. Each selector click opens a drop-down popup that lists its array;
 * picking a row copies that label into the matching TextView and closes the popup. goToSure
 * validates the three text fields and only then builds a TourPassMessageBean, sets it as the
 * result and finishes.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.ClearEditText;
import cn.com.lorsatia.ticket.adapter.PopListViewAdapter;
import cn.com.lorsatia.tour.entity.line.TourPassMessageBean;

import net.lorsatia.R;

public class TourLinePassAddActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * tv_tour_pass shows the selected certificate type and tv_tour_pass_type the traveller type.
	 * The two _image views are arrow indicators whose background switches to the up drawable while
	 * a popup is open.
	 */
	private TextView tv_tour_pass, tv_tour_pass_type, tv_tour_pass_type_image, tv_tour_cert_type_image;// 证件类型选择，出行人类型选择
	private LinearLayout ll_pass_spinner_passtype, ll_pass_spinner_certtype;// 优惠及证件类型选择窗弹出控制
	private ClearEditText cet_tour_addpass_name, cet_tour_addpass_certno, cet_tour_addpass_tel;// 旅客姓名，证件号，手机号
	private String[] certTypeArr, passTypeArr;// 证件类型数组，系统中所有出行人种类
	/**
	 * Reassigned on every selector click, so it always refers to the most recently opened popup;
	 * the item listeners dismiss through this field.
	 */
	private PopupWindow pop;// 类型选择弹窗

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Called with this after the framework teardown in super.onDestroy().
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tour_line_add_pass);
		// Must run after setContentView, because findViewById only finds views of the inflated
		// layout; setListener then relies on the fields filled here.
		initView();// 实例化视图组件
		setListener();// 设置监听
		getData();// 获取填写界面需要的数据
	}

	/**
	 * 确定按钮
	 * 
	 * @param v
	 */
	public void goToSure(View v)
	{
		// All three text fields must be non-blank by StringUtil.isBlank before any format check
		// runs; otherwise only the "required" toast in the else branch is shown.
		if (!StringUtil.isBlank(cet_tour_addpass_certno.getText().toString()) && !StringUtil.isBlank(cet_tour_addpass_name.getText().toString())
				&& !StringUtil.isBlank(cet_tour_addpass_tel.getText().toString()))
		{
			// Checks run name, then certificate number, then phone, and stop at the first failure,
			// so at most one toast appears. The name may contain only ASCII letters or characters
			// from U+4E00 to U+9FA5, so "Li Ming" fails on its space.
			if (!(cet_tour_addpass_name.getText().toString()).matches("[A-Za-z\u4E00-\u9fa5]+"))
			{
				Toast.makeText(this, "联系人姓名只能为中文和英文", Toast.LENGTH_SHORT).show();
			}
			else if (!(cet_tour_addpass_certno.getText().toString()).matches("[A-Za-z0-9]+"))
			{
				Toast.makeText(this, "联系人证件号只能为数字和英文", Toast.LENGTH_SHORT).show();
			}
			else if (!(cet_tour_addpass_tel.getText().toString()).matches("[0-9]+"))
			{
				Toast.makeText(this, "联系人手机号只能为数字", Toast.LENGTH_SHORT).show();
			}
			else
			{
				TourPassMessageBean passMessageBean = new TourPassMessageBean();
				passMessageBean.setCertcode(cet_tour_addpass_certno.getText().toString());
				// Both types are stored as the displayed label text, which is either the array's
				// first entry set in initView or the label picked in a popup.
				passMessageBean.setCerttype(tv_tour_pass.getText().toString());
				passMessageBean.setPassname(cet_tour_addpass_name.getText().toString());
				passMessageBean.setContactno(cet_tour_addpass_tel.getText().toString());
				passMessageBean.setPasstype(tv_tour_pass_type.getText().toString());
				Intent intent = new Intent();
				intent.putExtra("passmessage", passMessageBean);
				// The caller receives result code 21 and finds the bean under the "passmessage"
				// extra; finish() is reached only on this path.
				setResult(21, intent);
				finish();
			}
		}
		else
		{
			Toast.makeText(this, "必填项不可为空", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 实例化视图组件
	 */
	private void initView()
	{
		tv_tour_pass = (TextView) findViewById(R.id.tv_tour_pass);
		tv_tour_pass_type = (TextView) findViewById(R.id.tv_tour_pass_type);
		cet_tour_addpass_name = (ClearEditText) findViewById(R.id.cet_tour_addpass_name);
		cet_tour_addpass_certno = (ClearEditText) findViewById(R.id.cet_tour_addpass_certno);
		cet_tour_addpass_tel = (ClearEditText) findViewById(R.id.cet_tour_addpass_tel);
		tv_tour_pass_type_image = (TextView) findViewById(R.id.tv_tour_pass_type_image);
		tv_tour_cert_type_image = (TextView) findViewById(R.id.tv_tour_cert_type_image);
		ll_pass_spinner_passtype = (LinearLayout) findViewById(R.id.ll_pass_spinner_passtype);
		ll_pass_spinner_certtype = (LinearLayout) findViewById(R.id.ll_pass_spinner_certtype);

		// res is an inherited field, not declared in this class.
		certTypeArr = res.getStringArray(R.array.certType);// 证件类型
		passTypeArr = res.getStringArray(R.array.passType);// 系统中所有出行人种类

		// Pre-selecting index 0 means a result always carries both types even if no popup is
		// opened; an empty array would throw ArrayIndexOutOfBoundsException here.
		tv_tour_pass.setText(certTypeArr[0]);// 证件类型
		tv_tour_pass_type.setText(passTypeArr[0]);// 出行人类型
	}

	/**
	 * 初始化Listener
	 */
	private void setListener()
	{
		ll_pass_spinner_passtype.setOnClickListener(this);
		ll_pass_spinner_certtype.setOnClickListener(this);
	}

	/**
	 * 获取填写界面需要的数据
	 */
	private void getData()
	{
	}

	@Override
	public void onClick(View v)
	{
		// The drawables and the popup's content view are created anew on each click, so each popup
		// gets its own ListView and adapter.
		Resources res = this.getResources();
		final Drawable drawableDown = res.getDrawable(R.drawable.tour_pass_message_down);
		Drawable drawableUp = res.getDrawable(R.drawable.tour_pass_message_up);
		View view = getLayoutInflater().inflate(R.layout.pop_listview, null);
		ListView lv = (ListView) view.findViewById(R.id.listview_pop);
		switch (v.getId())
		{
		// 出行人类型选择
			case R.id.ll_pass_spinner_passtype:
				tv_tour_pass_type_image.setBackgroundDrawable(drawableUp);
				// Both popups take tv_tour_pass's width and wrap their height; the true argument
				// makes the popup focusable so it receives touches and key presses.
				pop = new PopupWindow(view, tv_tour_pass.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
				pop.setBackgroundDrawable(getResources().getDrawable(R.color.pop_listview));
				pop.setAnimationStyle(R.style.popwindow_anim_bottom_style);
				pop.setFocusable(true);
				pop.showAsDropDown(tv_tour_pass_type);
				lv.setAdapter(new PopListViewAdapter(TourLinePassAddActivity.this, CacheUtil.arrayToList(passTypeArr)));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
					{
						tv_tour_pass_type_image.setBackgroundDrawable(drawableDown);
						// position indexes a list built from the same array as the adapter's data,
						// so the picked row and the stored label match.
						tv_tour_pass_type.setText(CacheUtil.arrayToList(passTypeArr).get(position));
						pop.dismiss();

					}
				});
				// Runs for every way the popup closes, including an item pick, so the arrow always
				// returns to the down drawable.
				pop.setOnDismissListener(new PopupWindow.OnDismissListener()
				{
					@Override
					public void onDismiss()
					{
						tv_tour_pass_type_image.setBackgroundDrawable(drawableDown);
					}
				});
				break;
			// 证件类型选择
			case R.id.ll_pass_spinner_certtype:
				// Mirrors the traveller-type case, except that it anchors under tv_tour_pass and
				// lists certTypeArr.
				tv_tour_cert_type_image.setBackgroundDrawable(drawableUp);
				pop = new PopupWindow(view, tv_tour_pass.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
				pop.setBackgroundDrawable(getResources().getDrawable(R.color.pop_listview));
				pop.setAnimationStyle(R.style.popwindow_anim_bottom_style);
				pop.setFocusable(true);
				pop.showAsDropDown(tv_tour_pass);
				lv.setAdapter(new PopListViewAdapter(TourLinePassAddActivity.this, CacheUtil.arrayToList(certTypeArr)));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
					{
						tv_tour_cert_type_image.setBackgroundDrawable(drawableDown);
						tv_tour_pass.setText(CacheUtil.arrayToList(certTypeArr).get(position));
						pop.dismiss();
					}
				});
				pop.setOnDismissListener(new PopupWindow.OnDismissListener()
				{
					@Override
					public void onDismiss()
					{
						tv_tour_cert_type_image.setBackgroundDrawable(drawableDown);
					}
				});
				break;
			// Other views are ignored, and the content view inflated above is discarded.
			default:
				break;
		}

	}

}
