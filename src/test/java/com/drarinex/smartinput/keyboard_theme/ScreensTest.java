/*
 * Drives each screen under Robolectric with real clicks, then checks the intents started, their
 * extras, and the values left in Front_activity's static fields, the default preferences and the
 * "ApplicationData" preferences. Every activity is started through start, so posted work has run
 * before any assertion. Choices pass between screens through static fields that outlive a single
 * test, so resetChoices zeroes them first.
 */
package com.drarinex.smartinput.keyboard_theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ThemeStyleAdapter;

/** Each screen started as the user reaches it, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void resetChoices() {
        // Static values would otherwise leak from an earlier test in the same JVM and change which
        // branch the screens take, for instance cancel in StyleshowImage.
        Front_activity.posit = Front_activity.themepos = Front_activity.Finaltheme = Front_activity.Finalstyle = 0;
        Front_activity.style = "";
        ThemeStyleAdapter.selectedPos = 0;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create through resume and makes the view visible, and idle then runs
        // anything posted to the main looper, so grids have their children before cell reads them.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent intent(Class<?> screen) {
        return new Intent(app, screen);
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns from Robolectric's queue, so repeated calls see
        // launches in order and give null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, Class<?> screen) {
        // Only the target class is compared, so extras are ignored here.
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private SharedPreferences appData() {
        return app.getSharedPreferences("ApplicationData", Context.MODE_PRIVATE);
    }

    private static View cell(Activity activity, int gridId, int position) {
        // getChildAt counts on-screen children rather than adapter positions, so this matches a
        // position only while the grid shows its first item and that position is laid out.
        return ((GridView) activity.findViewById(gridId)).getChildAt(position);
    }

    @Test
    public void launcherOpensFrontActivityWhichLeadsToEachScreen() {
        // The launch intent is resolved from the manifest's launcher entry, so this checks that
        // Front_activity is the declared entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Front_activity.class.getName(), launch.getComponent().getClassName());
        Front_activity front = start(Front_activity.class, launch);

        front.findViewById(R.id.themes).performClick();
        assertOpens(front, ThemeActivity.class);
        front.findViewById(R.id.styles).performClick();
        Intent styles = next(front);
        assertEquals(StyleActivity.class.getName(), styles.getComponent().getClassName());
        // A plain intent opens the style chooser in the mode where its apply button shows; the
        // theme path adds extras and hides it.
        assertNull(styles.getExtras());
        front.findViewById(R.id.help).performClick();
        assertOpens(front, help_layout.class);
    }

    @Test
    public void themeGridShowsEachAssetAndOpensItsPreview() throws Exception {
        ThemeActivity themes = start(ThemeActivity.class, intent(ThemeActivity.class));
        assertEquals(app.getString(R.string.choose_theme), title(themes));
        // The expected count comes from the asset folder itself, so adding or removing a file
        // under imgs changes the expectation without editing the test.
        String[] files = app.getAssets().list("imgs");
        GridView grid = themes.findViewById(R.id.gridview);
        assertEquals(files.length, grid.getAdapter().getCount());
        for (int i = 0; i < files.length; i++) {
            ImageView image = cell(themes, R.id.gridview, i).findViewById(R.id.image_view);
            assertNotNull(image.getDrawable());
            // Each click starts showImage with the file name, its grid position and the "message"
            // extra set to "extra".
            image.performClick();
            Intent preview = next(themes);
            assertEquals(showImage.class.getName(), preview.getComponent().getClassName());
            assertEquals(files[i], preview.getStringExtra("IMG"));
            assertEquals(i, preview.getIntExtra("pos", -1));
            assertEquals("extra", preview.getStringExtra("message"));
        }
    }

    @Test
    public void applyingAThemeStoresItAndReturnsToTheStart() {
        // theme2.png at position 1: apply should store 1 both as themepos and as "ac", set "rb0"
        // and "T", toast, return to the start and finish.
        showImage preview = start(showImage.class, intent(showImage.class).putExtra("IMG", "theme2.png").putExtra("pos", 1));
        assertEquals(app.getString(R.string.apply), title(preview));
        assertNotNull(((ImageView) preview.findViewById(R.id.imgvFullImage)).getDrawable());

        preview.findViewById(R.id.apply).performClick();
        assertEquals(1, Front_activity.themepos);
        assertEquals(1, prefs().getInt("ac", -1));
        assertTrue(prefs().getBoolean("rb0", false));
        assertTrue(appData().getBoolean("T", false));
        // The expected text has two spaces between "on" and "keyboard", unlike the style apply
        // toast, so the two strings must be kept as they are.
        assertEquals("apply on  keyboard", ShadowToast.getTextOfLatestToast());
        assertOpens(preview, Front_activity.class);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void unknownThemeImageLeavesThePreviewEmptyButWorking() {
        // An asset name that does not exist gives no drawable, yet apply still stores the
        // position, here 2, and leaves as usual.
        showImage preview = start(showImage.class, intent(showImage.class).putExtra("IMG", "missing.png").putExtra("pos", 2));
        assertNull(((ImageView) preview.findViewById(R.id.imgvFullImage)).getDrawable());
        preview.findViewById(R.id.apply).performClick();
        assertEquals(2, prefs().getInt("ac", -1));
        assertOpens(preview, Front_activity.class);
    }

    @Test
    public void nextFromAThemeChoosesItsKeyStyle() {
        showImage preview = start(showImage.class, intent(showImage.class).putExtra("IMG", "theme2.png").putExtra("pos", 1));
        // Next skips applying: it hands the theme on to the style chooser and closes the preview.
        preview.findViewById(R.id.next).performClick();
        Intent toStyles = next(preview);
        assertEquals(StyleActivity.class.getName(), toStyles.getComponent().getClassName());
        assertEquals("extra", toStyles.getStringExtra("message"));
        // The theme position travels as "ac", and StyleActivity later writes it to preferences.
        assertEquals(1, toStyles.getIntExtra("ac", -1));
        assertEquals("theme2.png", toStyles.getStringExtra("IMG"));
        assertTrue(preview.isFinishing());

        // The style chooser is started with the exact intent that Next produced, so the whole
        // chain is tested without a real launch.
        StyleActivity styles = start(StyleActivity.class, toStyles);
        // With the "message" extra the apply button and the radios are hidden, and a tap on an
        // image applies it at once.
        assertEquals(View.GONE, styles.findViewById(R.id.cancel1).getVisibility());
        View cell = cell(styles, R.id.gridviewstyle, 2);
        assertEquals(View.GONE, cell.findViewById(R.id.radio_button).getVisibility());
        cell.findViewById(R.id.image_view2).performClick();

        // Tapping cell 2 stores 2 as "Shape" and "acb", and copies the theme's 1 from the intent
        // into "ac".
        assertTrue(appData().getBoolean("T", false));
        assertEquals(2, appData().getInt("Shape", -1));
        assertTrue(prefs().getBoolean("rb0", false));
        assertEquals(1, prefs().getInt("ac", -1));
        assertEquals(2, prefs().getInt("acb", -1));
        // The preview is given the style position 2 and the theme position 1 taken from the
        // intent.
        Intent show = next(styles);
        assertEquals(StyleshowImage.class.getName(), show.getComponent().getClassName());
        assertEquals(2, show.getIntExtra("pos", -1));
        assertEquals(1, show.getIntExtra("themepos", -1));
    }

    @Test
    public void keyStyleChosenByItsRadioIsAppliedOnlyOnceChosen() throws Exception {
        // A plain intent gives the mode where each cell has a radio and the apply button shows.
        StyleActivity styles = start(StyleActivity.class, intent(StyleActivity.class));
        assertEquals(app.getString(R.string.choose_style), title(styles));
        GridView grid = styles.findViewById(R.id.gridviewstyle);
        assertEquals(app.getAssets().list("style").length, grid.getAdapter().getCount());
        // Items are the asset file names, listed in the same order as the style folder.
        assertEquals(app.getAssets().list("style")[1], grid.getAdapter().getItem(1));
        View apply = styles.findViewById(R.id.cancel1);
        assertEquals(View.VISIBLE, apply.getVisibility());

        // Apply before any radio is checked only toasts: nothing is started and the activity stays
        // open.
        apply.performClick();
        assertEquals("Please Select Key Style", ShadowToast.getTextOfLatestToast());
        assertNull(next(styles));
        assertFalse(styles.isFinishing());

        cell(styles, R.id.gridviewstyle, 1).findViewById(R.id.radio_button).performClick();
        // The radio handler's work may be posted, so the looper is drained before the checked
        // states are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(i == 1, ((RadioButton) cell(styles, R.id.gridviewstyle, i).findViewById(R.id.radio_button)).isChecked());
        }
        // Checking a radio records the choice as posit, style and "Position" but applies nothing
        // yet.
        assertEquals(1, Front_activity.posit);
        assertEquals("style", Front_activity.style);
        assertEquals(1, appData().getInt("Position", -1));

        // Now apply writes the recorded position 1 as "Shape" and "acb" and leaves.
        apply.performClick();
        assertEquals(1, appData().getInt("Shape", -1));
        assertEquals(1, prefs().getInt("acb", -1));
        assertTrue(appData().getBoolean("T", false));
        assertTrue(prefs().getBoolean("rb0", false));
        assertEquals("apply on keyboard", ShadowToast.getTextOfLatestToast());
        assertOpens(styles, Front_activity.class);
        assertTrue(styles.isFinishing());
    }

    /**
     * Starts the style preview for a style position and a theme position, the extras StyleActivity
     * sends.
     */
    private StyleshowImage preview(int style, int theme) {
        return start(StyleshowImage.class, intent(StyleshowImage.class).putExtra("pos", style).putExtra("themepos", theme));
    }

    @Test
    public void keyStylePreviewAppliesThenCancelRestoresTheChoice() {
        StyleshowImage shown = preview(2, 1);
        assertEquals(app.getString(R.string.style), title(shown));
        // Opening the preview alone stores its style position as "Position".
        assertEquals(2, appData().getInt("Position", -1));
        // The hidden edit text holds focus, so no visible field takes it when the screen opens.
        assertTrue(((EditText) shown.findViewById(R.id.dummyEditTextFocus)).isFocused());

        // Apply writes theme 1 as "ac" and style 2 as "acb" and "Shape", and remembers them as
        // Finaltheme 1 and Finalstyle 2.
        shown.findViewById(R.id.btnl).performClick();
        assertEquals(1, prefs().getInt("ac", -1));
        assertEquals(2, prefs().getInt("acb", -1));
        assertEquals(2, appData().getInt("Shape", -1));
        assertTrue(appData().getBoolean("T", false));
        assertTrue(prefs().getBoolean("rb0", false));
        assertEquals(1, Front_activity.Finaltheme);
        assertEquals(2, Front_activity.Finalstyle);
        assertOpens(shown, Front_activity.class);

        StyleshowImage other = preview(0, 0);
        // The stored values are overwritten with 0 so the test can show that cancel restores them
        // from Finaltheme and Finalstyle, not from the preview's own extras.
        prefs().edit().putInt("ac", 0).putInt("acb", 0).commit();
        new ShareprefrenceDB(app).setShapeIcon(0);
        // With Finaltheme 1 and Finalstyle 2 set by the earlier apply, cancel writes back "ac" 1,
        // "acb" 2 and "Shape" 2.
        other.findViewById(R.id.cancel1).performClick();
        assertEquals(1, prefs().getInt("ac", -1));
        assertEquals(2, prefs().getInt("acb", -1));
        assertEquals(2, appData().getInt("Shape", -1));
        assertOpens(other, Front_activity.class);
        assertTrue(other.isFinishing());
    }

    @Test
    public void cancellingAKeyStyleWithNothingAppliedClearsTheChoice() {
        // Finaltheme and Finalstyle are both 0 here, since nothing was applied since the reset, so
        // cancel takes its clearing branch.
        StyleshowImage shown = preview(2, 1);
        prefs().edit().putInt("ac", 1).putInt("acb", 2).commit();
        new ShareprefrenceDB(app).setShapeIcon(2);
        // Cancel removes "ac" and "acb" outright rather than storing 0, sets "Shape" to 0 and
        // toasts.
        shown.findViewById(R.id.cancel1).performClick();
        assertFalse(prefs().contains("ac"));
        assertFalse(prefs().contains("acb"));
        assertEquals(0, appData().getInt("Shape", -1));
        assertEquals("You have not Selected any Theme", ShadowToast.getTextOfLatestToast());
        assertOpens(shown, Front_activity.class);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void helpShowsTheHelpText() {
        // The help screen only fills its title and one text view from string resources.
        help_layout help = start(help_layout.class, intent(help_layout.class));
        assertEquals(app.getString(R.string.help), title(help));
        assertEquals(app.getString(R.string.help_1), ((TextView) help.findViewById(R.id.help)).getText().toString());
    }
}
