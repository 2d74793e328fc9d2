/*
 * Binds the article details header: a title text view and eight share image views whose clicks all
 * go to one ArticleActionListener. setViewModel, also reached through setVariable with id 19,
 * stores that listener, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the dirty flags under the object's lock and, when any bit is set, attaches one of eight
 * small View.OnClickListener adapters to each share view. The adapters are created lazily and kept
 * in fields, so repeated rebinds reuse the same eight objects. A null listener leaves every share
 * view with no click listener.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.caldarel.android.ui.screens.article_details.ArticleActionListener;

public class FragmentArticleDetailsBinding extends ArticleDetailsBinding {

  /**
   * Both are null because the layout has no included layouts and no views that must be found by
   * id, so mapBindings locates all nine views without an id table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private FragmentArticleDetailsBinding.ImageClickListener imageListener;
  private FragmentArticleDetailsBinding.AuthorClickListener authorListener;
  private FragmentArticleDetailsBinding.TagClickListener tagListener;
  private FragmentArticleDetailsBinding.ReactionClickListener reactionListener;
  private FragmentArticleDetailsBinding.CommentClickListener commentListener;
  private FragmentArticleDetailsBinding.LikeClickListener likeListener;
  private FragmentArticleDetailsBinding.BookmarkClickListener bookmarkListener;
  private FragmentArticleDetailsBinding.ShareClickListener shareListener;

  // Dirty bits: 0x1 listener, 0x2 full rebind
  private long dirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Takes several root views. The first becomes the binding's root, and setRootTag marks each of
   * them.
   */
  public FragmentArticleDetailsBinding(DataBindingComponent bindingComponent,
      View[] roots) {
    // Nine slots match the indexes cast in the private constructor: slot 0 is the title text and
    // slots 1 to 8 are the share images.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
  }
  private FragmentArticleDetailsBinding(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // roots[0] serves as the main root. The local field count of 0 means nothing is observed, so onFieldChange
    // always returns false.
    super(bindingComponent, roots[0], 0, (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[6]
        , (TextView) bindings[0], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[2]);
    this.facebookShare.setTag(null);
    this.linkShare.setTag(null);
    this.okShare.setTag(null);
    this.pinterestShare.setTag(null);
    this.titleText.setTag(null);
    this.telegramShare.setTag(null);
    this.twitterShare.setTag(null);
    this.vkShare.setTag(null);
    this.whatsappShare.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough here because 0x2 alone passes every test in executeBindings,
      // both of which use the mask 3.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(ArticleActionListener listener) {
    // Setting bit 0x1 makes the next executeBindings rebuild all eight click listeners, because
    // executeBindings tests only the combined mask 3.
    this.listener = listener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 19 is the same variable id that setVariable accepts, so observers of that property learn
    // about the new listener.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {

    long dirtyFlags;
    ArticleActionListener listener;
    FragmentArticleDetailsBinding.ImageClickListener Listener5;
    FragmentArticleDetailsBinding.AuthorClickListener Listener1;
    FragmentArticleDetailsBinding.TagClickListener Listener7;
    FragmentArticleDetailsBinding.ReactionClickListener Listener2;
    FragmentArticleDetailsBinding.CommentClickListener Listener = null;
    FragmentArticleDetailsBinding.LikeClickListener Listener6;
    FragmentArticleDetailsBinding.BookmarkClickListener Listener3;
    FragmentArticleDetailsBinding.ShareClickListener Listener4;

    synchronized (this) {
      // Taking and zeroing the flags in one locked step means a setter that runs during this pass
      // sets bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    listener = this.listener;


    // The mask 3 covers the listener bit 0x1 and the full-rebind bit 0x2. For example, flags of
    // 0x1 after setViewModel give 0x1 & 3 = 1, so the adapters are rebuilt as long as the listener
    // is not null.
    if (((dirtyFlags & 3) != 0) && (listener != null)) {
      Listener5 = imageListener;
      // The adapter is created on first use and stored, so later passes reuse the instance and
      // only change its target.
      if(Listener5 == null) {
        Listener5 = new FragmentArticleDetailsBinding.ImageClickListener();
        this.imageListener = Listener5;
      }
      // bind returns the adapter itself here, since the listener was already checked for null
      // above.
      Listener5 = Listener5.bind(listener);

      Listener1 = authorListener;
      if(Listener1 == null) {
        Listener1 = new FragmentArticleDetailsBinding.AuthorClickListener();
        this.authorListener = Listener1;
      }
      Listener1 = Listener1.bind(listener);

      Listener7 = tagListener;
      if(Listener7 == null) {
        Listener7 = new FragmentArticleDetailsBinding.TagClickListener();
        this.tagListener = Listener7;
      }
      Listener7 = Listener7.bind(listener);

      Listener2 = reactionListener;
      if(Listener2 == null) {
        Listener2 = new FragmentArticleDetailsBinding.ReactionClickListener();
        this.reactionListener = Listener2;
      }
      Listener2 = Listener2.bind(listener);

      Listener = commentListener;
      if(Listener == null) {
        Listener = new FragmentArticleDetailsBinding.CommentClickListener();
        this.commentListener = Listener;
      }
      Listener = Listener.bind(listener);

      Listener6 = likeListener;
      if(Listener6 == null) {
        Listener6 = new FragmentArticleDetailsBinding.LikeClickListener();
        this.likeListener = Listener6;
      }
      Listener6 = Listener6.bind(listener);

      Listener3 = bookmarkListener;
      if(Listener3 == null) {
        Listener3 = new FragmentArticleDetailsBinding.BookmarkClickListener();
        this.bookmarkListener = Listener3;
      }
      Listener3 = Listener3.bind(listener);

      Listener4 = shareListener;
      if(Listener4 == null) {
        Listener4 = new FragmentArticleDetailsBinding.ShareClickListener();
        this.shareListener = Listener4;
      }
      Listener4 = Listener4.bind(listener);

    } else {
      // This branch runs when nothing relevant is dirty or the listener is null. Listener is
      // already null from its declaration, and every adapter stays in its field for reuse on a
      // later pass.
      Listener1 = null;
      Listener5 = null;
      Listener2 = null;
      Listener7 = null;
      Listener4 = null;
      Listener6 = null;
      Listener3 = null;
    }

    // Click targets: facebookShare calls onCopyLinkClick, linkShare onFacebookClick, okShare
    // onCommentClick, and pinterestShare onSaveClick. telegramShare calls onRateClick, twitterShare
    // onTwitterClick, vkShare onLinkClick, and whatsappShare onPrintClick.
    if ((dirtyFlags & 3) != 0) {
      // With a null listener every argument here is null, which removes the views' click listeners
      // instead of leaving old ones in place.
      this.facebookShare.setOnClickListener(Listener);
      this.linkShare.setOnClickListener(Listener2);
      this.okShare.setOnClickListener(Listener1);
      this.pinterestShare.setOnClickListener(Listener5);
      this.telegramShare.setOnClickListener(Listener4);
      this.twitterShare.setOnClickListener(Listener3);
      this.vkShare.setOnClickListener(Listener6);
      this.whatsappShare.setOnClickListener(Listener7);
    }
  }

  @Override
  public boolean setVariable(int binding, Object value) {
    // Only variable id 19 is handled, and any other id returns false. A value that is not an
    // ArticleActionListener fails the cast with ClassCastException.
    boolean x = true;
    if (19 == binding) {
      setViewModel((ArticleActionListener) value);
    } else {
      x = false;
    }
    return x;
  }

  /**
   * Each adapter keeps one ArticleActionListener and forwards onClick to a single method of it.
   * bind returns null for a null screen, so passing the result to setOnClickListener clears the
   * view. onClick does not check for null, and executeBindings calls bind only with a non-null
   * listener.
   */
  public static class AuthorClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.AuthorClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onCommentClick(arg0);
    }
  }

  public static class BookmarkClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.BookmarkClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onTwitterClick(arg0);
    }
  }

  public static class CommentClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.CommentClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onCopyLinkClick(arg0);
    }
  }

  public static class ImageClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.ImageClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onSaveClick(arg0);
    }
  }

  public static class LikeClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.LikeClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onLinkClick(arg0);
    }
  }

  public static class ReactionClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.ReactionClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onFacebookClick(arg0);
    }
  }

  public static class ShareClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.ShareClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onRateClick(arg0);
    }
  }

  public static class TagClickListener implements View.OnClickListener {
    private ArticleActionListener screen;

    public FragmentArticleDetailsBinding.TagClickListener bind(ArticleActionListener screen) {
      this.screen = screen;
      return ((screen == null) ? null : this);
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.screen.onPrintClick(arg0);
    }
  }

}
