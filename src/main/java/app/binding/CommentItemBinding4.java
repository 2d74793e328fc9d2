/*
 * Declares a data-bound comment row with a date text, a divider, a spacer and the Comment variable
 * that subclasses render.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.Comment;

public abstract class CommentItemBinding4 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView dateView;

    @NonNull
    public final View dividerView;

    /**
     * Written by setComment in subclasses and read back by getComment; it is null until set.
     */
    protected Comment comment;

    @NonNull
    public final Space spacer;

    protected CommentItemBinding4(Object bindingComponent, View root, int localFieldCount, View dividerView, Space spacer, AppCompatTextView dateView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.spacer = spacer;
        this.dateView = dateView;
    }

    /**
     * Implementations store the comment and schedule a rebind; null is accepted.
     */
    public abstract void setComment(@Nullable Comment comment);

    public Comment getComment() {
      return comment;
    }
}
