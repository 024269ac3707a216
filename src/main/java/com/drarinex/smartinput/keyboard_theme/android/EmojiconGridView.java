/*
 * Holds only the callback through which a tapped emoji reaches its listener.
 */
package com.drarinex.smartinput.keyboard_theme.android;

import com.drarinex.smartinput.keyboard_theme.emoji.Emojicon;

public class EmojiconGridView {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
