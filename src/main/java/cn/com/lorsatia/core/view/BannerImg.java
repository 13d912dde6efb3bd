/*
 * Auto-scrolling banner of drawable resources, built on ConvenientBanner. setImageUris boxes the
 * resource ids, registers a holder that shows each id in a stretched ImageView, sets the page
 * indicator and starts turning pages every three seconds. onDestroy stops the turning.
 */
package cn.com.lorsatia.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

/**
 * 自动轮播的图片横幅
 */
public class BannerImg extends ConvenientBanner<Integer> {

    /**
     * Interval, in milliseconds, between automatic page turns.
     */
    private static final long TURNING_TIME = 3000;

    public BannerImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置要轮播的图片资源并开始轮播
     */
    public void setImageUris(int[] imageResIds) {
        List<Integer> images = new ArrayList<Integer>();
        for (int id : imageResIds) {
            images.add(id);
        }
        setPages(new CBViewHolderCreator<Holder<Integer>>() {
            @Override
            public Holder<Integer> createHolder() {
                return new ImageHolder();
            }
        }, images).setPageIndicator(new int[]{R.drawable.p, R.drawable.p1});
        // Each call starts the turning again, so onDestroy is needed to stop it when the host goes
        // away.
        startTurning(TURNING_TIME);
    }

    /**
     * 停止轮播，在Activity的onDestroy中调用
     */
    public void onDestroy() {
        stopTurning();
    }

    private static class ImageHolder implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // Relies on createView having run on this same holder first, because that is where
            // imageView is assigned.
            imageView.setImageResource(data);
        }
    }
}
