/*
 * Launch screen: onCreate starts the shared thread pool, creates the okUtil instance and reads the
 * installed version code, and onResume sends a version request on a pooled NetWorkThread. The
 * reply comes back on the main thread through a Handler; a successful one is parsed into
 * updataInfo and compared with localVersion. A newer server version shows a dialog that opens an
 * update page in a browser; otherwise isFirstLogin shows the guide screen on the first launch of a
 * new version, or the login screen after a 1.5 s pause. localVersion is read in onCreate, before
 * onResume sends the request, and both choices compare against it.
 */
package cn.com.lorsatia.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorsatia.core.entity.UpDataInfoBean;
import cn.com.lorsatia.core.entity.UpDataInfoReqBean;
import cn.com.lorsatia.core.thread.NetWorkThread;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.menpiao.utils.NetworkUtil;
import cn.com.lorsatia.menpiao.utils.okUtil;
import cn.com.lorsatia.tour.activity.login.TourismLoginActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import net.lorsatia.R;

/**
 * 加载页带自动更新版本
 * 
 */
public class WelcomeActivity extends Activity {
  
	    private Boolean isGetDataOK = true;
	    private SharedPreferences share;
	    private boolean state;
	    private SharedPreferences.Editor editor;
	    String path;
	    private TextView clickload;
	    /**
	     * Replaced by a new instance on each getUpdataInfo call.
	     */
	    Handler handler;
	    /**
	     * Stays 0 if the version lookup fails, so any positive server version then counts as
	     * newer.
	     */
	    int localVersion;
	    private UpDataInfoBean updataInfo;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // 去掉标题栏
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.welcome_main);
	        //初始化线程池
	        ThreadUtil.initExecutorService();
	        // Being offline only brings a warning here; unlike BaseActivity the screen stays open,
	        // and onResume still sends the request.
	        if(!NetworkUtil.isNetworkAvailable(this)){
	        	Toast.makeText(this,"请检查你的网络，连接网络异常",Toast.LENGTH_SHORT).show();
	        }
	        clickload = (TextView) findViewById(R.id.clickLoad);
	        okUtil.getInstance();

	        // The translucent status bar flag exists only from API level 19.
	        if (Build.VERSION.SDK_INT >= 19) {
	            Window window = getWindow();
	            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	        }
	        this.sHA1(WelcomeActivity.this);

	        try {
	            // A lookup failure is caught, so startup carries on with localVersion at 0.
	            localVersion = getVersionCode(this);
	            Log.e("aaaaaaaaaaa",""+localVersion);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        // Once a version answer came, a return to this screen asks no more.
	        if (updataInfo == null) {
	            getUpdataInfo();
	        }
	    }

	    /**
	     * 获得签名的SHA 秘钥
	     */
	    public static String sHA1(Context context) {
	        // Hashes the first signing certificate with SHA-1 and writes each of its 20 bytes as
	        // two upper-case hex digits joined by colons. Example: bytes 0x0A and 0xFF build
	        // "0A:FF:", and cutting the last character gives "0A:FF". Returns null when the
	        // package or the digest algorithm is not found.
	        try {
	            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
	            byte[] cert = info.signatures[0].toByteArray();
	            MessageDigest md = MessageDigest.getInstance("SHA1");
	            byte[] publicKey = md.digest(cert);
	            StringBuffer hexString = new StringBuffer();
	            for (int i = 0; i < publicKey.length; i++) {
	                // Masking with 0xFF keeps a negative byte from sign extension, so -1 gives
	                // "ff" rather than "ffffffff".
	                String appendString = Integer.toHexString(0xFF & publicKey[i])
	                        .toUpperCase(Locale.US);
	                // toHexString drops the leading zero, so 0x0A yields "A" and needs a "0" in
	                // front.
	                if (appendString.length() == 1)
	                    hexString.append("0");
	                hexString.append(appendString);
	                hexString.append(":");
	            }
	            String result = hexString.toString();
	            return result.substring(0, result.length() - 1);
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        } catch (NoSuchAlgorithmException e) {
	            e.printStackTrace();
	        }
	        return null;
	    }

	    /**
	     * Reads the isFirst flag from the private "share" preferences, but the flag is only
	     * logged; the method always opens the login screen and finishes.
	     */
	    private void initShare() {
	    	ThreadUtil.initExecutorService();
	        share = getSharedPreferences("share", MODE_PRIVATE);
	        editor = share.edit();
	        state = share.getBoolean("isFirst", false);
	        Log.e("aaa", "" + state);

	        Log.e("aaa1", "" + state);
	        Intent in = new Intent(this, TourismLoginActivity.class);
	        startActivity(in);
	        finish();
	        editor.commit();
	    }

	    /**
	     * 获取软件版本号
	     *
	     * @param context
	     * @return
	     * @throws PackageManager.NameNotFoundException
	     */
	    private int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
	        // Looks up the package by the fixed name "net.lorsatia" rather than getPackageName().
	        int versionCode = context.getPackageManager().getPackageInfo(
	                "net.lorsatia", 0).versionCode;
	        Log.e("版本信息",""+versionCode);
	        return versionCode;
	    }

	    @SuppressLint("HandlerLeak")
	    public void getUpdataInfo() {
	        // 从网络上获取版本的内容,然后进行解析，放在bean类中
	        //去进行网络访问拿到升级版本号
	        handler = new Handler() {
	            @Override
	            public void handleMessage(Message msg) {
	                // The load view becomes clickable again on every reply, before the reply is
	                // checked.
	                clickload.setClickable(true);
	                // Only a message whose what is 291 is read as a reply; a blank body leads to
	                // no navigation.
	                if (msg.what == 291) {
	                    String xmlSource = (String) msg.obj;
	                    if (!StringUtil.isBlank(xmlSource)) {
	    	                Log.e("welcome data", xmlSource);
	                        // The body is parsed only when its result code is the string "true";
	                        // any other code just disables the load view.
	                        if (JacksonMapper.getResultCode(xmlSource).equals("true")) {
	                        		//拿到
	        						updataInfo = JacksonMapper.json2Object(xmlSource, UpDataInfoBean.class);
	                                updateInfoActivity();
	                                clickload.setEnabled(false);
	                        } else {
	                        	//服务器没有错误数据有问题
	                            clickload.setEnabled(false);
	                        }
	                    }
	                }
	            }
	        };

	        // The request names the platform as android; its toString and getValueStr give the two
	        // strings passed to NetWorkThread with the user/version path and the handler that
	        // receives the reply.
	        UpDataInfoReqBean infoBean = new UpDataInfoReqBean();
	        infoBean.setUpdateFlag("android");
	        String dataReqStr = infoBean.toString();
	        String valueStr = infoBean.getValueStr();
	        ThreadUtil.submit(new NetWorkThread("user/version", handler, dataReqStr, valueStr));

	    }

	    /**
	     * 判断是否是第一次登陆
	     */
	    @SuppressLint("HandlerLeak")
	    public void isFirstLogin() {
	        // localVersion is compared with the value setFirstLogin stored, so the guide appears
	        // once per new version code: an installed 12 against a stored 11 opens it, a stored 12
	        // does not.
	        if (localVersion > CacheUtil.isFirstLogin(this)) {
	            Intent intent = new Intent(this, GuideActivity.class);
	            startActivity(intent);
	            finish();
	            // 不是第一次进入
	            CacheUtil.setFirstLogin(this, localVersion);
	        } else {
	            //handler发送
	            final Handler sendHandler = new Handler() {
	                @Override
	                public void handleMessage(Message msg) {
	                    super.handleMessage(msg);
	                    if (msg.what == 1) {
	                        Intent in = new Intent(WelcomeActivity.this, TourismLoginActivity.class);
	                        startActivity(in);
	                        finish();
	                    }
	                }
	            };
	            new Thread(new Runnable() {
	                @Override
	                public void run() {
	                    try {
	                        Thread.sleep(1500);
	                    } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                    sendHandler.sendEmptyMessage(1);
	                }
	            }).start();
	        }
	    }

	    /**
	     * 检查是否需要升级
	     */
	    public void updateInfoActivity() {
	        // 比较当前的版本跟服务器上的版本是否一致
	        Integer.parseInt(updataInfo.getServerVersion());
	        // 本地的versionCode小于服务器上面的版本versionCode不一致即升级
	        if (Integer.parseInt(updataInfo.getServerVersion()) > localVersion) {
	            // 弹出升级对话框
	            showUpdataDialog();
	        } else {
	            // 此处如果不想升级，则直接去主页
	            isFirstLogin();
	        }

	    }

	    /**
	     * 升级对话框
	     */
	    private void showUpdataDialog() {
	        // 先从布局文件中得到需要手动实例化的内容
	        // 得到一个填充器
	        LayoutInflater inflater = LayoutInflater.from(this);
	        // 第一个参数：布局文件的ID，第二个参数，布局的根节点ID
	        View layout = inflater.inflate(R.layout.layout_dialog_update, null);
	        // 得到对话框中提示的升级说明内容版本
	        TextView tv = (TextView) layout.findViewById(R.id.tv_dialog);
	        // The server separates note lines with '|', turned into line breaks here, so "a|b"
	        // shows as two lines.
	        String upDataContent = updataInfo.getUpDataContent().replace("|", "\n");
	        tv.setText(upDataContent);
	        // 自定义对话框，因为作为升级，必须要去升级或者取消
	        AlertDialog.Builder builer = new AlertDialog.Builder(this,
	                AlertDialog.THEME_HOLO_LIGHT);
	        // 使对话框不能取消
	        builer.setCancelable(false);
	        // With cancel turned off and only a positive button set, that button is the only way
	        // out of the dialog.
	        builer.setView(layout);
	        // 点击弹出的对话框按钮，点击事件，更新apk
	        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                String updateURL = "https://a.app.qq.com/o/simple.jsp?pkgname=net.lorsatia";
	                Intent updateIntent = new Intent("android.intent.action.VIEW", Uri.parse(updateURL));
	                // Aims first at the platform browser's activity; if it is missing, the catch
	                // clears the component so any app handling VIEW for the link can open it.
	                updateIntent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
	                try {
	                    WelcomeActivity.this.startActivity(updateIntent); // 启动升级
	                } catch (ActivityNotFoundException e) {
	                    updateIntent.setComponent(null);
	                    WelcomeActivity.this.startActivity(updateIntent);
	                }
	            }
	        });
	        AlertDialog dialog = builer.create();
	        dialog.show();
	    }
	    
	}
