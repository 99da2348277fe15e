// Stand-in for CardStack (com.wenchao.cardstack, not served here): shows the top cards of an
// ArrayAdapter as a stack, each card inflated from the content layout and filled by the adapter;
// a tap on the stack is told to the listener, a swipe throws the top card off and shows the next.
package com.wenchao.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardStack extends FrameLayout {

    public interface CardEventListener {
        /** Swipe sections (and directions): 0 up-left, 1 up-right, 2 down-left, 3 down-right. */
        boolean swipeStart(int section, float distance);

        boolean swipeContinue(int section, float distanceX, float distanceY);

        /** Returning true throws the card off; false puts it back. */
        boolean swipeEnd(int section, float distance);

        /** index is the adapter position of the new top card. */
        void discarded(int index, int direction);

        void topCardTapped();
    }

    private static final int VISIBLE_CARDS = 4;

    private final int touchSlop;
    private final List<View> viewCollection = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            index = 0;
            loadCards();
        }
    };
    private ArrayAdapter adapter;
    private CardEventListener listener;
    private int contentResource;
    private boolean canSwipe = true;
    private int index;
    private float downX;
    private float downY;
    private boolean dragging;

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ArrayAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        index = 0;
        loadCards();
    }

    public ArrayAdapter getAdapter() {
        return adapter;
    }

    public void setListener(CardEventListener listener) {
        this.listener = listener;
    }

    /** The layout each card is inflated from before the adapter fills it. */
    public void setContentResource(int contentResource) {
        this.contentResource = contentResource;
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    /** The cards on the stack, top first; each card's tag is its adapter position. */
    public List<View> getViewCollection() {
        return viewCollection;
    }

    private void loadCards() {
        removeAllViews();
        viewCollection.clear();
        if (adapter == null) {
            return;
        }
        int end = Math.min(index + VISIBLE_CARDS, adapter.getCount());
        for (int position = index; position < end; position++) {
            View content = contentResource == 0 ? null : LayoutInflater.from(getContext()).inflate(contentResource, this, false);
            View card = adapter.getView(position, content, this);
            card.setTag(position);
            int depth = position - index;
            // Cards further down sit a little lower and smaller.
            card.setTranslationY(depth * 8 * getResources().getDisplayMetrics().density);
            card.setScaleX(1f - depth * 0.04f);
            card.setScaleY(1f - depth * 0.04f);
            viewCollection.add(card);
            // Added bottom first, so the top card is drawn last.
            addView(card, 0);
        }
    }

    private View getTopCard() {
        return viewCollection.isEmpty() ? null : viewCollection.get(0);
    }

    private static int section(float dx, float dy) {
        return (dy < 0 ? 0 : 2) + (dx < 0 ? 0 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && canSwipe
                && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getTopCard();
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        float distance = (float) Math.hypot(dx, dy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (top == null || !canSwipe || (!dragging && distance <= touchSlop)) {
                    return true;
                }
                if (!dragging) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (listener != null) {
                        listener.swipeStart(section(dx, dy), distance);
                    }
                }
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(dx / getWidth() * 20f);
                if (listener != null) {
                    listener.swipeContinue(section(dx, dy), dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (top != null && listener != null) {
                        listener.topCardTapped();
                    }
                } else if (distance > getWidth() / 4f && (listener == null || listener.swipeEnd(section(dx, dy), distance))) {
                    discardTop(top, dx, dy, section(dx, dy));
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setListener(null);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging && top != null) {
                    top.animate().translationX(0).translationY(0).rotation(0).setListener(null);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void discardTop(View top, float dx, float dy, int direction) {
        float scale = 2f * Math.max(getWidth(), getHeight()) / Math.max(1f, (float) Math.hypot(dx, dy));
        top.animate().translationX(dx * scale).translationY(dy * scale).withEndAction(() -> {
            index++;
            loadCards();
            if (listener != null) {
                listener.discarded(index, direction);
            }
        });
    }
}
