/*
 * Wraps a scrolling screen whose ConstraintLayout root holds title, subtitle, date, body and
 * footer texts, an avatar image, a scroll view, a Group and a progress bar. bind resolves the nine
 * children strictly in order and keeps the current id, so the NullPointerException raised at the
 * first missing view names that view. It builds the binding, casting the root to ConstraintLayout,
 * only when all nine are found. inflate inflates the layout detached, adds it to parent on request
 * and binds the inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.android.R;

public final class ScrollFragmentBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final Group paymentGroup;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView footerView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The Group argument statusLayout is stored as paymentGroup, and the ProgressBar is stored as
     * progress.
     */
    private ScrollFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull ImageView avatarView, @NonNull ScrollView scrollView, @NonNull Group statusLayout, @NonNull ProgressBar progress, @NonNull TextView bodyView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.avatarView = avatarView;
        this.scrollView = scrollView;
        this.paymentGroup = statusLayout;
        this.progress = progress;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    @NonNull
    public static ScrollFragmentBinding bind(@NonNull View rootView) {
        int id;
        TextView titleView;
        // id is reassigned before each lookup. For example, if the first five views resolve but
        // the Group does not, id still holds the sixth id when the nested checks fall through to
        // the error path.
        id = 2131362087;
        titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362087);
        if (titleView != null) {
            TextView subtitleView;
            id = 2131362088;
            subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362088);
            if (subtitleView != null) {
                TextView dateView;
                id = 2131362089;
                dateView = (TextView) ViewBindings.findChildViewById(rootView, 2131362089);
                if (dateView != null) {
                    ImageView avatarView;
                    id = 2131362356;
                    avatarView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362356);
                    if (avatarView != null) {
                        ScrollView scrollView;
                        id = 2131362370;
                        scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, 2131362370);
                        if (scrollView != null) {
                            Group statusLayout;
                            id = 2131362582;
                            statusLayout = (Group) ViewBindings.findChildViewById(rootView, 2131362582);
                            if (statusLayout != null) {
                                ProgressBar progress;
                                id = 2131362601;
                                progress = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362601);
                                if (progress != null) {
                                    TextView bodyView;
                                    id = 2131362824;
                                    bodyView = (TextView) ViewBindings.findChildViewById(rootView, 2131362824);
                                    if (bodyView != null) {
                                        TextView footerView;
                                        id = R.id.text2;
                                        footerView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text2);
                                        if (footerView != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after every lookup has succeeded, so a root of
                                            // another type raises ClassCastException rather than
                                            // the missing-view error.
                                            return new ScrollFragmentBinding((ConstraintLayout) rootView, titleView, subtitleView, dateView, avatarView, scrollView, statusLayout, progress, bodyView, footerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId;
        // getResourceName turns the stored id into its resource name for the message; it throws
        // Resources.NotFoundException if the root's resources do not know the id.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflated;
        // Passing parent with attach set to false lets parent provide layout parameters while
        // adding the view is left to the next step, so bind works on the inflated root and not on
        // parent.
        inflated = inflater.inflate(2131558511, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that was cast in bind, typed more narrowly than ViewBinding
        // requires.
        return rootView;
    }
}
