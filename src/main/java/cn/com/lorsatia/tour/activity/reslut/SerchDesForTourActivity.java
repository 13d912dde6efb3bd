/*
 * Shows the tour destination search screen and starts a results search from typed text or a tapped
 * tag. The cached search history and a fixed list of hot destinations are each rendered as one
 * tappable tag per entry in their own flow layout. Tapping a tag or the search button opens
 * TourLineReslutActivity with the text in the "searchText" extra. A new non-blank search is stored
 * at the front of the cached history. Because tags are only ever appended, onResume empties the
 * history layout before reloading it from the cache, which is how newly saved searches show up on
 * return.
 */
package cn.com.lorsatia.tour.activity.reslut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.core.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lorsatia.R;

/**
 * 搜索目的地
 * 
 */
public class SerchDesForTourActivity extends BaseActivity implements View.OnClickListener {
    private TextView search_tour_line; // 搜索
    private EditText et_tour_search;
    private FlowLayout fl_tour_search_history; // 历史搜索
    private FlowLayout fl_tour_search_hot; // 热门搜索
    private LinearLayout ll_tour_search_history;
    private LinearLayout ll_tour_search_hot;
    private TextView tv_tour_search_clear_history;
    /**
     * In-memory copy of the cached history, replaced on every getDatas call; the search click
     * checks it to avoid saving duplicates.
     */
    private List<String> tourSearchHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch_des);
        ExitApplication.getInstance().addActivity(this);
        initView();
        setListener();

        // onResume runs right after this and clears the history tags before calling getDatas
        // again, so they are not shown twice.
        getDatas();
    }

    private void getDatas() {

        // The result's size() is called without a null check, so the cache call must return a
        // list, empty when nothing is stored.
        tourSearchHistory = CacheUtil.getTourSearchHistory(this);
        if (tourSearchHistory.size() > 0) {
            ll_tour_search_history.setVisibility(View.VISIBLE);
            setDatas(tourSearchHistory, fl_tour_search_history, false);

        } else {
            ll_tour_search_history.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one TextView tag per string and appends it to the given layout without removing
     * existing children, so callers must clear the layout first when rebuilding.
     */
    private void setDatas(List<String> tourSearchHistory, FlowLayout flowLayout, boolean isReds) {

        for (int i = 0; i < tourSearchHistory.size(); i++) {
            TextView tv = new TextView(this);
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.tour_tv_hostily_shape));
            String searchText = tourSearchHistory.get(i);
            tv.setText(searchText);
            tv.setTextSize(13);
            // Only the hot list passes true, so only those three entries turn red and history tags
            // keep the default color.
            if (isReds) {
                if (searchText.equals("上海") || searchText.equals("毛里求斯")
                        || searchText.equals("巴厘岛")) {
                    tv.setTextColor(Color.RED); // 热门目的地
                }
            }
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each listener captures its own searchText, so a tag always searches for the
                    // text it shows.
                    gotoResultActivity(searchText);
                }
            });
            flowLayout.addView(tv);
        }
    }

    private void initView() {
        search_tour_line = (TextView) findViewById(R.id.search_tour_line);
        et_tour_search = (EditText) findViewById(R.id.et_tour_search);
        fl_tour_search_history = (FlowLayout) findViewById(R.id.fl_tour_search_history);
        fl_tour_search_hot = (FlowLayout) findViewById(R.id.fl_tour_search_hot);

        ll_tour_search_history = (LinearLayout) findViewById(R.id.ll_tour_search_history);
        ll_tour_search_hot = (LinearLayout) findViewById(R.id.ll_tour_search_hot);

        tv_tour_search_clear_history = (TextView) findViewById(R.id.tv_tour_search_clear_history);

        // The hot list is built once here and not in onResume, so it is never cleared or rebuilt.
        List<String> tourSearchHot = Arrays.asList("北京", "上海", "迪士尼乐园", "东京", "海南", "大阪", "北海道",
                "西安", "毛里求斯", "贵州", "巴厘岛", "美国", "普吉岛");

        setDatas(tourSearchHot, fl_tour_search_hot, true);
    }

    private void setListener() {
        search_tour_line.setOnClickListener(this);
        tv_tour_search_clear_history.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    public void gotoResultActivity(String searchText) {
        Intent intent = new Intent(SerchDesForTourActivity.this, TourLineReslutActivity.class);
        intent.putExtra("searchText", searchText);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        et_tour_search.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Resets the history container to full width and content height before its tags are
        // rebuilt.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_tour_search_history
                .getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ll_tour_search_history.setLayoutParams(layoutParams);
        // Needed because setDatas only appends; without it every resume would add another copy of
        // each history tag.
        fl_tour_search_history.removeAllViews();
        getDatas();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tour_line:
                String et_text = et_tour_search.getText().toString();
                // A blank query still opens the results screen, with empty text, but is not saved
                // to history.
                if (StringUtil.isBlank(et_text)) {
                    gotoResultActivity("");
                } else {
                    gotoResultActivity(et_text);
                    // Only new text is saved, placed before the old entries: with history [A, B],
                    // searching C saves [C, A, B], while searching A saves nothing and keeps the
                    // order.
                    if (!tourSearchHistory.contains(et_text)) {
                        List<String> list = new ArrayList<String>();
                        list.add(et_text);
                        list.addAll(tourSearchHistory);
                        // The field is not updated here; it is refreshed from the cache when
                        // onResume calls getDatas on return.
                        CacheUtil.setSearchHistoryfoForTour(this, list);
                    }
                }

                break;
            case R.id.tv_tour_search_clear_history:
                ll_tour_search_history.setVisibility(View.GONE);
                CacheUtil.claerTourSearchHistory(this);
                // The in-memory list is cleared too, so a later search for a previously saved text
                // is not skipped as a duplicate; the hidden tags stay in the layout until the next
                // onResume removes them.
                tourSearchHistory.clear();
                break;

            default:
                break;
        }

    }
}
