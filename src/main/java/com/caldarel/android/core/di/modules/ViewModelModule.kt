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

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindQuizViewModel(quizViewModel: QuizViewModel): ViewModel

    @Binds
    abstract fun bindQuizzesFeedViewModel(quizzesFeedViewModel: QuizzesFeedViewModel): ViewModel

    @Binds
    abstract fun bindRecoverViewModel(recoverViewModel: RestorePasswordViewModel): ViewModel

    @Binds
    abstract fun bindMainViewModel(rootViewModel: MainViewModel): ViewModel

    @Binds
    abstract fun bindRubricViewModel(rubricViewModel: RubricViewModel): ViewModel

    /**
     * Despite the method name, this binds SettingsViewModel.
     */
    @Binds
    abstract fun bindExitDialogViewModel(exitDialogViewModel: SettingsViewModel): ViewModel

    @Binds
    abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    @Binds
    abstract fun bindSubscribeEmailViewModel(subscribeEmailViewModel: SubscribeEmailViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: EventTracker): ViewModelProvider.Factory

    /**
     * Binds NotificationSettingsViewModel. NotificationSettingsViewModel2 is a separate class with
     * its own binding further down.
     */
    @Binds
    abstract fun bindActivateEmailViewModel(activateEmailViewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    abstract fun bindAdsViewModel(adsViewModel: AdsViewModel): ViewModel

    @Binds
    abstract fun bindArticleDetailsViewModel(articleDetailsViewModel: ArticleDetailsViewModel): ViewModel

    @Binds
    abstract fun bindArticlesDetailsPagerViewModel(articlesDetailsPagerViewModel: ArticlesDetailsPagerViewModel): ViewModel

    @Binds
    abstract fun bindBlackListViewModel(blackListViewModel: BlockedUsersViewModel): ViewModel

    @Binds
    abstract fun bindFavoriteRubricViewModel(favoriteRubricViewModel: FavoriteRubricViewModel): ViewModel

    @Binds
    abstract fun bindCommentsListViewModel(commentsListViewModel: CommentsListViewModel): ViewModel

    @Binds
    abstract fun bindCreateProfileViewModel(createViewModel: ProfileCreateViewModel): ViewModel

    @Binds
    abstract fun bindDeleteProfileViewModel(deleteProfileViewModel: DeleteUserViewModel): ViewModel

    /**
     * Despite the method name, this binds ProfileAuthViewModel.
     */
    @Binds
    abstract fun bindEventsViewModel(eventsViewModel: ProfileAuthViewModel): ViewModel

    @Binds
    abstract fun bindExploreViewModel(exploreViewModel: ExploreViewModel): ViewModel

    @Binds
    abstract fun bindFeaturedViewModel(featuredViewModel: FeaturedViewModel): ViewModel

    @Binds
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    abstract fun bindMainFeedViewModel(mainFeedViewModel: MainFeedViewModel): ViewModel

    /**
     * Separate from the NotificationSettingsViewModel binding above. Renaming either class must
     * keep both entries apart.
     */
    @Binds
    abstract fun bindNotificationSettingsViewModel(notificationSettingsViewModel: NotificationSettingsViewModel2): ViewModel

    /**
     * Despite the method name, this binds RepositoryViewModel.
     */
    @Binds
    abstract fun bindNotSubscribedViewModel(notSubViewModel: RepositoryViewModel): ViewModel

    @Binds
    abstract fun bindNotificationsListViewModel(notificationsListViewModel: NotificationsListViewModel): ViewModel

    /**
     * Binds NavigationViewModel. Renaming the method would not change what is bound.
     */
    @Binds
    abstract fun bindPaymentErrorViewModel(paymentErrorViewModel: NavigationViewModel): ViewModel

    @Binds
    abstract fun bindPaymentOptionsViewModel(paymentOptionsViewModel: PaymentOptionsViewModel): ViewModel

    /**
     * The bound class is PaymentMonthViewModel, whatever the method says.
     */
    @Binds
    abstract fun bindPaymentStartViewModel(paymentStartViewModel: PaymentMonthViewModel): ViewModel

    /**
     * The bound class is SubscriptionViewModel, not a payment-success type.
     */
    @Binds
    abstract fun bindPaymentSuccessViewModel(paymentSuccessViewModel: SubscriptionViewModel): ViewModel

    /**
     * Binds ActivationViewModel under an auth-confirmed method name.
     */
    @Binds
    abstract fun bindAuthConfirmedViewModel(authConfirmedViewModel: ActivationViewModel): ViewModel

    @Binds
    abstract fun bindProfileEditViewModel(profileEditModel: ProfileEditViewModel): ViewModel

    @Binds
    abstract fun bindProfilePrivacyViewModel(profilePrivacyViewModel: ProfilePrivacyViewModel): ViewModel

    @Binds
    abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel

    @Binds
    abstract fun bindQuizResultViewModel(quizResultViewModel: QuizResultViewModel): ViewModel
}
