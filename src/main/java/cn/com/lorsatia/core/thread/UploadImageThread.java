/*
 * Runnable that uploads Pictures/1.jpg under FileUtils.getDirectory() to a fixed address through
 * HttpUtil; no Handler is told of the outcome.
 */
package cn.com.lorsatia.core.thread;

import cn.com.lorsatia.core.tools.FileUtils;
import cn.com.lorsatia.core.tools.HttpUtil;

/**
 * 描　　述：上传图片的线程
 */
public class UploadImageThread implements Runnable {
    @Override
    public void run() {
        HttpUtil httpUtil = HttpUtil.getInstance();
        httpUtil.uploadImage("http://www.baidu.com/", FileUtils.getDirectory() + "/Pictures/1.jpg");
    }
}
