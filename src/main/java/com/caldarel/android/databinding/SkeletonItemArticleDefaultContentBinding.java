/*
 * Finds the placeholders of an article skeleton by id and exposes five of them as social1 to
 * social5. bind looks up nine SkeletonViews in a fixed order and throws a NullPointerException
 * naming the first id not found. inflate creates the layout, adds it to the parent only on
 * request, and hands the new view to bind. The root layout, the view under R.id.image and the last
 * three placeholders are checked for presence but not kept.
 */
package com.caldarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.R;

import io.rmiri.skeleton.SkeletonView;

/**
 * Use the static factory methods to create instances
 */
public final class SkeletonItemArticleDefaultContentBinding {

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

    private SkeletonItemArticleDefaultContentBinding(@NonNull final ConstraintLayout rootLayout
            , @NonNull final SkeletonView image
            , @NonNull final SkeletonView imagePlaceholder
            , @NonNull final SkeletonView titlePlaceholder
            , @NonNull final SkeletonView subtitlePlaceholder
            , @NonNull final SkeletonView firstTextPlaceholder
            , @NonNull final SkeletonView secondTextPlaceholder
            , @NonNull final SkeletonView thirdTextPlaceholder
            , @NonNull final SkeletonView fourthTextPlaceholder
            , @NonNull final SkeletonView fifthTextPlaceholder) {
        // social1 to social5 take the views found under ids 2131362566 to 2131362570, in that
        // order; the remaining constructor arguments are not stored.
        this.social1 = imagePlaceholder;
        this.social2 = titlePlaceholder;
        this.social3 = subtitlePlaceholder;
        this.social4 = firstTextPlaceholder;
        this.social5 = secondTextPlaceholder;
    }

    @NonNull
    public static SkeletonItemArticleDefaultContentBinding bind(@NonNull final View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.image;
        final SkeletonView image = (SkeletonView) rootView.findViewById(R.id.image);
        if (image != null) {
            // Each step sets missingId before its lookup, so the exception names the exact id that
            // failed and never a later one.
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
                                            // The cast needs the root to be a ConstraintLayout;
                                            // otherwise a ClassCastException follows even after
                                            // all nine lookups succeed.
                                            return new SkeletonItemArticleDefaultContentBinding((ConstraintLayout) rootView, image, imagePlaceholder, titlePlaceholder, subtitlePlaceholder, firstTextPlaceholder, secondTextPlaceholder, thirdTextPlaceholder, fourthTextPlaceholder, fifthTextPlaceholder);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the first id whose lookup returned null.
        final String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static SkeletonItemArticleDefaultContentBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent, final boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without adding the view, so
        // attaching happens only when attachToParent asks for it.
        final View view = inflater.inflate(2131558675, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind searches the inflated view itself, so every required id has to lie within this
        // layout.
        return SkeletonItemArticleDefaultContentBinding.bind(view);
    }

}
