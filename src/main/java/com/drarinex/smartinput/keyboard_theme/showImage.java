/*
 * Shows one theme image full screen, loaded from "imgs/" in the assets using the intent's "IMG"
 * name, with "pos" as its theme index. Apply stores that index as "ac" in the default preferences
 * and in Front_activity.themepos, sets the flags, and returns to Front_activity. Next opens
 * StyleActivity with a "message" extra, which hides that screen's own apply button, and passes the
 * index and image name on so a style can be chosen for this theme.
 */
package com.drarinex.smartinput.keyboard_theme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class showImage extends AppCompatActivity {

    private int position;

    private String imageName;

    private ShareprefrenceDB prefDb;

    private SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displayfullimage);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowHomeEnabled(true);
        ab.setCustomView(R.layout.abs_layout);
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText(R.string.apply);
        ImageView applyButton = findViewById(R.id.apply);
        ImageView nextButton = findViewById(R.id.next);
        ImageView Image = findViewById(R.id.imgvFullImage);
        imageName = getIntent().getStringExtra("IMG");
        position = getIntent().getIntExtra("pos", 0);
        prefDb = new ShareprefrenceDB(showImage.this);

        // The try-with-resources closes the asset stream. If opening fails, the trace is printed
        // and the image view stays empty, but the buttons still work.
        try (InputStream in = getAssets().open("imgs/" + imageName)) {
            Image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        applyButton.setOnClickListener(this::applyTheme);
        sp = PreferenceManager.getDefaultSharedPreferences(showImage.this);

        nextButton.setOnClickListener(this::openStyleActivity);

    }

    private void applyTheme(View v) {
        // Kept in a static so Front_activity can read the chosen theme without re-reading
        // preferences.
        Front_activity.themepos = position;
        SharedPreferences.Editor editor = sp.edit();
        prefDb.setTrueVal(true);
        editor.putBoolean("rb0", true).apply();
        // Writes under the same "ac" key that StyleshowImage writes and removes.
        editor.putInt("ac", position).apply();
        Toast.makeText(showImage.this,
                "apply on  keyboard", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(showImage.this, Front_activity.class));
        finish();
    }

    private void openStyleActivity(View v) {

        // Any non-null "message" value is enough for StyleActivity to hide its apply button.
        Intent selStyle = new Intent(showImage.this, StyleActivity.class).putExtra("message", "extra");

        selStyle.putExtra("ac", position);

        selStyle.putExtra("IMG", imageName);

        startActivity(selStyle);

        // Finishing here means backing out of the style picker does not return to this preview.
        finish();
    }
}
