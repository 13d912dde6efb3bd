/*
 * Application subclass that publishes itself through a static accessor, sets up the image loader
 * once at start, and keeps a list of activities that exit() finishes together. Activities must
 * call addActivity and removeActivity themselves, because the list holds only what they register.
 */
package cn.com.lorsatia.core.tools;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：记录打开的Activity以便一次退出，并初始化图片加载
 */
public class ExitApplication extends Application {

    /**
     * Null until onCreate has run, so getInstance, and getOptions on that instance, give null
     * before then.
     */
    private static ExitApplication instance;

    private final List<Activity> activityList = new ArrayList<Activity>();

    private DisplayImageOptions options;

    public static ExitApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory but gives
        // up transparency.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有记录的Activity
     */
    public void exit() {
        // Loops over a copy, so a removeActivity call reached while finishing cannot change the
        // list during the loop.
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * 列表图片的显示参数
     */
    public DisplayImageOptions getOptions() {
        return options;
    }
}
