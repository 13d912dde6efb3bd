/*
 * Logs the user out. For both the normal and the tour user records it turns off auto-login and the
 * remembered password, blanks the stored password and saves the records back. It then starts the
 * welcome screen, stops background threads, exits the activities tracked by ExitApplication,
 * clears the cache and finishes itself without showing a layout of its own.
 */
package cn.com.lorsatia.ticket.activity.login;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.activity.WelcomeActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.ticket.entity.user.UserInfo;

public class LogoutActivity extends BaseActivity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 跳转到欢迎界面
        Intent intent = new Intent(this, WelcomeActivity.class);
        UserInfo userInfo = CacheUtil.getUserInfo(this);
        // The same three changes are applied to the tour record below.
        userInfo.setAutoLogin(false);
        userInfo.setRememberPassword(false);
        userInfo.setPassword("");
        UserInfo userInfoForTour = CacheUtil.getUserInfoForTour(this);
        userInfoForTour.setAutoLogin(false);
        userInfoForTour.setRememberPassword(false);
        userInfoForTour.setPassword("");
        CacheUtil.setUserInfoForTour(this, userInfoForTour);
        CacheUtil.setUserInfo(this, userInfo);
        startActivity(intent);
        // 停止后台线程
        ThreadUtil.shoutDown();
        // 退出
        ExitApplication.getInstance().exit();
        // 清空所有用户数据
        CacheUtil.clearAll();
        // finish注销当前activity
        finish();
    }
}
