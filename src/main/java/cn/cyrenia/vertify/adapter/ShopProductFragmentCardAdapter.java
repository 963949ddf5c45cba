/*
 * Binds product cards for a shop list. getView reuses rows through a ShopProductCardHolder tag,
 * loads the product picture with Picasso, and fills in title, good rate, sold count, price and
 * currency sign. The bar type given at construction sets the picture style for all rows. Each
 * product's tag, virtual flag and activity type decide the title's leading picture, whether usage
 * time replaces the rate, and which activity icon shows. Tapping a card opens
 * CommonProductDetailActivity with the product id.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.graphics.Color;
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
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShopProductFragmentCardAdapter extends TempBaseAdapter {
    ArrayList<DynProductReturnVo> itemList;
    Context context;
    private LayoutInflater mInflater;
    /**
     * Fixed for the adapter's life: "2" selects the rounded picture and big-image card background,
     * and any other value, null included, selects the plain ones.
     */
    private String mBarType;

    public ShopProductFragmentCardAdapter(Context context, ArrayList<DynProductReturnVo> itemList,
                                          String barType) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = itemList;
        this.mBarType = barType;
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

        ShopProductCardHolder holder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.adapter_shop_product_card, null);

            holder = new ShopProductCardHolder();

            holder.title = (TextView) convertView.findViewById(R.id.aaspc_tv_title);
            holder.goodRate = (TextView) convertView.findViewById(R.id.aaspc_tv_rate);
            holder.soldCount = (TextView) convertView.findViewById(R.id.aaspc_tv_count);
            holder.currencyFlag = (TextView) convertView.findViewById(R.id.aaspc_tv_yuan);
            holder.price = (TextView) convertView.findViewById(R.id.aaspc_tv_price);
            holder.picRound = (ImageView) convertView.findViewById(R.id.aaspc_img_pic_round);
            holder.picPlain = (ImageView) convertView.findViewById(R.id.aaspc_img_pic_plain);
            holder.timeInfo = (TextView) convertView.findViewById(R.id.aaspc_tv_time);
            holder.rateLabel = (TextView)convertView.findViewById(R.id.aaspc_tv_rateLabel);
            holder.divider = convertView.findViewById(R.id.divider);

            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.aaspc_ll_item);
            holder.activityIcon = (ImageView)convertView.findViewById(R.id.aaspc_iv_activityicon);
            holder.cardLayout = (LinearLayout) convertView.findViewById(R.id.aaspc_ll_card);
            convertView.setTag(holder);

        } else {
            holder = (ShopProductCardHolder) convertView.getTag();
        }

        // Both picture views stay in the layout and one is hidden per bind, so a recycled row
        // never shows two pictures. The same drawable covers loading and failure, and fit() scales
        // the image to the view's size.
        if ("2".equals(mBarType)) {
            holder.picPlain.setVisibility(View.GONE);
            holder.picRound.setVisibility(View.VISIBLE);
            Picasso.with(context).load(itemList.get(position).getPicUrl())
                    .error(R.drawable.plug_def_loading)
                    .transform(new RoundTransform(8))
                    .placeholder(R.drawable.plug_def_loading).fit().into(holder.picRound);
            holder.cardLayout.setBackgroundResource(R.drawable.icon_shop_card_bigimg);
        } else {
            holder.picPlain.setVisibility(View.VISIBLE);
            holder.picRound.setVisibility(View.GONE);
            Picasso.with(context).load(itemList.get(position).getPicUrl())
                    .error(R.drawable.plug_def_loading)
                    .placeholder(R.drawable.plug_def_loading).fit().into(holder.picPlain);
            holder.cardLayout.setBackgroundResource(R.drawable.icon_more_bg_frame);
        }

        // The plain title is set first so a product with no recognized tag keeps no leftover span
        // from a recycled row. Tags "1", "3", "2" and "4" then replace it with the title led by
        // that tag's picture.
        holder.title.setText(itemList.get(position).getTitle());
        // Good rate is shown as a percentage, e.g. 98 becomes "98%".
        holder.goodRate.setText(itemList.get(position).getGoodRate() + "%");
        holder.soldCount.setText("售出：" + itemList.get(position).getSoldCount());
        // Concatenating with an empty string turns the price into text whatever its type.
        holder.price.setText(itemList.get(position).getPrice() + "");
        holder.currencyFlag.setText("" + YYGYContants.moneyFlag);

        //标签
        if ("1".equals(itemList.get(position).getTag())) {//新品
            holder.title.setText(
                    TBaseParam.getSpanStrStartPic(context, itemList.get(position).getTitle(), R.drawable.new_big,
                            Color.BLACK, 24,13));
        } else if ("3".equals(itemList.get(position).getTag())) {//热卖
            holder.title.setText(
                    TBaseParam.getSpanStrStartPic(context, itemList.get(position).getTitle(), R.drawable.retail_big,
                            Color.BLACK, 24,14));
        } else if ("2".equals(itemList.get(position).getTag())) {//特价
            holder.title.setText(
                    TBaseParam.getSpanStrStartPic(context, itemList.get(position).getTitle(), R.drawable.special_big,
                            Color.BLACK, 24,14));
        }
        else if ("4".equals(itemList.get(position).getTag())) {//推荐
            holder.title.setText(TBaseParam.getSpanStrStartPic(context, itemList.get(position).getTitle(), R.drawable.recommand_big,
                    Color.BLACK, 24,14));
        }
        
        
        // Virtual products show "useTime | appointmentTime" in the time line and hide the divider,
        // rate and rate label; other products do the reverse. Each visibility is set in both
        // branches because the view may be recycled from the other kind of product.
        if("1".equals(itemList.get(position).getIsVirtual())) {//是虚拟商品，显示使用期限
        	holder.timeInfo.setText(itemList.get(position).getUseTime()+" | "+itemList.get(position).getAppointmentTime());
            holder.divider.setVisibility(View.GONE);
            holder.goodRate.setVisibility(View.GONE);
            holder.rateLabel.setVisibility(View.GONE);
            FunctionPublic.setTextColor(holder.goodRate, "999999");
            holder.timeInfo.setVisibility(View.VISIBLE);
        }
        else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.goodRate.setVisibility(View.VISIBLE);
            holder.rateLabel.setVisibility(View.VISIBLE);
            holder.timeInfo.setVisibility(View.GONE);
            FunctionPublic.setTextColor(holder.goodRate,"999999");
        }

        //活动图标
        if(itemList.get(position).getActivityType() == 1){
            // Activity types 1, 2 and 3 each show their own icon. Any other value hides the icon
            // and resets its image, so a recycled row does not keep the old one.
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setImageResource(R.drawable.group_big);
        }else if(itemList.get(position).getActivityType() == 2){
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setImageResource(R.drawable.rush_big);
        }else if(itemList.get(position).getActivityType() == 3){
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setImageResource(R.drawable.group_queue_big);
        }else{
            holder.activityIcon.setVisibility(View.GONE);
            holder.activityIcon.setImageResource(R.drawable.icon_rect_border);
        }

        // The listener is replaced on every bind so it captures this row's position rather than
        // the one the recycled view last showed.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                Bundle bundle = new Bundle();
                // The product id travels to the detail screen under the key "id".
                bundle.putString("id", itemList.get(position).getId());
                CommonProductDetailActivity.comeIn(context, bundle);

            }
        });

        return convertView;
    }

    /**
     * Holds a card's child views, looked up once per inflated view.
     */
    private static class ShopProductCardHolder {
        TextView title;
        TextView goodRate;
        TextView soldCount;
        TextView currencyFlag;
        TextView price;
        ImageView picRound;
        ImageView picPlain;
        ImageView activityIcon;
        TextView timeInfo;
        TextView rateLabel;
        View divider;
        LinearLayout itemLayout;
        LinearLayout cardLayout;
    }

}
