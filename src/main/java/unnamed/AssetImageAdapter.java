/*
 * Fills a grid with the images bundled under the "imgs" asset folder and opens the showImage
 * activity when one is tapped. The constructor lists the folder's file names once. getView decodes
 * the file at each position into a recycled framelayout cell, and the click listener passes that
 * same name and position on in the launch intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarinex.smartinput.keyboard_theme.R;
import com.drarinex.smartinput.keyboard_theme.showImage;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageAdapter extends BaseAdapter {

    private final Context context;
    private String[] imageNames;

    public AssetImageAdapter(Context context) {
        this.context = context;

        try {
            // The names come back without the folder prefix, so every later open adds "imgs/"
            // again.
            imageNames = context.getAssets().list("imgs");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // There is one cell per asset file; getItem and getItemId carry no data.
        return imageNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView=mInflater.inflate(R.layout.framelayout, null);
        }

        ImageView imageView = convertView.findViewById(R.id.image_view);


        // The bitmap is decoded afresh on every bind, recycled views included, and
        // try-with-resources closes the stream however the block exits.
        try (InputStream inputStream = context.getAssets().open("imgs/"+imageNames[position])) {

            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
        }



        imageView.setOnClickListener(v -> openImage(position, v));


        return convertView;
    }

    private void openImage(int position, View v) {
        Intent intent = new Intent(context, showImage.class);
        intent.putExtra("IMG",imageNames[position]);
        intent.putExtra("pos",position);
        intent.putExtra("message", "extra");
        context.startActivity(intent);

    }




}
