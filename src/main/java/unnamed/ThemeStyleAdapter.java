/*
 * Shows the style images bundled under the "style" asset folder as a grid of selectable cells. The
 * constructor lists the folder once. getView binds each cell's image and radio button, and the
 * radio's checked state follows the position saved in ShareprefrenceDB. Tapping a radio records
 * the choice in that store and in static fields of Front_activity. When a fixed style is given,
 * the radios are hidden, and tapping an image saves preferences and opens the StyleshowImage
 * preview instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.drarinex.smartinput.keyboard_theme.Front_activity;
import com.drarinex.smartinput.keyboard_theme.R;
import com.drarinex.smartinput.keyboard_theme.ShareprefrenceDB;
import com.drarinex.smartinput.keyboard_theme.StyleshowImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ThemeStyleAdapter extends BaseAdapter {

    /**
     * The last radio position tapped, shared statically; it is set whether the tap left the button
     * checked or not.
     */
    public static int selectedPos;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The position of the last tapped radio, or -1 before any tap; it is read back from the
     * radio's tag.
     */
    private int checkedPos = -1;
    private String[] styleNames;

    private final String fixedStyle;
    private final int themeIndex;

    private final SharedPreferences prefs;
    private final String imageName;
    private final ArrayList<String> items;
    private ShareprefrenceDB themeDb;

    public ThemeStyleAdapter(Context context, ArrayList<String> items, String imageName, String fixedStyle, int themeIndex) {
        this.context = context;
        this.items = items;
        this.imageName = imageName;
        this.themeIndex = themeIndex;
        this.fixedStyle = fixedStyle;
        inflater = LayoutInflater.from(context);

        try {
            styleNames = context.getAssets().list("style");
        } catch (IOException e) {
            e.printStackTrace();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public int getCount() {
        // The cell count follows the asset listing, while getItem reads items at the same
        // position.
        return styleNames.length;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.grid_custom_row_layout, parent, false);
            viewHolder.radioButton = convertView.findViewById(R.id.radio_button);
            viewHolder.imageView = convertView.findViewById(R.id.image_view2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        viewHolder.radioButton.setChecked(position == checkedPos);
        // The tag lets onCheckChanged recover the position from the clicked view alone.
        viewHolder.radioButton.setTag(position);
        viewHolder.radioButton.setOnClickListener(v -> onRadioClicked(position, viewHolder, v));


        // The saved position overrides the checkedPos result just set, so the checked radio is the
        // one the store holds. themeDb is replaced on every bind, and the click handlers use the
        // latest instance.
        themeDb=new ShareprefrenceDB(context);
        if (themeDb.getRadiopos()==position) {
            viewHolder.radioButton.setChecked(true);
        }else {
            viewHolder.radioButton.setChecked(false);
        }



        if (fixedStyle != null) {
            // Hide the RadioButton if fixedStyle is not null
            viewHolder.radioButton.setVisibility(View.GONE);

            // Open the style preview when the image is tapped
            viewHolder.imageView.setOnClickListener(v -> onStyleClicked(position, v));
        }

        try (InputStream inputStream = context.getAssets().open("style/" + styleNames[position])) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            viewHolder.imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }


        return convertView;
    }

    private void onRadioClicked(int position, ViewHolder viewHolder, View v) {
        onCheckChanged(v);

       selectedPos = position;

        Log.d("hhj", "onClick: "+position);


        // A click leaves a RadioButton checked, so this branch is normally taken; the else branch
        // only sets posit to -1 and keeps the stored position.
        if (viewHolder.radioButton.isChecked()) {
            // Set the new selected position
            Front_activity.posit=position;
            Front_activity.style="style";
            themeDb.setRadiopos(position);

        } else {
            // If the RadioButton is unchecked, no index is selected
            Front_activity.posit=-1;
        }
    }

    private void onStyleClicked(int position, View v) {
        SharedPreferences.Editor editor = prefs.edit();

        // Records the preview choice in both stores: "rb0" and the theme index "ac" go to the
        // default preferences, and the style position goes to both ShareprefrenceDB and "acb".
        themeDb.setTrueVal(true);
               editor.putBoolean("rb0", true).apply();

        editor.putInt("ac", themeIndex).apply();
        themeDb.setShapeIcon(position);
        editor.putInt("acb", position).apply();

        Intent intent = new Intent(context, StyleshowImage.class);
        intent.putExtra("IMG", styleNames[position]);
        intent.putExtra("pos", position);
        intent.putExtra("themepos", themeIndex);
        // This second "IMG" replaces the style file name put above, so the preview receives
        // imageName.
        intent.putExtra("IMG", imageName);
        context.startActivity(intent);

    }

    private void onCheckChanged(View v) {
        // notifyDataSetChanged rebinds the visible cells, so every radio is redrawn from the
        // stored position.
        checkedPos = (int) v.getTag();
        Log.d("jj", "itemCheckChanged: "+checkedPos+" "+selectedPos);
        notifyDataSetChanged();
    }

    class ViewHolder {
        private RadioButton radioButton;
        private ImageView imageView;
    }
}
