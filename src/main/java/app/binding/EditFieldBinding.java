/*
 * Describes the views of a message input row (a text field, send, attach, remove-image and preview
 * image views, a container and a divider) plus a loading flag for a data-binding subclass.
 * setLoading is abstract, so the generated subclass decides how the flag reaches the views;
 * getLoading only returns the stored field. Both inflate overloads end in
 * ViewDataBinding.inflateInternal for one fixed layout, and the three-argument one supplies the
 * default binding component.
 */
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

public abstract class EditFieldBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final TextInputEditText message;

    public final ImageView attachButton;

    public final ImageView removeImageButton;

    public final ImageView imagePreview;

    @NonNull
    public final View container;

    public final View divider;

    /**
     * Starts as null and only a subclass's setLoading can change it, so getLoading may return null
     * as well as true or false.
     */
    protected Boolean loading;

    public abstract void setLoading(@Nullable Boolean loading);


    public Boolean getLoading() {

      return loading;

    }

    protected EditFieldBinding(Object bindingComponent, View root, int localFieldCount, ImageView attachButton, View
            divider, ImageView imagePreview, View container, ImageView sendButton, TextInputEditText message,
                               ImageView removeImageButton) {
        super(bindingComponent, root, localFieldCount);
        this.attachButton = attachButton;
        this.divider = divider;
        this.imagePreview = imagePreview;
        this.container = container;
        this.sendButton = sendButton;
        this.message = message;
        this.removeImageButton = removeImageButton;
    }

    @Deprecated
    public static EditFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast assumes the binding generated for the inflated layout is an EditFieldBinding;
        // any other type throws ClassCastException here.
        return (EditFieldBinding) ViewDataBinding.inflateInternal(inflater, 2131558764, parent, attachToParent, component);
    }

    public static EditFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
