/*
 * Holds the landing screen's list and its login, register and social sign-in buttons as public
 * fields, each set once by the constructor. Which views fill them is decided by the subclass that
 * maps the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type of the landing screen: the scrolling picture list and the three entry buttons.
 */
public abstract class LandingBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final Button loginButton;

  public final Button registerButton;

  public final Button socialAuthButton;

  protected LandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Button loginButton, Button registerButton, Button socialAuthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.socialAuthButton = socialAuthButton;
  }
}
