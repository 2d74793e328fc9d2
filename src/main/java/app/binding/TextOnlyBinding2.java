/*
 * Binds a layout whose ConstraintLayout root holds one required TextView. bind looks the view up
 * by its hard-coded ID and fails with the resource name when it is absent. inflate creates the
 * layout detached, optionally adds it to the parent and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextOnlyBinding2 implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView textView;

    public static TextOnlyBinding2 bind(View view) {

        TextView textView = ViewBindings.findChildViewById(view, 2131362100);
        if (textView == null) {
            String str = view.getResources().getResourceName(2131362100);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        // The cast requires the given view to be a ConstraintLayout; otherwise a
        // ClassCastException is thrown.
        return new TextOnlyBinding2((ConstraintLayout) view, textView);
    }


    private TextOnlyBinding2(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TextOnlyBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that adding the view to the parent happens only when
        // attachToParent asks for it.
        View root = inflater.inflate(2131558494, parent, false);
        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

}
