/*
 * Lets the user reorder views between slot containers by long-press drag and drop, showing each
 * swap as a preview. onLongClick starts a platform drag that carries the pressed view as local
 * state. Every slot attached with attachDropZone then receives the same drag events in onDrag. On
 * DRAG_STARTED the first slot to react builds a DragLayer overlay on the root view and moves every
 * other draggable into it. Entering another slot animates that slot's view toward the dragged
 * view's place, and exiting animates it back. On DRAG_ENDED settleDraggedView puts the views back
 * into slots, swapping the dragged view with the hovered slot's view, and notifies the
 * DropListener. sourceParent and dragOverlay together mark a drag in progress.
 */
package com.garrorix.garrorix.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DragReorderHelper implements View.OnLongClickListener, View.OnDragListener {
    /**
     * Views registered for long-press dragging. startDrag moves every one except the dragged view
     * into the overlay, and settleDraggedView resets each one's rotation.
     */
    private List<View> draggables = new ArrayList<>();
    /**
     * Replaced on each drag start with the root view of the slot that got the event. The overlay
     * is added to it and later removed from it.
     */
    private ViewGroup rootView;
    private DragLayer dragOverlay;
    private DropListener listener;
    private boolean dragEnabled;
    /**
     * The slot that held the dragged view when the drag began. It is null whenever no drag is in
     * progress.
     */
    private ViewGroup sourceParent;

    /**
     * The slot must be a ViewGroup, because onDrag casts the view it is called for.
     */
    public void attachDropZone(ViewGroup slot) {
        slot.setOnDragListener(this);
    }

    /**
     * The view should sit directly inside an attached slot, because moveToOverlay and
     * settleDraggedView treat its parent as its slot.
     */
    public void addDraggable(View draggable) {
        draggable.setOnLongClickListener(this);
        draggables.add(draggable);
    }

    /**
     * Removing the listeners stops long presses on the old views from starting drags before the
     * list is emptied.
     */
    public void clearDraggables() {
        for(View v: draggables) {
            v.setOnLongClickListener(null);
        }

        draggables.clear();
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDropListener(DropListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // The local state is the long-pressed view passed to startDrag in onLongClick.
        ViewGroup slot = (ViewGroup) v;
        View childSlot = (View) event.getLocalState();

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Every attached slot receives DRAG_STARTED. Only the first one builds the
                // overlay, and later ones see sourceParent and dragOverlay already set and skip.
                // Returning true keeps this slot receiving the rest of the drag's events.
                if (sourceParent == null && dragOverlay == null && childSlot != null) {
                    dragOverlay = new DragLayer(v.getContext());
                    rootView = (ViewGroup) v.getRootView();
                    rootView.addView(dragOverlay);
                    sourceParent = (ViewGroup) childSlot.getParent();
                    dragOverlay.startDrag(draggables, childSlot);
                }
                return true;

            case DragEvent.ACTION_DRAG_ENTERED:
                // Entering the slot the drag came from does nothing. Any other slot previews a
                // swap.
                if (sourceParent != slot) {
                    if (dragOverlay != null) {
                        dragOverlay.onEnteredTarget(slot);
                    }
                }
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                if (sourceParent != slot) {
                    if (dragOverlay != null) {
                        dragOverlay.onExitedTarget(slot);
                    }
                }
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // All slots receive DRAG_ENDED too. The first one to run clears sourceParent and
                // dragOverlay, so the others skip the settle. The dragged view was hidden in
                // onLongClick and is shown again here.
                if (sourceParent != null && dragOverlay != null && childSlot != null) {
                    childSlot.setVisibility(View.VISIBLE);
                    dragOverlay.settleDraggedView();
                    rootView.removeView(dragOverlay);
                    sourceParent = null;
                    dragOverlay = null;
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onLongClick(View v) {
        if (dragEnabled) {
            // The clip data is empty. The dragged view itself travels as local state, which onDrag
            // reads back.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadow = new ScaledShadowBuilder(v);
            v.startDrag(dragData, myShadow, v, 0);
            // The view is hidden so that only the shadow is visible while dragging.
            v.setVisibility(View.INVISIBLE);
            return true;
        } else {
            // While dragging is disabled, returning false leaves the long press unconsumed.
            return false;
        }
    }

    private class ScaledShadowBuilder extends View.DragShadowBuilder {
        public ScaledShadowBuilder(View view) {
            super(view);
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            // The shadow is drawn at 80% size and centred. For a 100-pixel-wide view, the left
            // offset is (100 - 80) / 2 = 10 pixels.
            final float scale = 0.8f;
            View v = getView();
            canvas.save();
            canvas.translate((v.getWidth() - v.getWidth() * scale) / 2f, (v.getHeight() - v.getHeight() * scale) / 2f);
            canvas.scale(scale, scale);
            super.onDrawShadow(canvas);
            canvas.restore();
        }
    }

    /**
     * Full-screen overlay added to the root view during a drag. It holds the other draggables so
     * they can be moved and resized freely above the layout. originalParents maps each slot to the
     * view taken from it. slotStates maps each hovered slot to its preview animation.
     */
    private class DragLayer extends FrameLayout {
        private View draggedView;
        private Map<ViewGroup, View> originalParents;
        private Map<ViewGroup, SlotState> slotStates;

        public DragLayer(Context context) {
            super(context);
            // Left-to-right direction keeps children laid out at the overlay's left edge. A
            // child's left is then 0, so its translation equals the X set on it, and
            // onEnteredTarget reads that translation as the start position.
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            originalParents = new HashMap<>();
            slotStates = new HashMap<>();
        }

        /**
         * The screen position and size are read before the view is detached. They are then applied
         * in the overlay, so the view appears not to move. The slot's rotation is copied so a
         * rotated slot's view keeps its look. The pivot at the top-left corner makes rotation turn
         * around the same point that setX and setY place.
         */
        private void moveToOverlay(View childView) {
            ViewGroup slot = (ViewGroup) childView.getParent();
            originalParents.put(slot, childView);

            int[] startLocation = new int[2];
            int startWidth = childView.getWidth();
            int startHeight = childView.getHeight();
            childView.getLocationOnScreen(startLocation);

            slot.removeView(childView);
            addView(childView);
            childView.setX(startLocation[0]);
            childView.setY(startLocation[1]);
            childView.getLayoutParams().height = startHeight;
            childView.getLayoutParams().width = startWidth;
            childView.setRotation(slot.getRotation());
            childView.setPivotX(0f);
            childView.setPivotY(0f);

            requestLayout();
        }

        /**
         * Runs five integer animators for 100 ms together, so positions, sizes and rotation step
         * in whole pixels or degrees. The set is returned so onExitedTarget can cancel it.
         */
        private Animator animateToSlot(View child, SlotState state) {

            ValueAnimator animWidth = ValueAnimator.ofInt(state.width, state.targetWidth);
            animWidth.addUpdateListener(animation -> applyWidth(child, animation));

            ValueAnimator animHeight = ValueAnimator.ofInt(state.height, state.targetHeight);
            animHeight.addUpdateListener(animation -> applyHeight(child, animation));

            ValueAnimator animTranslateX = ValueAnimator.ofInt(state.translationX, state.targetX);
            animTranslateX.addUpdateListener(animation -> applyX(child, animation));

            ValueAnimator animTranslateY = ValueAnimator.ofInt(state.translationY, state.targetY);
            animTranslateY.addUpdateListener(animation -> applyY(child, animation));

            ValueAnimator animRotate = ValueAnimator.ofInt(state.rotation, state.targetRotation);
            animRotate.addUpdateListener(animation -> applyRotation(child, animation));

            AnimatorSet animator = new AnimatorSet();
            animator.playTogether(animWidth, animHeight, animTranslateX, animTranslateY, animRotate);
            animator.setDuration(100);
            animator.start();

            return animator;

        }

        private void applyWidth(View child, ValueAnimator animation) {
            // Updates apply only while the overlay still holds children. After settleDraggedView
            // calls removeAllViews, animators that are still running no longer touch views that
            // are back in their slots.
            if (getChildCount() > 0) {
                child.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                child.requestLayout();
            }
        }

        private void applyHeight(View child, ValueAnimator animation) {
            if (getChildCount() > 0) {
                child.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                child.requestLayout();
            }
        }

        private void applyX(View child, ValueAnimator animation) {
            float animatedValue = (Integer) animation.getAnimatedValue();
            if (getChildCount() > 0) {
                child.setX(animatedValue);
            }
        }

        private void applyY(View child, ValueAnimator animation) {
            float animatedValue = (Integer) animation.getAnimatedValue();
            if (getChildCount() > 0) {
                child.setY(animatedValue);
            }
        }

        private void applyRotation(View child, ValueAnimator animation) {
            int animatedValue = (Integer) animation.getAnimatedValue();

            if (getChildCount() > 0) {
                child.setRotation(animatedValue);
            }
        }

        /**
         * Slots with nothing moved out of them have no entry here and are ignored.
         */
        public void onEnteredTarget(ViewGroup target) {
            View childView = originalParents.get(target);
            if (childView == null) {
                return;
            }
            int[] startLocation = new int[2];
            draggedView.getLocationOnScreen(startLocation);

            SlotState currentState = new SlotState();
            // If an entry is still stored, because the slot was entered again without an exit, its
            // first start values are reused. The later reverse then returns the view to where it
            // originally was.
            SlotState savedState = slotStates.get(target);
            if (savedState != null) {
                currentState.width = savedState.width;
                currentState.height = savedState.height;
                currentState.translationX = savedState.translationX;
                currentState.translationY = savedState.translationY;
                currentState.rotation = savedState.rotation;
                slotStates.remove(target);
            } else {
                currentState.width = childView.getWidth();
                currentState.height = childView.getHeight();
                currentState.translationX = (int) childView.getTranslationX();
                currentState.translationY = (int) childView.getTranslationY();
                currentState.rotation = (int) childView.getRotation();
            }

            // The target is the dragged view's size, its screen position and the source slot's
            // rotation. The dragged view is invisible but still in the source slot, so its
            // location stays valid.
            currentState.targetWidth = draggedView.getWidth();
            currentState.targetHeight = draggedView.getHeight();
            currentState.targetX = startLocation[0];
            currentState.targetY = startLocation[1];
            currentState.targetRotation = (int) sourceParent.getRotation();
            currentState.animator = animateToSlot(childView, currentState);
            currentState.parent = target;

            // Stored so onExitedTarget can reverse the animation and settleDraggedView can find
            // the drop slot through its parent field.
            slotStates.put(target, currentState);
        }

        public void onExitedTarget(ViewGroup target) {
            View childView = originalParents.get(target);

            // A slot that has no stored entry has nothing to undo.
            SlotState currentState = new SlotState();
            SlotState savedState = slotStates.get(target);
            if (savedState == null) {
                return;
            }
            savedState.animator.cancel();
            savedState.parent = null;
            slotStates.remove(target);

            // Start and end values are swapped. If the forward animation took X from 40 to 300,
            // the reverse runs from 300 back to 40, starting from the forward end values rather
            // than from where the cancelled animation stopped.
            currentState.width = savedState.targetWidth;
            currentState.height = savedState.targetHeight;
            currentState.translationX = savedState.targetX;
            currentState.translationY = savedState.targetY;
            currentState.rotation = savedState.targetRotation;
            currentState.targetWidth = savedState.width;
            currentState.targetHeight = savedState.height;
            currentState.targetX = savedState.translationX;
            currentState.targetY = savedState.translationY;
            currentState.targetRotation = savedState.rotation;
            currentState.parent = null;

            animateToSlot(childView, currentState);
        }

        public void settleDraggedView() {
            // Runs only if views were moved into the overlay. Emptying the overlay first frees
            // those views to be re-added to slots.
            if (originalParents.size() > 0) {
                removeAllViews();
                ViewGroup targetParent = null;
                if (slotStates.values().size() > 0) {
                    // Exiting removes a slot's entry, so a remaining entry belongs to a slot
                    // entered but not left. Its parent field is the drop target.
                    SlotState lastState = new ArrayList<>(slotStates.values()).get(0);
                    targetParent = lastState.parent;
                    if (targetParent != null) {
                        // Swaps the views. The dragged view moves to the target slot, and the
                        // target's original view goes into the source slot. Both are inserted at
                        // index 0, and the moved view's overlay position and fixed size are reset
                        // to fill the slot.
                        sourceParent.removeView(draggedView);
                        View childView = originalParents.get(targetParent);
                        sourceParent.addView(childView, 0);
                        targetParent.addView(draggedView, 0);
                        childView.setX(0f);
                        childView.setY(0f);
                        childView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        childView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                // Every other moved view returns to its own slot. The target is skipped because
                // the swap already placed its view. A view must be detached from any parent before
                // addView accepts it.
                for (ViewGroup parent : originalParents.keySet()) {
                    if (parent == targetParent) {
                        continue;
                    }
                    View childView = originalParents.get(parent);
                    if (childView.getParent() != null) {
                        ((ViewGroup) childView.getParent()).removeView(childView);
                    }
                    parent.addView(childView, 0);
                    childView.setX(0f);
                    childView.setY(0f);
                    childView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    childView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                // Relayout is requested on the source slot's grandparent, so the source slot needs
                // both a parent and a grandparent.
                sourceParent.getParent().getParent().requestLayout();
                originalParents.clear();
                slotStates.clear();

                // No callback fires when the drag ends outside any other slot. The first argument
                // is the slot the dragged view now sits in, and the second is the slot it left,
                // which now holds the swapped view.
                if (targetParent != null && listener != null) {
                    listener.onItemDropped(targetParent, sourceParent);
                }

                // Clears the slot rotation copied in moveToOverlay, now that each view is back
                // inside a slot.
                for (View view : draggables) {
                    view.setRotation(0f);
                }
            }
        }

        /**
         * Called once per drag from DRAG_STARTED. The dragged view stays, invisible, in its source
         * slot.
         */
        public void startDrag(List<View> draggables, View draggedView) {
            this.draggedView = draggedView;
            for (View draggable : draggables) {
                if (draggable == draggedView) {
                    continue;
                }
                moveToOverlay(draggable);
            }
        }
    }

    public interface DropListener {
        void onItemDropped(View previousSlot, View currentSlot);
    }

    /**
     * Holds the start values and target values of one slot's preview animation. It also keeps the
     * running animator so the animation can be cancelled. parent is set to the entered slot and is
     * cleared when the slot is exited.
     */
    private class SlotState {
        int width;
        int height;
        int translationX;
        int translationY;
        int rotation;
        int targetWidth;
        int targetHeight;
        int targetX;
        int targetY;
        int targetRotation;
        Animator animator;
        ViewGroup parent;
    }
}
