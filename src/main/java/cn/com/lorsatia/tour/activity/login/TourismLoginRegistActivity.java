/*
 * Collects a travel agency's registration details from a form, checks them when the submit button
 * is pressed, and sends them through NetWorkThreadForTour. onClick validates the fields one at a
 * time, builds a TourRegistReqBean, shows a progress dialog and starts the network runnable with
 * the activity's handler. The handler is created in initView and hides the dialog. For a non-blank
 * result whose result code is "true", it shows a confirmation that leads to TourismLoginActivity;
 * otherwise it passes the result to showErrorInfo. onTouch and canVerticalScroll let the
 * multi-line business scope field scroll its own text inside a scrolling parent, and initView must
 * run before setListener and before any click, since both use the fields and the handler it sets.
 */
package cn.com.lorsatia.tour.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.tour.entity.regist.TourRegistReqBean;

import net.lorsatia.R;

/**
 * The activity is its own click listener for the submit button and its own touch listener for the
 * business scope field, so onClick and onTouch both switch on the view id.
 */
public class TourismLoginRegistActivity extends BaseActivity implements

View.OnClickListener,View.OnTouchListener
{
    private EditText tv_tour_regist_username;
    
    private EditText tv_tour_regist_linkname;
    
    private EditText tv_tour_regist_tel;
    
    private EditText tv_tour_regist_qq;
    
    private EditText tv_tour_regist_comname;
    
    private EditText tv_tour_regist_com_sheng;
    
    private EditText tv_tour_regist_com_shi;
    
    private EditText tv_tour_regist_com_jiedao;
    
    private EditText tv_tour_regist_com_scope_business;
    
    private EditText tv_tour_regist_com_business_licence;
    
    private EditText tv_tour_regist_com_tourist_business_license;
    
    private Button bt_tour_regist_submit;
    
    /**
     * Built in initView with the no-argument Handler constructor, so it is bound to the looper of
     * the thread running onCreate, the main thread, and handleMessage may touch views and dialogs.
     */
    private Handler handler;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_tour_regist);
        
        //结束activity时候集中管理
        ExitApplication.getInstance().addActivity(this);
        
        // initView has to come before setListener, which attaches listeners to the views that
        // initView looks up.
        initView();
        
        setListener();
    }
    
    private void initView()
    {
        tv_tour_regist_username = (EditText)findViewById(R.id.tv_tour_regist_username);
        tv_tour_regist_linkname = (EditText)findViewById(R.id.tv_tour_regist_linkname);
        tv_tour_regist_tel = (EditText)findViewById(R.id.tv_tour_regist_tel);
        tv_tour_regist_qq = (EditText)findViewById(R.id.tv_tour_regist_qq);
        tv_tour_regist_comname = (EditText)findViewById(R.id.tv_tour_regist_comname);
        tv_tour_regist_com_sheng = (EditText)findViewById(R.id.tv_tour_regist_com_sheng);
        tv_tour_regist_com_shi = (EditText)findViewById(R.id.tv_tour_regist_com_shi);
        tv_tour_regist_com_jiedao = (EditText)findViewById(R.id.tv_tour_regist_com_jiedao);
        tv_tour_regist_com_scope_business = (EditText)findViewById(R.id.tv_tour_regist_com_scope_business);
        tv_tour_regist_com_business_licence = (EditText)findViewById(R.id.tv_tour_regist_com_business_licence);
        tv_tour_regist_com_tourist_business_license = (EditText)findViewById(R.id.tv_tour_regist_com_tourist_business_license);

        bt_tour_regist_submit = (Button)findViewById(R.id.bt_tour_regist_submit);
        
        
        // Each message first dismisses the progress dialog shown in onClick. Only what equal to
        // 291 is read further, and its obj is cast to String, so a message with that what must
        // carry a String or null.
        handler = new Handler(){
            
            @Override
            public void handleMessage(Message msg)
            {
                cancleProgressDialog();
                
                // 注册请求返回结果
                if(291==msg.what)
                {
                    String result = (String)msg.obj;
                    
                    // A blank or null result ends handling here, and the user sees nothing beyond
                    // the dialog being dismissed.
                    if(!StringUtil.isBlank(result))
                    {
                        Log.e("login data", result);
                        
                        // For any result code other than "true" the form stays open and filled, so
                        // the user can correct it and submit again.
                        if(JacksonMapper.getResultCode(result).equals("true"))
                        {
                            LayoutInflater inflater = LayoutInflater.from(TourismLoginRegistActivity.this);
                            View layout = inflater.inflate(R.layout.layout_dialog_pay, null);
                            TextView text = (TextView)layout.findViewById(R.id.tv_dialog);
                            text.setText("您的注册信息提交成功！哎游W将会及时为您开通账户，开通后会与您电话沟通，谢谢！");
                            AlertDialog.Builder builder = new AlertDialog.Builder(TourismLoginRegistActivity.this);
                            // Not cancelable, so back and outside touches do nothing and the only
                            // way out is the positive button.
                            builder.setCancelable(false);
                            builder.setView(layout);
                            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener()
                            {
                                
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Opens the login screen and finishes this activity, so
                                    // pressing back on the login screen does not return to the
                                    // submitted form.
                                    Intent intent = new Intent(TourismLoginRegistActivity.this,TourismLoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            builder.create().show();
                        }
                        else
                        {
                            showErrorInfo(result,false);
                        }
                    }
                }

            }
            
        };
        
    }
    
    private void setListener()
    {
        bt_tour_regist_submit.setOnClickListener(this);

        // Only the business scope field gets the touch listener; the other fields keep the default
        // behavior.
        tv_tour_regist_com_scope_business.setOnTouchListener(this);
    }
    
    /**
     * Returns false in every case, so the EditText still receives the event and handles cursor,
     * focus and its own scrolling; the listener only changes whether the parent may intercept the
     * gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (v.getId())
        {
            case R.id.tv_tour_regist_com_scope_business:
                if (canVerticalScroll(tv_tour_regist_com_scope_business))
                {
                    // While the finger is down, the parent, for example a ScrollView, is told not
                    // to take the gesture, so vertical drags scroll the text inside the field
                    // instead of the page.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        // On ACTION_UP interception is allowed again, so later gestures outside
                        // the field scroll the parent normally.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            
            default:
                break;
        }
        return false;
    }
    
    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText)
    {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop()- editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        
        // Worked example: content height 300, view height 200 and paddings of 10 each give an
        // extent of 180 and a difference of 120. A difference of zero means the text fits exactly
        // and nothing can scroll.
        if(scrollDifference == 0)
        {
            return false;
        }
        
        // With a difference of 120, scrollY 0 gives 0 < 119, so true; scrollY 119 gives 119 > 0,
        // also true. When the content is shorter, say a difference of -80, scrollY 0 fails both
        // tests and the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the entry added in onCreate, so the shared ExitApplication list does not keep a
        // destroyed activity.
        ExitApplication.getInstance().removeActivity(this);

    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bt_tour_regist_submit:
                
                if(StringUtil.isBlank(tv_tour_regist_username.getText().toString()))
                {
                    // Required fields are checked for blankness first, in form order, and the
                    // chain stops at the first failure, so one click shows at most one toast.
                    // Street only needs to be non-blank and gets no format check later.
                    Toast.makeText(this, "请填写用户名", Toast.LENGTH_SHORT).show();
                }
                else if(StringUtil.isBlank(tv_tour_regist_linkname.getText().toString()))
                {
                    Toast.makeText(this, "请填写联系人名称", Toast.LENGTH_SHORT).show();
                }
                else if(StringUtil.isBlank(tv_tour_regist_tel.getText().toString()))
                {
                    Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
                }
                else if(StringUtil.isBlank(tv_tour_regist_qq.getText().toString()))
                {
                    Toast.makeText(this, "请填写QQ号码", Toast.LENGTH_SHORT).show();
                }
                else if(StringUtil.isBlank(tv_tour_regist_comname.getText().toString()))
                {
                    Toast.makeText(this, "请填写公司全称", Toast.LENGTH_SHORT).show();
                }
                else if(StringUtil.isBlank(tv_tour_regist_com_sheng.getText().toString()))
                {
                    Toast.makeText(this, "请填写公司所在省份", Toast.LENGTH_SHORT).show();
                }
                else if(StringUtil.isBlank(tv_tour_regist_com_shi.getText().toString()))
                {
                    Toast.makeText(this, "请填写公司所在市区", Toast.LENGTH_SHORT).show();
                }
                else if(StringUtil.isBlank(tv_tour_regist_com_jiedao.getText().toString()))
                {
                    Toast.makeText(this, "请填公司所在街道", Toast.LENGTH_SHORT).show();
                }

                else if(tv_tour_regist_username.getText().toString().length()<6
                    ||tv_tour_regist_username.getText().toString().length()>50)
                {
                    // Length bounds are inclusive: "ab_12" with 5 characters fails, while 6 to 50
                    // characters pass on to the character check.
                    Toast.makeText(this, "用户名必须在6到50位之间", Toast.LENGTH_SHORT).show();
                }
                else if(!tv_tour_regist_username.getText().toString().matches("[A-Za-z0-9_]+"))
                {
                    // Only letters, digits and underscore are allowed, so spaces, hyphens or
                    // Chinese characters in the username are rejected.
                    Toast.makeText(this, "用户名只能包含数字英文与下划线", Toast.LENGTH_SHORT).show();
                }
                else if(tv_tour_regist_linkname.getText().toString().length()>40)
                {
                    Toast.makeText(this, "联系人名称不能大于40个字符", Toast.LENGTH_SHORT).show();
                }
                else if(!tv_tour_regist_linkname.getText().toString().matches("[A-Za-z一-龥]+"))
                {
                    // Only Latin letters and Chinese characters in the range 一 to 龥 pass, so a
                    // name containing a space, dot or digit is rejected.
                    Toast.makeText(this, "联系人名称只能中文或英文", Toast.LENGTH_SHORT).show();
                }
                else if(!tv_tour_regist_tel.getText().toString().matches("[1][3-9]\\d{9}"))
                {
                    // Requires exactly 11 digits, with 1 first and 3 to 9 second: "13812345678"
                    // passes, while "12812345678" and "1381234567" fail.
                    Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                }
                else if(!tv_tour_regist_qq.getText().toString().matches("[1-9][0-9]{4,}"))
                {
                    // Requires at least five digits with no leading zero: "10000" passes, while
                    // "01234" and "9999" fail.
                    Toast.makeText(this, "QQ号码格式不正确", Toast.LENGTH_SHORT).show();
                }
                else if(tv_tour_regist_comname.getText().toString().length()>200)
                {
                    Toast.makeText(this, "公司全称不得超过200字符", Toast.LENGTH_SHORT).show();
                }
                else if(!tv_tour_regist_comname.getText().toString().matches("[0-9A-Za-z一-龥]+"))
                {
                    // Digits are allowed here, unlike contact name, province and city, but spaces
                    // and punctuation such as brackets are not.
                    Toast.makeText(this, "公司全称只能为中文、英文或数字", Toast.LENGTH_SHORT).show();
                }
                else if(!tv_tour_regist_com_sheng.getText().toString().matches("[A-Za-z一-龥]+"))
                {
                    Toast.makeText(this, "公司所在省份只能为中文或英文", Toast.LENGTH_SHORT).show();
                }

                else if(!tv_tour_regist_com_shi.getText().toString().matches("[A-Za-z一-龥]+"))
                {
                    Toast.makeText(this, "公司所在市区只能为中文或英文", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Values are sent as typed; the required fields were only checked with
                    // isBlank, not trimmed.
                    TourRegistReqBean bean = new TourRegistReqBean();
                    bean.setUsername(tv_tour_regist_username.getText().toString());
                    bean.setLinkname(tv_tour_regist_linkname.getText().toString());
                    bean.setMobile(tv_tour_regist_tel.getText().toString());
                    bean.setQqno(tv_tour_regist_qq.getText().toString());
                    bean.setComname(tv_tour_regist_comname.getText().toString());
                    bean.setProvince(tv_tour_regist_com_sheng.getText().toString());
                    bean.setCity(tv_tour_regist_com_shi.getText().toString());
                    bean.setStreet(tv_tour_regist_com_jiedao.getText().toString());
                    // The three optional fields are sent as an empty string whenever
                    // StringUtil.isBlank reports them blank, so they never block submission.
                    bean.setScope(StringUtil.isBlank(tv_tour_regist_com_scope_business.getText().toString())? "":tv_tour_regist_com_scope_business.getText().toString());
                    bean.setLicenceno(StringUtil.isBlank(tv_tour_regist_com_business_licence.getText().toString())?"":tv_tour_regist_com_business_licence.getText().toString());
                    bean.setTourpermitno(StringUtil.isBlank(tv_tour_regist_com_tourist_business_license.getText().toString())?"":tv_tour_regist_com_tourist_business_license.getText().toString());
                    bean.setFlag("2");//渠道标识
                    String reqStr = bean.toString();
                    String valueStr = bean.getValueStr();
                    
                    // Shown before the thread starts, so the dialog is already up before any reply
                    // can reach handleMessage, which dismisses it first.
                    showProgressDialog();
                    
                    // Each valid click starts a new thread, passing the request name "regist", the
                    // handler and both strings from the bean; handleMessage expects the reply as a
                    // message with what 291.
                    new Thread(new NetWorkThreadForTour("regist", handler, reqStr, valueStr)).start();
                }
                break;
            
            default:
                break;
        }
    }
    
}
