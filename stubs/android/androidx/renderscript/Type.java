// Stand-in for RenderScript's Type (see RenderScript.java): the size of an allocation.
package androidx.renderscript;

public class Type {
    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
