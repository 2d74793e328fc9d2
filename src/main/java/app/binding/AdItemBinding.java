/*
 * Holds direct references to the views of an ad list item whose root is a ConstraintLayout. The
 * static bind looks up three required children by ID under the given view and builds the binding
 * only when all three are found. Otherwise it throws, so a caller gets either a fully populated
 * binding or an exception.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.caldarel.android.ui.widget.ad.AdCompositeView;
import com.caldarel.android.R;

public final class AdItemBinding
  implements ViewBinding
{
  @NonNull
  public final AdCompositeView adsView;
  @NonNull
  public final Group content;
  @NonNull
  public final View divider;
  @NonNull
  private final ConstraintLayout root;
  
  private AdItemBinding(@NonNull ConstraintLayout paramConstraintLayout, @NonNull AdCompositeView paramAdCompositeView, @NonNull View paramView, @NonNull Group paramGroup)
  {
    this.root = paramConstraintLayout;
    this.adsView = paramAdCompositeView;
    this.divider = paramView;
    this.content = paramGroup;
  }
  
  @NonNull
  public static AdItemBinding bind(@NonNull View paramView)
  {
    // i holds the ID of the lookup being tried, so if any lookup returns null the message below
    // names exactly the child that was missing.
    int i = 2131361933;
    AdCompositeView adsView = (AdCompositeView)ViewBindings.findChildViewById(paramView, 2131361933);
    if (adsView != null)
    {
      i = 2131362045;
      View localView = ViewBindings.findChildViewById(paramView, 2131362045);
      if (localView != null)
      {
        i = R.id.content;
        Group content = (Group)ViewBindings.findChildViewById(paramView, R.id.content);
        if (content != null) {
          // The passed view must itself be the ConstraintLayout root, because it is cast and
          // stored as one; any other type makes this cast throw ClassCastException.
          return new AdItemBinding((ConstraintLayout)paramView, adsView, localView, content);
        }
      }
    }
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return this.root;
  }
}
