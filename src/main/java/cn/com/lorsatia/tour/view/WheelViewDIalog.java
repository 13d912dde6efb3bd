/*
 * A dialog that picks one date with a DatePicker and keeps it as yyyy-MM-dd text for the caller to
 * read after dismissal. The type given at construction decides the title and which of the two
 * fields the confirm button fills. Both buttons dismiss. Cancelling leaves the stored value as it
 * was.
 */
package cn.com.lorsatia.tour.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import cn.com.lorsatia.core.tools.DateUtil;
import net.lorsatia.R;

/**
 * 选择开始或结束日期的对话框，确定后由getStartDate/getEndDate取得yyyy-MM-dd，取消则为空
 */
public class WheelViewDIalog extends Dialog implements View.OnClickListener {

    private final String type;
    /**
     * Only one of the two is ever written per instance, chosen by the final type; the other keeps
     * its initial value.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Assigned in onCreate, so onClick relies on the dialog having been shown first.
     */
    private DatePicker datePicker;

    /**
     * @param type "start"选开始日期，"end"选结束日期
     */
    public WheelViewDIalog(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_date);
        ((TextView) findViewById(R.id.tv_wheel_date_title)).setText("start".equals(type) ? "开始日期" : "结束日期");
        datePicker = (DatePicker) findViewById(R.id.dp_wheel_date);
        ((Button) findViewById(R.id.bt_wheel_date_sure)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_wheel_date_cancle)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_wheel_date_sure) {
            Calendar c = Calendar.getInstance();
            // DatePicker months are zero-based like Calendar's, so they pass straight through; the
            // time of day stays at the moment getInstance ran.
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            String date = DateUtil.shortDate(c.getTime());
            if ("start".equals(type)) {
                startDate = date;
            } else {
                endDate = date;
            }
        }
        // Reached by both buttons, so cancel closes the dialog without touching either stored
        // date.
        dismiss();
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
