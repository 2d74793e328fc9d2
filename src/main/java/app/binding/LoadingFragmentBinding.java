/*
 * Declares the view fields of a data-bound loading screen: a progress bar; title, subtitle, label
 * and footer texts; image, thumbnail and badge images; and two dividers. inflate adds the
 * library's default binding component and delegates to inflateWithComponent. inflateWithComponent
 * inflates the fixed layout through ViewDataBinding.inflateInternal and casts the resulting
 * binding to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView thumbnailView;

    /**
     * Two parameter names differ from their fields: progress is stored in progressBar and
     * underDivider in dividerBottom. Subclasses must follow the parameter order here, not the
     * field order.
     */
    protected LoadingFragmentBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progress, TextView titleView, ImageView imageView, View dividerTop, View underDivider, ImageView thumbnailView, TextView labelView, TextView subtitleView, TextView footerView, ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progress;
        this.titleView = titleView;
        this.imageView = imageView;
        this.dividerTop = dividerTop;
        this.dividerBottom = underDivider;
        this.thumbnailView = thumbnailView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }

    @NonNull
    public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean map) {
        // Only adds the default component from DataBindingUtil; the inflation itself happens in
        // inflateWithComponent.
        return inflateWithComponent(inflater, parent, map, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean map, @Nullable Object internal) {
        // map is passed as inflateInternal's attach-to-parent flag. The cast fails with
        // ClassCastException if the inflated layout is bound to a class that does not extend this
        // one.
        return (LoadingFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131558488, parent, map, internal);
    }
}
