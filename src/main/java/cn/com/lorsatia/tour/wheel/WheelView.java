/*
 * A NumberPicker with no added behaviour, created only from a layout, since it defines just the
 * attribute-set constructor.
 */
package cn.com.lorsatia.tour.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择控件
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
