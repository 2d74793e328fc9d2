/*
 * Binds one comment row. executeBindings copies a Comment's text, author, date, image and reply
 * name into text views and their visibility, its likes, dislikes and user vote into two counters,
 * and the selected and hasReplies flags into the menu icon, the counters and the spacer. Each
 * setter, and each change to an observed ObservableInt, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock and reruns only the blocks
 * whose mask they hit. Clicks and long clicks arrive through numbered listeners and go, with the
 * current comment, to the CommentListener when one is set.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.callback.LongClickListener;
import com.caldarel.android.core.model.Comment;
import com.caldarel.android.core.model.User;
import com.caldarel.android.ui.screens.comment.list.CommentListener;
import com.caldarel.android.ui.widget.CommentImageView;
import com.caldarel.android.ui.widget.social.SocialCounterView;
import com.caldarel.android.ui.widget.ImageBindingAdapter;

/**
 * Hands itself to each listener built in the constructor, so their events land in onClick and
 * onLongClick below.
 */
public class CommentItemBinding3 extends CommentBinding
        implements ClickListener.ClickHandler, LongClickListener.LongClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The single entry puts the view with this id at index 13 of the bindings array. The
        // constructor passes that view to the super class as a plain View. sIncludes is null
        // because no layout is included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362311, 13);
    }

    /**
     * Built once in the constructor and attached to views only in the 0x80 block of
     * executeBindings, so each view keeps the same listener instance across rebinds.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnLongClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnLongClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnLongClickListener mCallback9;
    /**
     * The root ConstraintLayout (slot 0); it carries the row-wide long-click listener.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Slot 2 view; its click is forwarded as onAvatarClick.
     */
    private final android.view.View mboundView2;
    /**
     * Nullable; safeUnbox turns null into false, which leaves the spacer of a row with a nonzero
     * level visible.
     */
    @Nullable
    private Boolean mHasReplies;
    /**
     * Nullable; null unboxes to false, so the row behaves as unselected: menu icon shown, counters
     * enabled.
     */
    @Nullable
    private Boolean mSelected;
    /**
     * Bits: 0x1 dislikes, 0x2 likes, 0x4 userVote, 0x8 listener, 0x10 hasReplies, 0x20 comment,
     * 0x40 selected, 0x80 everything. Starts with all bits set until the constructor's
     * invalidateAll narrows it to 0x80. Every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 14 views into an array by index before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 is the count of observable slots, matching the dislikes, likes and userVote
        // registrations numbered 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[8]
            , (SocialCounterView) bindings[11]
            , (android.view.View) bindings[13]
            , (CommentImageView) bindings[9]
            , (SocialCounterView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (Space) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Each bound view's tag is cleared to null, and setRootTag then marks the root with this
        // binding.
        this.avatar.setTag(null);
        this.menuIcon.setTag(null);
        this.body.setTag(null);
        this.replyCounter.setTag(null);
        this.image.setTag(null);
        this.likeCounter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.moreText.setTag(null);
        this.replyLabel.setTag(null);
        this.spacer.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onClick or onLongClick switches
        // on. Click ids and long-click ids never overlap.
        mCallback5 = new ClickListener(this, 6);
        mCallback8 = new ClickListener(this, 2);
        mCallback13 = new LongClickListener(this, 1);
        mCallback6 = new ClickListener(this, 8);
        mCallback10 = new LongClickListener(this, 5);
        mCallback3 = new ClickListener(this, 4);
        mCallback7 = new ClickListener(this, 7);
        mCallback9 = new LongClickListener(this, 3);
        // Leaves only the 0x80 bit set, so the first executeBindings runs every block, including
        // the one-time listener wiring.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 0 when the comment's dislikes ObservableInt changes. It
     * sets 0x1, so the next pass rereads the count into replyCounter. Other field ids are ignored
     * and return false.
     */
    private boolean onDislikesChanged(ObservableInt Dislikes, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for likes: bit 0x2 reruns only the likeCounter count block.
     */
    private boolean onLikesChanged(ObservableInt Likes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the vote read and the setActivated calls on both counters.
     */
    private boolean onUserVoteChanged(ObservableInt UserVote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDislikesChanged((ObservableInt) object, fieldId);
            case 1 :
                return onLikesChanged((ObservableInt) object, fieldId);
            case 2 :
                return onUserVoteChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
        if (2 == variableId) {
            setCommentListener((CommentListener) variable);
        }
        else if (9 == variableId) {
            setHasReplies((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setComment((Comment) variable);
        }
        else if (14 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    return listener.onCommentLongClick(callbackArg_0, comment);
                }
                return false;
            }
            case 3: {
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    return listener.onCommentLongClick(callbackArg_0, comment);
                }
                return false;
            }
            case 5: {
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    return listener.onCommentLongClick(callbackArg_0, comment);
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // listener.onAvatarClick
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onAvatarClick(comment);
                }
                break;
            }
            case 4: {
                // listener.onReportClick
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onReportClick(comment);
                }
                break;
            }
            case 6: {
                // listener.onReplyClick
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onReplyClick(comment);
                }
                break;
            }
            case 7: {
                // listener.onLikeClick
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onLikeClick(comment);
                }
                break;
            }
            case 8: {
                // listener.onUserClick
                // comment
                Comment comment = this.comment;
                // listener
                CommentListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onUserClick(comment);
                }
                break;
            }
        }
    }
    /**
     * Bit 0x8 appears in no mask in executeBindings. The new listener still takes effect because
     * the click handlers read this.listener when an event arrives.
     */
    public void setCommentListener(CommentListener CommentListener) {
        this.listener = CommentListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reruns every comment-dependent block and, through updateRegistration, moves the
     * three observers onto the new comment's counters.
     */
    public void setComment(Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls within mask 0xb0, so the level and spacer blocks rerun.
     */
    public void setHasReplies(Boolean HasReplies) {
        this.mHasReplies = HasReplies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reruns the 0xc0 blocks: menu icon visibility and counter enablement.
     */
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing with this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasReplies = this.mHasReplies;
        Comment comment = this.comment;
        java.lang.Boolean selected = this.mSelected;
        java.lang.String commentText = null;
        java.lang.String commentUserAvatar = null;
        int commentDislikesGet = 0;
        int commentLikesGet = 0;
        boolean commentUserVoteInt1 = false;
        boolean commentUserVoteIntM1 = false;
        boolean commentLevelEQ0 = false;
        int commentTextIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String commentReplyName = null;
        int commentImageIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String commentDateView = null;
        java.lang.String commentUserName = null;
        int commentReplyNameIsEmptyViewGONEViewVISIBLE = 0;
        int selectedViewGONEViewVISIBLE = 0;
        boolean selectedBooleanFalseIsEnablePostpon = false;
        boolean commentLevelEQ0HasReplies = false;
        int replySpaceViewGONEViewVISIBLE = 0;

        // 0xb7 covers every comment-derived input (0x80, 0x20, 0x10, 0x4, 0x2, 0x1), so a change
        // to selected or to the listener alone skips these reads.
        if ((dirtyFlags & 0xb7L) != 0) {
            // read comment
            if ((dirtyFlags & 0xa0L) != 0) {
                User commentUser = null;
                java.lang.String commentImage = null;
                // With a null comment every string stays null. TextUtils.isEmpty(null) is true, so
                // body, image, moreText and replyLabel all become GONE.
                if (comment != null) {
                    // read comment.user
                    commentUser = comment.getUser();
                    // read comment.text
                    commentText = comment.getText();
                    // read comment.replyName
                    commentReplyName = comment.getReplyName();
                    // read comment.image
                    commentImage = comment.getImage();
                    // read comment.dateView
                    commentDateView = comment.getDateView();
                }
                // A comment with no user leaves name and avatar null, and those nulls are still
                // handed to the views below.
                if (commentUser != null) {
                    // read comment.user.name
                    commentUserName = commentUser.getName();
                    // read comment.user.avatar
                    commentUserAvatar = commentUser.getAvatar();
                }

                    // read TextUtils.isEmpty(comment.text)
                    boolean commentTextIsEmpty = TextUtils.isEmpty(commentText);
                    // read TextUtils.isEmpty(comment.replyName)
                    boolean commentReplyNameIsEmpty = TextUtils.isEmpty(commentReplyName);
                    // read TextUtils.isEmpty(comment.image)
                    boolean commentImageIsEmpty = TextUtils.isEmpty(commentImage);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(commentTextIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(commentReplyNameIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(commentImageIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read TextUtils.isEmpty(comment.text) ? View.GONE : View.VISIBLE
                    commentTextIsEmptyViewGONEViewVISIBLE = ((commentTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read TextUtils.isEmpty(comment.replyName) ? View.GONE : View.VISIBLE
                    commentReplyNameIsEmptyViewGONEViewVISIBLE = ((commentReplyNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read TextUtils.isEmpty(comment.image) ? View.GONE : View.VISIBLE
                    commentImageIsEmptyViewGONEViewVISIBLE = ((commentImageIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // read comment.dislikes.get()
            if ((dirtyFlags & 0xa1L) != 0) {
                // Runs when the comment changes, not only when dislikes does, so the registration
                // follows the comment's current ObservableInt. Passing null drops the previous
                // observer for slot 0.
                ObservableInt commentDislikes = null;
                if (comment != null) {
                    commentDislikes = comment.getDislikes();
                }
                updateRegistration(0, commentDislikes);
                if (commentDislikes != null) {
                    commentDislikesGet = commentDislikes.get();
                }
            }
            // read comment.likes.get()
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableInt commentLikes = null;
                if (comment != null) {
                    commentLikes = comment.getLikes();
                }
                updateRegistration(1, commentLikes);
                if (commentLikes != null) {
                    commentLikesGet = commentLikes.get();
                }
            }
            // read comment.userVote.get()
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableInt commentUserVote = null;
                if (comment != null) {
                    commentUserVote = comment.getUserVote();
                }
                updateRegistration(2, commentUserVote);
                // A missing userVote reads as 0. Example: 1 activates likeCounter, -1 activates
                // replyCounter, and 0 or any other value activates neither.
                int commentUserVoteGet = 0;
                if (commentUserVote != null) {
                    commentUserVoteGet = commentUserVote.get();
                }

                    // read comment.userVote.get() == 1
                    commentUserVoteInt1 = (commentUserVoteGet) == (1);
                    // read comment.userVote.get() == -1
                    commentUserVoteIntM1 = (commentUserVoteGet) == (-1);
            }
            // read comment.level == 0
            if ((dirtyFlags & 0xb0L) != 0) {
                    // A null comment counts as level 0. The 0x800 or 0x400 bit records the result
                    // in the local copy, and 0x400 is what the hasReplies block below tests.
                    commentLevelEQ0 = ((comment != null) ? (comment.getLevel()) : (0)) == (0);
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(commentLevelEQ0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
        }
        // read selected ? View.GONE : View.VISIBLE
        if ((dirtyFlags & 0xc0L) != 0) {

            // read selected
            boolean selectedBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xc0L) != 0) {
                if(selectedBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    // read selected ? View.GONE : View.VISIBLE
                    selectedViewGONEViewVISIBLE = ((selectedBooleanFalse) ? (View.GONE) : (View.VISIBLE));
                    // read !(selected)
                    selectedBooleanFalseIsEnablePostpon = androidx.databinding.ViewDataBinding.safeUnbox(!selectedBooleanFalse);
        }
        // hasReplies is only read for comments that are not top-level
        if ((dirtyFlags & 0x400L) != 0) {
                // A change to hasReplies alone (0x10) still reaches here: it triggers the 0xb0
                // level block, which sets 0x400 whenever the level is nonzero.
                commentLevelEQ0HasReplies = androidx.databinding.ViewDataBinding.safeUnbox(hasReplies);
        }
        // the reply space is hidden for top-level comments and for comments with replies
        if ((dirtyFlags & 0xb0L) != 0) {
                if (commentLevelEQ0) {
                    commentLevelEQ0HasReplies = true;
                }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(commentLevelEQ0HasReplies) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // Example: level 2 with hasReplies null gives false, so the spacer is VISIBLE.
                // Level 2 with hasReplies true, or level 0 with any value, gives GONE.
                replySpaceViewGONEViewVISIBLE = ((commentLevelEQ0HasReplies) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The avatar URL is null when the comment or its user is null. The last argument is a
            // dimension read from the avatar view's own resources.
            ImageBindingAdapter.loadImage(this.avatar, commentUserAvatar, null, this.avatar.getResources().getDimension(2131165411));
            TextViewBindingAdapter.setText(this.body, commentText);
            // Example: text "nice", an empty image and replyName "r1" make body VISIBLE and image
            // GONE, and show moreText and replyLabel, with replyLabel reading "r1".
            this.body.setVisibility(commentTextIsEmptyViewGONEViewVISIBLE);
            this.image.setVisibility(commentImageIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.name, commentUserName);
            this.moreText.setVisibility(commentReplyNameIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.replyLabel, commentReplyName);
            this.replyLabel.setVisibility(commentReplyNameIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.time, commentDateView);
        }
        // Only invalidateAll sets 0x80, so listeners are attached once. Later comment changes
        // reuse them because each handler reads the current comment when fired.
        if ((dirtyFlags & 0x80L) != 0) {

            this.menuIcon.setOnClickListener(mCallback6);
            this.body.setOnLongClickListener(mCallback9);
            this.replyCounter.setOnClickListener(mCallback7);
            this.image.setOnClickListener(mCallback3);
            this.image.setOnLongClickListener(mCallback10);
            this.likeCounter.setOnClickListener(mCallback5);
            this.mboundView0.setOnLongClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.menuIcon.setVisibility(selectedViewGONEViewVISIBLE);
            // A selected row disables both counters and hides the menu icon; an unselected or null
            // one enables and shows them.
            this.replyCounter.setEnabled(selectedBooleanFalseIsEnablePostpon);
            this.likeCounter.setEnabled(selectedBooleanFalseIsEnablePostpon);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // setActivated is called only on API 11 and above; below that, no vote state is
            // applied to the counters.
            if (getBuildSdkInt() >= 11) {

                this.replyCounter.setActivated(commentUserVoteIntM1);
                this.likeCounter.setActivated(commentUserVoteInt1);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // replyCounter shows the dislikes count and likeCounter the likes count. Each updates
            // only when its own ObservableInt, the comment or a full invalidate is pending.
            this.replyCounter.setCount(commentDislikesGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.likeCounter.setCount(commentLikesGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Recomputed whenever the comment, hasReplies or a full invalidate is pending (mask
            // 0xb0).
            this.spacer.setVisibility(replySpaceViewGONEViewVISIBLE);
        }
    }
}
