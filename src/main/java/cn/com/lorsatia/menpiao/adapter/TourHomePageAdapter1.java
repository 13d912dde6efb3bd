/*
 * Binds a list of product entries to rows built from list_tour_home_page, each showing a picture,
 * a product type label, a starting adult price, a destination and a title. The entry list is held
 * by reference, so clean empties the caller's own list as well. setDatas supplies a lookup
 * response and a mode, and getView uses them to turn each entry's destination id into a city or
 * country name. When the mode is 1 or 2, setDatas must have been called with a response before
 * rows are bound, because getView then reads its lists.
 */
package cn.com.lorsatia.menpiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.menpiao.bean.LYBean;
import cn.com.lorsatia.tour.entity.line.ProductListGNRes;

import com.bumptech.glide.Glide;

import java.util.List;

import net.lorsatia.R;

public class TourHomePageAdapter1 extends BaseAdapter
{
    private Context                context;
    /**
     * Shared with the caller, not copied, so changes made by either side show on the next refresh.
     */
    private List<LYBean.ProductListBean.ListBean> gnJsons;
    /**
     * Source of id-to-name lookups; read only while tourType is 1 or 2.
     */
    private ProductListGNRes gnRes;
    /**
     * 1 resolves the destination against the city list, 2 against the country list; any other
     * value, including the default 0, leaves the destination text as it was, so a recycled row
     * keeps its earlier text.
     */
    private int tourType;

    public TourHomePageAdapter1(Context context, List<LYBean.ProductListBean.ListBean> gnJsons)
    {
        super();
        this.context = context;
        this.gnJsons = gnJsons;

        this.notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old destination
     * text until they are bound again.
     */
    public void setDatas(ProductListGNRes gnRes, int tourType)
    {
        this.gnRes = gnRes;
        this.tourType = tourType;
    }

    /**
     * Clears the list in place, which also empties the list the caller passed in, then asks the
     * attached view to redraw with no rows.
     */
    public void clean()
    {
        this.gnJsons.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return gnJsons.size() > 0 ? gnJsons.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return gnJsons.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TourHomePageHolder holder = null;
        // Inflates and looks up the views only when there is no recycled row; the holder is stored
        // as the tag so reused rows skip findViewById.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_tour_home_page, null);
            if (3 > 2)
            {
                holder = new TourHomePageHolder((ImageView) convertView.findViewById(R.id.iv_list_tour_homepage),
                        (TextView) convertView.findViewById(R.id.tv_tour_homepage_type),
                        (TextView) convertView.findViewById(R.id.tv_tour_homepage_price),
                        (TextView) convertView.findViewById(R.id.tv_tour_homepage_destina),
                        (TextView) convertView.findViewById(R.id.tv_tour_homepage_title));
            }
            convertView.setTag(holder);
        }

        // Read back from the tag on both paths, so a fresh row and a recycled row are bound the
        // same way.
        holder = (TourHomePageHolder) convertView.getTag();
        LYBean.ProductListBean.ListBean gnJson = gnJsons.get(position);
        // Glide loads the picture asynchronously and replaces any earlier request on the same
        // ImageView, so a recycled row does not end up with the previous item's picture.
        Glide.with(context).load(gnJson.getProductpicture()).into(holder.getIv_list_tour_homepage());

        // Maps the product type code to a label; when the label is missing or blank, the raw code
        // is shown as text instead.
        String typeStr = CacheUtil.getProductSTypeMap().get(gnJson.getProductstype());
        if (!StringUtil.isBlank(typeStr))
        {
            holder.getTv_tour_homepage_type().setText(typeStr);
        } else
        {
            holder.getTv_tour_homepage_type().setText(gnJson.getProductstype() + "");
        }
        // For example, an adult fee of 199 is shown as "¥199起".
        holder.getTv_tour_homepage_price().setText("¥" + gnJson.getAdultfee() + "起");

        // Turned into text so it can be compared with the String ids in the lookup lists.
        String cityid = gnJson.getTocity() + "";
        String cityname = "";
        if (tourType == 1)
        {

            // Scans the whole list without stopping, so when several entries share the id, the
            // last one's name is used.
            for (int i = 0; i < gnRes.getGnlist().size(); i++)
            {
                if (gnRes.getGnlist().get(i).getCityId().equals(cityid))
                {
                    cityname = gnRes.getGnlist().get(i).getCityName();
                }
            }
            // Falls back to the raw id, so a destination of 110 that is not in the list is shown
            // as "110".
            if (!StringUtil.isBlank(cityname))
            {
                holder.getTv_tour_homepage_destina().setText(cityname);
            } else
            {
                holder.getTv_tour_homepage_destina().setText(cityid);
            }
        } else if (tourType == 2)
        {
            // Same lookup as the city case, but the destination id is matched against country ids.
            for (int i = 0; i < gnRes.getGjlist().size(); i++)
            {
                if (gnRes.getGjlist().get(i).getCountryId().equals(cityid))
                {
                    cityname = gnRes.getGjlist().get(i).getCountryName();
                }
            }
            if (!StringUtil.isBlank(cityname))
            {
                holder.getTv_tour_homepage_destina().setText(cityname);
            } else
            {
                holder.getTv_tour_homepage_destina().setText(cityid);
            }
        }

        holder.getTv_tour_homepage_title().setText(gnJson.getProductname());

        return convertView;
    }

    /**
     * Caches the five views of one row so each bind sets text directly instead of searching the
     * view tree again.
     */
    static class TourHomePageHolder
    {
        public TourHomePageHolder(ImageView iv_list_tour_homepage,
                TextView tv_tour_homepage_type,
                TextView tv_tour_homepage_price,
                TextView tv_tour_homepage_destina,
                TextView tv_tour_homepage_title)
        {
            super();
            this.iv_list_tour_homepage = iv_list_tour_homepage;
            this.tv_tour_homepage_type = tv_tour_homepage_type;
            this.tv_tour_homepage_price = tv_tour_homepage_price;
            this.tv_tour_homepage_destina = tv_tour_homepage_destina;
            this.tv_tour_homepage_title = tv_tour_homepage_title;
        }

        ImageView iv_list_tour_homepage;
        TextView tv_tour_homepage_type;
        TextView tv_tour_homepage_price;
        TextView tv_tour_homepage_destina;
        TextView tv_tour_homepage_title;

        public ImageView getIv_list_tour_homepage()
        {
            return iv_list_tour_homepage;
        }

        public void setIv_list_tour_homepage(ImageView iv_list_tour_homepage)
        {
            this.iv_list_tour_homepage = iv_list_tour_homepage;
        }

        public TextView getTv_tour_homepage_type()
        {
            return tv_tour_homepage_type;
        }

        public void setTv_tour_homepage_type(TextView tv_tour_homepage_type)
        {
            this.tv_tour_homepage_type = tv_tour_homepage_type;
        }

        public TextView getTv_tour_homepage_price()
        {
            return tv_tour_homepage_price;
        }

        public void setTv_tour_homepage_price(TextView tv_tour_homepage_price)
        {
            this.tv_tour_homepage_price = tv_tour_homepage_price;
        }

        public TextView getTv_tour_homepage_destina()
        {
            return tv_tour_homepage_destina;
        }

        public void setTv_tour_homepage_destina(TextView tv_tour_homepage_destina)
        {
            this.tv_tour_homepage_destina = tv_tour_homepage_destina;
        }

        public TextView getTv_tour_homepage_title()
        {
            return tv_tour_homepage_title;
        }

        public void setTv_tour_homepage_title(TextView tv_tour_homepage_title)
        {
            this.tv_tour_homepage_title = tv_tour_homepage_title;
        }

    }
}
