/*
 * Finds a wide article skeleton's views by id, a Guideline first and then nine SkeletonViews, and
 * keeps the root plus five placeholders. bind checks each id in order and throws a
 * NullPointerException naming the first missing one. inflate adds the layout straight into the
 * parent and binds the parent. Lookups then cover every child of the parent, not only the views
 * just inflated, and the stored root is the parent.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

import java.util.Objects;

/**
 * Use the static factory methods to create instances
 */
public final class SkeletonItemArticleWideBinding {

    /**
     * The view bind received; after inflate this is the parent group, not the inflated layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final SkeletonView social1;
    @NonNull
    public final SkeletonView social2;
    @NonNull
    public final SkeletonView social3;
    @NonNull
    public final SkeletonView social4;
    @NonNull
    public final SkeletonView social5;

    private SkeletonItemArticleWideBinding(@NonNull final View rootView
            , @NonNull final Guideline rightGuideline
            , @NonNull final SkeletonView image
            , @NonNull final SkeletonView imagePlaceholder
            , @NonNull final SkeletonView titlePlaceholder
            , @NonNull final SkeletonView subtitlePlaceholder
            , @NonNull final SkeletonView firstTextPlaceholder
            , @NonNull final SkeletonView secondTextPlaceholder
            , @NonNull final SkeletonView thirdTextPlaceholder
            , @NonNull final SkeletonView fourthTextPlaceholder
            , @NonNull final SkeletonView fifthTextPlaceholder) {
        this.rootView = rootView;
        // social1 to social5 take the views under ids 2131362566 to 2131362570. The Guideline, the
        // view under R.id.image and the last three placeholders are only checked for presence.
        this.social1 = imagePlaceholder;
        this.social2 = titlePlaceholder;
        this.social3 = subtitlePlaceholder;
        this.social4 = firstTextPlaceholder;
        this.social5 = secondTextPlaceholder;
    }

    @NonNull
    public static SkeletonItemArticleWideBinding bind(@NonNull final View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = 2131362197;
        final Guideline rightGuideline = (Guideline) rootView.findViewById(2131362197);
        if (rightGuideline != null) {
            // missingId moves to each next id before its lookup, so the message always names the
            // first absent view.
            missingId = R.id.image;
            final SkeletonView image = (SkeletonView) rootView.findViewById(R.id.image);
            if (image != null) {
                missingId = 2131362566;
                final SkeletonView imagePlaceholder = (SkeletonView) rootView.findViewById(2131362566);
                if (imagePlaceholder != null) {
                    missingId = 2131362567;
                    final SkeletonView titlePlaceholder = (SkeletonView) rootView.findViewById(2131362567);
                    if (titlePlaceholder != null) {
                        missingId = 2131362568;
                        final SkeletonView subtitlePlaceholder = (SkeletonView) rootView.findViewById(2131362568);
                        if (subtitlePlaceholder != null) {
                            missingId = 2131362569;
                            final SkeletonView firstTextPlaceholder = (SkeletonView) rootView.findViewById(2131362569);
                            if (firstTextPlaceholder != null) {
                                missingId = 2131362570;
                                final SkeletonView secondTextPlaceholder = (SkeletonView) rootView.findViewById(2131362570);
                                if (secondTextPlaceholder != null) {
                                    missingId = 2131362656;
                                    final SkeletonView thirdTextPlaceholder = (SkeletonView) rootView.findViewById(2131362656);
                                    if (thirdTextPlaceholder != null) {
                                        missingId = 2131362657;
                                        final SkeletonView fourthTextPlaceholder = (SkeletonView) rootView.findViewById(2131362657);
                                        if (fourthTextPlaceholder != null) {
                                            missingId = 2131362658;
                                            final SkeletonView fifthTextPlaceholder = (SkeletonView) rootView.findViewById(2131362658);
                                            if (fifthTextPlaceholder != null) {
                                                return new SkeletonItemArticleWideBinding(rootView, rightGuideline, image, imagePlaceholder, titlePlaceholder, subtitlePlaceholder, firstTextPlaceholder, secondTextPlaceholder, thirdTextPlaceholder, fourthTextPlaceholder, fifthTextPlaceholder);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId now holds the id of the lookup that returned null.
        final String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static SkeletonItemArticleWideBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // A null parent fails here with the message "parent" before any inflation, because the
        // layout must be added to it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to the parent and returns the parent, so
        // its result is not needed.
        inflater.inflate(2131558676, parent);
        // findViewById runs on the parent, so each id is matched anywhere among the parent's
        // children.
        return SkeletonItemArticleWideBinding.bind(parent);
    }

}
