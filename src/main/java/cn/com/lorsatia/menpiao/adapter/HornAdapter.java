/*
 * Fills a list view with bulletin rows from a list of GonggaoBean.DataBean items: title, formatted
 * release time, summary, a pinned label, and a dot image picked by a per-bulletin flag read
 * through SharedUtils. The list is kept by reference, so the count and rows reflect whatever that
 * list holds when the view asks. getView inflates a row once, caches its child views in a
 * ViewHolder on the row's tag, and refills them for each position.
 */
package cn.com.lorsatia.menpiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorsatia.menpiao.bean.GonggaoBean;
import cn.com.lorsatia.menpiao.utils.DateUtils;
import cn.com.lorsatia.menpiao.utils.SharedUtils;

import java.util.List;

import net.lorsatia.R;

public class HornAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Must be non-null, since getCount calls size() on it without a check.
     */
    private List<GonggaoBean.DataBean> list;
    DateUtils dateUtils = new DateUtils();
    private SharedUtils share = new SharedUtils();



    public HornAdapter(Context context,  List<GonggaoBean.DataBean> list
    ) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }



    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored on the tag, which lets later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.iten_horn, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            holder.iv_dian = (ImageView) convertView.findViewById(R.id.iv_dian);
            holder.tv_topStatus = (TextView) convertView.findViewById(R.id.tv_topStatus);
            convertView.setTag(holder);
        } else {
            // Recycled rows come only from the branch above, so the tag holds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        GonggaoBean.DataBean bean = list.get(position);

        // the stored flag for this bulletin picks the dot image
        if (share.getShared(list.get(position).getBulletinId(), context).equals("1")){
            holder.iv_dian.setImageResource(R.drawable.p3);
        }else{
            holder.iv_dian.setImageResource(R.drawable.p2);
        }

        holder.tv_title.setText(bean.getBulletinTitle());
        long date = bean.getReleaseDate();
        String ss = DateUtils.times(date);
        holder.tv_time.setText(ss);
        holder.tv_data.setText(bean.getSummary());

        String s = bean.getTopStatus();
        // Only "0" and "1" change the label; any other value sets no text here.
        if (s.equals("0")){
            holder.tv_topStatus.setText("");
        }
        if (s.equals("1")){
            holder.tv_topStatus.setText("【置顶】");
        }
        return convertView;
    }
    /**
     * Caches one row's child views so each recycled row is filled without searching its layout
     * again.
     */
    static class ViewHolder {
        TextView tv_title,tv_time,tv_data,tv_topStatus;
        ImageView iv_dian;

    }


}
