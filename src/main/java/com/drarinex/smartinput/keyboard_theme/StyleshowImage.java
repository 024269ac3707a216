/*
 * Previews one key style and lets the user apply or cancel it. The intent supplies the style index
 * ("pos") and theme index ("themepos"), and the style index is saved as the radio position as soon
 * as the screen opens. Apply writes both indexes to the default preferences ("ac", "acb"), to
 * ShareprefrenceDB and to Front_activity's static Finaltheme and Finalstyle. Cancel rewrites the
 * stores from those statics, or clears them when nothing has been applied yet.
 */
package com.drarinex.smartinput.keyboard_theme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class StyleshowImage extends AppCompatActivity implements View.OnClickListener {

    private int position, themePos;

    private ImageView applyButton;

    private ShareprefrenceDB prefDb;

    private SharedPreferences aPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.stylefullimage);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowHomeEnabled(true);
        ab.setCustomView(R.layout.abs_layout);
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText(R.string.style);
        // Both extras default to 0 when missing, which the cancel check treats as nothing being
        // selected.
        position = getIntent().getIntExtra("pos", 0);
        themePos = getIntent().getIntExtra("themepos", 0);
        bindViews();
        prefDb = new ShareprefrenceDB(StyleshowImage.this);
        aPref = PreferenceManager.getDefaultSharedPreferences(StyleshowImage.this);
        // Runs on every open, so the radio position changes even if the user later cancels.
        prefDb.setRadiopos(position);
        applyButton.setOnClickListener(this::applySelection);
    }

    /**
     * Updates the preferences and the Front_activity statics together, so a later cancel can
     * restore exactly these values.
     */
    private void applySelection(View v) {
        SharedPreferences.Editor editor = aPref.edit();
        prefDb.setTrueVal(true);
        editor.putBoolean("rb0", true).apply();
        editor.putInt("ac", themePos).apply();
        Front_activity.Finaltheme = themePos;
        prefDb.setShapeIcon(position);
        editor.putInt("acb",position).apply();
        Front_activity.Finalstyle = position;
        startActivity(new Intent(StyleshowImage.this, Front_activity.class));
        // Unlike the cancel path, this path does not call finish, so the preview stays in the back
        // stack.
        Toast.makeText(StyleshowImage.this, "apply on  keyboard", Toast.LENGTH_SHORT).show();
    }

    private void bindViews() {
        applyButton = findViewById(R.id.btnl);
        findViewById(R.id.cancel1).setOnClickListener(this);
        // Moves initial focus to a placeholder view so no other view takes it when the screen
        // opens.
        findViewById(R.id.dummyEditTextFocus).requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel1:
                SharedPreferences.Editor editor = aPref.edit();
                // Both statics must be 0 or less to count as "nothing applied". For example,
                // Finaltheme 0 with Finalstyle 3 takes the else branch and rewrites theme 0 and
                // shape 3.
                if (Front_activity.Finaltheme <= 0 && Front_activity.Finalstyle <= 0) {
                    editor.remove("ac").apply();
                    editor.remove("acb").apply();
                    // Resets the shape to 0, matching the default that getShapeIcon returns for an
                    // unset key.
                    prefDb.setShapeIcon(0);
                    Toast.makeText(StyleshowImage.this, "You have not Selected any Theme", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(StyleshowImage.this, Front_activity.class));
                    finish();
                } else {
                    // Restore the previously applied theme and style
                    prefDb.setTrueVal(true);
                    editor.putBoolean("rb0", true).apply();
                    editor.putInt("ac", Front_activity.Finaltheme).apply();
                    prefDb.setShapeIcon(Front_activity.Finalstyle);
                    editor.putInt("acb", Front_activity.Finalstyle).apply();
                    startActivity(new Intent(StyleshowImage.this, Front_activity.class));
                    finish();
                }
                break;
        }
    }
}
