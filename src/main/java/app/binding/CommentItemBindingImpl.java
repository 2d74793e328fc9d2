/*
 * Binds a Comment to its row. setComment, or setVariable with id 3, stores the comment, sets dirty
 * bit 1 and requests a rebind. executeBindings later copies the comment's text and date into two
 * text views and shows or hides the spacer according to the comment's level. The constructor maps
 * the views, clears their tags, registers itself on the root and calls invalidateAll so the first
 * pass runs. dirtyFlags is the only shared mutable state and is read and reset under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldarel.android.core.model.Comment;

public class CommentItemBindingImpl extends CommentItemBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the comment changed and bit 2 means a full invalidation. Starting at -1 sets
     * every bit, so the binding counts as pending before its first pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final AppCompatTextView mboundView3;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the one listed view id to slot 4 of the bindings array, which the private
        // constructor passes on as the divider view.
        sViewsWithIds.put(2131362027, 4);
    }

    public CommentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slots 0 to 3 come from the layout's tagged views
        // and slot 4 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing still forces a full pass, because executeBindings
            // tests the mask 3, which covers both bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        this.comment = comment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same property id 3 that setVariable routes here, so observers hear of the
        // change before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int countOffset;
        int variableContainer;
        String authorAvatarUrl;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setComment that runs during this
            // pass marks the binding dirty again and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment = this.comment;
        countOffset = 0;
        String commentDate = null;
        variableContainer = 0;
        authorAvatarUrl = null;
        if ((dirtyFlags & 3) != 0) {
            if (comment != null) {
                authorAvatarUrl = comment.getText();
                commentDate = comment.getDateView();
                variableContainer = comment.getLevel();
            }
            else {
                commentDate = null;
                variableContainer = 0;
                authorAvatarUrl = null;
            }
            // For example, level 0 hides the spacer with GONE and level 2 shows it with VISIBLE. A
            // null comment is treated as level 0 with both texts null.
            boolean solutionConstant = variableContainer == 0;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= solutionConstant ? 8 : 4;
            }
            countOffset = solutionConstant ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {
            // mboundView3 receives the comment's getText value (held in authorAvatarUrl), and
            // dateView receives the getDateView value.
            TextViewBindingAdapter.setText(mboundView3, authorAvatarUrl);
            this.spacer.setVisibility(countOffset);
            TextViewBindingAdapter.setText(this.dateView, commentDate);
        }
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the divider from sViewsWithIds, slot 1 the spacer and slot 2 the date view;
        // slot 3 is kept here as mboundView3 and slot 0 is the root layout.
        super(bindingComponent, root, 0, (View) bindings[4]
                , (Space) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.spacer.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is bound even if setComment is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so every change
        // notification returns false.
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and changes nothing. A value that is
        // not a Comment raises ClassCastException.
        if (3 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
