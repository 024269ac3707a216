/*
 * Binds a list or array of Emojicon items to emojicon_item cells that show each emoji's text, and
 * passes taps on to one OnEmojiconClickedListener. A ViewHolder stored as the view's tag caches
 * the TextView, so recycled cells skip the lookup.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarinex.smartinput.keyboard_theme.R;
import com.drarinex.smartinput.keyboard_theme.android.EmojiconGridView;
import com.drarinex.smartinput.keyboard_theme.emoji.Emojicon;

import java.util.List;

public class EmojiconAdapter extends ArrayAdapter<Emojicon> {


    private EmojiconGridView.OnEmojiconClickedListener clickListener;

    public EmojiconAdapter(Context context, List<Emojicon> data) {

        super(context, R.layout.emojicon_item, data);
    }

    public EmojiconAdapter(Context context, Emojicon[] data) {
        super(context, R.layout.emojicon_item, data);
    }

    /**
     * Set this before any cell is tapped, since onEmojiClicked calls the listener without a null
     * check.
     */
    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        clickListener = listener;
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.emojicon_item, null);
            ViewHolder holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.emojicon_icon);
            convertView.setTag(holder);
        }

        Emojicon     emoji  = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();


        assert emoji != null;
        holder.label.setText(emoji.getEmoji());
        // The listener is replaced on every bind, so a recycled cell reports its current position
        // rather than the one it was first built for.
        holder.label.setOnClickListener(v -> onEmojiClicked(position, v));

        return convertView;
    }

    private void onEmojiClicked(int position, View v) {
        clickListener.onEmojiconClicked(this.getItem(position));

    }

    class ViewHolder {
        TextView label;
    }
}
