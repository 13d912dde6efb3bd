/*
 * A Button carrying a public int position, the index of the content it belongs to, which can be
 * read and set directly or through the accessors; each constructor just forwards to Button.
 */
package cn.com.lorsatia.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 带position的button
 */
public class ButtonInItem extends Button {

    public int position; //内容的索引位置


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ButtonInItem(Context context) {
        super(context);
    }

    public ButtonInItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonInItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
