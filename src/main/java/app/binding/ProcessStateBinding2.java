/*
 * Declares the views of a screen with a title, a subtitle, six further texts, a divider, six
 * switches, a states view and an included toolbar binding. It also holds two variables, loading
 * and processState, for a data-binding subclass. Setters for both variables are abstract, so the
 * generated subclass controls how they reach the views; the getters return the protected fields
 * unchanged. The constructor forwards component, root and field count to ViewDataBinding and
 * stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.common.BaseViewModel;
import com.caldarel.android.ui.widget.StatesView;

public abstract class ProcessStateBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView thirdText;
    /**
     * Stays null until a subclass's setProcessState stores a value; getProcessState returns
     * whatever is stored, null included.
     */
    protected BaseViewModel.ProcessViewModelState processState;
    /**
     * A nested binding for the included toolbar layout, kept so its views can be reached through
     * this binding.
     */
    public final BaseToolbarBinding toolbarBinding;

    public final TextView fifthText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final SwitchCompat switchFive;

    @NonNull
    public final SwitchCompat switchFour;

    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final SwitchCompat switchSix;

    @NonNull
    public final SwitchCompat switchThree;

    @NonNull
    public final SwitchCompat switchTwo;

    public final StatesView statesView;
    /**
     * A boxed Boolean, so getLoading returns null until a subclass sets a value.
     */
    protected Boolean loading;

    public abstract void setLoading(@Nullable Boolean loading);


    public Boolean getLoading() {

      return loading;

    }

    public abstract void setProcessState(@Nullable BaseViewModel.ProcessViewModelState processState);


    public BaseViewModel.ProcessViewModelState getProcessState() {

      return processState;

    }

    /**
     * Eight parameters are TextViews and six are SwitchCompats, so arguments are matched only by
     * position; a swapped pair compiles and binds the wrong view.
     */
    protected ProcessStateBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView
            titleText, TextView subtitleText, TextView firstText, TextView secondText, TextView thirdText, TextView
                               fourthText, TextView fifthText, TextView sixthText, View divider, SwitchCompat switchOne, SwitchCompat switchTwo, SwitchCompat switchThree, SwitchCompat switchFour, SwitchCompat switchFive, SwitchCompat switchSix, StatesView statesView, BaseToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.divider = divider;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.switchSix = switchSix;
        this.statesView = statesView;
        this.toolbarBinding = toolbarBinding;
    }
}
