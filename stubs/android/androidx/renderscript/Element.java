// Stand-in for RenderScript's Element (see RenderScript.java): only 8-bit RGBA, the one kind of
// pixel the app blurs.
package androidx.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
