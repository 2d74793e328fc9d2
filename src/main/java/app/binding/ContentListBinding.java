/*
 * Holds typed references to a list screen's views, including a nested binding for an included
 * layout. Both inflate overloads end in bind. bind looks up six views and the include root by id
 * in order, wraps the include root with ItemInfoBinding.bind, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.R;

public final class ContentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final StatesView statesView;

  @NonNull
  public final TextView title;

  /**
   * Bound from the included layout's root view during bind, so the include's own views are reached
   * through this object.
   */
  @NonNull
  public final ItemInfoBinding toolbarInclude;

  /**
   * The view passed as thirdText is stored in the field named title.
   */
  private ContentListBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull TextView firstText, @NonNull RecyclerView recyclerView,
      @NonNull TextView secondText, @NonNull StatesView statesView, @NonNull TextView thirdText,
      @NonNull ItemInfoBinding toolbarInclude) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.statesView = statesView;
    this.title = thirdText;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true, and in that case parent must
    // be non-null.
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    missingId: {
      id = R.id.content;
      // A Group is looked up under R.id.content, and later a TextView is looked up under
      // R.id.title.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131362201;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362629;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362660;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362773;
      StatesView statesView = ViewBindings.findChildViewById(rootView, id);
      if (statesView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362858;
      // The include root is found as a plain View and only then bound; a failure inside
      // ItemInfoBinding.bind is not turned into the missing-view exception below.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ItemInfoBinding binding_toolbarInclude = ItemInfoBinding.bind(toolbarInclude);

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ContentListBinding((ConstraintLayout) rootView, contentGroup, firstText,
          recyclerView, secondText, statesView, thirdText, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
