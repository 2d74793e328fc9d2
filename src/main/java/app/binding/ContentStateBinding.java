/*
 * Binds a state-screen layout whose ConstraintLayout root holds two images, three text views, a
 * Group, a StatesView and an included toolbar. bind resolves each child by ID in a fixed order and
 * fails on the first one that is absent. The toolbar's view is wrapped in its own
 * BaseToolbarBinding. inflate creates the layout detached, optionally adds it to the parent and
 * then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.StatesView;
import com.caldarel.android.R;

public final class ContentStateBinding implements ViewBinding {

    /**
     * Held as a ConstraintLayout because bind casts the passed view, and getRoot returns it with
     * that narrower type.
     */
    private final ConstraintLayout rootLayout;

    public final ImageView imageView;

    public final TextView titleView;

    public final Group contentGroup;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final StatesView statesView;

    public final TextView errorView;

    public final BaseToolbarBinding toolbarComponent;

    public static ContentStateBinding bind(View view) {

        // i tracks the ID of the current lookup so that the exception text reports the first view
        // that was not found.
        int i = 2131362045;
        ImageView imageView = ViewBindings.findChildViewById(view, 2131362045);
        if (imageView != null) {

            i = 2131362068;
            TextView titleView = ViewBindings.findChildViewById(view, 2131362068);
            if (titleView != null) {

                i = R.id.content;
                Group contentGroup = ViewBindings.findChildViewById(view, R.id.content);
                if (contentGroup != null) {

                    i = 2131362200;
                    TextView subtitleView = ViewBindings.findChildViewById(view, 2131362200);
                    if (subtitleView != null) {

                        i = R.id.icon;
                        ImageView iconView = ViewBindings.findChildViewById(view, R.id.icon);
                        if (iconView != null) {

                            i = 2131362773;
                            StatesView statesView = ViewBindings.findChildViewById(view, 2131362773);
                            if (statesView != null) {

                                i = R.id.title;
                                TextView errorView = ViewBindings.findChildViewById(view, R.id.title);
                                if (errorView != null) {

                                    i = 2131362859;
                                    // The included toolbar is located as a plain View and then
                                    // handed to BaseToolbarBinding.bind, which builds the nested
                                    // binding stored in toolbarComponent.
                                    View toolbarBinding = ViewBindings.findChildViewById(view, 2131362859);
                                    if (toolbarBinding != null) {

                                        BaseToolbarBinding toolbarBinding1 = BaseToolbarBinding.bind(toolbarBinding);
                                        // The cast requires the bound view to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        return new ContentStateBinding((ConstraintLayout) view, imageView, titleView, contentGroup, subtitleView, iconView, statesView, errorView, toolbarBinding1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name so the message is readable.
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }


    private ContentStateBinding(ConstraintLayout rootView, ImageView imageView, TextView titleView, Group contentGroup, TextView subtitleView, ImageView iconView, StatesView statesView, TextView errorView, BaseToolbarBinding toolbarComponent) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentGroup = contentGroup;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.statesView = statesView;
        this.errorView = errorView;
        this.toolbarComponent = toolbarComponent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ContentStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflating with attachToRoot false still lets the parent supply layout parameters, while
        // attaching stays under the caller's control through attachToParent.
        View root = inflater.inflate(2131558517, parent, false);
        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

}
