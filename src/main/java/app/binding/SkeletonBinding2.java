/*
 * Declares a data-bound skeleton placeholder with two skeleton views and a skeleton list group,
 * and defines no variables of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.skeleton.SkeletonListGroup;

import io.rmiri.skeleton.SkeletonView;

public abstract class SkeletonBinding2 extends ViewDataBinding {
    @NonNull
    public final SkeletonView firstSkeleton;

    @NonNull
    public final SkeletonView secondSkeleton;

    @NonNull
    public final SkeletonListGroup skeletonGroup;

    /**
     * skel1 and skel2 are stored in firstSkeleton and secondSkeleton. SkeletonBindingImpl passes
     * its root group as skeletonGroup.
     */
    protected SkeletonBinding2(Object bindingComponent, View root, int localFieldCount, SkeletonView skel1, SkeletonView skel2, SkeletonListGroup skeletonGroup) {
        super(bindingComponent, root, localFieldCount);
        this.firstSkeleton = skel1;
        this.secondSkeleton = skel2;
        this.skeletonGroup = skeletonGroup;
    }
}
