/*
 * Checks three parts of the emoji keyboard under Robolectric: the grid adapter that shows each
 * Emojicon and passes on taps, the recent list kept as a singleton and saved as one "~"-joined
 * string, and a span that loads a drawable resource once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.TextView;

import com.drarinex.smartinput.keyboard_theme.R;
import com.drarinex.smartinput.keyboard_theme.emoji.Emojicon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The emoji grid, the recent emojis and the drawable span. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void adapterShowsEachEmojiAndHandsTheTappedOneOn() {
        Emojicon[] emojis = {new Emojicon("a"), new Emojicon("b")};
        EmojiconAdapter adapter = new EmojiconAdapter(app, Arrays.asList(emojis));
        // A one-slot array lets the lambda record the tapped emoji, since it cannot assign a local
        // variable.
        Emojicon[] clicked = new Emojicon[1];
        adapter.setOnEmojiconClickedListener(emoji -> clicked[0] = emoji);
        GridView grid = new GridView(app);
        for (int i = 0; i < emojis.length; i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            TextView label = adapter.getView(i, null, grid).findViewById(R.id.emojicon_icon);
            assertEquals(emojis[i].getEmoji(), label.getText().toString());
            label.performClick();
            assertSame(emojis[i], clicked[0]);
        }
    }

    @Test
    public void recentEmojisLoadMoveToFrontAndSave() throws Exception {
        // The singleton is cleared through reflection so that getInstance reads the preferences
        // seeded below, not a list cached by an earlier test.
        Field instance = RecentEmojiList.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // "x~~y" loads as just x and y, so empty pieces between separators are dropped.
        app.getSharedPreferences("emojicon", Context.MODE_PRIVATE).edit().putString("recent_emojis", "x~~y").commit();

        RecentEmojiList recent = RecentEmojiList.getInstance(app);
        assertEquals(Arrays.asList(new Emojicon("x"), new Emojicon("y")), recent);
        recent.addToFront(new Emojicon("z"));
        // Trace: [x, y], then z gives [z, x, y], then y moves the existing y to the front without
        // a duplicate, giving [y, z, x].
        recent.addToFront(new Emojicon("y"));
        assertEquals(Arrays.asList(new Emojicon("y"), new Emojicon("z"), new Emojicon("x")), recent);
        recent.saveRecent();
        // The list is saved with a single "~" between emojis.
        assertEquals("y~z~x", app.getSharedPreferences("emojicon", Context.MODE_PRIVATE).getString("recent_emojis", null));
        recent.setRecentPage(3);
        assertEquals(3, recent.getRecentPage());
    }

    @Test
    public void drawableSpanLoadsOnceAsASquareAndGivesNullForABadId() {
        ResourceDrawableSpan span = new ResourceDrawableSpan(app, android.R.drawable.star_on, 24);
        Drawable drawable = span.getDrawable();
        // The size argument 24 sets both width and height.
        assertEquals(new Rect(0, 0, 24, 24), drawable.getBounds());
        // A second call returns the same instance, so the resource is loaded only once.
        assertSame(drawable, span.getDrawable());
        // Resource id 0 yields null instead of an exception.
        assertNull(new ResourceDrawableSpan(app, 0, 24).getDrawable());
    }
}
