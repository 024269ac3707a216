/*
 * A keyboard built from a layout XML resource, with no behavior added to the base class.
 */
package unnamed;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class ThemeKeyboard extends Keyboard {

    public ThemeKeyboard(Context context, int layoutTemplateResId) {
        super(context, layoutTemplateResId);
    }
}
