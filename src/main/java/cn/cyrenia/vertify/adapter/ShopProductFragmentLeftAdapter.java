/*
 * Feeds the left-hand category menu: each row is a single TextView holding the category name,
 * reused through a holder tag. A category whose type is "1" gets the framed background; any other
 * type gets the flat #f4f4f4 colour.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10754703.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyCarsVo;

import java.util.ArrayList;

/**
 * Description:商品分类左侧菜单
 */
public class ShopProductFragmentLeftAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<BuyCarsVo> itemList;
	private Context context;

	public ShopProductFragmentLeftAdapter(Context ct, ArrayList<BuyCarsVo> itemList) {
		this.context = ct;
		this.itemList = itemList;
		mInflater = (LayoutInflater) ct
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShopProductLeftHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_total_order, null);
			holder = new ShopProductLeftHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.ll_tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ShopProductLeftHolder) convertView.getTag();
		}

		// Prefixing "" makes a null name show as the text "null" instead of failing.
		holder.nameText.setText("" + itemList.get(position).getName());
		// Both branches set a background, so a recycled row drops the previous category's look.
		if("1".equals(itemList.get(position).getType())) {
			holder.nameText.setBackgroundResource(R.drawable.icon_more_bg_frame);
		}else {
			FunctionPublic.setBackgroundColor("#f4f4f4",holder.nameText);
		}
		holder.nameText.setText("" + itemList.get(position).getName());

		return convertView;
	}

	private static class ShopProductLeftHolder {
		TextView nameText;
	}

}
