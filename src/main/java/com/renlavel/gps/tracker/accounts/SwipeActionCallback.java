/*
 * Turns a horizontal swipe on a RecyclerView row into a half-open row that shows a DELETE button,
 * instead of letting ItemTouchHelper dismiss the row. onChildDraw watches the swipe, and a chain
 * of touch listeners on the RecyclerView moves it through its states. A release past 120 px opens
 * one side and disables row clicks; the next touch arms a release listener. That release closes
 * the row, restores clicks and, if it lands in the open button, reports the adapter position to
 * OnSwipeListener. The host must call drawActions from an item decoration for the buttons to be
 * painted.
 */
package com.renlavel.gps.tracker.accounts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

class SwipeActionCallback extends ItemTouchHelper.Callback {


    public interface OnSwipeListener {
        public void onSwipe(int pos);
    }

    /**
     * True from the gesture's release until the open row closes; convertToAbsoluteDirection reads
     * it to withhold the swipe direction.
     */
    private boolean isSwiping = false;
    private ViewVisibility swipeState = ViewVisibility.GONE;
    private RectF actionRect = null;
    private RecyclerView.ViewHolder currentViewHolder = null;
    private OnSwipeListener listener = null;

    public SwipeActionCallback(OnSwipeListener onSwipe) {
        super();
        this.listener = onSwipe;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // No action on swipe
    }

    /**
     * While a side is open, dX is held at least 120 px toward the open side, so the row stays open
     * as ItemTouchHelper animates it back. For example, a RIGHT_VISIBLE row reported at dX -40 is
     * drawn at -120.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Limit swipe distance
            if (swipeState != ViewVisibility.GONE) {
                if (swipeState == ViewVisibility.LEFT_VISIBLE) {
                    dX = Math.max(dX, 120);
                }

                if (swipeState == ViewVisibility.RIGHT_VISIBLE) {
                    dX = Math.min(dX, -120);
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            } else {
                // No action open yet... watch for the end of the gesture
                attachDragListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

        }

        // Rows with no open side, and all non-swipe action states, are drawn with the unchanged
        // offset.
        if (swipeState == ViewVisibility.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        this.currentViewHolder = viewHolder;
    }

    /**
     * Both 100 px buttons are painted on every call, but actionRect is set only for the open side,
     * so only the revealed button accepts a tap. With no side open it is null and no tap matches.
     */
    private void drawActionButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;

        Paint paint = new Paint();
        RectF actionLeft;
        RectF actionRight;

        // Left DELETE
        actionLeft = new RectF(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + 100, itemView.getBottom());
        paint.setColor(Color.RED);
        c.drawRoundRect(actionLeft, 16, 16, paint);
        drawButtonText("DELETE", c, actionLeft, paint);


        // Right DELETE
        actionRight = new RectF(itemView.getRight() - 100, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        paint.setColor(Color.RED);
        c.drawRoundRect(actionRight, 16, 16, paint);
        drawButtonText("DELETE", c, actionRight, paint);

        // Only the open side has a clickable action
        actionRect = null;
        if (swipeState == ViewVisibility.LEFT_VISIBLE) {
            actionRect = actionLeft;
        } else if (swipeState == ViewVisibility.RIGHT_VISIBLE) {
            actionRect = actionRight;
        }
    }

    /**
     * The text is centered horizontally from its measured width, and its baseline sits half the
     * text size below the center. For a button from 0 to 100 with text 40 px wide, drawing starts
     * at x 30.
     */
    private void drawButtonText(String buttonText, Canvas c, RectF button, Paint paint) {
        int textSize = 20;

        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        float textWidth = paint.measureText(buttonText);
        c.drawText(buttonText, button.centerX() - (textWidth / 2), button.centerY() + (textSize / 2), paint);
    }

    /*
     * While a swipe gesture is being released no direction is reported,
     * so the item is not moved further
     * */
    @Override
    @SuppressWarnings("RestrictedApi")
    public int convertToAbsoluteDirection(int direction, int layoutDirection) {
        // Returning 0 during the release means ItemTouchHelper finds no swipe direction and leaves
        // the row in place. isSwiping then stays true only if a side opened, so a short swipe gets
        // normal handling on the next call.
        if (isSwiping) {
            isSwiping = swipeState != ViewVisibility.GONE;
            return 0;
        }

        return super.convertToAbsoluteDirection(direction, layoutDirection);
    }

    public void drawActions(Canvas c) {
        if (currentViewHolder != null) {
            drawActionButtons(c, currentViewHolder);
        }
    }

    /**
     * Waits for the next touch-down after a side opens, then swaps in the release listener. Each
     * listener here returns false, so ItemTouchHelper and the rows still get the events.
     */
    private void attachSwipeListener(
            final Canvas canvas,
            final RecyclerView rv,
            final RecyclerView.ViewHolder vh,
            final float dX,
            float dY,
            final int actionState,
            final boolean isCurrentlyActive
    ) {
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    attachReleaseListener(canvas, rv, vh, dX, dY, actionState, isCurrentlyActive);
                }

                return false;
            }
        });
    }

    /**
     * Picks the open side at release from the dX captured at the last onChildDraw, not from the
     * live touch. At dX -150 the row has moved left and RIGHT_VISIBLE opens the right button; at
     * dX 80 nothing opens.
     */
    private void attachDragListener(
            final Canvas canvas,
            final RecyclerView rv,
            final RecyclerView.ViewHolder vh,
            final float dX,
            float dY,
            final int actionState,
            final boolean isCurrentlyActive
    ) {
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSwiping = (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP);
                if (isSwiping) {
                    // Find which side swipe has activated
                    if (dX < -120) {
                        swipeState = ViewVisibility.RIGHT_VISIBLE;
                    } else if (dX > 120) {
                        swipeState = ViewVisibility.LEFT_VISIBLE;
                    }

                    // Is Swipe still active
                    if (swipeState != ViewVisibility.GONE) {
                        attachSwipeListener(canvas, rv, vh, dX, dY, actionState, isCurrentlyActive);
                        // Row clicks are turned off so that the next tap is handled as a button
                        // tap, not as a row click.
                        setChildrenClickable(rv, false);
                    }
                }

                return false;
            }
        });
    }

    private void attachReleaseListener(
            final Canvas canvas,
            final RecyclerView rv,
            final RecyclerView.ViewHolder vh,
            final float dX,
            float dY,
            final int actionState,
            final boolean isCurrentlyActive
    ) {
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release the row snaps back to zero offset, and the touch listener is replaced
                // with one that ignores events until the next swipe installs a new chain.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reset ItemTouchCallback dX
                    SwipeActionCallback.super.onChildDraw(canvas, rv, vh, 0, dY, actionState, isCurrentlyActive);

                    rv.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });

                    // Children may be not clickable... restore
                    setChildrenClickable(rv, true);

                    // Swipe handling is over
                    isSwiping = false;

                    if (listener != null) {
                        // Determine if any action rectangle was clicked
                        if (actionRect != null && actionRect.contains(event.getX(), event.getY())) {
                            listener.onSwipe(vh.getAdapterPosition());
                        }
                    }

                    // There is no swipe anymore
                    swipeState = ViewVisibility.GONE;

                    // Not current ViewHolder anymore
                    currentViewHolder = null;
                }

                return false;
            }
        });
    }

    private void setChildrenClickable(RecyclerView rv, boolean clickable) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            child.setClickable(clickable);
        }
    }
}
