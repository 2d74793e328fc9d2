/*
 * Dagger module that gathers screen view models into one multibound map, keyed by the class named
 * in ViewModelKey, and binds EventTracker as the ViewModelProvider.Factory. Each entry is an
 * abstract @Binds method, so Dagger builds the concrete view model from that class's own binding
 * and offers the map to injection sites, either with plain values or with Provider values that
 * defer creation until a lookup. Adding a screen means adding one such method, and two methods
 * with the same key make Dagger fail at compile time.
 */
package com.caldarel.android.core.di.modules

import app.activation.ActivationViewModel
import ads.AdsViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation3.ProfileAuthViewModel
import app.ui.blockedusers.BlockedUsersViewModel
import com.caldarel.android.quizzes.view.screen.result.QuizResultViewModel
import com.caldarel.android.ui.screens.article_details.ArticleDetailsViewModel
import com.caldarel.android.ui.screens.article_details.pager.ArticlesDetailsPagerViewModel
import com.caldarel.android.ui.screens.comment.list.CommentsListViewModel
import com.caldarel.android.ui.screens.notifications.NotificationsListViewModel
import com.caldarel.android.ui.screens.profile.create.ProfileCreateViewModel
import com.caldarel.android.ui.screens.profile.settings.notification.NotificationSettingsViewModel
import com.caldarel.android.ui.screens.profile.settings.notification.NotificationSettingsViewModel2
import com.caldarel.android.ui.screens.root.MainViewModel
import app.core.EventTracker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.explore.ExploreViewModel
import app.wellemex.FavoriteRubricViewModel
import feed.featured.FeaturedViewModel
import feed.MainFeedViewModel
import app.home.HomeViewModel
import app.payment.month.PaymentMonthViewModel
import app.navigation2.NavigationViewModel
import payment.options.PaymentOptionsViewModel
import privacy.ProfilePrivacyViewModel
import app.profile.DeleteUserViewModel
import app.profile2.ProfileEditViewModel
import quiz.QuizViewModel
import app.quizzes.feed.QuizzesFeedViewModel
import app.viewmodel.injected.RepositoryViewModel
import app.auth.restore.RestorePasswordViewModel
import app.rubric.RubricViewModel
import profile.settings.SettingsViewModel
import app.splash.SplashViewModel
import ui.subscribe.SubscribeEmailViewModel
import ui.subscription.SubscriptionViewModel
import profile.user.ProfileViewModel
import com.caldarel.android.ui.screens.popular.PopularViewModel

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap @ViewModelKey(QuizViewModel::class)
    abstract fun bindQuizViewModel(quizViewModel: QuizViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(QuizzesFeedViewModel::class)
    abstract fun bindQuizzesFeedViewModel(quizzesFeedViewModel: QuizzesFeedViewModel): ViewModel

    /**
     * Method and parameter names play no part in the binding; only the key class and the parameter
     * type define the entry, so this method can be renamed freely.
     */
    @Binds
    @IntoMap @ViewModelKey(RestorePasswordViewModel::class)
    abstract fun bindRecoverViewModel(recoverViewModel: RestorePasswordViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(rootViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(PopularViewModel::class)
    abstract fun bindPopularViewModel(popularViewModel: PopularViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(RubricViewModel::class)
    abstract fun bindRubricViewModel(rubricViewModel: RubricViewModel): ViewModel

    /**
     * Registers SettingsViewModel; as in every entry here, the key class equals the parameter
     * type, so the map value found under that key is an instance of that same class.
     */
    @Binds
    @IntoMap @ViewModelKey(SettingsViewModel::class)
    abstract fun bindExitDialogViewModel(exitDialogViewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(SubscribeEmailViewModel::class)
    abstract fun bindSubscribeEmailViewModel(subscribeEmailViewModel: SubscribeEmailViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: EventTracker): ViewModelProvider.Factory

    @Binds
    @IntoMap @ViewModelKey(NotificationSettingsViewModel::class)
    abstract fun bindActivateEmailViewModel(activateEmailViewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(AdsViewModel::class)
    abstract fun bindAdsViewModel(adsViewModel: AdsViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(ArticleDetailsViewModel::class)
    abstract fun bindArticleDetailsViewModel(articleDetailsViewModel: ArticleDetailsViewModel): ViewModel

    /**
     * ArticlesDetailsPagerViewModel and ArticleDetailsViewModel are separate classes with separate
     * keys, so neither entry affects the other.
     */
    @Binds
    @IntoMap @ViewModelKey(ArticlesDetailsPagerViewModel::class)
    abstract fun bindArticlesDetailsPagerViewModel(articlesDetailsPagerViewModel: ArticlesDetailsPagerViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(BlockedUsersViewModel::class)
    abstract fun bindBlackListViewModel(blackListViewModel: BlockedUsersViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(FavoriteRubricViewModel::class)
    abstract fun bindFavoriteRubricViewModel(favoriteRubricViewModel: FavoriteRubricViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(CommentsListViewModel::class)
    abstract fun bindCommentsListViewModel(commentsListViewModel: CommentsListViewModel): ViewModel

    /**
     * Dagger resolves the constructor dependencies of ProfileCreateViewModel when it builds this
     * entry, so a missing binding for any of them is reported at compile time for the component
     * that includes this module.
     */
    @Binds
    @IntoMap @ViewModelKey(ProfileCreateViewModel::class)
    abstract fun bindCreateProfileViewModel(createViewModel: ProfileCreateViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(DeleteUserViewModel::class)
    abstract fun bindDeleteProfileViewModel(deleteProfileViewModel: DeleteUserViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(ProfileAuthViewModel::class)
    abstract fun bindEventsViewModel(eventsViewModel: ProfileAuthViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(ExploreViewModel::class)
    abstract fun bindExploreViewModel(exploreViewModel: ExploreViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(FeaturedViewModel::class)
    abstract fun bindFeaturedViewModel(featuredViewModel: FeaturedViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(MainFeedViewModel::class)
    abstract fun bindMainFeedViewModel(mainFeedViewModel: MainFeedViewModel): ViewModel

    /**
     * NotificationSettingsViewModel2 is a different class from NotificationSettingsViewModel, so
     * it takes its own key and both entries exist in the map side by side.
     */
    @Binds
    @IntoMap @ViewModelKey(NotificationSettingsViewModel2::class)
    abstract fun bindNotificationSettingsViewModel(notificationSettingsViewModel: NotificationSettingsViewModel2): ViewModel

    @Binds
    @IntoMap @ViewModelKey(RepositoryViewModel::class)
    abstract fun bindNotSubscribedViewModel(notSubViewModel: RepositoryViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(NotificationsListViewModel::class)
    abstract fun bindNotificationsListViewModel(notificationsListViewModel: NotificationsListViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(NavigationViewModel::class)
    abstract fun bindPaymentErrorViewModel(paymentErrorViewModel: NavigationViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(PaymentOptionsViewModel::class)
    abstract fun bindPaymentOptionsViewModel(paymentOptionsViewModel: PaymentOptionsViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(PaymentMonthViewModel::class)
    abstract fun bindPaymentStartViewModel(paymentStartViewModel: PaymentMonthViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(SubscriptionViewModel::class)
    abstract fun bindPaymentSuccessViewModel(paymentSuccessViewModel: SubscriptionViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(ActivationViewModel::class)
    abstract fun bindAuthConfirmedViewModel(authConfirmedViewModel: ActivationViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(ProfileEditViewModel::class)
    abstract fun bindProfileEditViewModel(profileEditModel: ProfileEditViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(ProfilePrivacyViewModel::class)
    abstract fun bindProfilePrivacyViewModel(profilePrivacyViewModel: ProfilePrivacyViewModel): ViewModel

    @Binds
    @IntoMap @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel

    /**
     * New view models can be added anywhere in this module, since lookups go by key and the
     * position of a method has no effect on them.
     */
    @Binds
    @IntoMap @ViewModelKey(QuizResultViewModel::class)
    abstract fun bindQuizResultViewModel(quizResultViewModel: QuizResultViewModel): ViewModel
}
