/*
 * Abstract base that a generated data binding extends. It stores the PlayButton and ImageView
 * passed by the subclass and forwards the remaining arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.widget.button.PlayButton;

public abstract class PlayButtonBinding extends ViewDataBinding {
    public final PlayButton playButton;
    public final ImageView image;

    protected PlayButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PlayButton playButton, ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.image = image;
    }
}
