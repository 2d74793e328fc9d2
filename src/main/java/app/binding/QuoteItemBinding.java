/*
 * Holds the quote and author texts of quote layouts, and binds an existing view through the
 * item_article_quote layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type of a quote block: the quote text and its author line.
 */
public abstract class QuoteItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView author;

  protected QuoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView quoteText, TextView author) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteText = quoteText;
    this.author = author;
  }

  public static QuoteItemBinding bind(@NonNull View view) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding.bind produces for item_article_quote, cast to this
    // type.
    return (QuoteItemBinding) ViewDataBinding.bind(component, view, com.caldarel.android.R.layout.item_article_quote);
  }
}
