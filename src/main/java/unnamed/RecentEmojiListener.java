/*
 * Callback for recording an emoji as recently used, given a Context.
 */
package unnamed;

import android.content.Context;

import com.drarinex.smartinput.keyboard_theme.emoji.Emojicon;

public interface RecentEmojiListener {

    void addRecentEmoji(Context context, Emojicon emoji);
}
