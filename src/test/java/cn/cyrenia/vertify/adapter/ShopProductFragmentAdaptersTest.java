/*
 * Robolectric tests of the product card adapter and the product list adapter over the same five
 * products. For each product they check which tag picture and which activity picture show. They
 * also check the texts and visibilities that depend on the virtual flag, and compare the card
 * adapter's picture and background choices for style "2" and style "1". The last test checks that
 * a tap on a card or a row starts the product detail screen with that product's id.
 */
package cn.cyrenia.vertify.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj10754703.R;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.CommonProductDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class ShopProductFragmentAdaptersTest {
    /** The tag pictures of tags 1 to 4, and the activity pictures of activity types 1 to 3. */
    private static final int[] TAG_PICS = {R.drawable.new_big, R.drawable.special_big, R.drawable.retail_big, R.drawable.recommand_big};
    /**
     * The index is the code minus 1, so product i uses entry i of each array.
     */
    private static final int[] ACTIVITY_PICS = {R.drawable.group_big, R.drawable.rush_big, R.drawable.group_queue_big};

    /**
     * Serves as the adapters' context and as the activity whose starts the tap test reads.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /** Product i has id "p" + i, tag i + 1 (1 to 4, then 5) and activity type i + 1, then 0; product 1 is virtual. */
    private static ArrayList<DynProductReturnVo> products() {
        ArrayList<DynProductReturnVo> products = new ArrayList<DynProductReturnVo>();
        for (int i = 0; i < 5; i++) {
            DynProductReturnVo product = new DynProductReturnVo();
            product.setId("p" + i);
            // Points at a file that does not exist, so the checks rest on texts and icons, not
            // loaded pictures.
            product.setPicUrl("file:///nowhere/p" + i + ".png");
            product.setTitle("Tea " + i);
            product.setGoodRate("98");
            product.setSoldCount("12");
            product.setPrice(9.5);
            // Products 0 to 3 get tags "1" to "4"; product 4 gets "5", which has no picture.
            product.setTag("" + (i + 1));
            product.setIsVirtual(i == 1 ? "1" : "0");
            product.setUseTime("2026-12-31");
            product.setAppointmentTime("1 day ahead");
            // Products 0 to 2 get types 1 to 3; products 3 and 4 get 0.
            product.setActivityType(i < 3 ? i + 1 : 0);
            products.add(product);
        }
        return products;
    }

    private static int resId(Drawable drawable) {
        // Reads which resource Robolectric built the drawable from, so pictures can be compared by
        // id. It fails on a drawable that is not a BitmapDrawable.
        return shadowOf((BitmapDrawable) drawable).getCreatedFromResId();
    }

    private static TextView text(View view, int id) {
        return (TextView) view.findViewById(id);
    }

    private static View[] rows(BaseAdapter adapter, Activity screen) {
        View[] rows = new View[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // Each position gets a fresh view and a fresh GridView parent, so no row is reused.
            rows[i] = adapter.getView(i, null, new GridView(screen));
        }
        return rows;
    }

    @Test
    public void cardsShowProducts() {
        // Style "2" is expected to show the rounded picture and the big card background.
        View[] cards = rows(new ShopProductFragmentCardAdapter(screen, products(), "2"), screen);
        for (int i = 0; i < 5; i++) {
            View card = cards[i];
            assertEquals(View.VISIBLE, card.findViewById(R.id.aaspc_img_pic_round).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.aaspc_img_pic_plain).getVisibility());
            assertEquals(R.drawable.icon_shop_card_bigimg, resId(card.findViewById(R.id.aaspc_ll_card).getBackground()));
            CharSequence title = text(card, R.id.aaspc_tv_title).getText();
            assertTrue(title.toString().endsWith("Tea " + i));
            if (i < 4) {
                // The tag picture is expected as an image span on the title's first character.
                ImageSpan[] tag = ((Spanned) title).getSpans(0, 1, ImageSpan.class);
                assertEquals(TAG_PICS[i], resId(tag[0].getDrawable()));
            } else {
                // Tag 5 has no picture, so the title is expected to be the bare text.
                assertEquals("Tea 4", title.toString());
            }
            ImageView activityIcon = card.findViewById(R.id.aaspc_iv_activityicon);
            if (i < 3) {
                assertEquals(View.VISIBLE, activityIcon.getVisibility());
                assertEquals(ACTIVITY_PICS[i], resId(activityIcon.getDrawable()));
            } else {
                assertEquals(View.GONE, activityIcon.getVisibility());
            }
        }
        assertEquals("98%", text(cards[0], R.id.aaspc_tv_rate).getText().toString());
        assertEquals("售出：12", text(cards[0], R.id.aaspc_tv_count).getText().toString());
        // The currency sign and the price sit in two views, and 9.5 is expected to be shown as
        // "9.5".
        assertEquals("¥9.5", text(cards[0], R.id.aaspc_tv_yuan).getText() + "" + text(cards[0], R.id.aaspc_tv_price).getText());
        assertEquals(View.VISIBLE, cards[0].findViewById(R.id.aaspc_tv_rate).getVisibility());
        assertEquals(View.GONE, cards[0].findViewById(R.id.aaspc_tv_time).getVisibility());
        View virtual = cards[1];
        // For the virtual product, the use time and appointment time are joined by " | ". This
        // text replaces the rate, its label and the divider.
        assertEquals("2026-12-31 | 1 day ahead", text(virtual, R.id.aaspc_tv_time).getText().toString());
        assertEquals(View.VISIBLE, virtual.findViewById(R.id.aaspc_tv_time).getVisibility());
        assertEquals(View.GONE, virtual.findViewById(R.id.aaspc_tv_rate).getVisibility());
        assertEquals(View.GONE, virtual.findViewById(R.id.aaspc_tv_rateLabel).getVisibility());
        assertEquals(View.GONE, virtual.findViewById(R.id.divider).getVisibility());

        // Style "1" switches to the plain picture and the frame background.
        View plain = rows(new ShopProductFragmentCardAdapter(screen, products(), "1"), screen)[0];
        assertEquals(View.VISIBLE, plain.findViewById(R.id.aaspc_img_pic_plain).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.aaspc_img_pic_round).getVisibility());
        assertEquals(R.drawable.icon_more_bg_frame, resId(plain.findViewById(R.id.aaspc_ll_card).getBackground()));
    }

    @Test
    public void rowsShowProducts() {
        View[] rows = rows(new ShopProductFragmentListAdapter(screen, products()), screen);
        for (int i = 0; i < 5; i++) {
            View row = rows[i];
            assertEquals("Tea " + i, text(row, R.id.aaspl_tv_title).getText().toString());
            ImageView tagIcon = row.findViewById(R.id.aaspl_img_tag_icon);
            if (i < 4) {
                assertEquals(View.VISIBLE, tagIcon.getVisibility());
                assertEquals(TAG_PICS[i], resId(tagIcon.getDrawable()));
            } else {
                assertEquals(View.GONE, tagIcon.getVisibility());
            }
            View activityIcon = row.findViewById(R.id.aaspl_iv_activityicon);
            if (i < 3) {
                assertEquals(View.VISIBLE, activityIcon.getVisibility());
                // The list row's activity picture is expected as the view's background, whereas
                // the card sets it as the image.
                assertEquals(ACTIVITY_PICS[i], resId(activityIcon.getBackground()));
            } else {
                assertEquals(View.GONE, activityIcon.getVisibility());
            }
        }
        assertEquals("售出：12", text(rows[0], R.id.aaspl_tv_count).getText().toString());
        assertEquals("¥9.5", text(rows[0], R.id.aaspl_tv_yuan).getText() + "" + text(rows[0], R.id.aaspl_tv_price).getText());
        TextView rate = text(rows[0], R.id.aaspl_tv_rate);
        assertEquals("98%", rate.getText().toString());
        // The rate text and a virtual product's use time share this view but are expected in
        // different text colours.
        assertEquals(0xFFFF5A49, rate.getCurrentTextColor());
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.aaspl_tv_rateLabel).getVisibility());
        TextView useTime = text(rows[1], R.id.aaspl_tv_rate);
        // For the virtual product the rate view shows the use time instead, and the rate label is
        // hidden.
        assertEquals("2026-12-31", useTime.getText().toString());
        assertEquals(0xFF999999, useTime.getCurrentTextColor());
        assertEquals(View.GONE, rows[1].findViewById(R.id.aaspl_tv_rateLabel).getVisibility());
    }

    @Test
    public void tapOnCardOrRowOpensProductDetail() {
        // Card 3 and then row 2 are tapped, which is why the loop below expects p2 before p3.
        View card = rows(new ShopProductFragmentCardAdapter(screen, products(), "2"), screen)[3];
        card.findViewById(R.id.aaspc_ll_item).performClick();
        View row = rows(new ShopProductFragmentListAdapter(screen, products()), screen)[2];
        row.findViewById(R.id.aaspl_ll_item).performClick();

        // The newest start comes first.
        for (String id : new String[] {"p2", "p3"}) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // Each read uses up one recorded start, so a tap that started nothing fails here.
            assertNotNull(intent);
            assertEquals(CommonProductDetailActivity.class.getName(), intent.getComponent().getClassName());
            // The product's id travels under the "id" key, which the detail screen reads.
            assertEquals(id, intent.getStringExtra("id"));
        }
    }
}
