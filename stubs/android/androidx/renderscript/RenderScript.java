// Stand-in for RenderScript (androidx.renderscript: a build-tools support jar with native code,
// never a Maven artifact). Only the blur that util/BitmapBlurUtils runs is provided, computed in
// plain Java by ScriptIntrinsicBlur; this context object holds nothing.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
