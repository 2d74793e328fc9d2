/*
 * Abstract data binding base that holds four views of a comment item, supplied through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommentItemBinding5 extends ViewDataBinding {

  public final TextView authorView;

  public final TextView dateView;

  public final ImageView imageView;

  public final TextView titleView;

  /**
   * Parameters come in the order author, image, date, title, which differs from the field
   * declaration order.
   */
  protected CommentItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorView, ImageView imageView, TextView dateView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorView = authorView;
    this.imageView = imageView;
    this.dateView = dateView;
    this.titleView = titleView;
  }
}
