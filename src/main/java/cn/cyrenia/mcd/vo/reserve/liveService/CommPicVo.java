package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * A picture of a comment.
 */
public class CommPicVo {
	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
