/*
 * Opens the tour product list for outbound tours by hosting a TourProductFragment. onCreate sets
 * the layout first, so the cjy_rl container exists when initFragment adds the fragment to it.
 * initFragment starts the shared executor, passes tourType 2 as the fragment's argument and
 * commits the transaction.
 */
package cn.com.lorsatia.newtour;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ThreadUtil;
import cn.com.lorsatia.tour.view.TourProductFragment;

import net.lorsatia.R;

/**
 * 出境游
 */
public class CJYActivity extends BaseActivity{
    private Fragment tour;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cjy);
        initFragment();
    }
    private void initFragment() {
        ThreadUtil.initExecutorService();
        tour = new TourProductFragment();
        Bundle outCountryBundle = new Bundle();
        // This value is what separates this screen's fragment from the one in GNYActivity, which
        // passes 1.
        outCountryBundle.putInt("tourType", 2);
        tour.setArguments(outCountryBundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.cjy_rl, tour);
        ft.commit();
    }
}
