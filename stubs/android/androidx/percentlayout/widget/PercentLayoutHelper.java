// Stand-in for androidx.percentlayout's PercentLayoutHelper (androidx.percentlayout:percentlayout,
// not served here): the percent sizes and margins of one child, and how they turn into pixels.
package androidx.percentlayout.widget;

import android.view.ViewGroup;

public class PercentLayoutHelper {

    private PercentLayoutHelper() {
    }

    /** Fractions of the parent's inner size (0.5 is half); a negative value leaves that side as set. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float startMarginPercent = -1f;
        public float topMarginPercent = -1f;

        /** Writes the sizes and margins that the fractions give for a parent of this inner size. */
        void fillLayoutParams(ViewGroup.MarginLayoutParams params, int parentWidth, int parentHeight) {
            if (widthPercent >= 0) {
                params.width = Math.round(parentWidth * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(parentHeight * heightPercent);
            }
            if (startMarginPercent >= 0) {
                params.setMarginStart(Math.round(parentWidth * startMarginPercent));
            }
            if (topMarginPercent >= 0) {
                params.topMargin = Math.round(parentHeight * topMarginPercent);
            }
        }
    }
}
