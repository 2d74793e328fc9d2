/*
 * Abstract base for skeleton placeholder bindings. It holds two SkeletonView placeholders and a
 * SkeletonListGroup given by the subclass constructor, and leaves all binding logic to the
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;

import io.rmiri.skeleton.SkeletonView;

public abstract class SkeletonBaseBinding extends ViewDataBinding {
    public final SkeletonView titleSkeleton;
    public final SkeletonView subtitleSkeleton;
    public final SkeletonListGroup listGroup;

    protected SkeletonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SkeletonView titleSkeleton, SkeletonView subtitleSkeleton, SkeletonListGroup listGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleSkeleton = titleSkeleton;
        this.subtitleSkeleton = subtitleSkeleton;
        this.listGroup = listGroup;
    }
}
