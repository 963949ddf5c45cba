package cn.cyrenia.ckj10754703;

/**
 * Constants shared by the shop's screens.
 */
public class YYGYContants {
	/** The currency sign shown beside prices. */
	public static final String moneyFlag = "¥";
}
