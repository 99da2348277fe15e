/*
 * Drives a two-page CurlView through a provider of three sheets on a 400x300 layout. It turns
 * sheets with flipToNextPage and with swipes sent as touch events, then draws once. It checks
 * which sheets the provider was asked to paint, at what size, and which taps and curl ends the
 * listener heard, in order.
 */
package com.garrorix.garrorix.ui.curl;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The album preview turns the sheets that its page provider draws. */
@RunWith(RobolectricTestRunner.class)
public class CurlViewTest {
    /**
     * Each updatePage request as index:widthxheight, and below each listener call as "tap" or "end
     * " plus the curl state, both in call order.
     */
    private final List<String> asked = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private CurlView view;

    @Before
    public void setUp() {
        view = new CurlView(RuntimeEnvironment.getApplication());
        view.setViewMode(CurlView.SHOW_TWO_PAGES);
        // The 400 px width splits into two 200 px pages, and the asserted 200x300 requests show
        // that this ratio fills the full 300 px height.
        view.setPageAspectRatio(1.5f);
        view.setPageProvider(new CurlView.PageProvider() {
            @Override
            public int getPageCount() {
                return 3;
            }

            @Override
            public void updatePage(CurlPage page, int width, int height, int index) {
                asked.add(index + ":" + width + "x" + height);
                page.setTexture(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), CurlPage.SIDE_FRONT);
                page.setTexture(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), CurlPage.SIDE_BACK);
            }
        });
        view.setCurlAnimatorListener(new CurlView.CurlAnimatorListener() {
            @Override
            public void onCurlStart(int curlState) {
            }

            @Override
            public void onPageTap(PointF startPoint, PointF endPoint) {
                events.add("tap");
            }

            @Override
            public void onCurlEnd(int curlState) {
                events.add("end " + curlState);
            }
        });
        // Measuring and laying out first gives the view the size that the swipe coordinates and
        // page sizes below depend on.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
    }

    @Test
    public void swipesAndCallsTurnTheSheetsAndDrawTheOnesInView() {
        view.flipToNextPage();
        swipe(300, 100);
        assertEquals(2, view.getCurrentIndex());
        swipe(100, 300);
        assertEquals(1, view.getCurrentIndex());
        // A 2 px move is reported as a tap, not a turn, so the four actions give the flip's and
        // first swipe's "end 2", the backward swipe's "end 1", then "tap".
        swipe(200, 202);

        // Only this draw asks the provider for pages, so asked holds just the two sheets in view
        // at index 1, not those passed while turning.
        view.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        // Sheet 1's front on the right, sheet 0's back on the left.
        assertEquals(List.of("1:200x300", "0:200x300"), asked);
        assertEquals(List.of("end 2", "end 2", "end 1", "tap"), events);
        assertEquals(300, view.getPageHeight());

        // Past the last sheet (its back alone in view) nothing turns.
        view.setCurrentIndex(3);
        view.flipToNextPage();
        assertEquals(3, view.getCurrentIndex());
    }

    /**
     * A down at fromX and an up at toX 100 ms later, both at mid-height y 150, with no move events
     * between them.
     */
    private void swipe(float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 150, 0));
    }
}
