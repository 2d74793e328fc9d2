/*
 * Binds a Comment to one row: the comment's article title and text go to two text views, and its
 * image string sets the CommentImageView's visibility and is passed to loadImage. State is a long
 * of dirty bits guarded by the instance lock. setComment ORs in 0x1 and invalidateAll resets the
 * bits to 0x2. executeBindings takes a snapshot of the bits, clears them, and writes views only
 * when 0x1 or 0x2 was present, so a pass with nothing pending leaves every view as it was.
 * hasPendingBindings reports whether any bit is still set.
 */
package com.caldarel.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldarel.android.core.model.Comment;
import com.caldarel.android.ui.widget.CommentImageView;
import com.caldarel.android.utils.adapters.ViewsAdaptersKt;

public class ItemProfileCommentBindingImpl extends ItemProfileCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; these three ids take
        // slots 4 to 6, while the private constructor reads the root from slot 0 and the three
        // bound views from slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362320, 4);
        sViewsWithIds.put(2131362338, 5);
        sViewsWithIds.put(2131362221, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long dirtyFlags = -1L;

    public ItemProfileCommentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Length 7 covers slots 0 to 6, the highest slot the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemProfileCommentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The zero is the count of observable local fields; matching that, onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[6]
                , (CommentImageView) bindings[2]
                , (View) bindings[4]
                , (View) bindings[5]
        );
        // Tags on the bound views and the root layout are reset to null once the views are held in
        // fields, and setRootTag then marks the root view with this binding.
        this.articleTitle.setTag(null);
        this.commentText.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones value with 0x2, so the first executeBindings pass
        // writes every view even if no comment has been set, with all strings null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed inside the lock, so a setComment arriving mid-pass raises
        // 0x1 again and stays pending instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment = this.mComment;
        java.lang.String commentTextComment = null;
        java.lang.String articleTitleCommentMVarArticleTitle = null;
        boolean commentTextCommentIsEmpty = false;
        java.lang.String commentImageCommentMVarImage = null;
        int commentImageCommentMVarImageIsEmptyCommentImageViewGONECommentImageViewVISIBLE = 0;
        boolean commentImageCommentMVarImageIsEmpty = false;
        int commentTextCommentIsEmptyCommentTextViewGONECommentTextViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null comment leaves all three strings null; TextUtils.isEmpty treats null as
                // empty, so both the text view and the image view end up GONE.
                if (comment != null) {
                    // read comment.text
                    commentTextComment = comment.getText();
                    // read comment.image
                    commentImageCommentMVarImage = comment.getImage();
                    // read comment.articleTitle
                    articleTitleCommentMVarArticleTitle = comment.getArticleTitle();
                }


                // read TextUtils.isEmpty(comment.text)
                commentTextCommentIsEmpty = TextUtils.isEmpty(commentTextComment);
                // read TextUtils.isEmpty(comment.image)
                commentImageCommentMVarImageIsEmpty = TextUtils.isEmpty(commentImageCommentMVarImage);
            if((dirtyFlags & 0x3L) != 0) {
                if(commentTextCommentIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentImageCommentMVarImageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: text "Nice" with image "" gives commentText VISIBLE and image GONE; a
                // non-empty image string with null text gives image VISIBLE and commentText GONE.
                commentImageCommentMVarImageIsEmptyCommentImageViewGONECommentImageViewVISIBLE = ((commentImageCommentMVarImageIsEmpty) ? (View.GONE) : (View.VISIBLE));
                commentTextCommentIsEmptyCommentTextViewGONECommentTextViewVISIBLE = ((commentTextCommentIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // These writes use only the values read above. loadImage still receives the image
            // string when the view has just been hidden, including a null or empty one.
            TextViewBindingAdapter.b(this.articleTitle, articleTitleCommentMVarArticleTitle);
            TextViewBindingAdapter.b(this.commentText, commentTextComment);
            this.commentText.setVisibility(commentTextCommentIsEmptyCommentTextViewGONECommentTextViewVISIBLE);
            this.image.setVisibility(commentImageCommentMVarImageIsEmptyCommentImageViewGONECommentImageViewVISIBLE);
            ViewsAdaptersKt.loadImage(this.image, commentImageCommentMVarImage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a change has not been written yet; executeBindings is the
            // only method here that clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1, which changes nothing, because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        n0();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so every field callback is ignored.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 3 is the only id accepted; any other id returns false, and a non-Comment value under
        // id 3 throws ClassCastException from the cast.
        boolean variableSet = true;
        // 3 is the id of the comment variable
        if (3 == variableId) {
            this.setComment(
                    (Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable final Comment comment) {
        // The field is written before the bit is raised under the lock, so a pass that later sees
        // 0x1 reads this comment.
        this.mComment = comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        f(3);
        super.n0();
    }

}
