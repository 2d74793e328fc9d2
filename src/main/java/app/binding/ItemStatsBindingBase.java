/*
 * Abstract holder for a stats item's title, two icons and two value texts, which a concrete data
 * binding subclass locates and passes in; it stores references only.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final AppCompatTextView firstValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondValue;

    protected ItemStatsBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , ImageView firstIcon
        , ImageView secondIcon
        , AppCompatTextView firstValue
        , androidx.appcompat.widget.AppCompatTextView secondValue
        ) {
        // localFieldCount sizes the observable field tracking in ViewDataBinding for the subclass.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so each view reference is fixed for the life of the binding.
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

}
