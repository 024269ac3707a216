/*
 * Persists keyboard theme choices in the private "ApplicationData" preferences file: an int
 * "Shape", an int "Position" and a boolean "T". Each setter writes through one shared editor and
 * commits synchronously. Each getter reads straight from the preferences, returning 0 or false
 * when the key has never been written.
 */
package com.drarinex.smartinput.keyboard_theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareprefrenceDB {

    private final SharedPreferences prefs;

    /**
     * Created once in the constructor and reused by every setter, so each put is immediately
     * followed by commit on the same editor instance.
     */
    private final SharedPreferences.Editor editor;


    public ShareprefrenceDB(Context mContext) {

        prefs = mContext.getSharedPreferences("ApplicationData",

                Context.MODE_PRIVATE);

        editor = prefs.edit();

        editor.apply();

        editor.apply();

    }



    public void setShapeIcon(int Shape) {

        editor.putInt("Shape",Shape);

        editor.commit();

    }



    public int getShapeIcon() {

        // Returns 0 until setShapeIcon has been called at least once.
        return this.prefs.getInt("Shape", 0);

    }

    public void setRadiopos(int Position){

        editor.putInt("Position",Position);

        editor.commit();

    }

    public int getRadiopos(){

        return this.prefs.getInt("Position", 0);

    }


    public void setTrueVal(boolean b) {

        editor.putBoolean("T", b);

        editor.commit();

    }



    public boolean getTrueVal() {

        return this.prefs.getBoolean("T", false);

    }
}
