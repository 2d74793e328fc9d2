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

/**
 * Binds six social counter views found under one root. All six are required, and a single missing
 * view makes bind throw.
 */
public final class SocialCountersBinding2 implements ViewBinding {
    @NonNull
    public final SocialCounterView likesCounter;

    @NonNull
    private final View rootView;

    @NonNull
    public final SocialCounterView sharesCounter;

    @NonNull
    public final SocialCounterView bookmarksCounter;

    @NonNull
    public final SocialCounterView viewsCounter;

    @NonNull
    public final NewCommentsView commentsView;

    @NonNull
    public final SocialCounterView repostsCounter;

    private SocialCountersBinding2(@NonNull View rootView, @NonNull SocialCounterView likesCounter, @NonNull SocialCounterView sharesCounter, @NonNull SocialCounterView bookmarksCounter, @NonNull SocialCounterView viewsCounter, @NonNull NewCommentsView commentsView, @NonNull SocialCounterView repostsCounter) {
        this.rootView = rootView;
        this.likesCounter = likesCounter;
        this.sharesCounter = sharesCounter;
        this.bookmarksCounter = bookmarksCounter;
        this.viewsCounter = viewsCounter;
        this.commentsView = commentsView;
        this.repostsCounter = repostsCounter;
    }

    @NonNull
    public static SocialCountersBinding2 bind(@NonNull View rootView) {
        int id;
        SocialCounterView likesCounter;
        id = 2131362051;
        likesCounter = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362051);
        if (likesCounter != null) {
            SocialCounterView sharesCounter;
            id = 2131362155;
            sharesCounter = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362155);
            if (sharesCounter != null) {
                SocialCounterView bookmarksCounter;
                id = 2131362218;
                bookmarksCounter = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362218);
                if (bookmarksCounter != null) {
                    SocialCounterView viewsCounter;
                    id = 2131362416;
                    viewsCounter = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362416);
                    if (viewsCounter != null) {
                        NewCommentsView commentsView;
                        id = 2131362530;
                        commentsView = (NewCommentsView) ViewBindings.findChildViewById(rootView, 2131362530);
                        if (commentsView != null) {
                            SocialCounterView repostsCounter;
                            id = 2131362703;
                            repostsCounter = (SocialCounterView) ViewBindings.findChildViewById(rootView, 2131362703);
                            if (repostsCounter != null) {
                                return new SocialCountersBinding2(rootView, likesCounter, sharesCounter, bookmarksCounter, viewsCounter, commentsView, repostsCounter);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The numeric id is turned into its resource
        // name for the exception message.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SocialCountersBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131558784, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
