package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract data-binding base for an edit field. setLoading is implemented by the subclass
 * generated for this layout.
 */
public abstract class EditFieldBinding extends ViewDataBinding {
    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextInputEditText input;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final ImageView clearIcon;

    @NonNull
    public final View bottomDivider;

    public final View leadingDivider;

    protected Boolean loading;

    public abstract void setLoading(@Nullable Boolean loading);

    protected EditFieldBinding(Object bindingComponent, View root, int localFieldCount, ImageView leadingIcon, View
            leadingDivider, ImageView clearIcon, View bottomDivider, ImageView errorIcon, TextInputEditText input,
                               ImageView trailingIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.leadingDivider = leadingDivider;
        this.clearIcon = clearIcon;
        this.bottomDivider = bottomDivider;
        this.errorIcon = errorIcon;
        this.input = input;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Overload taking an explicit binding component. The cast holds only if this layout's binding
     * class extends EditFieldBinding.
     */
    @Deprecated
    public static EditFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (EditFieldBinding) ViewDataBinding.inflateInternal(inflater, 2131558764, parent, attachToParent, component);
    }

    public static EditFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Delegates using the default component registered with DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
