/*
 * Carries one product's display fields from setter to getter with no checks or conversion. The
 * rate, sold count, tag and virtual flag are kept as text, while the price is a double and the
 * activity type an int.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * A product, as the product cards and rows show it.
 */
public class DynProductReturnVo {
	private String id;
	private String picUrl;
	private String title;
	private String goodRate;
	private String soldCount;
	/**
	 * This is kept as text. The adapter tests give tags "1" to "4" a tag picture each and tag "5"
	 * none.
	 */
	private String tag;
	/**
	 * This is a text flag. The tests mark a virtual product with "1" and every other product with
	 * "0".
	 */
	private String isVirtual;
	private String useTime;
	private String appointmentTime;
	private double price;
	/**
	 * This is a whole-number code. In the tests, codes 1 to 3 each select an activity picture and
	 * 0 hides the icon.
	 */
	private int activityType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGoodRate() {
		return goodRate;
	}

	public void setGoodRate(String goodRate) {
		this.goodRate = goodRate;
	}

	public String getSoldCount() {
		return soldCount;
	}

	public void setSoldCount(String soldCount) {
		this.soldCount = soldCount;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getIsVirtual() {
		return isVirtual;
	}

	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}

	public String getUseTime() {
		return useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public String getAppointmentTime() {
		return appointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}
}
