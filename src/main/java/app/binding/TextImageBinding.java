/*
 * Abstract base holding a title TextView and an ImageView from the subclass constructor, plus a
 * count variable left for a subclass to set and bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView imageView;
    protected Integer count;

    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
