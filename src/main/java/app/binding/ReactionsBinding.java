package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.social.SocialCounterView;

public final class ReactionsBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final SocialCounterView counterFive;

  public final SocialCounterView counterFour;

  public final SocialCounterView counterOne;

  public final SocialCounterView counterThree;

  public final SocialCounterView counterTwo;

  private ReactionsBinding(View rootView, SocialCounterView counterFive,
      SocialCounterView counterFour, SocialCounterView counterOne, SocialCounterView counterThree,
      SocialCounterView counterTwo) {
    this.rootView = rootView;
    this.counterFive = counterFive;
    this.counterFour = counterFour;
    this.counterOne = counterOne;
    this.counterThree = counterThree;
    this.counterTwo = counterTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first four IDs are the ones SocialCountersBinding uses, but here they fill
      // counterFive, counterFour, counterOne and counterThree in that order. Only the fifth ID is
      // extra.
      id = 2131362051;
      SocialCounterView counterFive = ViewBindings.findChildViewById(rootView, id);
      if (counterFive == null) {
        break missingId;
      }

      id = 2131362155;
      SocialCounterView counterFour = ViewBindings.findChildViewById(rootView, id);
      if (counterFour == null) {
        break missingId;
      }

      id = 2131362218;
      SocialCounterView counterOne = ViewBindings.findChildViewById(rootView, id);
      if (counterOne == null) {
        break missingId;
      }

      id = 2131362416;
      SocialCounterView counterThree = ViewBindings.findChildViewById(rootView, id);
      if (counterThree == null) {
        break missingId;
      }

      id = 2131362703;
      SocialCounterView counterTwo = ViewBindings.findChildViewById(rootView, id);
      if (counterTwo == null) {
        break missingId;
      }

      return new ReactionsBinding(rootView, counterFive, counterFour, counterOne, counterThree,
          counterTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent and bind searches all of parent. Any missing counter
    // throws, naming its ID.
    inflater.inflate(2131558783, parent);
    return bind(parent);
  }
}
