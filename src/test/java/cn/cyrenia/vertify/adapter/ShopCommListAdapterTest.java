/*
 * Robolectric tests of the comment list adapter, using comments with real picture files. The first
 * test checks a row's texts, reply and picture rows, then checks that reusing the row clears the
 * first comment's state. The second test taps a picture, expects the viewer to start with the full
 * URL list and the tapped index, then runs the viewer and waits for Picasso to fill it.
 */
package cn.cyrenia.vertify.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj10754703.R;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.CommPicVo;
import cn.cyrenia.vertify.activity.ShowJpgsActivity;

@RunWith(RobolectricTestRunner.class)
public class ShopCommListAdapterTest {
    /**
     * Holds the picture files, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A plain activity that serves as the adapter's context and as the starter whose started
     * intents the shadow records.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /** Two comments: seven pictures (picture i is 20 + i pixels wide), regular text, score and reply; then none. */
    private ArrayList<CommListInfoVo> comments() throws Exception {
        CommListInfoVo first = comment("Ann", "2026-12-01");
        first.setRegular("500g");
        first.setTotalScore("4");
        first.setReplyContent("Thanks");
        first.setPicList(new ArrayList<CommPicVo>());
        for (int i = 0; i < 7; i++) {
            File file = folder.newFile("p" + i + ".png");
            // Each picture gets its own width, 20 + i, so the viewer test can tell which file was
            // loaded: index 4 gives 24.
            ImageIO.write(new BufferedImage(20 + i, 10, BufferedImage.TYPE_INT_RGB), "png", file);
            CommPicVo pic = new CommPicVo();
            // A file: URI, so Picasso reads the picture from disk.
            pic.setPicUrl(file.toURI().toString());
            first.getPicList().add(pic);
        }
        return new ArrayList<CommListInfoVo>(Arrays.asList(first, comment("Bob", "2026-12-02")));
    }

    private static CommListInfoVo comment(String name, String time) {
        CommListInfoVo comment = new CommListInfoVo();
        comment.setMemberName(name);
        comment.setCommTime(time);
        // The text is semicolon-separated so the viewer extras can be checked as split into two
        // parts.
        comment.setCommContent("good;fresh");
        return comment;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowCommentsAndPictureRows() throws Exception {
        ShopCommListAdapter adapter = new ShopCommListAdapter(screen, comments());
        ListView list = new ListView(screen);
        View row = adapter.getView(0, null, list);

        assertEquals("Ann", text(row, R.id.aascl_tv_name));
        // The time and the regular text are joined by a tab. With no regular text the tab remains,
        // as the reuse check below expects.
        assertEquals("2026-12-01\t500g", text(row, R.id.aascl_tv_time));
        // The score text "4" is expected to be shown as a decimal.
        assertEquals("4.0", text(row, R.id.aascl_tv_stars));
        assertEquals("good;fresh", text(row, R.id.aascl_tv_content));
        assertEquals("商家回复：Thanks", text(row, R.id.aascl_pic_reply));
        assertEquals(View.VISIBLE, row.findViewById(R.id.aascl_pic_reply).getVisibility());
        LinearLayout pics = row.findViewById(R.id.aascl_pic_layout);
        // Seven pictures fill rows of three: 3, then 3, then 1.
        assertEquals(3, pics.getChildCount());
        assertEquals(3, ((LinearLayout) pics.getChildAt(0)).getChildCount());
        assertEquals(3, ((LinearLayout) pics.getChildAt(1)).getChildCount());
        assertEquals(1, ((LinearLayout) pics.getChildAt(2)).getChildCount());

        // The second comment reuses the first one's row, as a ListView recycles it.
        assertEquals(row, adapter.getView(1, row, list));
        assertEquals("2026-12-02\t", text(row, R.id.aascl_tv_time));
        assertEquals(View.GONE, row.findViewById(R.id.aascl_pic_reply).getVisibility());
        // The reused row's picture layout must be emptied, not left holding the first comment's
        // three rows.
        assertEquals(0, pics.getChildCount());
    }

    @Test
    public void tapOnPictureOpensViewerOnIt() throws Exception {
        ArrayList<CommListInfoVo> comments = comments();
        View row = new ShopCommListAdapter(screen, comments).getView(0, null, new ListView(screen));
        LinearLayout pics = row.findViewById(R.id.aascl_pic_layout);
        ((LinearLayout) pics.getChildAt(1)).getChildAt(1).performClick();

        // The tap above was on row 1, column 1, so with three pictures per row the expected
        // position is 1 * 3 + 1 = 4.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowJpgsActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        ArrayList<String> urls = new ArrayList<String>();
        for (CommPicVo pic : comments.get(0).getPicList()) {
            urls.add(pic.getPicUrl());
        }
        assertEquals(urls, extras.getStringArrayList("url"));
        assertEquals(4, extras.getInt(ShowJpgsActivity.URL_POSITION));
        // The comment text is expected to arrive split at its semicolon.
        assertEquals(Arrays.asList("good", "fresh"), Arrays.asList(extras.getStringArray(ShowJpgsActivity.NAME_COMM)));
        assertEquals("Ann", extras.getString(ShowJpgsActivity.NAME_MEMBER));
        assertEquals("2026-12-01", extras.getString(ShowJpgsActivity.NAME_COMM_TIME));

        // Starts the viewer with the captured intent so that it reads the same extras.
        Activity viewer = Robolectric.buildActivity(ShowJpgsActivity.class, intent).setup().get();
        ImageView picture = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // Picasso loads the file on its own threads and hands the picture back to the main looper.
        for (int i = 0; i < 100 && bitmapWidth(picture) != 24; i++) {
            Thread.sleep(20);
            // Each pass lets the loader threads run and then runs queued main-looper work. After
            // 100 passes the assert below fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // A width of 24 shows that the picture at index 4 (20 + 4) was loaded.
        assertEquals(24, bitmapWidth(picture));
    }

    /**
     * Returns -1 when the view holds no bitmap drawable.
     */
    private static int bitmapWidth(ImageView view) {
        Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return bitmap == null ? -1 : bitmap.getWidth();
    }
}
