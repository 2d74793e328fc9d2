/*
 * Static helpers that move the app between screens and hand links and emails to other apps. Most
 * screen openers first report a screen name through ScreenTracker and then call navigateTo or
 * navigateToDestination. That path takes the activity App reports as current, uses it only if it
 * is a BaseActivity, and asks its NavController to navigate; if no such host exists it does
 * nothing. Many openers return early when App.isLimitedMode() is true. URLs go to
 * AndroidUtils.openUrl, a Custom Tab or a plain ACTION_VIEW intent, and openLink chooses between
 * the last two. Apart from the log prefix, no state is kept, so every call depends on which
 * activity is current at that moment.
 */
package com.caldarel.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import analytics.ScreenTracker;
import app.explore.RubricFragmentDirections;
import app.injection.BaseActivity;
import app.ui.widget.VkAuthorizeFragmentArgs;
import com.caldarel.android.authorization.VkAuthorizeFragment;
import com.caldarel.android.core.analytic.Analytics;
import com.caldarel.android.core.model.Article;
import com.caldarel.android.core.model.Rubric;
import com.caldarel.android.ui.common.ArticleViewPlace;
import com.caldarel.android.ui.common.Screen;
import com.caldarel.android.ui.screens.article_details.pager.ArticlesDetailsPagerFragmentArgs;
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams;
import com.caldarel.android.ui.screens.comment.list.CommentsListFragmentArgs;
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState;
import com.caldarel.android.ui.screens.landing.LandingActivity;
import com.caldarel.android.ui.screens.main.MainActivity;
import com.caldarel.android.ui.screens.payment.PaymentActivity;
import com.caldarel.android.ui.screens.profile.settings.notification.ActivateEmailFragmentArgs;
import com.caldarel.android.ui.widget.dialog.ExitDialog;
import com.caldarel.android.utils.AndroidUtils;
import com.caldarel.android.utils.ShopExternalLinkHelper;
import com.caldarel.android.utils.analytics.VkShareEvent;
import com.caldarel.android.utils.events.ScreenChangedEvent;
import com.caldarel.android.core.logger.LoggerComposite;
import debug.DebugLog;
import org.greenrobot.eventbus.EventBus;
import profile.ProfileFragmentArgs;
import tabs.CustomTabsFallback;
import tabs.CustomTabsLauncher;
import ui.subscribe.SubscribeEmailFragmentArgs;
import app.extensions.UiKtKt;
import video.VideoFragmentArgs;

/**
 * This class offers a set of util methods to simplify navigation processes
 */
public class Navigator {

    // Prefix for navigation log messages
    protected static String openScreenPrefix = "Open screen: ";

    public static void openProfileNotificationSettings() {
        // Like the other guarded openers, this returns before any screen tracking or navigation
        // in the limited version.
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.PROFILE_NOTIFICATION_SETTINGS.toString());
        navigateTo(R.id.notificationSettingsFragment);
        // This event fires after navigateTo, which never throws and skips silently when there is
        // no host, so it is sent even when no screen actually opened.
        Analytics.UserBehaviour.trackProfileNotificationsSettingsOpened();
    }

    /**
     * Passes the activity App reports as current to AndroidUtils.openUrl; unlike the guarded
     * openers, this runs in limited mode too.
     */
    public static void openPartners() {
        ScreenTracker.INSTANCE.sendScreen(Screen.COOKIES.toString());
        AndroidUtils.openUrl(getCurrentActivity(), "https://site.example/partners/");
    }

    /**
     * Starts PaymentActivity for a result with request code 1000, so the calling activity's
     * onActivityResult must check that same code to read the outcome.
     */
    public static void openPayment(Activity activity) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * In LandingActivity the back step runs first and then the profile auth screen opens. In
     * limited mode openProfileAuth returns at once, so only the back step happens.
     */
    public static void goBackFromFragment(Fragment fragment) {
        if (fragment.getActivity() instanceof LandingActivity) {
            goBack(fragment);
            openProfileAuth();
        } else {
            goBack(fragment);
        }
    }

    public static void openPrivacyPolicy() {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.PP.toString());
        navigateTo(R.id.privacyFragment);
    }

    public static void openPasswordReset() {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.PROFILE_PASSWORD_RESET.toString());
        navigateTo(R.id.forgetPasswordFragment);
    }

    public static void openRubric(Rubric rubric) {
        // The rubric click is tracked before the limited-version check, so it is recorded even
        // when navigation is skipped.
        Analytics.UserBehaviour.INSTANCE.trackRubricClick(rubric.getTitle());
        if (App.isLimitedMode()) return;
        // Navigates with a generated direction that carries the rubric as a typed argument, not
        // with a destination id and bundle.
        RubricFragmentDirections.RubricArticleAction action = RubricFragmentDirections.actionRubricArticle(rubric);
        // navigate to rubric article
        getNavController().navigate(action);
    }

    public static void openProfileSettings() {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.PROFILE_SETTINGS.toString());
        navigateTo(R.id.userSettingsFragment);
    }

    public static void openSubscribe(String email) {
        ScreenTracker.INSTANCE.sendScreen(Screen.SUBSCRIBE.toString());
        // openSubscribe and openUnsubscribe target the same fragment; the two bundles differ only
        // in the subscribe flag, true here and false there.
        navigateToDestination(
                R.id.userSubscribeFragment,
                new SubscribeEmailFragmentArgs.Builder(email).setSubscribe(true).build().toBundle()
        );

    }

    public static void openTerms() {
        ScreenTracker.INSTANCE.sendScreen(Screen.TOS.toString());
        AndroidUtils.openUrl(getCurrentActivity(), "https://site.example/tos/");
    }

    public static void openUnsubscribe(String email) {
        ScreenTracker.INSTANCE.sendScreen(Screen.UNSUBSCRIBE.toString());
        navigateToDestination(
                R.id.userSubscribeFragment,
                new SubscribeEmailFragmentArgs.Builder(email).setSubscribe(false).build().toBundle()
        );
    }

    /**
     * A profile whose id equals currentProfileId counts as "my profile". For another user, only
     * the COMMENTS and NOTIFICATIONS places send an event. For example, userId 5 with
     * currentProfileId 7 from COMMENTS tracks other-profile comments, while the same ids from any
     * other place navigate with no event. When the ids differ, place must not be null, because a
     * switch on a null enum throws NullPointerException.
     */
    public static void openProfileFromPlace(long userId, long currentProfileId, ArticleViewPlace place) {
        if (App.isLimitedMode()) return;
        DebugLog.log(openScreenPrefix + "from " + place + " to PROFILE " + userId);
        if (userId == currentProfileId) {
            Analytics.UserBehaviour.INSTANCE.trackMyProfileOpened();
        } else {
            switch (place) {
                case COMMENTS:
                    Analytics.UserBehaviour.INSTANCE.trackOtherProfileCommentsOpened();
                    break;
                case NOTIFICATIONS:
                    Analytics.UserBehaviour.INSTANCE.trackOtherProfileNotificationsOpened();
                    break;
            }
        }
        navigateToDestination(
                R.id.profileFragment,
                new ProfileFragmentArgs.Builder().setUserId(userId).build().toBundle()
        );
    }

    /**
     * open video in browser
     *
     * @param videoUrl the video url
     */
    public static void openVideoInBrowser(String videoUrl) {
        // Passing onlyLocal false makes openLink record the link in analytics. openLink then picks
        // the external browser only for shop URLs and a Custom Tab for everything else.
        openLink(videoUrl, false);
        DebugLog.log(openScreenPrefix + " open video in Browser");
    }

    public static void openWebVideo(String videoUrl) {
        ScreenTracker.INSTANCE.sendScreen(Screen.WEB_VIDEO.toString());
        navigateToDestination(
                R.id.webVideoFragment,
                new VideoFragmentArgs.Builder(videoUrl).build().toBundle()
        );
    }

    /**
     * Pops one destination on the host's NavController and does nothing when no BaseActivity is
     * current.
     */
    private static void navigateUp() {
        NavController navController = getNavController();
        if (navController != null) {
            navController.navigateUp();
        }
    }

    /**
     * Composes and launches email intent with specified string.
     *
     * @param context   the context to start intent from.
     * @param pushToken the push token to append, if any.
     * @param desc      the information to send to moderators.
     * @param source    the origin of the request, for logging.
     */
    public static void sendFeedbackEmail(Context context, String pushToken, String desc, String source) {
        String subject = context.getString(R.string.feedback_subject);
        String buildNumber = context.getString(R.string.feedback_build);
        String email = "feedback@mail.example";

        // The body is the description, then an optional push token line, then the build string and
        // a trailing newline. For example, desc "Crash" with token "abc" gives "Crash\npush
        // token:\tabc\n" followed by the build string and "\n".
        String body = desc;
        if (pushToken != null) {
            body = body + "\n" + "push token:\t" + pushToken;
        }
        body = body + "\n" + buildNumber + "\n";
        sendEmail(context, email, subject, body, source);
    }

    /**
     * Composes and launches email intent specified.
     *
     * @param context the context to start intent from.
     * @param eMail   the recipient address.
     * @param subject the subject of e-mail.
     * @param body    the desc for e-mail.
     * @param source  the origin of the request, for logging.
     */
    public static void sendEmail(Context context, String eMail, String subject, String body, String source) {
        // Subject and body are encoded with Uri.encode, so spaces, newlines, '&' and '?' inside
        // them cannot break the mailto query. The address is inserted as given.
        String url = "mailto:" +
            eMail + "?" +
            "subject=" + Uri.encode(subject) + "&" +
            "body=" + Uri.encode(body);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        // If startActivity throws ActivityNotFoundException, a long toast is shown instead, and
        // the debug log line is skipped because it runs only after a successful start.
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_ask)));
            DebugLog.log("Show chooser for sending Email from " + source);
        } catch (ActivityNotFoundException e) {
            UiKtKt.showToast(context, R.string.error_no_mail_client_found, Toast.LENGTH_LONG);
        }
    }

    private static void trackExternalLink(String link) {
        String host = Uri.parse(link).getHost();
        if (host == null) return;
        if (host.contains("site.example")) {
            Analytics.InnerLinks.INSTANCE.trackInnerLink(host, link);
        } else {
            Analytics.ExternalLinks.INSTANCE.trackExternalLink(host, link);
        }
    }

    public static void openUnsupportedDialog(BaseActivity activity) {
        ScreenTracker.INSTANCE.sendScreen(Screen.DIALOG_UNSUPPORTED.toString());
        ExitDialog.ExitDialogLauncher.show(activity);
    }

    /**
     * In MainActivity the back stack is trimmed to its first entry; any other current activity is
     * simply finished. Nothing happens if no activity is current or it is finishing or destroyed.
     */
    public static void clearBackStack() {
        Activity activity = App.getCurrentActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity instanceof MainActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // popBackStack throws IllegalStateException once the FragmentManager has saved its
                // state, so popping is skipped at that point and after destruction.
                if (!(fm.isStateSaved() || fm.isDestroyed())) {
                    // popBackStack only queues the pop, so the count read on each pass does not
                    // change and the loop issues count minus one pops. With 4 entries it pops 3
                    // times; with 0 or 1 entries it does not run.
                    for (int i = 0; i < (fm.getBackStackEntryCount() - 1); i++) {
                        fm.popBackStack();
                    }
                }
            } else activity.finish();
        }
    }

    /**
     * The back event is always tracked and ScreenChangedEvent is always posted on the default
     * EventBus, even when the fragment has no activity and no back action runs. BaseActivity hosts
     * get consumeBackPressed; other activities get the framework onBackPressed.
     */
    public static void goBack(Fragment fragment) {
        ScreenTracker.INSTANCE.trackBack();
        Activity hostActivity = fragment.getActivity();
        if (hostActivity != null) {
            if (hostActivity instanceof BaseActivity) {
                ((BaseActivity)hostActivity).consumeBackPressed();
            } else hostActivity.onBackPressed();
        }
        EventBus.getDefault().post(ScreenChangedEvent.EVENT);
    }

    public static void openSignIn(NavController controller) {
        if (App.isLimitedMode()) return;
        Analytics.UserBehaviour.trackSignupFbStart();
        // A null controller falls back to the current host through navigateTo, which swallows
        // navigation errors. A supplied controller navigates directly, so its exceptions reach the
        // caller.
        if (controller == null) navigateTo(R.id.signInFragment);
        else controller.navigate(R.id.signInFragment);
    }

    @Nullable
    protected static BaseActivity getNavigationHost() {
        Activity activity = App.getCurrentActivity();
        // Returns null when no activity is current, because instanceof is false for null, and also
        // when the current activity is not a BaseActivity.
        return (activity instanceof BaseActivity) ? (BaseActivity) activity : null;
    }

    @Nullable
    private static NavController getNavController() {
        BaseActivity hostActivity = getNavigationHost();
        // Every navigation helper here goes through this lookup, so with no BaseActivity host they
        // all become no-ops or take their own null path.
        return (hostActivity != null) ? hostActivity.findNavController() : null;
    }

    public static void openNotificationSettings(Context context) {
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API O and later pass the package with EXTRA_APP_PACKAGE, while older levels use the
            // "app_package" and "app_uid" extras.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
            Analytics.Push.INSTANCE.trackOsPermissionAsked();
        } catch (Exception err) {
            LoggerComposite.Companion.dispatchWarning("Open os notification settings error");
        }
    }

    public static void openGoogleAuth(NavController controller) {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.AUTH_GOOGLE.toString());
        Analytics.UserBehaviour.trackSignupGplusStart();
        // As in openSignIn, a null controller goes through the error-swallowing navigateTo, while
        // a supplied controller's exceptions reach the caller.
        if (controller == null) navigateTo(R.id.googleAuthFragment);
        else controller.navigate(R.id.googleAuthFragment);
    }

    public static void retryVkShare(String link, String image, String text, VkShareEvent vkShareEvent) {
        DebugLog.log(openScreenPrefix + "from Share to " + VkAuthorizeFragment.Companion.tag() + " and retry share");
        // Unlike openVkAuth, this sends no screen-tracking event and passes the share link, image,
        // text and analytics event as arguments of the VK auth destination.
        navigateToDestination(
                R.id.vkAuthFragment,
                new VkAuthorizeFragmentArgs.VkAuthorizeFragmentArgsBuilder(link, image, text).setAnalyticEvent(vkShareEvent).build().toBundle()
        );
    }

    public static void openActivateEmail(String arg) {
        ScreenTracker.INSTANCE.sendScreen(Screen.ACTIVATE_EMAIL.toString());
        navigateToDestination(
                R.id.activateEmailFragment,
                new ActivateEmailFragmentArgs.Builder(arg).build().toBundle()
        );
    }

    public static void openVkAuth() {
        ScreenTracker.INSTANCE.sendScreen(Screen.AUTH_VK.toString());
        // A null bundle navigates with no arguments, so the destination sees only its defaults.
        navigateToDestination(
                R.id.vkAuthFragment,
                null
        );
    }

    public static void openProfileAuth() {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.PROFILE_AUTH.toString());
        navigateTo(R.id.profileAuthFragment);
    }

    public static void openBlockList() {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.PROFILE_BLOCK_LIST.toString());
        navigateTo(R.id.blacklistFragment);
        Analytics.UserBehaviour.trackBlacklistOpened();
    }

    public static void openCustomTab(String url) {
        // Builds a default CustomTabsIntent with no options set. It is passed, together with the
        // parsed URL, the current activity and a new CustomTabsFallback, to CustomTabsLauncher.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .build();
        CustomTabsLauncher.launch(
                getCurrentActivity(),
                customTabsIntent,
                Uri.parse(url),
                new CustomTabsFallback()
        );
    }

    public static void openComments(long articleId, long commentId, String url, CommentsListScreenOpenState openState, boolean fromArticle, long[] highlightedComments) {
        ScreenTracker.INSTANCE.sendScreen(Screen.COMMENTS.toString());
        // The builder constructor requires articleId, url and highlightedComments; commentId,
        // openState and the redirect flag are then set on every call.
        CommentsListFragmentArgs.Builder builder = new CommentsListFragmentArgs.Builder(articleId, url, highlightedComments);
        builder.setCommentId(commentId);
        builder.setOpenState(openState);
        builder.setRedirectFromArticle(fromArticle);
        navigateToDestination(
                R.id.commentsListFragment,
                builder.build().toBundle()
        );
    }

    public static void openCookiePolicy() {
        ScreenTracker.INSTANCE.sendScreen(Screen.COOKIES.toString());
        AndroidUtils.openUrl(getCurrentActivity(), "https://site.example/cookies/");
    }

    public static void openProfileCreate() {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.PROFILE_CREATE.toString());
        navigateTo(R.id.regEmailFragment);
        Analytics.UserBehaviour.trackSignupEmail();
    }

    public static void openDeleteProfileDialog() {
        if (App.isLimitedMode()) return;
        ScreenTracker.INSTANCE.sendScreen(Screen.DIALOG_DELETE_PROFILE.toString());
        navigateTo(R.id.userFeedbackFragment);
    }

    public static void openArticle(Article article, DetailsListParams params) {
        // The screen name joins ARTICLE, the selected id and the source, so each article and
        // source pair is reported as its own screen string.
        ScreenTracker.INSTANCE.sendScreen(Screen.ARTICLE + " " + params.getSelectedArticleId() + " from " + params.getArticleSource());
        ArticlesDetailsPagerFragmentArgs.Builder builder = new ArticlesDetailsPagerFragmentArgs.Builder(params);
        ArticlesDetailsPagerFragmentArgs args = builder.build();
        ArticleViewPlace source = params.getArticleSource();
        // A null article skips all click tracking but still navigates, which openNotFound relies
        // on. A non-null article needs a non-null source, since the switch would throw on null.
        if (article != null) {
            // track article open
            int position = params.getPositionInList();
            // The list position is turned from zero-based into one-based for analytics:
            // positionInList 2 is reported as 3.
            position++;
            long articleId = article.getId();
            // MY_COMMENTS reports the article id and URL instead of a position. Sources not listed
            // here, such as NO_MATTER, send no event.
            switch (source) {
                case MY_BOOKMARKS:
                    Analytics.UserBehaviour.trackArticleFavoritesClick(position);
                    break;
                case MY_COMMENTS:
                    Analytics.UserBehaviour.trackArticleCommentClick(article.getId(), article.getUrl());
                    break;
                case MY_LIKES:
                    Analytics.UserBehaviour.trackArticleLikedClick(position);
                    break;
                case MY_LIKES_RECOM:
                case OTHER_LIKES_RECOM:
                    Analytics.UserBehaviour.trackArticleLikedRecommendedClick(position);
                    break;
                case NOTIFICATIONS_RECOM:
                    Analytics.UserBehaviour.trackArticleNotifRecommendedClick(position);
                    break;
                case MY_BOOKMARKS_RECOM:
                    Analytics.UserBehaviour.trackArticleBookmarksRecommendedClick(position);
                    break;
                case MY_COMMENTS_RECOM:
                case OTHER_COMMENTS_RECOM:
                    Analytics.UserBehaviour.trackArticleCommentRecommendedClick(position);
                    break;
                case FEATURE:
                    Analytics.ContentInteraction.trackArticleFeedClick(Analytics.ContentInteraction.MainFeedType.Featured, position, articleId);
                    break;
                case MAIN:
                    Analytics.ContentInteraction.trackArticleFeedClick(Analytics.ContentInteraction.MainFeedType.New, position, articleId);
                    break;
                case RECOMMENDATION:
                case SEARCH_RECOM:
                case ARTICLE_NOT_FOUND:
                case COMMENTS_RECOM:
                    Analytics.ContentInteraction.trackRecommendBottomClick(position, article.getId());
                    break;
                default:
                    break;
            }
        }
        // open article
        navigateToDestination(
                R.id.articleDetailsPagerFragment,
                args.toBundle()
        );
    }

    public static void openLink(String url, boolean onlyLocal) {
        // onlyLocal only turns off the link analytics; the choice between browser and Custom Tab
        // below still applies.
        if (!onlyLocal) {
            trackExternalLink(url);
        }
        ShopExternalLinkHelper shop = ShopExternalLinkHelper.INSTANCE;
        ShopExternalLinkHelper.Shop foundShop = shop.findShop(url);
        // URLs that ShopExternalLinkHelper recognises as a shop get a shop-click event and open in
        // an external browser; all other URLs open in a Custom Tab.
        if (foundShop != null) {
            shop.trackShopClick(foundShop);
            openUrlInBrowser(getCurrentActivity(), url);
        } else
            openCustomTab(url);
    }

    public static void restartMainScreen(Activity activity) {
        ScreenTracker.INSTANCE.sendScreen("Main Screen");
        // The activity is finished at once, and MainActivity is started 50 ms later on the main
        // looper, using that same finished activity as the launching context. The lambda keeps a
        // reference to it until the post runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> Navigator.startMainActivity(activity), 50);
        // close current activity
        activity.finish();
    }

    public static void openNotFound(Long id) {
        ScreenTracker.INSTANCE.sendScreen(Screen.NOT_FOUND.toString());
        // Navigates up first, so the pager opens in place of the current destination instead of on
        // top of it.
        navigateUp();
        // The article is null, so no click analytics are sent. The pager gets a one-id list with
        // source NO_MATTER and zero for the other numbers. A null id throws NullPointerException
        // when it is unboxed into the long array.
        Navigator.openArticle(
                null,
                new DetailsListParams(new long[]{id}, ArticleViewPlace.NO_MATTER, 0, 0, 0L)
        );
    }

    /**
     * Navigates with no argument bundle, so only destinations with defaults or no required
     * arguments should be opened this way.
     */
    protected static void navigateTo(int pageId) {
        navigateToDestination(pageId, null);
    }

    public static void openMainFeed() {
        navigateTo(R.id.pagerFragment);
    }

    public static void openPopular() {
        navigateTo(R.id.popularFragment);
    }

    // empty navigation stub
    public static void clearNavigation(NavController controller) {}

    /**
     * This does nothing when there is no NavController. Any exception from navigate, such as
     * IllegalArgumentException for a destination that cannot be reached from the current graph
     * position, is logged at debug level under the tag "Navigation" and swallowed, so callers get
     * no signal of failure.
     */
    protected static void navigateToDestination(
            int destinationId,
            Bundle bundle
    ) {
        NavController navController = getNavController();
        if (navController != null)
            try {
                navController.navigate(destinationId, bundle);
            } catch (Exception err) {
                Log.d("Navigation", err.toString());
            }
    }

    protected static Activity getCurrentActivity() {
        return App.getCurrentActivity();
    }

    private static void startMainActivity(Activity activity) {
        // start main activity
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void openPlayStoreListing(Context context) {
        // Builds the store listing URL from the app's own package name, so it follows whatever id
        // the installed build reports.
        openUrlInBrowser(context, "https://play.google.com/store/apps/details?id="
                + context.getPackageName());
    }

    /**
     * Sends a plain ACTION_VIEW with no flags and no error handling. If no app can handle the URL,
     * ActivityNotFoundException reaches the caller, including callers inside openLink and
     * openPlayStoreListing.
     */
    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
