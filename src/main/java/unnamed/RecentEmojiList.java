/*
 * Keeps one process-wide, ordered list of recently used emojis, backed by the "emojicon"
 * SharedPreferences file. The first getInstance call loads the saved "~"-separated string into the
 * list. Changes stay in memory until saveRecent writes the whole list back. A separate
 * "recent_page" integer is kept in the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarinex.smartinput.keyboard_theme.emoji.Emojicon;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RecentEmojiList extends ArrayList {
    private static RecentEmojiList instance;
    private static final Object lock = new Object();

    private final Context appContext;

    /**
     * Both add overloads cast to Emojicon, so any other element type fails with
     * ClassCastException.
     */
    @Override
    public void add(int index, Object object) {
        insertEmoji(index, (Emojicon) object);
    }

    @Override
    public boolean add(Object object) {
        return appendEmoji((Emojicon) object);
    }

    private RecentEmojiList(Context context) {
        appContext = context.getApplicationContext();
        loadRecent();
    }


    public static RecentEmojiList getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RecentEmojiList(context);
                }
            }
        }
        return instance;
    }

    public int getRecentPage() {
        return getPrefs().getInt("recent_page",0);
    }

    public void setRecentPage(int page) {
        getPrefs().edit().putInt("recent_page",page).apply();
    }

    public void addToFront(Emojicon emoji) {
        // Removing an equal entry first keeps each emoji once and moves it to the head: adding b
        // to [a, b, c] gives [b, a, c].
        if (contains(emoji)) {
            super.remove(emoji);
        }
        insertEmoji(0, emoji);
    }

    public boolean appendEmoji(Emojicon emoji) {
        // This calls super.add, not add, because the overridden add would call back here without
        // end.
        return super.add(emoji);
    }

    public void insertEmoji(int index, Emojicon emoji) {
        super.add(index, emoji);
    }

    @Override
    public boolean remove(Object object) {
        return super.remove(object);
    }

    private SharedPreferences getPrefs() {
        return appContext.getSharedPreferences("emojicon", Context.MODE_PRIVATE);
    }

    private void loadRecent() {
        SharedPreferences preferences = getPrefs();
        String recents = preferences.getString("recent_emojis", "");
        StringTokenizer tokenizer = new StringTokenizer(recents, "~");
        while (tokenizer.hasMoreTokens()) {
            String emoji = tokenizer.nextToken();
            try {
                // Tokens that the Emojicon constructor rejects with NumberFormatException are
                // dropped, and StringTokenizer skips empty tokens, so an empty stored string gives
                // an empty list.
                appendEmoji(new Emojicon(emoji));
            } catch (NumberFormatException ignored) { }
        }
    }

    public void saveRecent() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = size(); i < length; i++) {
            Emojicon emoji = (Emojicon) get(i);
            sb.append(emoji.getEmoji());
            if (i < length - 1) { sb.append('~'); }
        }
        getPrefs().edit().putString("recent_emojis", sb.toString()).apply();
    }
}
