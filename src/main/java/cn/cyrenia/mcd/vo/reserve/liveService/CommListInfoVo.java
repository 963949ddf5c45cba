/*
 * Carries one comment's display fields as plain get/set pairs with no checks. The picture list is
 * stored as given, so adding to the list that getPicList returns changes this comment's pictures.
 * The comment test builds its pictures that way.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.util.ArrayList;

/**
 * A product comment, as the comment list shows it.
 */
public class CommListInfoVo {
	private String memberHeadUrl;
	private String memberName;
	/**
	 * The comment test expects this text after the comment time, separated by a tab.
	 */
	private String regular;
	private String commTime;
	private String totalScore;
	private String commContent;
	private String replyContent;
	/**
	 * This may stay null. The test's second comment never sets it and expects no picture rows.
	 */
	private ArrayList<CommPicVo> picList;

	public String getMemberHeadUrl() {
		return memberHeadUrl;
	}

	public void setMemberHeadUrl(String memberHeadUrl) {
		this.memberHeadUrl = memberHeadUrl;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getRegular() {
		return regular;
	}

	public void setRegular(String regular) {
		this.regular = regular;
	}

	public String getCommTime() {
		return commTime;
	}

	public void setCommTime(String commTime) {
		this.commTime = commTime;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getCommContent() {
		return commContent;
	}

	public void setCommContent(String commContent) {
		this.commContent = commContent;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public ArrayList<CommPicVo> getPicList() {
		return picList;
	}

	public void setPicList(ArrayList<CommPicVo> picList) {
		this.picList = picList;
	}
}
