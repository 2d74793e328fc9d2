/*
 * Declares the data-binding base for a single comment row: typed references to the row's avatar,
 * name, time, body, image, counters, menu icon and spacing views, plus the variables a subclass
 * binds into them. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view. The protected isAuthor, listener, comment and showActions
 * fields have no setters here, so a subclass must fill and read them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.Comment;
import com.caldarel.android.ui.screens.comment.list.CommentListener;
import com.caldarel.android.ui.widget.CommentImageView;
import com.caldarel.android.ui.widget.social.SocialCounterView;

public abstract class CommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final AppCompatTextView body;

    public final View divider;

    @NonNull
    public final SocialCounterView likeCounter;

    @NonNull
    public final CommentImageView image;

    @NonNull
    public final AppCompatTextView moreText;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final SocialCounterView replyCounter;

    @NonNull
    public final AppCompatTextView replyLabel;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatTextView time;

    /**
     * The whole comment row; a click on it opens the comment.
     */
    public final ConstraintLayout commentContent;

    /**
     * The overlay that flashes over a comment the list scrolls to.
     */
    public final View highlightView;
    /**
     * Boxed Boolean rather than boolean, so these flags start as null until a subclass sets them.
     */
    protected Boolean isAuthor;
    protected CommentListener listener;
    protected Comment comment;
    protected Boolean showActions;

    /**
     * The parameter order differs from the field order, and several parameters share a type, so
     * callers must pass views by position exactly as listed here; a swapped pair would still
     * compile.
     */
    protected CommentBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar,
                             AppCompatTextView name, AppCompatTextView time, SocialCounterView likeCounter, View divider, CommentImageView image,
                             SocialCounterView replyCounter, AppCompatTextView body, AppCompatImageView menuIcon,
                             AppCompatTextView replyLabel, Space spacer, AppCompatTextView moreText,
                             ConstraintLayout commentContent, View highlightView) {
        // localFieldCount is forwarded unchanged; ViewDataBinding uses it to size its table of
        // observed fields for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.commentContent = commentContent;
        this.highlightView = highlightView;
        this.name = name;
        this.time = time;
        this.likeCounter = likeCounter;
        this.divider = divider;
        this.image = image;
        this.replyCounter = replyCounter;
        this.body = body;
        this.menuIcon = menuIcon;
        this.replyLabel = replyLabel;
        this.spacer = spacer;
        this.moreText = moreText;
    }
}
