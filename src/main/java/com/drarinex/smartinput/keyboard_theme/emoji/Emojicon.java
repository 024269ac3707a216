/*
 * An immutable emoji value whose equality follows its text, so lists of them compare and search by
 * content.
 */
package com.drarinex.smartinput.keyboard_theme.emoji;

/**
 * One emoji, held as its text. Two are equal when their text is equal.
 */
public class Emojicon {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        // A null text would throw here and in hashCode.
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
