package cn.cyrenia.mcd.vo.buy;

/**
 * A product category of the category menu.
 */
public class BuyCarsVo {
	private String name;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
