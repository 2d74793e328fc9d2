/*
 * Holds typed references to the views of a web-content row, found by id under a ConstraintLayout
 * root. bind looks up each required view in turn and throws a NullPointerException naming the
 * resource of the first one not found. On success rootLayout and contentLayout are the same root
 * object. The private constructor leaves bind as the only way to get an instance.
 */
package com.caldarel.android.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldarel.android.ui.widget.ArticleBlockWebView;

/**
 * Use the static factory methods to create instances
 */
public final class ItemWebContentBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final Space leadingSpace;
    @NonNull
    public final Space trailingSpace;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ArticleBlockWebView webView;

    private ItemWebContentBinding(@NonNull final ConstraintLayout rootLayout
            , @NonNull final View placeholderView
            , @NonNull final Space leadingSpace
            , @NonNull final Space trailingSpace
            , @NonNull final ConstraintLayout contentLayout
            , @NonNull final ArticleBlockWebView webView) {
        this.rootLayout = rootLayout;
        this.placeholderView = placeholderView;
        this.leadingSpace = leadingSpace;
        this.trailingSpace = trailingSpace;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    @NonNull
    public static ItemWebContentBinding bind(@NonNull final View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = 2131362199;
        final View placeholderView = rootView.findViewById(2131362199);
        if (placeholderView != null) {
            missingId = 2131362274;
            final Space leadingSpace = (Space) rootView.findViewById(2131362274);
            if (leadingSpace != null) {
                missingId = 2131362494;
                final Space trailingSpace = (Space) rootView.findViewById(2131362494);
                if (trailingSpace != null) {
                    // The root is cast, not looked up, so a root that is not a ConstraintLayout
                    // throws ClassCastException here instead of the missing-view error.
                    final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    missingId = 2131362754;
                    final ArticleBlockWebView webView = (ArticleBlockWebView) rootView.findViewById(2131362754);
                    if (webView != null) {
                        // The root is passed for both layout parameters, so getRootLayout and
                        // contentLayout return the same view.
                        return new ItemWebContentBinding(contentLayout, placeholderView, leadingSpace, trailingSpace, contentLayout, webView);
                    }
                }
            }
        }
        // missingId still holds the id of the last lookup attempted, which is the first view found
        // absent.
        final String message = "Missing required view with ID: ";
        // getResourceName throws Resources.NotFoundException if the id is unknown to the
        // resources, before this NullPointerException can be thrown.
        throw new NullPointerException(message.concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
