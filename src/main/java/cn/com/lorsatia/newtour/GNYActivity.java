/*
 * Opens the tour product list for domestic tours by hosting a TourProductFragment. onCreate sets
 * the layout first, so the container exists when initFragment adds the fragment to it.
 * initFragment starts the shared executor, passes tourType 1 as the fragment's argument and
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
 * 国内游
 */
public class GNYActivity extends BaseActivity{
    private Fragment tour;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gny);
        initFragment();
    }
    private void initFragment() {
        ThreadUtil.initExecutorService();
        tour = new TourProductFragment();
        Bundle chineseBundle = new Bundle();
        chineseBundle.putInt("tourType", 1);
        tour.setArguments(chineseBundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // This uses the container id cjy_rl, so activity_gny must contain a view with that id.
        ft.add(R.id.cjy_rl, tour);
        ft.commit();
    }
}
