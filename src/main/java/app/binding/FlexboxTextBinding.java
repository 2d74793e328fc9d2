/*
 * Binds three text views inside a FlexboxLayout root. bind looks them up by ID and casts the given
 * view to FlexboxLayout for the root. If any child is absent, it throws NullPointerException
 * carrying the missing ID's resource name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexboxTextBinding
  implements ViewBinding
{
  @NonNull
  public final TextView titleText;
  @NonNull
  private final FlexboxLayout root;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView rubrics;
  
  /**
   * The constructor arguments come in a different order from the field declarations: rubrics
   * first, then subtitleText, then titleText.
   */
  private FlexboxTextBinding(@NonNull FlexboxLayout paramFlexboxLayout, @NonNull TextView paramTextView1, @NonNull TextView paramTextView2, @NonNull TextView paramTextView3)
  {
    this.root = paramFlexboxLayout;
    this.rubrics = paramTextView1;
    this.subtitleText = paramTextView2;
    this.titleText = paramTextView3;
  }
  
  @NonNull
  public static FlexboxTextBinding bind(@NonNull View paramView)
  {
    // i is reassigned before each lookup, so the error path names the first missing view and skips
    // the remaining lookups.
    int i = 2131362020;
    TextView localTextView1 = (TextView)ViewBindings.findChildViewById(paramView, 2131362020);
    if (localTextView1 != null)
    {
      i = 2131362190;
      TextView localTextView2 = (TextView)ViewBindings.findChildViewById(paramView, 2131362190);
      if (localTextView2 != null)
      {
        i = 2131362659;
        TextView localTextView3 = (TextView)ViewBindings.findChildViewById(paramView, 2131362659);
        if (localTextView3 != null) {
          // A given view that is not a FlexboxLayout makes this cast throw ClassCastException.
          return new FlexboxTextBinding((FlexboxLayout)paramView, localTextView1, localTextView2, localTextView3);
        }
      }
    }
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  @NonNull
  public FlexboxLayout getRoot()
  {
    return this.root;
  }
}
