/*
 * Wires eight views to click handlers on an ArticleActionListener view model through the data
 * binding framework. Setting a view model, either directly or through setVariable, sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears the dirty bits, binds one
 * reusable listener object per action to the current view model, and attaches each listener to its
 * view. The eight nested listener classes share one shape: bind stores the view model and returns
 * the listener itself when that model is non-null, and onClick passes the clicked view to a single
 * ArticleActionListener method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.screens.article_details.ArticleActionListener;

public class ArticleActionsBinding extends IconRowBinding  {

    /**
     * No included layouts and no views located by id, so mapBindings fills every slot from the
     * views' binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * Each field holds the listener type named in its declaration, whatever the field name says;
     * this one holds a CommentClickListener, which calls onFacebookClick and goes on vkShare. Each
     * is created on the first pass that has a view model, then reused and rebound on later passes.
     */
    @Nullable
    private CommentClickListener mArticleOnCommentClickAndroidViewViewOnClickListener;
    @Nullable
    private FollowClickListener mArticleOnCopyLinkClickAndroidViewViewOnClickListener;
    @Nullable
    private LikeClickListener mArticleOnLinkClickAndroidViewViewOnClickListener;
    @Nullable
    private ReplyClickListener mArticleOnRateClickAndroidViewViewOnClickListener;
    @Nullable
    private ReportClickListener mArticleOnTwitterClickAndAndroidViewViewOnClickListener;
    @Nullable
    private MenuClickListener mArticleOnSaveClickAndroidViewViewOnClickListener;
    @Nullable
    private ShareClickListener mArticleOnPrintClickAndroidViewViewOnClickListener;
    @Nullable
    private BookmarkClickListener mArticleOnFacebookClickAndroidViewViewOnClickListener;

    /**
     * Nine slots are mapped from the root views: slot 0 is a plain View and slots 1 to 8 are image
     * views.
     */
    public ArticleActionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, includes, viewsWithIds));
    }
    private ArticleActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not index order, so
        // slot 8 comes first among the image views; each index must stay paired with its parameter
        // or a view lands in the wrong field.
        super(bindingComponent, roots[0], 0, (View) bindings[0], (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[7]
            );
        // Clears the tags that mapBindings read to locate each view, now that the views are held
        // in fields.
        this.rootView.setTag(null);
        this.linkShare.setTag(null);
        this.telegramShare.setTag(null);
        this.pinterestShare.setTag(null);
        this.twitterShare.setTag(null);
        this.okShare.setTag(null);
        this.vkShare.setTag(null);
        this.whatsappShare.setTag(null);
        this.facebookShare.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones initial flags with only the invalidate-all bit and requests the
        // first pass.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 rather than OR-ing it; the 0x3 mask in executeBindings covers it, so a full
     * pass rebinds every listener whether or not a view model was set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setViewModel or invalidateAll call until the executeBindings pass that clears
     * the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 19 is accepted, and it goes to setViewModel; a value of another type fails
     * the cast with ClassCastException, while null is accepted and clears all listeners on the
     * next pass. Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ArticleActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies property 19 and requests a rebind; the views change
     * only when executeBindings runs.
     */
    @Override
    public void setViewModel(@Nullable ArticleActionListener ViewModel) {
        this.mViewModel = ViewModel;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setViewModel call made during
        // the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every listener in this pass binds to the same object.
        ArticleActionListener ViewModel = this.mViewModel;
        // listeners stay null while no view model is set
        CommentClickListener commentListener = null;
        FollowClickListener followListener = null;
        LikeClickListener likeListener = null;
        ReplyClickListener replyListener = null;
        ReportClickListener reportListener = null;
        MenuClickListener menuListener = null;
        ShareClickListener shareListener = null;
        BookmarkClickListener bookmarkListener = null;

        // Either bit triggers the work: 0x1 for a new view model, 0x2 for invalidate all; right
        // after construction the flags are 0x2 and this block still runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // Each pair of lines creates the listener if its field is empty, keeps it in
                    // the field and binds it; bind returns the listener itself here because the
                    // view model was checked to be non-null.
                    mArticleOnCommentClickAndroidViewViewOnClickListener = (mArticleOnCommentClickAndroidViewViewOnClickListener == null) ? new CommentClickListener() : mArticleOnCommentClickAndroidViewViewOnClickListener;
                    commentListener = mArticleOnCommentClickAndroidViewViewOnClickListener.bind(ViewModel);
                    mArticleOnCopyLinkClickAndroidViewViewOnClickListener = (mArticleOnCopyLinkClickAndroidViewViewOnClickListener == null) ? new FollowClickListener() : mArticleOnCopyLinkClickAndroidViewViewOnClickListener;
                    followListener = mArticleOnCopyLinkClickAndroidViewViewOnClickListener.bind(ViewModel);
                    mArticleOnLinkClickAndroidViewViewOnClickListener = (mArticleOnLinkClickAndroidViewViewOnClickListener == null) ? new LikeClickListener() : mArticleOnLinkClickAndroidViewViewOnClickListener;
                    likeListener = mArticleOnLinkClickAndroidViewViewOnClickListener.bind(ViewModel);
                    mArticleOnRateClickAndroidViewViewOnClickListener = (mArticleOnRateClickAndroidViewViewOnClickListener == null) ? new ReplyClickListener() : mArticleOnRateClickAndroidViewViewOnClickListener;
                    replyListener = mArticleOnRateClickAndroidViewViewOnClickListener.bind(ViewModel);
                    mArticleOnTwitterClickAndAndroidViewViewOnClickListener = (mArticleOnTwitterClickAndAndroidViewViewOnClickListener == null) ? new ReportClickListener() : mArticleOnTwitterClickAndAndroidViewViewOnClickListener;
                    reportListener = mArticleOnTwitterClickAndAndroidViewViewOnClickListener.bind(ViewModel);
                    mArticleOnSaveClickAndroidViewViewOnClickListener = (mArticleOnSaveClickAndroidViewViewOnClickListener == null) ? new MenuClickListener() : mArticleOnSaveClickAndroidViewViewOnClickListener;
                    menuListener = mArticleOnSaveClickAndroidViewViewOnClickListener.bind(ViewModel);
                    mArticleOnPrintClickAndroidViewViewOnClickListener = (mArticleOnPrintClickAndroidViewViewOnClickListener == null) ? new ShareClickListener() : mArticleOnPrintClickAndroidViewViewOnClickListener;
                    shareListener = mArticleOnPrintClickAndroidViewViewOnClickListener.bind(ViewModel);
                    mArticleOnFacebookClickAndroidViewViewOnClickListener = (mArticleOnFacebookClickAndroidViewViewOnClickListener == null) ? new BookmarkClickListener() : mArticleOnFacebookClickAndroidViewViewOnClickListener;
                    bookmarkListener = mArticleOnFacebookClickAndroidViewViewOnClickListener.bind(ViewModel);
                }
        }
        // With no view model every local is still null, so this removes all eight click listeners;
        // with one, each view gets the listener named in the class comments, for example linkShare
        // gets MenuClickListener, which calls onSaveClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.linkShare.setOnClickListener(menuListener);
            this.telegramShare.setOnClickListener(followListener);
            this.pinterestShare.setOnClickListener(reportListener);
            this.twitterShare.setOnClickListener(bookmarkListener);
            this.okShare.setOnClickListener(replyListener);
            this.vkShare.setOnClickListener(commentListener);
            this.whatsappShare.setOnClickListener(likeListener);
            this.facebookShare.setOnClickListener(shareListener);
        }
    }
    // Listener Stub Implementations
    public static class MenuClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bind; onClick calls onSaveClick on it.
         */
        private ArticleActionListener article;

        /**
         * Returns null for a null view model, so the caller attaches no listener; otherwise
         * returns this same instance, so repeated passes reuse one object.
         */
        public MenuClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the view model from the latest bind.
            this.article.onSaveClick(arg0);
        }
    }
    /**
     * Calls onCommentClick and is attached to twitterShare.
     */
    public static class BookmarkClickListener implements android.view.View.OnClickListener{
        private ArticleActionListener article;

        public BookmarkClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.article.onCommentClick(arg0);
        }
    }
    /**
     * Calls onPrintClick and is attached to facebookShare.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private ArticleActionListener article;

        public ShareClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.article.onPrintClick(arg0);
        }
    }
    /**
     * Calls onFacebookClick and is attached to vkShare.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener{
        private ArticleActionListener article;

        public CommentClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.article.onFacebookClick(arg0);
        }
    }
    /**
     * Calls onLinkClick and is attached to whatsappShare.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private ArticleActionListener article;

        public LikeClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.article.onLinkClick(arg0);
        }
    }
    /**
     * Calls onRateClick and is attached to okShare.
     */
    public static class ReplyClickListener implements android.view.View.OnClickListener{
        private ArticleActionListener article;

        public ReplyClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.article.onRateClick(arg0);
        }
    }
    /**
     * Calls onTwitterClick and is attached to pinterestShare.
     */
    public static class ReportClickListener implements android.view.View.OnClickListener{
        private ArticleActionListener article;

        public ReportClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.article.onTwitterClick(arg0);
        }
    }
    /**
     * Calls onCopyLinkClick and is attached to telegramShare.
     */
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private ArticleActionListener article;

        public FollowClickListener bind(ArticleActionListener article) {
            this.article = article;
            return this.article == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.article.onCopyLinkClick(arg0);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
