/*
 * Stand-in for the Skeleton library's placeholder view (io.rmiri.skeleton, JitPack
 * com.github.rasoulmiri:Skeleton), which the registry here does not serve. A plain container: the
 * SkeletonViewGroup around it paints its bounds as a placeholder shape while loading.
 */
package io.rmiri.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkeletonView extends RelativeLayout {

    public SkeletonView(Context context) {
        super(context);
    }

    public SkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkeletonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
