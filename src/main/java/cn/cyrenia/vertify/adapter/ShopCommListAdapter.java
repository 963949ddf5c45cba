/*
 * Binds product comments to list rows. getView inflates or reuses a row, keeps its child views in
 * a ShopCommListHolder stored as the row's tag, then fills in avatar, name, time, score, comment
 * text and merchant reply. Comment pictures are built in code as up to three horizontal rows of
 * three 80dp images each, so at most nine appear. Each picture gets a MyClick listener holding the
 * row position and picture index. A tap gathers every picture URL of that comment into the shared
 * urls field and opens ShowJpgsActivity at that index, with the comment's text, author and time.
 */
package cn.cyrenia.vertify.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10754703.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.CommPicVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ShowJpgsActivity;

import java.util.ArrayList;

/**
 * 商品评论的适配器
 */
public class ShopCommListAdapter extends BaseAdapter{
	/**
	 * The constructor replaces this with the list passed in, not a copy of it; getCount treats a
	 * null list as zero rows.
	 */
	ArrayList<CommListInfoVo> itemList = new ArrayList<CommListInfoVo>();
	/**
	 * Passed as the "url" extra on a picture click, filled then with the tapped comment's
	 * picture URLs in picList order.
	 */
	ArrayList<String> urls = new ArrayList<String>();
	
	Context context;

	private LayoutInflater mInflater;
	/**
	 * Scratch value shared across getView calls; it is reset for each row before it is read.
	 */
	private String regular = "";

	public ShopCommListAdapter(Context context,ArrayList<CommListInfoVo> commList) {
		mInflater = LayoutInflater.from(context);
		itemList =commList;
		this.context = context;
	}

	public int getCount() {
		return itemList==null?0:itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public View getView(final int position, View convertView, ViewGroup parent) {

		ShopCommListHolder holder;
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.adapter_shop_comm_list, null);
			holder = new ShopCommListHolder();

			holder.headImage = (RemoteImageView)convertView.findViewById(R.id.aascl_img_head);
			holder.commContent  = (TextView) convertView.findViewById(R.id.aascl_tv_content);
			holder.memberName = (TextView) convertView.findViewById(R.id.aascl_tv_name);
			holder.totalScore = (TextView) convertView.findViewById(R.id.aascl_tv_stars);
            holder.replyContent = (TextView)convertView.findViewById(R.id.aascl_pic_reply);
			holder.commTime = (TextView) convertView.findViewById(R.id.aascl_tv_time);
			holder.picLayout = (LinearLayout) convertView.findViewById(R.id.aascl_pic_layout);
			
			// The holder rides on the view's tag, so a recycled row skips the findViewById lookups
			// above.
			convertView.setTag(holder);

		} else {
			holder = (ShopCommListHolder) convertView.getTag();
		}
		
		CommListInfoVo info = itemList.get(position);
		
		// Cleared first because a recycled row still holds the previous comment's picture rows;
		// without this, pictures would pile up with each bind.
		holder.picLayout.removeAllViews();
		
		// Pictures go three per row: the first block takes indices 0–2, the second (more than 3
		// pictures) takes 3–5 and the third (more than 6) takes 6–8. With 7 pictures that gives
		// rows of 3, 3 and 1. A picture past index 8 is not drawn, though a tap still passes its
		// URL to the viewer.
		if(info.getPicList() != null){
			if(info.getPicList().size() > 0){
				LinearLayout line = new LinearLayout(context);
				line.setOrientation(LinearLayout.HORIZONTAL);
				
				LinearLayout.LayoutParams linePR = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				for(int i=0; i < info.getPicList().size();i++){
					if(i < 3){
						RemoteImageView pic = new RemoteImageView(context);
						// Each picture is a fixed 80dp square, and FIT_XY stretches the image to
						// fill it whatever its aspect ratio.
						LayoutParams params = new LayoutParams(PublicUtil.dip2px(80),PublicUtil.dip2px(80));
						pic.setImageUrl(info.getPicList().get(i).getPicUrl());
						pic.setScaleType(ImageView.ScaleType.FIT_XY);
						
                        line.addView(pic, params);
             
            
                        // The cast only holds after addView, because the LinearLayout converts the
                        // plain ViewGroup.LayoutParams into its own type; the margins add 4dp on
                        // every side.
                        LinearLayout.LayoutParams picParams =
                              (LinearLayout.LayoutParams) pic.getLayoutParams();
                        picParams.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4),
                        		PublicUtil.dip2px(4), PublicUtil.dip2px(4));
                        // i indexes the whole picture list, not this row, so it matches the order
                        // of URLs the click handler collects; e.g. the second picture of the
                        // second row passes 4.
                        pic.setOnClickListener(new MyClick(position, i));
					}
				}
				holder.picLayout.addView(line, linePR);
				
			}
			
			if(info.getPicList().size() > 3){
				LinearLayout line = new LinearLayout(context);
				line.setOrientation(LinearLayout.HORIZONTAL);
				
				LinearLayout.LayoutParams linePR = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				for(int i=0; i < info.getPicList().size();i++){
					if(i >= 3 && i < 6){
						RemoteImageView pic = new RemoteImageView(context);
						LayoutParams params = new LayoutParams(PublicUtil.dip2px(80),PublicUtil.dip2px(80));
						pic.setImageUrl(info.getPicList().get(i).getPicUrl());
						pic.setScaleType(ImageView.ScaleType.FIT_XY);
						
                        line.addView(pic, params);
             
            
                        LinearLayout.LayoutParams picParams =
                              (LinearLayout.LayoutParams) pic.getLayoutParams();
                        picParams.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4),
                        		PublicUtil.dip2px(4), PublicUtil.dip2px(4));
                        pic.setOnClickListener(new MyClick(position, i));
					}
				}
				holder.picLayout.addView(line, linePR);
				
			}
			
			if(info.getPicList().size() > 6){
				LinearLayout line = new LinearLayout(context);
				line.setOrientation(LinearLayout.HORIZONTAL);
				
				LinearLayout.LayoutParams linePR = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				for(int i=0; i < info.getPicList().size();i++){
					if(i >= 6 && i < 9){
						RemoteImageView pic = new RemoteImageView(context);
						LayoutParams params = new LayoutParams(PublicUtil.dip2px(80),PublicUtil.dip2px(80));
						pic.setImageUrl(info.getPicList().get(i).getPicUrl());
						pic.setScaleType(ImageView.ScaleType.FIT_XY);
						
                        line.addView(pic, params);
             
            
                        LinearLayout.LayoutParams picParams =
                              (LinearLayout.LayoutParams) pic.getLayoutParams();
                        picParams.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4),
                        		PublicUtil.dip2px(4), PublicUtil.dip2px(4));
                        pic.setOnClickListener(new MyClick(position, i));
					}
				}
				holder.picLayout.addView(line, linePR);
				
			}
			
		}
		
		holder.headImage.setImageUrlRound(info.getMemberHeadUrl(), PublicUtil.dip2px(12));
		holder.memberName.setText(info.getMemberName());
		
		// Reset so that a comment without a regular value does not show the previous row's value.
		regular = "";
		if (info.getRegular() != null) {
			regular = info.getRegular().toString();
		}
		
		// Time and regular value share one TextView, separated by a tab.
		holder.commTime.setText(info.getCommTime() + "\t" + regular);
		
		// The score is parsed by FunctionPublic.str2int and multiplied by 1.0f so it prints as a
		// float: an integer 4 shows as "4.0". When StringUtil.isNotNull rejects it, the text is
		// cleared so a recycled row loses its old score.
		if (StringUtil.isNotNull(info.getTotalScore())) {
			holder.totalScore
					.setText("" + FunctionPublic.str2int(info.getTotalScore()) * 1.0f);
		} else {
			holder.totalScore.setText("");
		}
		
		holder.commContent.setText(info.getCommContent());
        // The reply view is shown with a merchant-reply prefix only when a reply passes the check;
        // otherwise it is set to GONE, which also hides a reply left in a recycled row.
        if(StringUtil.isNotNull(info.getReplyContent())){
            holder.replyContent.setVisibility(View.VISIBLE);
            holder.replyContent.setText("商家回复："+info.getReplyContent());
        }else{
            holder.replyContent.setVisibility(View.GONE);
        }
		
		return convertView;
	}
	
	//点击评论图片查看大图
	private class MyClick implements View.OnClickListener
    {
         /**
          * Non-static inner class so it can read the adapter's itemList, context and urls;
          * position picks the comment and picIndex the picture to open first.
          */
         int position = 0;
         int picIndex = 0;
         public MyClick(int position, int picIndex)
         {
              this.position = position;
              this.picIndex = picIndex;
         }
         public void onClick(View v)
         {
               Intent intent = new Intent();
               intent.setClass(context, ShowJpgsActivity.class);
               Bundle bu = new Bundle();
               // A fresh list per tap replaces the shared field so an earlier tap's URLs never mix
               // in; it holds every picture of the comment, including any not drawn in the row.
               urls = new ArrayList<String>();
               for (CommPicVo pic : itemList.get(position).getPicList()) {
                   urls.add(pic.getPicUrl());
               }
               
               bu.putStringArrayList("url", urls);
               bu.putInt(ShowJpgsActivity.URL_POSITION, picIndex);
               // The comment text is passed as an array split at semicolons, e.g. "good;fast"
               // becomes two entries.
               bu.putStringArray(ShowJpgsActivity.NAME_COMM,itemList.get(position).getCommContent().split(";"));
               bu.putString(ShowJpgsActivity.NAME_MEMBER, itemList.get(position).getMemberName());
               bu.putString(ShowJpgsActivity.NAME_MEMBER_HEAD_URL, itemList.get(position).getMemberHeadUrl()); 
               bu.putString(ShowJpgsActivity.NAME_COMM_TIME, itemList.get(position).getCommTime()); 

               intent.putExtras(bu);          
               context.startActivity(intent); 
         }   
    }

	/**
	 * Holds a row's child views, looked up once per inflated view.
	 */
	private static class ShopCommListHolder {
		RemoteImageView headImage;
		TextView memberName;
		TextView commTime;
		TextView totalScore;
		TextView commContent;
		TextView replyContent;
		LinearLayout picLayout;
	}

}
