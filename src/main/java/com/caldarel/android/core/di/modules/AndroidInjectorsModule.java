/*
 * Dagger builds one map from these bindings, from screen class to injector factory. Each
 * subcomponent listed in the module annotation is reachable only through the factory bound here.
 * When a screen asks dagger-android to inject it, the lookup uses the screen's exact runtime
 * class, so a subclass of a keyed class finds no entry unless it has its own key. Two bindings
 * with the same class key fail the Dagger build. A screen with no key fails at injection time with
 * an IllegalArgumentException. Every injection creates a new subcomponent instance from the bound
 * factory.
 */
package com.caldarel.android.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import app.injection.BaseFragment;
import app.videoplayer.VideoWebPlayerFragment;
import com.caldarel.android.ui.screens.popular.PopularFragment;
import com.caldarel.android.authorization.FbAuthorizeFragment;
import com.caldarel.android.authorization.GoogleAuthorizationFragment;
import com.caldarel.android.quizzes.view.screen.ads.AdsFragment;
import com.caldarel.android.quizzes.view.screen.feed.QuizzesFeedFragment;
import com.caldarel.android.quizzes.view.screen.quiz.QuizFragment;
import com.caldarel.android.quizzes.view.screen.result.QuizResultFragment;
import com.caldarel.android.ui.screens.article_details.ArticleDetailsFragment;
import com.caldarel.android.ui.screens.article_details.pager.ArticlesDetailsPagerFragment;
import com.caldarel.android.ui.screens.blacklist.BlockedListFragment;
import com.caldarel.android.ui.screens.browser.WebviewActivity;
import com.caldarel.android.ui.screens.comment.list.CommentsListFragment;
import com.caldarel.android.ui.screens.explore.list.ExploreFragment;
import com.caldarel.android.ui.screens.explore.rubric.RubricFragment;
import com.caldarel.android.ui.screens.home.HomeFragment;
import com.caldarel.android.ui.screens.landing.LandingActivity;
import com.caldarel.android.ui.screens.landing.LandingFragment;
import com.caldarel.android.ui.screens.main.MainActivity;
import com.caldarel.android.ui.screens.notifications.NotificationsListFragment;
import com.caldarel.android.ui.screens.payment.PaymentActivity;
import com.caldarel.android.ui.screens.payment.screens.error.PaymentErrorFragment;
import com.caldarel.android.ui.screens.payment.screens.month.PaymentMonthFragment;
import com.caldarel.android.ui.screens.payment.screens.options.PaymentOptionsFragment;
import com.caldarel.android.ui.screens.payment.screens.success.PaymentSuccessFragment;
import com.caldarel.android.ui.screens.profile.auth.AuthActivity;
import com.caldarel.android.ui.screens.profile.auth.ProfileAuthFragment;
import com.caldarel.android.ui.screens.profile.confirm.ProfileAuthConfirmFragment;
import com.caldarel.android.ui.screens.profile.create.ProfileCreateFragment;
import com.caldarel.android.ui.screens.profile.delete.ProfileDeleteActivity;
import com.caldarel.android.ui.screens.profile.delete.ProfileDeleteFragment;
import com.caldarel.android.ui.screens.profile.edit.ProfileEditFragment;
import com.caldarel.android.ui.screens.profile.privacy.PrivacyActivity;
import com.caldarel.android.ui.screens.profile.privacy.ProfilePrivacyFragment;
import com.caldarel.android.ui.screens.profile.recover.ProfilePasswordResetFragment;
import com.caldarel.android.ui.screens.profile.settings.SettingsFragment;
import com.caldarel.android.ui.screens.profile.settings.notification.ActivateEmailFragment;
import com.caldarel.android.ui.screens.profile.settings.notification.NotificationSettingsFragment;
import com.caldarel.android.ui.screens.profile.user.ProfileFragment;
import com.caldarel.android.ui.screens.rate_us.RateUsFragment;
import com.caldarel.android.ui.screens.splash.SplashScreenActivity;
import com.caldarel.android.ui.screens.subscribe.SubscribeEmailFragment;
import com.caldarel.android.ui.screens.video.VideoActivity;
import com.caldarel.android.ui.screens.wellemex.FavoriteRubricActivity;
import fallback.FallbackFragment;
import feed.featured.FeaturedFragment;

/**
 * Puts each screen's subcomponent factory into dagger-android's injector map, keyed by the screen's
 * class, so AndroidInjection finds the injector for every activity and fragment that has one.
 */
@Module(subcomponents = {
        ActivateEmailSubcomponent.class,
        AdsSubcomponent.class,
        ArticleDetailsSubcomponent.class,
        ArticleListSubcomponent.class,
        ArticleSubcomponent.class,
        ArticlesPagerSubcomponent.class,
        AuthActivitySubcomponent.class,
        BlockedListSubcomponent.class,
        CommentsListSubcomponent.class,
        ExploreSubcomponent.class,
        FavoriteRubricActivitySubcomponent.class,
        FbAuthorizeSubcomponent.class,
        GoogleAuthorizeSubcomponent.class,
        HomeFragmentSubcomponent.class,
        LandingActivitySubcomponent.class,
        LandingSubcomponent.class,
        MainActivitySubcomponent.class,
        NewsSubcomponent.class,
        NotificationSettingsFragmentSubcomponent.class,
        NotificationsListFragmentSubcomponent.class,
        OpaqueSubcomponent.class,
        PaymentActivitySubcomponent.class,
        PopularFragmentSubcomponent.class,
        PaymentErrorFragmentSubcomponent.class,
        PaymentMonthFragmentSubcomponent.class,
        PaymentOptionsFragmentSubcomponent.class,
        PaymentSuccessFragmentSubcomponent.class,
        PrivacyActivitySubcomponent.class,
        ProfileAuthConfirmFragmentSubcomponent.class,
        ProfileAuthFragmentSubcomponent.class,
        ProfileCreateFragmentSubcomponent.class,
        ProfileDeleteActivitySubcomponent.class,
        ProfileDeleteSubcomponent.class,
        ProfileEditFragmentSubcomponent.class,
        ProfilePasswordResetSubcomponent.class,
        ProfilePrivacySubcomponent.class,
        ProfileSubcomponent.class,
        QuizResultSubcomponent.class,
        QuizSubcomponent.class,
        QuizzesFeedSubcomponent.class,
        RateUsSubcomponent.class,
        RubricSubcomponent.class,
        SettingsSubcomponent.class,
        SplashScreenActivitySubcomponent.class,
        SubscribeEmailSubcomponent.class,
        VideoActivitySubcomponent.class,
        WebviewActivitySubcomponent.class
})
public abstract class AndroidInjectorsModule {

    // ActivateEmailFragment gets its members from ActivateEmailSubcomponent. The Factory type of
    // the parameter is what ties this key to that subcomponent.
    @Binds @IntoMap @ClassKey(ActivateEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindActivateEmailFragmentInjector(ActivateEmailSubcomponent.Factory factory);

    // AdsFragment, from the quizzes screens, is served by AdsSubcomponent's factory, which Dagger
    // can create because the subcomponent is listed in the annotation.
    @Binds @IntoMap @ClassKey(AdsFragment.class)
    abstract AndroidInjector.Factory<?> bindAdsFragmentInjector(AdsSubcomponent.Factory factory);

    // ArticleDetailsFragment gets a new ArticleDetailsSubcomponent from this factory each time it
    // is injected.
    @Binds @IntoMap @ClassKey(ArticleDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindArticleDetailsFragmentInjector(ArticleDetailsSubcomponent.Factory factory);

    // The key and the subcomponent differ in name here: VideoWebPlayerFragment is injected by
    // ArticleListSubcomponent, so changes to that subcomponent reach the video player screen.
    @Binds @IntoMap @ClassKey(VideoWebPlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindVideoWebPlayerFragmentInjector(ArticleListSubcomponent.Factory factory);

    // BaseFragment is keyed to ArticleSubcomponent. Because lookup uses the exact class, only
    // instances created as BaseFragment itself match, not its subclasses.
    @Binds @IntoMap @ClassKey(BaseFragment.class)
    abstract AndroidInjector.Factory<?> bindBaseFragmentInjector(ArticleSubcomponent.Factory factory);

    // ArticlesDetailsPagerFragment maps to ArticlesPagerSubcomponent, so the pager and the single
    // article details screen each have their own injector.
    @Binds @IntoMap @ClassKey(ArticlesDetailsPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindArticlesDetailsPagerFragmentInjector(ArticlesPagerSubcomponent.Factory factory);

    // AuthActivity is an activity key in the same map as the fragment keys, so activities and
    // fragments share one lookup table.
    @Binds @IntoMap @ClassKey(AuthActivity.class)
    abstract AndroidInjector.Factory<?> bindAuthActivityInjector(AuthActivitySubcomponent.Factory factory);

    // The map holds providers of factories, so the factory for BlockedListFragment is built only
    // when that screen is injected.
    @Binds @IntoMap @ClassKey(BlockedListFragment.class)
    abstract AndroidInjector.Factory<?> bindBlockedListFragmentInjector(BlockedListSubcomponent.Factory factory);

    // CommentsListFragment takes its dependencies from CommentsListSubcomponent. Moving the
    // fragment class means updating this key's import.
    @Binds @IntoMap @ClassKey(CommentsListFragment.class)
    abstract AndroidInjector.Factory<?> bindCommentsListFragmentInjector(CommentsListSubcomponent.Factory factory);

    // ExploreFragment and RubricFragment, both under the explore package, have separate
    // subcomponents, so each screen's bindings stay apart.
    @Binds @IntoMap @ClassKey(ExploreFragment.class)
    abstract AndroidInjector.Factory<?> bindExploreFragmentInjector(ExploreSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(FavoriteRubricActivity.class)
    abstract AndroidInjector.Factory<?> bindFavoriteRubricActivityInjector(FavoriteRubricActivitySubcomponent.Factory factory);

    // FbAuthorizeFragment pairs with FbAuthorizeSubcomponent, while GoogleAuthorizationFragment
    // below uses a subcomponent whose name differs from its class.
    @Binds @IntoMap @ClassKey(FbAuthorizeFragment.class)
    abstract AndroidInjector.Factory<?> bindFbAuthorizeFragmentInjector(FbAuthorizeSubcomponent.Factory factory);

    // The match is decided by the key class, GoogleAuthorizationFragment, not by the name
    // GoogleAuthorizeSubcomponent.
    @Binds @IntoMap @ClassKey(GoogleAuthorizationFragment.class)
    abstract AndroidInjector.Factory<?> bindGoogleAuthorizationFragmentInjector(GoogleAuthorizeSubcomponent.Factory factory);

    // @Binds generates no code of its own; it only exposes HomeFragmentSubcomponent's factory
    // under the HomeFragment key.
    @Binds @IntoMap @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeFragmentInjector(HomeFragmentSubcomponent.Factory factory);

    // LandingActivity and LandingFragment below have separate keys and subcomponents, so the
    // activity and the fragment are injected independently.
    @Binds @IntoMap @ClassKey(LandingActivity.class)
    abstract AndroidInjector.Factory<?> bindLandingActivityInjector(LandingActivitySubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(LandingFragment.class)
    abstract AndroidInjector.Factory<?> bindLandingFragmentInjector(LandingSubcomponent.Factory factory);

    // The ClassKey must be the concrete MainActivity class for its lookup to resolve to
    // MainActivitySubcomponent.
    @Binds @IntoMap @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindMainActivityInjector(MainActivitySubcomponent.Factory factory);

    // FeaturedFragment is served by NewsSubcomponent, so that subcomponent's bindings are the ones
    // the featured feed receives.
    @Binds @IntoMap @ClassKey(FeaturedFragment.class)
    abstract AndroidInjector.Factory<?> bindFeaturedFragmentInjector(NewsSubcomponent.Factory factory);

    // PopularFragmentSubcomponent sits out of alphabetical order in the module list. Order in
    // either list does not affect the map.
    @Binds @IntoMap @ClassKey(PopularFragment.class)
    abstract AndroidInjector.Factory<?> bindPopularFragmentInjector(PopularFragmentSubcomponent.Factory factory);

    // NotificationSettingsFragment uses its own subcomponent, apart from ActivateEmailFragment in
    // the same package.
    @Binds @IntoMap @ClassKey(NotificationSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationSettingsFragmentInjector(NotificationSettingsFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(NotificationsListFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationsListFragmentInjector(NotificationsListFragmentSubcomponent.Factory factory);

    // FallbackFragment is keyed to OpaqueSubcomponent, so the fallback screen receives that
    // subcomponent's bindings.
    @Binds @IntoMap @ClassKey(FallbackFragment.class)
    abstract AndroidInjector.Factory<?> bindFallbackFragmentInjector(OpaqueSubcomponent.Factory factory);

    // PaymentActivity and the four payment fragments after it each get their own subcomponent
    // under a separate key.
    @Binds @IntoMap @ClassKey(PaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindPaymentActivityInjector(PaymentActivitySubcomponent.Factory factory);

    // PaymentErrorFragment, PaymentMonthFragment, PaymentOptionsFragment and
    // PaymentSuccessFragment each map to the subcomponent carrying their own name.
    @Binds @IntoMap @ClassKey(PaymentErrorFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentErrorFragmentInjector(PaymentErrorFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(PaymentMonthFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentMonthFragmentInjector(PaymentMonthFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(PaymentOptionsFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentOptionsFragmentInjector(PaymentOptionsFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(PaymentSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentSuccessFragmentInjector(PaymentSuccessFragmentSubcomponent.Factory factory);

    // PrivacyActivity and ProfilePrivacyFragment, both in the privacy package, have separate keys,
    // so injecting the activity does not inject the fragment.
    @Binds @IntoMap @ClassKey(PrivacyActivity.class)
    abstract AndroidInjector.Factory<?> bindPrivacyActivityInjector(PrivacyActivitySubcomponent.Factory factory);

    // ProfileAuthConfirmFragment and ProfileAuthFragment below are separate keys with separate
    // subcomponents.
    @Binds @IntoMap @ClassKey(ProfileAuthConfirmFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileAuthConfirmFragmentInjector(ProfileAuthConfirmFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(ProfileAuthFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileAuthFragmentInjector(ProfileAuthFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(ProfileCreateFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileCreateFragmentInjector(ProfileCreateFragmentSubcomponent.Factory factory);

    // ProfileDeleteActivity maps to ProfileDeleteActivitySubcomponent. ProfileDeleteFragment below
    // uses ProfileDeleteSubcomponent, whose name drops the Fragment suffix.
    @Binds @IntoMap @ClassKey(ProfileDeleteActivity.class)
    abstract AndroidInjector.Factory<?> bindProfileDeleteActivityInjector(ProfileDeleteActivitySubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(ProfileDeleteFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileDeleteFragmentInjector(ProfileDeleteSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(ProfileEditFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileEditFragmentInjector(ProfileEditFragmentSubcomponent.Factory factory);

    // ProfilePasswordResetFragment is keyed to ProfilePasswordResetSubcomponent, whose name also
    // drops the Fragment suffix.
    @Binds @IntoMap @ClassKey(ProfilePasswordResetFragment.class)
    abstract AndroidInjector.Factory<?> bindProfilePasswordResetFragmentInjector(ProfilePasswordResetSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(ProfilePrivacyFragment.class)
    abstract AndroidInjector.Factory<?> bindProfilePrivacyFragmentInjector(ProfilePrivacySubcomponent.Factory factory);

    // ProfileFragment takes ProfileSubcomponent. The other Profile screens do not fall back to it,
    // since lookup needs an exact class.
    @Binds @IntoMap @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileFragmentInjector(ProfileSubcomponent.Factory factory);

    // QuizResultFragment, QuizFragment and QuizzesFeedFragment each resolve to a subcomponent of
    // their own, so the quiz screens share no injector.
    @Binds @IntoMap @ClassKey(QuizResultFragment.class)
    abstract AndroidInjector.Factory<?> bindQuizResultFragmentInjector(QuizResultSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(QuizFragment.class)
    abstract AndroidInjector.Factory<?> bindQuizFragmentInjector(QuizSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(QuizzesFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindQuizzesFeedFragmentInjector(QuizzesFeedSubcomponent.Factory factory);

    // RateUsFragment gets RateUsSubcomponent; it is the only entry from the rate_us package.
    @Binds @IntoMap @ClassKey(RateUsFragment.class)
    abstract AndroidInjector.Factory<?> bindRateUsFragmentInjector(RateUsSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(RubricFragment.class)
    abstract AndroidInjector.Factory<?> bindRubricFragmentInjector(RubricSubcomponent.Factory factory);

    // SettingsFragment uses SettingsSubcomponent, while the notification settings fragments keep
    // their own entries above.
    @Binds @IntoMap @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindSettingsFragmentInjector(SettingsSubcomponent.Factory factory);

    // SplashScreenActivity is injected through SplashScreenActivitySubcomponent, like every other
    // activity key here.
    @Binds @IntoMap @ClassKey(SplashScreenActivity.class)
    abstract AndroidInjector.Factory<?> bindSplashScreenActivityInjector(SplashScreenActivitySubcomponent.Factory factory);

    // SubscribeEmailFragment is served by SubscribeEmailSubcomponent.
    @Binds @IntoMap @ClassKey(SubscribeEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindSubscribeEmailFragmentInjector(SubscribeEmailSubcomponent.Factory factory);

    // VideoActivity uses VideoActivitySubcomponent, separate from the VideoWebPlayerFragment entry
    // served by ArticleListSubcomponent.
    @Binds @IntoMap @ClassKey(VideoActivity.class)
    abstract AndroidInjector.Factory<?> bindVideoActivityInjector(VideoActivitySubcomponent.Factory factory);

    // A new screen needs its subcomponent added to the module annotation and a binding like this
    // one. Without the binding, the screen finds no injector at runtime.
    @Binds @IntoMap @ClassKey(WebviewActivity.class)
    abstract AndroidInjector.Factory<?> bindWebviewActivityInjector(WebviewActivitySubcomponent.Factory factory);
}
