/*
 * Stand-in for the Skeleton library's view group (io.rmiri.skeleton, JitPack
 * com.github.rasoulmiri:Skeleton), which the registry here does not serve. While the skeleton is
 * shown it paints a plain rounded shape over the bounds of each SkeletonView inside it; with auto
 * play (the default) it is shown once attached and taken away on detach.
 */
package io.rmiri.skeleton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SkeletonViewGroup extends RelativeLayout {
    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final RectF shape = new RectF();
    private final float radius;
    private boolean autoPlay = true;
    private boolean showSkeleton;

    public SkeletonViewGroup(Context context) {
        this(context, null);
    }

    public SkeletonViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(PLACEHOLDER_COLOR);
        // The color and the corner radius (4 dp) are fixed here; the library takes them from the
        // views' XML attributes.
        radius = 4 * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setShowSkeleton(boolean showSkeleton) {
        this.showSkeleton = showSkeleton;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) setShowSkeleton(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setShowSkeleton(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showSkeleton) drawPlaceholders(canvas, this);
    }

    private void drawPlaceholders(Canvas canvas, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != VISIBLE) continue;
            if (child instanceof SkeletonView) {
                child.getDrawingRect(bounds);
                offsetDescendantRectToMyCoords(child, bounds);
                shape.set(bounds);
                canvas.drawRoundRect(shape, radius, radius, paint);
            } else if (child instanceof ViewGroup) {
                drawPlaceholders(canvas, (ViewGroup) child);
            }
        }
    }
}
