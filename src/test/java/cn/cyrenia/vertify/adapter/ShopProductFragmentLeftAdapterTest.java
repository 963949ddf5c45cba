/*
 * Checks the category menu adapter. Each category's name is the row text; type "1" gets the frame
 * picture as background and type "0" a flat colour. When a row is reused, the colour replaces the
 * picture. A null list gives a count of 0.
 */
package cn.cyrenia.vertify.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj10754703.R;
import cn.cyrenia.mcd.vo.buy.BuyCarsVo;

@RunWith(RobolectricTestRunner.class)
public class ShopProductFragmentLeftAdapterTest {

    @Test
    public void menuShowsCategoriesWithTheirBackgrounds() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<BuyCarsVo> categories = new ArrayList<BuyCarsVo>();
        // Type "1" comes first, so the reused row has to drop the picture background.
        for (String type : new String[] {"1", "0"}) {
            BuyCarsVo category = new BuyCarsVo();
            category.setName("Tea " + type);
            category.setType(type);
            categories.add(category);
        }
        ListView menu = new ListView(screen);
        ShopProductFragmentLeftAdapter adapter = new ShopProductFragmentLeftAdapter(screen, categories);
        menu.setAdapter(adapter);

        TextView first = (TextView) adapter.getView(0, null, menu);
        assertEquals("Tea 1", first.getText().toString());
        assertEquals(R.drawable.icon_more_bg_frame,
                shadowOf((BitmapDrawable) first.getBackground()).getCreatedFromResId());
        // The second category reuses the first one's row, as the menu recycles it.
        TextView second = (TextView) adapter.getView(1, first, menu);
        assertEquals("Tea 0", second.getText().toString());
        // Expected as a plain ColorDrawable with opaque alpha over f4f4f4.
        assertEquals(0xFFF4F4F4, ((ColorDrawable) second.getBackground()).getColor());

        // A null list is expected to count as empty rather than throw.
        assertEquals(0, new ShopProductFragmentLeftAdapter(screen, null).getCount());
    }
}
