/*
 * Keeps references to two MaterialButtons and one ImageButton inside a ConstraintLayout root. bind
 * resolves them from the given view in a fixed order and returns a complete binding, or throws
 * NullPointerException naming the first missing ID. getRoot hands back the view that was passed to
 * bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding2
  implements ViewBinding
{
  @NonNull
  public final MaterialButton btnFb;
  @NonNull
  public final ImageButton btnWhatsapp;
  @NonNull
  public final MaterialButton iconButton;
  @NonNull
  private final ConstraintLayout root;
  
  private ButtonBarBinding2(@NonNull ConstraintLayout paramConstraintLayout, @NonNull MaterialButton paramMaterialButton1, @NonNull ImageButton paramImageButton, @NonNull MaterialButton paramMaterialButton2)
  {
    this.root = paramConstraintLayout;
    this.btnFb = paramMaterialButton1;
    this.btnWhatsapp = paramImageButton;
    this.iconButton = paramMaterialButton2;
  }
  
  @NonNull
  public static ButtonBarBinding2 bind(@NonNull View paramView)
  {
    // i is updated before each lookup, so the failure path reports the resource name of whichever
    // lookup failed first, and the later lookups are not attempted.
    int i = 2131362079;
    MaterialButton localMaterialButton1 = (MaterialButton)ViewBindings.findChildViewById(paramView, 2131362079);
    if (localMaterialButton1 != null)
    {
      i = 2131362097;
      ImageButton localImageButton = (ImageButton)ViewBindings.findChildViewById(paramView, 2131362097);
      if (localImageButton != null)
      {
        i = 2131362105;
        MaterialButton localMaterialButton2 = (MaterialButton)ViewBindings.findChildViewById(paramView, 2131362105);
        if (localMaterialButton2 != null) {
          // paramView itself must be a ConstraintLayout, because it is cast and stored as the
          // root.
          return new ButtonBarBinding2((ConstraintLayout)paramView, localMaterialButton1, localImageButton, localMaterialButton2);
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
