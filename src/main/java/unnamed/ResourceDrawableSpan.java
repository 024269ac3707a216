/*
 * An inline text span that draws a drawable resource scaled to a size-by-size square. getDrawable
 * loads the drawable on first use and caches it. If loading throws, it returns null and the next
 * call tries again.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

class ResourceDrawableSpan extends DynamicDrawableSpan {
    private final Context context;
    private final int drawableRes;
    private Drawable drawable;
    private final int size;

    public ResourceDrawableSpan(Context context, int drawableRes, int size) {
        this.context = context;
        this.drawableRes = drawableRes;
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(drawableRes);
                drawable.setBounds(0, 0, size, size);
            } catch(Exception e) {
                return null;
            }
        }
        return drawable;
    }
}
