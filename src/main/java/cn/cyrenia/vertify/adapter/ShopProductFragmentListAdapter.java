/*
 * Binds products to the rows of the home page's list mode. getView reuses rows through a
 * ShopProductListHolder tag, loads a rounded picture with Picasso, and fills in title, good rate,
 * sold count, price and currency sign. For each product, the tag picks a separate tag icon, the
 * virtual flag swaps the rate for the usage time, and the activity type picks an activity icon.
 * Tapping a row opens CommonProductDetailActivity with the product id.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10754703.R;
import cn.cyrenia.ckj10754703.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;
import cn.cyrenia.vertify.activity.buy.CommonProductDetailActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 *首页列表模式商品列表
 */

public class ShopProductFragmentListAdapter extends TempBaseAdapter {
    ArrayList<DynProductReturnVo> itemList;
    Context context;
    private LayoutInflater mInflater;

    public ShopProductFragmentListAdapter(Context context, ArrayList<DynProductReturnVo> itemList) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = itemList;
    }

    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public Object getItem(int position) {
        return itemList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ShopProductListHolder holder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.adapter_shop_product_list, null);

            holder = new ShopProductListHolder();

            holder.title = (TextView) convertView.findViewById(R.id.aaspl_tv_title);
            holder.goodRate = (TextView) convertView.findViewById(R.id.aaspl_tv_rate);
            holder.soldCount = (TextView) convertView.findViewById(R.id.aaspl_tv_count);
            holder.currencyFlag = (TextView) convertView.findViewById(R.id.aaspl_tv_yuan);
            holder.price = (TextView) convertView.findViewById(R.id.aaspl_tv_price);
            holder.picView = (ImageView) convertView.findViewById(R.id.aaspl_img_pic);
            holder.tagIcon = (ImageView) convertView.findViewById(R.id.aaspl_img_tag_icon);
            holder.rateLabel = (TextView)convertView.findViewById(R.id.aaspl_tv_rateLabel);

            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.aaspl_ll_item);
            holder.activityIcon = (ImageView)convertView.findViewById(R.id.aaspl_iv_activityicon);

            convertView.setTag(holder);

        } else {
            holder = (ShopProductListHolder) convertView.getTag();
        }

        // Every picture gets RoundTransform(8), unlike the card adapter, where rounding depends on
        // the bar type. The loading drawable serves as both placeholder and error image.
        Picasso.with(context).load(itemList.get(position).getPicUrl())
                .error(R.drawable.plug_def_loading)
                .placeholder(R.drawable.plug_def_loading).fit().transform(new RoundTransform(8)).into(holder.picView);

        holder.title.setText(itemList.get(position).getTitle());
        // Set for every product; for virtual products the branch below overwrites it with the
        // usage time.
        holder.goodRate.setText(itemList.get(position).getGoodRate() + "%");
        holder.soldCount.setText("售出：" + itemList.get(position).getSoldCount());
        holder.price.setText(itemList.get(position).getPrice() + "");
        holder.currencyFlag.setText("" + YYGYContants.moneyFlag);

        //标签
        if ("1".equals(itemList.get(position).getTag())) {//新品
            // Tags "1", "3", "2" and "4" show their icon; any other value, null included, hides it
            // so a recycled row loses the old icon.
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(R.drawable.new_big);
        } else if ("3".equals(itemList.get(position).getTag())) {//热卖
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(R.drawable.retail_big);
        } else if ("2".equals(itemList.get(position).getTag())) {//特价
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(R.drawable.special_big);
        }
        else if ("4".equals(itemList.get(position).getTag())) {//推荐
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(R.drawable.recommand_big);
        }
        else {
            holder.tagIcon.setVisibility(View.GONE);
        }
        // Virtual products put the usage time in the rate view in grey (999999) and hide the rate
        // label. Other products keep the percentage in FF5A49 with the label shown. Colour is set
        // in both branches because a recycled view may carry the other colour.
        if("1".equals(itemList.get(position).getIsVirtual())) {//是虚拟商品，显示使用期限
        	holder.goodRate.setText(""+itemList.get(position).getUseTime());
            holder.rateLabel.setVisibility(View.GONE);
            FunctionPublic.setTextColor(holder.goodRate, "999999");
        }
        else {
            holder.rateLabel.setVisibility(View.VISIBLE);
            FunctionPublic.setTextColor(holder.goodRate, "FF5A49");
        }

        //活动图标
        if(itemList.get(position).getActivityType() == 1){
            // Unlike the card adapter, the icon here is set as a background. For other types only
            // visibility changes, so a hidden icon keeps its old background unseen.
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setBackgroundResource(R.drawable.group_big);
        }else if(itemList.get(position).getActivityType() == 2){
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setBackgroundResource(R.drawable.rush_big);
        }else if(itemList.get(position).getActivityType() == 3){
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setBackgroundResource(R.drawable.group_queue_big);
        }else{
            holder.activityIcon.setVisibility(View.GONE);
        }

        // Re-registered on each call so the click uses this row's position, not the one a recycled
        // view last held.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                Bundle bundle = new Bundle();
                bundle.putString("id",itemList.get(position).getId());
                CommonProductDetailActivity.comeIn(context,bundle);

            }
        });

        return convertView;
    }

    /**
     * Holds a list row's child views, looked up once per inflated view.
     */
    private static class ShopProductListHolder {
        TextView title;
        TextView goodRate;
        TextView soldCount;
        TextView currencyFlag;
        TextView price;
        TextView rateLabel;
        ImageView picView;
        ImageView tagIcon;
        ImageView activityIcon;
        LinearLayout itemLayout;
    }

}
