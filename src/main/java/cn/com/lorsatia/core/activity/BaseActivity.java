/*
 * Base screen for the app: onCreate caches the connectivity service and resources, hides the title
 * bar and closes the screen when no network is connected. Subclasses reuse its helpers for one
 * lazily built loading dialog, confirmed calls to a tapped number, a press-twice-to-exit back flow
 * and logout. Exit and logout share one teardown: stop the ThreadUtil pool, run ExitApplication's
 * exit, then clear CacheUtil. showErrorInfo links server replies to these flows by showing the
 * reply's message and logging out on the relogin status code.
 */
package cn.com.lorsatia.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.Constants;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.entity.user.UserInfo;

/**
 * app中所有activity的基类
 * 
 */

@SuppressLint("Registered")
public class BaseActivity extends FragmentActivity {
  
  /**
   * Set in onCreate and again on each isOnline call; isWifiConn and isMobileConn read it, so they
   * depend on onCreate having run first.
   */
  ConnectivityManager connMgr = null;
  public Resources res = null;

  /**
   * 统一处理加载等待后台数据加载、消失
   */
  public Dialog mLoading;
  
  /**
   * 钩子方法 判断wifi是否可用
   * 
   * @return 是/否
   */
  public boolean isWifiConn() {
    // Asks about the Wi-Fi network type only, not the active network, so a connected mobile link
    // still gives false here.
    NetworkInfo networkInfo = connMgr
        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    boolean isWifiConn = networkInfo.isConnected();
    return isWifiConn;
  }

  /**
   * 钩子方法 判断当前连接是否为Mobile
   * 
   * @return 是/否
   */
  public boolean isMobileConn() {
    NetworkInfo networkInfo = connMgr
        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    boolean isMobileConn = networkInfo.isConnected();
    return isMobileConn;
  }

  /**
   * 判断网络是否连接
   */
  public boolean isOnline() {
    // Fetches the service itself so the check does not rely on connMgr; no active network at all
    // counts as offline.
    connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    return (networkInfo != null && networkInfo.isConnected());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    res = getResources();
    // requestWindowFeature must run before setContentView, so it sits in the base onCreate, ahead
    // of any subclass's layout call.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    // When offline the screen toasts and finishes, but the subclass onCreate code after
    // super.onCreate still runs, because finish only schedules the close.
    if (!isOnline()) {
      Toast.makeText(BaseActivity.this, "请检查你的网络，连接网络异常",
          Toast.LENGTH_LONG).show();
      finish();
    }
  }


  // 点击返回键关闭当前activity
  public void goBack(View v) {
    Activity activity = null;
    // The activity to close is taken from the tapped view's context, so any view in this screen's
    // layout can name goBack as its click handler.
    Context context = v.getContext();
    if (context instanceof Activity)
      activity = (Activity) context;

    activity.finish();
  }

  // 点击电话号码（登录页的 call、call_other），确认后拨打该号码
  public void doCall(final View v) {
    // The number is read from the tapped view, which must be a TextView, and only after the user
    // confirms.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("确认拨打该电话吗？");
    builder.setTitle("温馨提示");
    builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dashes are stripped, so a shown 400-123-4567 dials as 4001234567.
        String number = ((TextView) v).getText().toString().replace("-", "");
        // ACTION_CALL places the call directly instead of opening the dialer, which requires the
        // call-phone permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(intent);
      }
    });

    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    builder.create().show();
  }

  /**
   * Second click-handler name for another number view; it behaves exactly like doCall.
   */
  public void doCallOther(View v) {
    doCall(v);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * 展示等待对话框
   */
  public void showProgressDialog() {
    // One dialog per activity is built on first use and reused; the isShowing check keeps a
    // repeated call from showing it twice.
    if (mLoading == null) {
      mLoading = CacheUtil.createLoadingDialog(this);
    }
    if (!mLoading.isShowing()) {
      mLoading.show();
    }
  }

  /**
   * 隐藏等待对话框
   */
  public void cancleProgressDialog() {
    // Does nothing when the dialog was never built or is already hidden.
    if (mLoading != null && mLoading.isShowing()) {
      mLoading.dismiss();
    }
  }

  /**
   * 记录退出系统的时间
   */
  long mExitTime = 0;

  /**
   * A press more than 2000 ms after the last stamp only toasts and stamps the time; a press within
   * 2000 ms exits. Example: presses at 10000 and 11500 differ by 1500, so the second exits; a
   * press at 13000 after a stamp at 10000 starts a new wait instead. With mExitTime at 0 the first
   * press always toasts.
   */
  public void exit() {
    if (System.currentTimeMillis() - mExitTime > 2000) {
      Toast.makeText(this, "再按一次退出程序~~！！！", Toast.LENGTH_SHORT).show();
      mExitTime = System.currentTimeMillis();
    } else {
      super.onBackPressed();
      ThreadUtil.shoutDown();
      ExitApplication.getInstance().exit();
      CacheUtil.clearAll();
    }
  };

  public void logout() {
    Intent in = new Intent(this, WelcomeActivity.class);
    // The stored user is saved with auto-login off before the same teardown exit() uses, then
    // WelcomeActivity is opened.
    UserInfo aInfo = CacheUtil.getUserInfo(this);
    aInfo.setAutoLogin(false);
    CacheUtil.setUserInfo(this, aInfo);
    ThreadUtil.shoutDown();
    ExitApplication.getInstance().exit();
    CacheUtil.clearAll();
    startActivity(in);
    finish();
  }
  

  /**
   * The reply is parsed twice, once for its error text and once for its status code; blank text
   * falls back to a generic failure toast. When status is true the screen goes back first, and a
   * relogin code still logs out afterwards, so both can happen for one reply.
   */
  public void showErrorInfo(String xmlSource, boolean status) {
    // 展示网络加载错误的提示信息
    String error_msg = JacksonMapper.getErrorInfo(xmlSource);
    String statuscode = JacksonMapper.getResultCode(xmlSource);
    if (StringUtil.isBlank(error_msg)) {
      Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this, error_msg, Toast.LENGTH_SHORT).show();
    }
    if (status) {
      // 是否返回上一级
      onBackPressed();
    }

    if (statuscode.equals(Constants.STATUS_CODE_RELOGIN)) {
      logout();
    }
  }

}
