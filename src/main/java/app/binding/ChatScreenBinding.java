/*
 * Holds typed references to the chat screen's views once they have been found. inflate inflates a
 * fixed layout resource without attaching it, adds it to the parent only on request, and passes it
 * to bind. bind looks up each required child by id in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names that id's resource. When every lookup succeeds
 * it builds the holder, whose fields are all final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.MessageInputView;
import com.caldarel.android.ui.widget.RecyclerViewExt;
import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.ui.widget.TabLayout;
import com.caldarel.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ChatScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the holder is built through bind, this is the same object as
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView counter;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final MessageInputView messageInput;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerViewExt recycler;

  @NonNull
  public final StatesView states;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Parameters arrive in a different order from the field declarations, but each one is stored in
   * the field of the same name, so callers must pass views in the order of this signature.
   */
  private ChatScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull View divider, @NonNull AppBarLayout appBar, @NonNull RecyclerViewExt recycler,
      @NonNull TextView counter, @NonNull ConstraintLayout bottomContainer,
      @NonNull StatesView states, @NonNull SwitchCompat toggle, @NonNull TabLayout tabs,
      @NonNull TextView subtitle, @NonNull Toolbar toolbar, @NonNull View overlay,
      @NonNull MessageInputView messageInput) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.counter = counter;
    this.coordinator = coordinator;
    this.divider = divider;
    this.messageInput = messageInput;
    this.overlay = overlay;
    this.recycler = recycler;
    this.states = states;
    this.subtitle = subtitle;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131558497, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static ChatScreenBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so only the first missing view is reported.
    missingId: {
      id = 2131362070;
      // findChildViewById searches the children of rootView and returns null when nothing matches.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // the root layout doubles as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The coordinator is found under the shared R.id.content id.
      id = R.id.content;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131362220;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362303;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362423;
      RecyclerViewExt recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131362545;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = 2131362547;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131362773;
      StatesView states = ViewBindings.findChildViewById(rootView, id);
      if (states == null) {
        break missingId;
      }

      id = 2131362798;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = 2131362800;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The view stored as subtitle is looked up by R.id.title.
      id = R.id.title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362857;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362860;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131362881;
      MessageInputView messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // container fills both the rootView and the container parameters, so getRoot() and container
      // refer to one view.
      return new ChatScreenBinding(container, background, container, coordinator,
          divider, appBar, recycler, counter, bottomContainer, states, toggle, tabs, subtitle,
          toolbar, overlay, messageInput);
    }
    // Reached only when a lookup broke out of the block; getResourceName turns the numeric id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
