/*
 * Abstract base for rubric item bindings. It stores four views passed by the subclass and holds
 * the rubric and listener variables, which subclass setters write and which executeBindings and
 * the click handler read.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.explore.RubricListener;

import com.caldarel.android.core.model.Rubric;

public abstract class RubricItemBinding extends ViewDataBinding {
    public final View cardView;
    public final ImageView actionView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView previewView;
    protected Rubric rubric;
    protected RubricListener listener;

    protected RubricItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cardView, ImageView actionView, AppCompatTextView titleView, AppCompatTextView previewView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.previewView = previewView;
    }
}
