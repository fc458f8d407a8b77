// Stand-in for BlurView of the BlurView library, which no registry serves. Nothing is blurred:
// the view paints a plain opaque light-grey background that hides what lies under it, and its
// children (the paid-access button) show on top of it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final int MASK_COLOR = 0xFFE6E8EB;

    public BlurView(Context context) {
        super(context);
        setBackgroundColor(MASK_COLOR);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(MASK_COLOR);
    }

    /**
     * rootView is unused; the real BlurView renders that root's content blurred behind itself.
     */
    public Settings setupWith(ViewGroup rootView) {
        return new Settings();
    }

    // Returned by setupWith so that callers can chain the blur options; the options are ignored.
    public static class Settings {
        public Settings windowBackground(Drawable background) {
            return this;
        }

        public Settings blurAlgorithm(RenderScriptBlur algorithm) {
            return this;
        }

        public Settings blurRadius(float radius) {
            return this;
        }
    }
}
