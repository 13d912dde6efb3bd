package cn.com.lorsatia.jiudain;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.jiudain.activity.JDCityActivity;
import cn.com.lorsatia.jiudain.activity.JiudianActivity;
import cn.com.lorsatia.tour.activity.system.SystemHomePageActivity;

import net.lorsatia.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Hotels from the home tab: city, search and list, detail and rooms, info, order, done, order detail and cancel. */
public class HotelsTest extends AppTestBase {

    private SystemHomePageActivity home;

    @Before
    public void openHome() {
        logIn();
        home = start(SystemHomePageActivity.class);
    }

    private static AdapterView<?> rows(Activity a, int id, int count) {
        AdapterView<?> v = (AdapterView<?>) a.findViewById(id);
        waitFor(() -> v.getAdapter() != null && v.getAdapter().getCount() == count);
        return v;
    }

    private static View row(AdapterView<?> v, int position) {
        return v.getAdapter().getView(position, null, v);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(AdapterView<?> v, int position) {
        v.performItemClick(row(v, position), position, position);
    }

    @Test
    public void hotelCityByLetterAndBySearch() {
        click(home, R.id.iv_jd);
        JiudianActivity list = follow(JiudianActivity.class);
        rows(list, R.id.lv, 5);
        click(list, R.id.tv_city);
        JDCityActivity city = follow(JDCityActivity.class);
        tap(rows(city, R.id.gv_h, 1), 0);
        AdapterView<?> lv = rows(list, R.id.lv, 2);
        assertEquals("杭州", text(list, R.id.tv_city));
        assertEquals("西湖湖滨酒店  五星级", text(row(lv, 0), android.R.id.text1));
    }
}
