/*
 * Abstract data binding for one comment row, exposing its date and name text, avatar, comment
 * image, the dividers above and below it, and the bound Comment. The three-argument inflate passes
 * DataBindingUtil's default component to the deprecated four-argument form, which inflates the
 * layout through ViewDataBinding.inflateInternal; the concrete subclass decides how setComment
 * updates the views.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.Comment;
import com.caldarel.android.ui.widget.CommentImageView;
import com.caldarel.android.R;

/**
 * Base binding for item_profile_comment. Subclasses implement setComment and keep the value in mComment.
 */
public abstract class CommentItemBinding extends ViewDataBinding {
  public final TextView dateText;

  public final CommentImageView commentImage;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * getComment returns this field unchanged, and it is null until something assigns it.
   */
  protected Comment mComment;

  public final TextView nameText;

  public final ImageView avatarImage;

  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView nameText, ImageView avatarImage, CommentImageView commentImage,
      View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.commentImage = commentImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setComment(Comment comment);


  public Comment getComment() {

    return mComment;

  }

  /**
   * Works the same as the four-argument overload called with the default binding component.
   */
  public static CommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes item_profile_comment is bound to a CommentItemBinding subclass. Anything else
    // throws ClassCastException.
    return (CommentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_comment, root, attachToRoot, component);
  }
}
