/*
 * Holds the views of a data-bound row (a title, a container, an icon and two labels) plus a click
 * listener field that subclasses can read while binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    /**
     * The constructor does not set this field and nothing here assigns it, so it stays null until
     * a subclass sets it.
     */
    protected View.OnClickListener clickListener;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Stores the five views a subclass passes in. Callers must use this parameter order: title,
     * container, icon, first label, second label.
     */
    protected ButtonRowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, ConstraintLayout container, AppCompatImageView iconView, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.iconView = iconView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
