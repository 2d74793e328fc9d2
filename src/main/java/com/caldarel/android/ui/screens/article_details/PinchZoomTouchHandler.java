/*
 * Lets the user pinch-zoom a view marked with setPassThrough(view, true) above the activity
 * content. On the first two-finger event, intercept finds such a view under both fingers, leaves a
 * placeholder in its slot and moves the view into a new full-screen layer over a dimmed backdrop.
 * Later two-finger events scale it by finger spread and shift it with the finger midpoint. Any
 * event with another pointer count animates it back, and restoreTarget returns it to its old
 * parent and index.
 */
package com.caldarel.android.ui.screens.article_details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caldarel.android.R;

import app.media.TouchInterceptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PinchZoomTouchHandler implements TouchInterceptor{
    // config
    public boolean enabled = true;

    /**
     * The activity is held weakly so the handler does not keep it reachable; once it is gone,
     * intercept returns false.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Subtracted from the target's window y, so the overlay's top margins are measured from below
     * the status bar.
     */
    private int statusBarHeight = 0;

    // view
    private View target = null;
    private View placeholder;
    /**
     * The target's layout params inside the overlay. Their margins are its live position,
     * rewritten by setTranslation.
     */
    private FrameLayout.LayoutParams overlayParams;
    private ViewGroup.LayoutParams originalParams;
    private ViewGroup contentParent;
    /**
     * Index of the target in contentParent at zoom start. The placeholder takes this index, and
     * restoreTarget reinserts the target there.
     */
    private int childIndex;
    /**
     * Black translucent view whose parent is the overlay layer; restoreTarget removes that layer
     * through it.
     */
    private View dimView;

    // state
    private int pivotX = 0;
    private int pivotY = 0;
    /**
     * Finger spread at zoom start, truncated to whole pixels. Every later scale is measured
     * against it.
     */
    private double initialDistance;
    private int[] initialMidpoint;
    /**
     * The target's window position minus the status bar. It is both the overlay's starting margins
     * and the place the release animation returns the target to.
     */
    private int[] initialOffset;
    /**
     * Set while the release animation runs, so events that arrive meanwhile do not start a second
     * one.
     */
    private boolean animating = false;

    // event
    private List<PinchListener> listeners = new ArrayList<>();


    public interface PinchListener {
        void onStart(View zoomedView);
        void onEnd(View zoomedView);
    }

    public PinchZoomTouchHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);

        int resourceId = activity
                .getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }   // sometimes this resource does not exist, just skip it
    }

    private void restoreTarget() {
        // This runs before the null check, so listeners get onEnd even when target is already
        // null.
        notifyListeners(target, false);

        if (target != null) {
            target.setVisibility(View.VISIBLE);
            ((ViewGroup) target.getParent()).removeView(target);
            // Before this, the target is detached from the overlay, because addView throws
            // IllegalStateException for a view that still has a parent. The placeholder sits at
            // childIndex, so reinserting at childIndex and then removing the placeholder
            // restores the original order: [A,T,B] → [A,P,B] → [A,T,P,B] → [A,T,B].
            contentParent.addView(target, childIndex, originalParams);
            contentParent.removeView(placeholder);
            target.invalidate();
            // A null target means idle: the next two-finger event searches for a new view.
            target = null;
        }

        // Removing the dim view's parent layer from the content view drops the whole overlay at
        // once.
        if (dimView != null && dimView.getParent() != null) {
            View layer = (View) dimView.getParent();
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        dimView = null;
        animating = false;
    }

    /**
     * Depth-first search for the view to zoom, using pointers 0 and 1, so the event needs two
     * pointers. Children are tried in index order, and only a child whose on-screen box holds both
     * fingers counts. If it is tagged true it is returned; if tagged false, it and its subtree are
     * skipped; if untagged, it is searched into and that result is returned without trying later
     * siblings. A view that is not a ViewGroup yields null, so only views tagged true can be
     * returned.
     */
    private View findTouchedChild(MotionEvent event, View root) {
        ViewGroup parent;
        if (root instanceof ViewGroup) {
            parent = (ViewGroup) root;
        } else {
            return null;
        }

        View child;
        Rect bounding = new Rect();

        int childCount = parent.getChildCount();
        MotionEvent.PointerCoords firstFinger = new MotionEvent.PointerCoords();
        event.getPointerCoords(0, firstFinger);
        MotionEvent.PointerCoords secondFinger = new MotionEvent.PointerCoords();
        event.getPointerCoords(1, secondFinger);
        int[] internalPos = new int[2];

        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            Object tag = child.getTag(R.id.passthrough);

            // Identity comparison works because setTag boxes the boolean into the shared
            // Boolean.TRUE or Boolean.FALSE.
            if (tag == Boolean.FALSE) {
                continue;
            }       // exclude from pinch zoom touch
            child.getLocationOnScreen(internalPos);

            // Rect.contains counts the left and top edges as inside and the right and bottom edges
            // as outside.
            bounding.left = internalPos[0];
            bounding.top = internalPos[1];
            bounding.right = bounding.left + child.getWidth();
            bounding.bottom = bounding.top + child.getHeight();

            if (bounding.contains((int) firstFinger.x, (int) firstFinger.y) &&
                    bounding.contains((int) secondFinger.x, (int) secondFinger.y)) {
                if (tag == Boolean.TRUE) {
                    return child;
                }       // can get in forced zoom touch
                else {
                    return findTouchedChild(event, child);
                }
            }
        }
        return null;
    }

    private void notifyListeners(View target, boolean onZoomStart) {
        for (PinchListener listener : listeners) {
            if (onZoomStart) {
                listener.onStart(target);
            } else {
                listener.onEnd(target);
            }
        }
    }

    /**
     * Linear interpolation at fraction t. For example, t = 0.5 takes scale 2 toward 1 to 1.5, and
     * left 100 toward 40 to 70. startScaleY comes before startScaleX in the parameters.
     */
    private void applyScale(float t, float startScaleY, float startScaleX, int startLeft, int startTop, float endScaleX, float endScaleY, int endLeft, int endTop) {
        target.setScaleX(startScaleX + t * (endScaleX - startScaleX));
        target.setScaleY(startScaleY + t * (endScaleY - startScaleY));
        setTranslation(startLeft + t * (endLeft - startLeft), startTop + t * (endTop - startTop));
    }

    /**
     * Returns true when the event zoomed the target or started the release animation. Otherwise it
     * returns false, including for every event during that animation.
     */
    @Override
    public boolean intercept(MotionEvent event) {
        if (!enabled) {
            return false;
        }   // disable feature

        Activity activity = activityRef.get();

        if(activity == null) {
            return false;
        }
        else {
            // Exactly two pointers start or continue a zoom. Any other count, three fingers
            // included, counts as a release.
            if (event.getPointerCount() == 2) {
                if (target == null) {
                    ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
                    View touchedChild = findTouchedChild(event, decorView);

                    if (touchedChild != null) {
                        target = touchedChild;
                        // new layer on top of the content that holds the zoomed view
                        FrameLayout newLayer = new FrameLayout(touchedChild.getContext());
                        // position of the target in the window, without the status bar
                        initialOffset = new int[2];
                        touchedChild.getLocationInWindow(initialOffset);
                        initialOffset[1] -= statusBarHeight;
                        // get translucent view with solid color
                        dimView = new View(touchedChild.getContext());
                        dimView.setBackgroundColor(Color.BLACK);
                        dimView.setAlpha(0.8f);
                        // add to dim view translucent background
                        newLayer.addView(dimView, new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        // add to decor view layout with dimming background
                        decorView.addView(newLayer, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        // prepare target release
                        contentParent = (ViewGroup) target.getParent();
                        childIndex = contentParent.indexOfChild(target);
                        originalParams = target.getLayoutParams();
                        overlayParams = new FrameLayout.LayoutParams(
                                touchedChild.getWidth(),
                                touchedChild.getHeight());
                        overlayParams.leftMargin = initialOffset[0];
                        overlayParams.topMargin = initialOffset[1];
                        // put empty view back instead of original view in layout
                        placeholder = new View(activity);
                        placeholder.setId(target.getId());
                        // Inserted at the target's index, with the original LayoutParams so the
                        // layout keeps the target's size.
                        contentParent.addView(placeholder, childIndex, originalParams);
                        // The placeholder went in at childIndex, pushing the target to childIndex
                        // + 1, so this removal leaves the placeholder in the target's slot. It
                        // must come before adding the target to the overlay, since addView rejects
                        // a view that still has a parent.
                        contentParent.removeView(target);
                        // and put this view to overlay layer, position already set up
                        newLayer.addView(target, overlayParams);

                        // compute finger separate distance
                        MotionEvent.PointerCoords first = new MotionEvent.PointerCoords();
                        event.getPointerCoords(0, first);
                        MotionEvent.PointerCoords second = new MotionEvent.PointerCoords();
                        event.getPointerCoords(1, second);
                        // Example: fingers at (100, 200) and (400, 600) give a spread of 500 and a
                        // midpoint of (250, 400).
                        initialDistance = (int) distance(first.x, second.x, first.y, second.y);
                        initialMidpoint = new int[] {(int) ((first.x + second.x) / 2), (int) ((first.y + second.y) / 2)};

                        // The raw coordinates are the first pointer's screen position. Less the
                        // offset, they give the pivot in the target's own coordinates: raw x 300
                        // with offset 100 gives pivot x 200.
                        pivotX = (int) event.getRawX() - initialOffset[0];
                        pivotY = (int) event.getRawY() - initialOffset[1];

                        notifyListeners(target, true);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // just zoom current target
                    MotionEvent.PointerCoords first = new MotionEvent.PointerCoords();
                    event.getPointerCoords(0, first);
                    MotionEvent.PointerCoords second = new MotionEvent.PointerCoords();
                    event.getPointerCoords(1, second);
                    // by position and compute scale from last saved distance
                    int[] midpoint = new int[] {(int) ((first.x + second.x) / 2), (int) ((first.y + second.y) / 2)};
                    int distance = (int) distance(first.x, second.x, first.y, second.y);
                    // This equals distance / initialDistance. From a start of 500, fingers 750
                    // apart give 1.5 and fingers 250 apart give 0.5; there is no bound either way.
                    double scale = (distance - initialDistance) / initialDistance + 1; // finger distance scale
                    target.setPivotX(pivotX);
                    target.setPivotY(pivotY);
                    target.setScaleX((float) scale);
                    // After scaling, the margins become the midpoint's shift plus the start
                    // offset. A start midpoint of (250, 400), a current one of (270, 380) and an
                    // offset of (100, 50) give margins of (120, 30).
                    target.setScaleY((float) scale);
                    // apply shift
                    setTranslation(midpoint[0] - initialMidpoint[0] + initialOffset[0],
                            midpoint[1] - initialMidpoint[1] + initialOffset[1]);
                    return true;
                }
            }

            // fingers lifted: animate the target back to its original place
            else if (target != null && !animating) {
                // Set first, so release events that arrive during the animation reach the final
                // else and return false.
                animating = true;
                // scale from current size either upscale or downscale to initial size
                final float startScaleY = target.getScaleY();
                final float startScaleX = target.getScaleX();
                final int startLeft = overlayParams.leftMargin;
                final int startTop = overlayParams.topMargin;
                final float startAlpha = dimView.getAlpha();
                final int offsetX = initialOffset[0];
                final int offsetY = initialOffset[1];
                final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(activity
                        .getResources()
                        .getInteger(android.R.integer.config_shortAnimTime));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // The same fraction takes the scale to 1, the margins to the saved offset
                        // and the dim alpha to 0. The null checks skip frames that come after
                        // restoreTarget has run.
                        float t = valueAnimator.getAnimatedFraction();
                        if(target != null) {
                            applyScale(t, startScaleY, startScaleX, startLeft, startTop, 1.0f, 1.0f, offsetX, offsetY);
                        }
                        if(dimView != null) {
                            float endValue = 0;
                            dimView.setAlpha(startAlpha + t * (endValue - startAlpha));  // fade out
                        }
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        finishAnimation();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        finishAnimation();
                    }

                    // Snaps to t = 1, since a cancelled animation stops short of it, and then
                    // restores the target. restoreTarget does not reset the scale, so it must
                    // already be 1.
                    void finishAnimation() {
                        if(target != null) {
                            applyScale(1, startScaleY, startScaleX, startLeft, startTop, 1.0f, 1.0f, offsetX, offsetY);
                        }

                        restoreTarget();
                        animator.removeAllListeners();
                        animator.removeAllUpdateListeners();
                    }
                });
                animator.start();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Moves the target by rewriting its overlay margins and reapplying the params. Fractions are
     * truncated, and nothing happens once the target has been cleared.
     */
    void setTranslation(final float leftMargin, final float topMargin) {
        if(target != null && overlayParams != null) {
            overlayParams.leftMargin = (int) leftMargin;
            overlayParams.topMargin = (int) topMargin;
            target.setLayoutParams(overlayParams);
        }
    }

    // aux functions
    private double distance(double x1, double x2, double y1, double y2) {
        return Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
    }

    /**
     * Marks a view for pinch zoom: true makes it the zoom target, false excludes it.
     */
    public static void setPassThrough(View view, boolean alwaysPassThrough){
        // An untagged view is neither chosen nor skipped but searched into. findTouchedChild
        // compares the boxed Boolean by identity.
        view.setTag(R.id.passthrough, alwaysPassThrough);
    }
}
