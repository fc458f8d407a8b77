// Stand-in for RenderScriptBlur of the BlurView library, which no registry serves. It does no
// rendering; it only exists so that BlurView.Settings.blurAlgorithm(...) compiles.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public RenderScriptBlur(Context context, boolean canModifyBitmap) {
    }
}
