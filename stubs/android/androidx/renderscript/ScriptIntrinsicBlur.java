// Stand-in for RenderScript's ScriptIntrinsicBlur (see RenderScript.java): a Gaussian blur of each
// ARGB channel (sigma = radius / 2), one pass across and one down, edges repeated.
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    /**
     * The element is ignored here, while the library rejects any element that is neither 8-bit
     * RGBA nor a single byte.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            // This stub throws IllegalArgumentException, while RenderScript throws its own
            // RSIllegalArgumentException for the same range.
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void destroy() {
        input = null;
    }

    public void forEach(Allocation output) {
        int width = input.type.width;
        int height = input.type.height;
        float[] kernel = kernel();
        int[] across = new int[input.pixels.length];
        pass(input.pixels, across, width, height, kernel, 1, width);
        pass(across, output.pixels, height, width, kernel, width, 1);
    }

    private float[] kernel() {
        int half = (int) Math.ceil(radius);
        double sigma = radius / 2.0;
        float[] kernel = new float[2 * half + 1];
        float sum = 0;
        for (int i = -half; i <= half; i++) {
            kernel[i + half] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + half];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    // Blurs along lines of the given length; step is the distance between neighbours on a line,
    // lineStep the distance between the starts of two lines.
    private static void pass(int[] from, int[] to, int length, int lines, float[] kernel, int step, int lineStep) {
        int half = kernel.length / 2;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -half; k <= half; k++) {
                    int j = Math.min(length - 1, Math.max(0, i + k));
                    int pixel = from[start + j * step];
                    float w = kernel[k + half];
                    a += w * (pixel >>> 24);
                    r += w * ((pixel >> 16) & 0xff);
                    g += w * ((pixel >> 8) & 0xff);
                    b += w * (pixel & 0xff);
                }
                to[start + i * step] = Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
            }
        }
    }
}
