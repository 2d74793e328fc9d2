/*
 * One constant per kind of row, thirty-four in all. Each item returns its own constant through its
 * type property, as DeprecatedAppItem returns AppDeprecated.
 */
package com.caldarel.android.ui.common

/**
 * The kind of a list item; adapter delegates pick their items by it.
 */
enum class ListType {
    ArticlePreview,
    ArticleTitle,
    ArticleImage,
    ArticleH2,
    ArticleBlock,
    ArticleAuthor,
    ShareBar,
    ShareBarFooter,
    AdsNative,
    Comment,
    CommentHidden,
    Notification,
    ActiveNotifications,
    User,
    Like,
    Favorite,
    Rubric,
    Quiz,
    QuizShare,
    QuizResultScore,
    QuizResultProfile,
    RateUs,
    Subscribe,
    SubscribeInComments,
    SignInComment,
    SignInBookmark,
    DarkTheme,
    AppDeprecated,
    TextButton,
    Space,
    EmptyList,
    Skeleton,
    Loading,
    Error
}
