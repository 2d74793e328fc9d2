/*
 * Collects a row of social counters (bookmark, comments, dislikes, like and share) plus a
 * new-comments view from under a parent. inflate requires a non-null parent, inflates the layout
 * into it with the two-argument call that attaches it, and binds the parent, which becomes the
 * root. bind looks up the six children by id in a fixed order and throws NullPointerException
 * naming the first missing id, so all six are required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.ui.widget.NewCommentsView;
import com.caldarel.android.ui.widget.social.SocialCounterView;

public final class SocialCountersBinding2 implements ViewBinding {
    @NonNull
    public final SocialCounterView bookmark;

    @NonNull
    private final View rootView;

    @NonNull
    public final SocialCounterView comments;

    @NonNull
    public final SocialCounterView dislikes;

    @NonNull
    public final SocialCounterView like;

    @NonNull
    public final NewCommentsView commentsView;

    @NonNull
    public final SocialCounterView share;

    /**
     * Stores the root and six views. The constructor order (bookmark, comments, dislikes, like,
     * commentsView, share) matches the lookup order in bind.
     */
    private SocialCountersBinding2(@NonNull View rootView, @NonNull SocialCounterView bookmark, @NonNull SocialCounterView comments, @NonNull SocialCounterView dislikes, @NonNull SocialCounterView like, @NonNull NewCommentsView commentsView, @NonNull SocialCounterView share) {
        this.rootView = rootView;
        this.bookmark = bookmark;
        this.comments = comments;
        this.dislikes = dislikes;
        this.like = like;
        this.commentsView = commentsView;
        this.share = share;
    }

    @NonNull
    public static SocialCountersBinding2 bind(@NonNull View rootView) {
        int id;
        SocialCounterView bookmark;
        // id is set before each lookup. For example, if bookmark, comments and dislikes are found
        // but like is absent, the failure names like's id and the later views are never searched.
        id = 2131362051;
        bookmark = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362051);
        if (bookmark != null) {
            SocialCounterView comments;
            id = 2131362155;
            comments = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362155);
            if (comments != null) {
                SocialCounterView dislikes;
                id = 2131362218;
                dislikes = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362218);
                if (dislikes != null) {
                    SocialCounterView like;
                    id = 2131362416;
                    like = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362416);
                    if (like != null) {
                        NewCommentsView commentsView;
                        id = 2131362530;
                        // commentsView is a NewCommentsView, not a SocialCounterView, so a view of
                        // another type under this id fails with ClassCastException instead of the
                        // missing-view error.
                        commentsView = (NewCommentsView) ViewBindings.findChildViewById(rootView, 2131362530);
                        if (commentsView != null) {
                            SocialCounterView share;
                            id = 2131362703;
                            share = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362703);
                            if (share != null) {
                                return new SocialCountersBinding2(rootView, bookmark, comments, dislikes, like, commentsView, share);
                            }
                        }
                    }
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SocialCountersBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131558784, parent);
            // Because the layout is inflated into parent, the children are searched under parent
            // itself, and parent is the root returned by getRoot.
            return bind(parent);
        }
        // A null parent is rejected because there is nothing to inflate into or to bind.
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
