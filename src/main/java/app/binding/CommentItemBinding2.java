/*
 * Fills a comment list row from one Comment variable. The article title goes to nameText and the
 * comment's text goes to dateText. dateText and commentImage are set to GONE when the matching
 * string is null or empty. Setters and invalidateAll only raise bits in dirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits and pushes
 * values to the views. Bit 0x1 means the comment changed and 0x2 means a full refresh, and either
 * one rewrites all the views.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.Comment;

public class CommentItemBinding2 extends CommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // Each entry pairs a view ID with the slot in the bindings array where mapBindings stores
        // that view.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(2131362456, 4);
        VIEWS_BY_ID.put(2131362470, 5);
        VIEWS_BY_ID.put(2131362351, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 so the
     * first pass binds every view.
     */
    private long dirtyFlags = -1L;

    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the length of the bindings array, covering slots 0 to 6 used by the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_BY_ID));
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[1]
              , (android.widget.ImageView) bindings[6]
              , (com.caldarel.android.ui.widget.CommentImageView) bindings[2]
              , (android.view.View) bindings[4]
              , (android.view.View) bindings[5]
            );
        // The tags are cleared once the views have been located and stored in fields.
        this.commentImage.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled from a null comment even before
        // setComment is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing still leaves the full-refresh bit set, which makes
            // executeBindings rewrite every view whatever else was pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change has been recorded but not yet applied by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passes a count of 0, so there
        // is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 3 is accepted, and it goes through setComment so the dirty bit and
        // change notification happen; any other ID returns false, and a value that is not a
        // Comment fails the cast.
        if (3 == variableId) {
            setComment((com.caldarel.android.core.model.Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        // Stored before the flag is raised, so a binding pass that sees bit 0x1 also sees the new
        // comment.
        this.mComment = Comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, the same ID that setVariable routes here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setComment arriving during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment Comment = this.mComment;
        java.lang.String commentText = null;
        java.lang.String commentImageUrl = null;
        java.lang.String articleName = null;
        boolean commentTextEmpty = false;
        boolean commentImageEmpty = false;

        // Mask 0x3 covers both the comment bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null comment the three strings stay null, so both emptiness checks come out
            // true.
            if (Comment != null) {
                // read comment.text
                commentText = Comment.getText();
                // read comment.image
                commentImageUrl = Comment.getImage();
                // read comment.articleTitle
                articleName = Comment.getArticleTitle();
            }


            // read TextUtils.isEmpty(comment.text)
            commentTextEmpty = TextUtils.isEmpty(commentText);
            // read TextUtils.isEmpty(comment.image)
            commentImageEmpty = TextUtils.isEmpty(commentImageUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(commentTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentImageEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        int ifTextViewEmptyInvisibleViewG = 0;
        int ifTextViewEmptyInvisibleViewG1 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: text "" and image "a" give dateText GONE and commentImage VISIBLE; a null
            // comment makes both GONE.
            ifTextViewEmptyInvisibleViewG = commentTextEmpty ? View.GONE : View.VISIBLE;
            ifTextViewEmptyInvisibleViewG1 = commentImageEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.nameText, articleName);
            TextViewBindingAdapter.setText(this.dateText, commentText);
            this.dateText.setVisibility(ifTextViewEmptyInvisibleViewG);
            this.commentImage.setVisibility(ifTextViewEmptyInvisibleViewG1);
        }
    }
}
