// Stand-in for the weigan LoopView library (com.weigan.loopview), written for this project.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items are drawn in a column and the one on the middle line is the
 * selected one. Dragging scrolls the column and it settles on the nearest item; tapping an item
 * above or below the middle moves it to the middle.
 */
public class LoopView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTING = 1;
    public static final int SCROLL_STATE_DRAGGING = 2;

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemScrollListener onItemScrollListener;
    private int selectedItem;
    private int totalScrollY;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downY;
    private float lastY;
    private boolean moved;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setColor(Color.parseColor("#313131"));
        centerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics()));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        dividerPaint.setStrokeWidth(Math.max(1, density));
    }

    public final void setListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setOnItemScrollListener(OnItemScrollListener onItemScrollListener) {
        this.onItemScrollListener = onItemScrollListener;
    }

    public final void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (selectedItem >= this.items.size()) {
            selectedItem = 0;
        }
        totalScrollY = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    /** Selects the item at start; a position outside the items is ignored. */
    public final void setInitPosition(int initPosition) {
        if (initPosition < 0) {
            selectedItem = 0;
        } else if (initPosition < items.size()) {
            selectedItem = initPosition;
        }
        totalScrollY = selectedItem * itemHeight;
        invalidate();
    }

    public final int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
        int current = currentPassItem();
        for (int i = 0; i < items.size(); i++) {
            float itemCenter = centerY + i * itemHeight - totalScrollY;
            if (itemCenter < -itemHeight || itemCenter > getHeight() + itemHeight) {
                continue;
            }
            Paint paint = i == current ? centerPaint : outerPaint;
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                    changeState(SCROLL_STATE_DRAGGING);
                }
                if (moved) {
                    // The column stops at the first and last item here, whereas the library's
                    // wheel wraps around unless looping is turned off.
                    int max = (items.size() - 1) * itemHeight;
                    totalScrollY = Math.max(0, Math.min(max, totalScrollY + (int) (lastY - event.getY())));
                    if (onItemScrollListener != null) {
                        onItemScrollListener.onItemScrolling(this, currentPassItem(), scrollState, totalScrollY);
                    }
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                // A drag settles at once on the nearest item here, without the fling and easing
                // animation the library uses.
                if (moved) {
                    target = currentPassItem();
                } else {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    target = Math.round((totalScrollY + fromCenter) / itemHeight);
                    performClick();
                }
                moved = false;
                settle(Math.max(0, Math.min(items.size() - 1, target)));
                return true;
            default:
                return true;
        }
    }

    /** Puts the item on the middle line and reports it as selected. */
    private void settle(int index) {
        changeState(SCROLL_STATE_SETTING);
        selectedItem = index;
        totalScrollY = index * itemHeight;
        invalidate();
        changeState(SCROLL_STATE_IDLE);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    private void changeState(int newState) {
        int oldState = scrollState;
        if (oldState == newState) {
            return;
        }
        scrollState = newState;
        if (onItemScrollListener != null) {
            onItemScrollListener.onItemScrollStateChanged(this, currentPassItem(), oldState, newState, totalScrollY);
        }
    }

    private int currentPassItem() {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, Math.round(totalScrollY / (float) itemHeight)));
    }
}
