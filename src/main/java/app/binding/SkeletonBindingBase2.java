/*
 * Holds the five placeholder views of the notification skeleton as public fields: the icon, title,
 * text and time SkeletonViews and the SkeletonListGroup. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding and stores each view once.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;

import io.rmiri.skeleton.SkeletonView;

/**
 * Base binding of the notification skeleton: icon, title, text and time placeholders inside a
 * SkeletonListGroup.
 */
public abstract class SkeletonBindingBase2 extends ViewDataBinding {
    public final SkeletonView iconSkeleton;
    public final SkeletonView titleSkeleton;
    public final SkeletonListGroup listGroup;
    public final SkeletonView textSkeleton;
    public final SkeletonView timeSkeleton;

    protected SkeletonBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , SkeletonView iconSkeleton, SkeletonView titleSkeleton, SkeletonListGroup listGroup
        , SkeletonView textSkeleton, SkeletonView timeSkeleton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconSkeleton = iconSkeleton;
        this.titleSkeleton = titleSkeleton;
        this.listGroup = listGroup;
        this.textSkeleton = textSkeleton;
        this.timeSkeleton = timeSkeleton;
    }
}
