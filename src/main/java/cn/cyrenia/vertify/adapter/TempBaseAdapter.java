package cn.cyrenia.vertify.adapter;

import android.widget.BaseAdapter;

/**
 * Base class of the product card and product list adapters.
 */
public abstract class TempBaseAdapter extends BaseAdapter {
}
