// Stand-in for the BGAPhotoPicker library (grid layout shared by the nine-photo views), written for this project.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

/** Lays its children out as square cells, three to a row. */
abstract class NinePhotoGrid extends ViewGroup {

    static final int COLUMNS = 3;

    final int mSpacing;
    final int mDefaultCellSize;

    NinePhotoGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mSpacing = (int) (4 * density);
        mDefaultCellSize = (int) (96 * density);
    }

    ImageView newPhotoView(String path) {
        ImageView photo = new ImageView(getContext());
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BGAImage.display(photo, path, 400);
        return photo;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int width;
        int cellSize;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            cellSize = mDefaultCellSize;
            width = horizontalPadding + cellSize * COLUMNS + mSpacing * (COLUMNS - 1);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            cellSize = Math.max(0, (width - horizontalPadding - mSpacing * (COLUMNS - 1)) / COLUMNS);
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cellSize + (rows - 1) * mSpacing);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + mSpacing);
            child.layout(left, top, left + size, top + size);
        }
    }
}
