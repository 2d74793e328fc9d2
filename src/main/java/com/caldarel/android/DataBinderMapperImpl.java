/*
 * Maps Android layout resource ids and view tags to the data-binding objects that wrap inflated
 * views, answering the data binding library through the DataBinderMapper contract. A layout id is
 * first turned into a dense code from 1 to 68 by the static table layoutIdToCode. getDataBinder
 * then checks the root view's tag and hands the code to one of two group methods, each of which
 * builds the binding class fixed for that code. A second getDataBinder overload does the same for
 * layouts whose binding takes an array of root views, while getLayoutId and convertBrIdToString
 * run the reverse lookups through two nested holder tables. Every table is filled once in a static
 * initializer and only read afterwards, so a new layout must be added to each table and switch
 * together.
 */
package com.caldarel.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.caldarel.android.databinding.ArticleImageBindingImpl;
import com.caldarel.android.databinding.ItemProfileHeaderBindingImpl;
import com.caldarel.android.databinding.ViewActionChoiceDialogBindingImpl;
import com.caldarel.android.databinding.ViewArticleSkeletonBindingImpl;

import app.binding.ArticleActionsBinding;
import app.binding.ArticleHeaderBinding;
import app.binding.ArticleLoadingBinding;
import app.binding.AuthFormBinding;
import app.binding.BadgeCountBinding;
import app.binding.BadgeImageBinding;
import app.binding.ButtonBarBinding;
import app.binding.ClickableFooterBinding;
import app.binding.CommentItemBinding2;
import app.binding.CommentItemBinding3;
import app.binding.CommentItemBindingImpl;
import app.binding.ContentBinding;
import app.binding.ContentProcessBinding;
import app.binding.EmptyItemBinding;
import app.binding.ExploreFragmentBinding;
import app.binding.FragmentActiveEmailBinding;
import app.binding.FragmentArticleDetailsBinding;
import app.binding.FragmentArticleDetailsBinding2;
import app.binding.FragmentLandingBinding;
import app.binding.FragmentProfileEditBinding;
import app.binding.FragmentProfilePrivacyBinding;
import app.binding.FragmentSettingsBinding;
import app.binding.FrameBinding;
import app.binding.HomeTabsBinding;
import app.binding.ImageBinding;
import app.binding.ItemArticleQuoteBinding;
import app.binding.ItemPreviewBinding;
import app.binding.ListScreenBindingImpl;
import app.binding.ListScreenDataBinding;
import app.binding.LoadingBinding;
import app.binding.LoadingFormBinding;
import app.binding.LoginFormBinding;
import app.binding.LoginFormBinding2;
import app.binding.NotificationItemBinding2;
import app.binding.NotificationItemBinding3;
import app.binding.PairImageBinding;
import app.binding.ProcessListBinding2;
import app.binding.ProcessListBindingImpl;
import app.binding.ProfileFragmentBinding;
import app.binding.ProgressStatusBinding;
import app.binding.RubricCardBinding;
import app.binding.SkeletonBinding4;
import app.binding.SkeletonBindingImpl;
import app.binding.SkeletonLayoutBinding;
import app.binding.SkeletonListBinding;
import app.binding.SkeletonListBinding2;
import app.binding.SkeletonListBindingImpl;
import app.binding.StatesListBinding;
import app.binding.StatesOnlyBinding;
import app.binding.TextViewBindingImpl;
import app.binding.ToggleIconsBindingImpl;
import app.binding.ToolbarBinding;
import app.binding.ToolbarContentBinding;
import app.binding.ToolbarLayoutBinding;
import app.binding.UserItemBinding;
import app.binding.UserStatusBinding;
import app.binding.UserStatusBinding3;
import app.binding.ViewDeprecatedListBinding;
import app.binding.ViewPagerBinding;
import app.binding.ViewProfileLikeBinding;
import app.binding.ViewVideoBinding;
import app.binding.ViewsBinding;
import app.binding.WebStatesBinding;
import app.binding.WebViewBinding;

/**
 * Holds no instance state; every instance reads the same static tables, so any number of these
 * mappers give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is a layout resource id, value a code from 1 to 68. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not mapped here and no real code may ever be 0. The 68
   * passed is only the initial capacity, matching the entry count so the array need not grow
   * during the static block.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(68);

  static {
    // Codes follow the alphabetical order of the layout names, and the case labels in both group
    // methods and in the array overload depend on these exact numbers; renumbering an entry means
    // changing its case label everywhere it appears.
    layoutIdToCode.put(R.layout.activity_main, 1);
    layoutIdToCode.put(R.layout.article_header_preview, 2);
    layoutIdToCode.put(R.layout.article_image, 3);
    layoutIdToCode.put(R.layout.component_toolbar, 4);
    layoutIdToCode.put(R.layout.dialog_vk_share, 5);
    layoutIdToCode.put(R.layout.dialog_wl_alert, 6);
    layoutIdToCode.put(R.layout.fragment_active_email, 7);
    layoutIdToCode.put(R.layout.fragment_article_details, 8);
    layoutIdToCode.put(R.layout.fragment_blocked_list, 9);
    layoutIdToCode.put(R.layout.fragment_details_pager, 10);
    layoutIdToCode.put(R.layout.fragment_explore, 11);
    layoutIdToCode.put(R.layout.fragment_feed, 12);
    layoutIdToCode.put(R.layout.fragment_home, 13);
    layoutIdToCode.put(R.layout.fragment_landing, 14);
    layoutIdToCode.put(R.layout.fragment_notifications_list, 15);
    layoutIdToCode.put(R.layout.fragment_notifications_settings, 16);
    layoutIdToCode.put(R.layout.fragment_prodile_tos, 17);
    layoutIdToCode.put(R.layout.fragment_profile, 18);
    layoutIdToCode.put(R.layout.fragment_profile_auth, 19);
    layoutIdToCode.put(R.layout.fragment_profile_create, 20);
    layoutIdToCode.put(R.layout.fragment_profile_delete, 21);
    layoutIdToCode.put(R.layout.fragment_profile_edit, 22);
    layoutIdToCode.put(R.layout.fragment_profile_password_reset, 23);
    layoutIdToCode.put(R.layout.fragment_profile_privacy, 24);
    layoutIdToCode.put(R.layout.fragment_profile_router, 25);
    layoutIdToCode.put(R.layout.fragment_quizzes, 26);
    layoutIdToCode.put(R.layout.fragment_rate_us, 27);
    layoutIdToCode.put(R.layout.fragment_rubric, 28);
    layoutIdToCode.put(R.layout.fragment_settings, 29);
    layoutIdToCode.put(R.layout.fragment_social_auth, 30);
    layoutIdToCode.put(R.layout.fragment_subscribe_email, 31);
    layoutIdToCode.put(R.layout.fragment_test_push, 32);
    layoutIdToCode.put(R.layout.fragment_video_player_web, 33);
    layoutIdToCode.put(R.layout.item_article_quote, 34);
    layoutIdToCode.put(R.layout.item_blocked_list, 35);
    layoutIdToCode.put(R.layout.item_comment, 36);
    layoutIdToCode.put(R.layout.item_comment_hidden, 37);
    layoutIdToCode.put(R.layout.item_comment_notifiction, 38);
    layoutIdToCode.put(R.layout.item_dialog_option, 39);
    layoutIdToCode.put(R.layout.item_explore_category, 40);
    layoutIdToCode.put(R.layout.item_landing_image, 41);
    layoutIdToCode.put(R.layout.item_notification, 42);
    layoutIdToCode.put(R.layout.item_notification_trending, 43);
    layoutIdToCode.put(R.layout.item_profile_comment, 44);
    layoutIdToCode.put(R.layout.item_profile_header, 45);
    layoutIdToCode.put(R.layout.skeleton_blocked_user, 46);
    layoutIdToCode.put(R.layout.skeleton_item_comment, 47);
    layoutIdToCode.put(R.layout.skeleton_item_notification, 48);
    layoutIdToCode.put(R.layout.skeleton_item_profile_comment, 49);
    layoutIdToCode.put(R.layout.skeleton_screen_explore, 50);
    layoutIdToCode.put(R.layout.skeleton_screen_profile, 51);
    layoutIdToCode.put(R.layout.view_action_choice_dialog, 52);
    layoutIdToCode.put(R.layout.view_article_skeleton, 53);
    layoutIdToCode.put(R.layout.view_bar_item, 54);
    layoutIdToCode.put(R.layout.view_bottom_bar, 55);
    layoutIdToCode.put(R.layout.view_comment_image, 56);
    layoutIdToCode.put(R.layout.view_deprecated_list, 57);
    layoutIdToCode.put(R.layout.view_loading_list, 58);
    layoutIdToCode.put(R.layout.view_message_input, 59);
    layoutIdToCode.put(R.layout.view_no_internet, 60);
    layoutIdToCode.put(R.layout.view_preview_image, 61);
    layoutIdToCode.put(R.layout.view_profile_bar_item, 62);
    layoutIdToCode.put(R.layout.view_profile_like, 63);
    layoutIdToCode.put(R.layout.view_progress_button, 64);
    layoutIdToCode.put(R.layout.view_quiz_share, 65);
    layoutIdToCode.put(R.layout.view_social_share, 66);
    layoutIdToCode.put(R.layout.view_user_blocked, 67);
    // Code 68 is the highest; it lands in the second group, since (68 - 1) / 50 = 1.
    layoutIdToCode.put(R.layout.view_video, 68);
  }

  /**
   * Builds a fresh one-element list on each call, holding a new instance of the base adapters
   * mapper from the data binding library, so the library can consult that mapper's layouts and
   * variable ids as well as these. The capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root path. Returns null when the layout id is not mapped here, throws RuntimeException
   * when the view has no tag, and otherwise returns a new binding or lets the group method throw
   * IllegalArgumentException when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get, which fails the next test and ends in
    // the null return; a layout this table does not hold therefore reaches return null without the
    // view being touched.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Real codes are 1 or more, so this comparison is the only membership check needed; no
    // separate lookup of the key is made.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag cannot equal any expected tag string, so it fails here with a RuntimeException
      // rather than with the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 codes
      switch((localizedLayoutId - 1) / 50) {
        // Codes 1 to 50 give (code - 1) / 50 = 0; the boundary code 50 gives 49 / 50 = 0, so it
        // stays in the first group.
        case 0: {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 100 give 1; code 51 gives 50 / 50 = 1. Only 51 to 68 exist, so a new code up
        // to 100 needs a case in createBindingSecondGroup, while code 101 would give 2, match no
        // case and fall through to the null return.
        case 1: {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a code of 0, meaning the layout is not mapped here, or for a group index that
    // has no case.
    return null;
  }

  /**
   * Builds the binding for codes 1 to 50. Each case accepts only the one tag string its layout is
   * expected to carry and otherwise throws IllegalArgumentException naming the layout and the tag
   * received, so a view inflated from another layout is rejected instead of being wrapped by the
   * wrong class. Every case in this group passes the single view straight to its constructor.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A code outside 1 to 50 matches no case and reaches the null return; getDataBinder only sends
    // codes whose group index is 0.
    switch(internalId) {
      // The class built for a code is whatever its case names, not one derived from the layout
      // name: code 1, for activity_main, builds ContentBinding.
      case  1: {
        // equals is called on the string literal, so a tag of any type simply compares false
        // instead of failing; a non-String tag ends in the throw below.
        if ("layout/activity_main_0".equals(tag)) {
          return new ContentBinding(component, view);
        }
        // The message adds the tag by string concatenation, which uses the tag's toString, so the
        // received value shows up in the exception text.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/article_header_preview_0".equals(tag)) {
          return new ItemPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_header_preview is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/article_image_0".equals(tag)) {
          return new ArticleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_image is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/component_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_toolbar is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/dialog_vk_share_0".equals(tag)) {
          return new ArticleLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vk_share is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/dialog_wl_alert_0".equals(tag)) {
          return new ProgressStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wl_alert is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/fragment_active_email_0".equals(tag)) {
          return new FragmentActiveEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_email is invalid. Received: " + tag);
      }
      // Code 8 builds FragmentArticleDetailsBinding2, while code 65 in the second group builds
      // FragmentArticleDetailsBinding; they are separate classes with different constructors, so
      // the two must not be swapped.
      case  8: {
        if ("layout/fragment_article_details_0".equals(tag)) {
          return new FragmentArticleDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/fragment_blocked_list_0".equals(tag)) {
          return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blocked_list is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/fragment_details_pager_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_pager is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new ExploreFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new StatesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_landing_0".equals(tag)) {
          return new FragmentLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_notifications_list_0".equals(tag)) {
          return new ListScreenDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_notifications_settings_0".equals(tag)) {
          return new ToolbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_settings is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_prodile_tos_0".equals(tag)) {
          return new WebStatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prodile_tos is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_profile_auth_0".equals(tag)) {
          return new AuthFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_auth is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_profile_create_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_create is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_profile_delete_0".equals(tag)) {
          return new ContentProcessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_delete is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_profile_edit_0".equals(tag)) {
          return new FragmentProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_profile_password_reset_0".equals(tag)) {
          return new LoginFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_password_reset is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_profile_privacy_0".equals(tag)) {
          return new FragmentProfilePrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_privacy is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_profile_router_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_router is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_quizzes_0".equals(tag)) {
          return new ProcessListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quizzes is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_rate_us_0".equals(tag)) {
          return new ToolbarContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_us is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_rubric_0".equals(tag)) {
          return new ProcessListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rubric is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_social_auth_0".equals(tag)) {
          return new StatesOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_auth is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_subscribe_email_0".equals(tag)) {
          return new UserStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_email is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_test_push_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_push is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_video_player_web_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player_web is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/item_article_quote_0".equals(tag)) {
          return new ItemArticleQuoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_quote is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/item_blocked_list_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blocked_list is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/item_comment_hidden_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_hidden is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/item_comment_notifiction_0".equals(tag)) {
          return new ArticleHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_notifiction is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_dialog_option_0".equals(tag)) {
          return new TextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_option is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_explore_category_0".equals(tag)) {
          return new RubricCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_category is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_landing_image_0".equals(tag)) {
          return new BadgeCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_image is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_notification_0".equals(tag)) {
          return new NotificationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_notification_trending_0".equals(tag)) {
          return new NotificationItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_trending is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_profile_comment_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_comment is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_profile_header_0".equals(tag)) {
          return new ItemProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_header is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/skeleton_blocked_user_0".equals(tag)) {
          return new SkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_blocked_user is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/skeleton_item_comment_0".equals(tag)) {
          return new SkeletonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_item_comment is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/skeleton_item_notification_0".equals(tag)) {
          return new SkeletonBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_item_notification is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/skeleton_item_profile_comment_0".equals(tag)) {
          return new SkeletonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_item_profile_comment is invalid. Received: " + tag);
      }
      // Code 50 is the last one this method handles; the next code, 51, is only reachable through
      // createBindingSecondGroup.
      case  50: {
        if ("layout/skeleton_screen_explore_0".equals(tag)) {
          return new SkeletonListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_screen_explore is invalid. Received: " + tag);
      }
    }
    // Only reached for codes outside every case above.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 68. Unlike the first group, twelve of these bindings are
   * constructed from an array of root views; for those the single view is wrapped in a one-element
   * array, and the same twelve codes also have cases in the array overload of getDataBinder.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Codes 51, 52, 58, 60, 62 and 67 use a constructor that takes one view; they have no case
      // in the array overload, which returns null for them.
      case  51: {
        if ("layout/skeleton_screen_profile_0".equals(tag)) {
          return new SkeletonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_screen_profile is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/view_action_choice_dialog_0".equals(tag)) {
          return new ViewActionChoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_action_choice_dialog is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/view_article_skeleton_0".equals(tag)) {
          // Wrapped as a one-element array because this binding's constructor takes a view array;
          // the array overload passes its whole array to the same constructor, so both paths build
          // the class alike apart from how many roots it receives.
          return new ViewArticleSkeletonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_article_skeleton is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/view_bar_item_0".equals(tag)) {
          return new BadgeImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_bar_item is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/view_bottom_bar_0".equals(tag)) {
          return new ViewsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_bottom_bar is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/view_comment_image_0".equals(tag)) {
          return new PairImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_comment_image is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/view_deprecated_list_0".equals(tag)) {
          return new ViewDeprecatedListBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_deprecated_list is invalid. Received: " + tag);
      }
      // Code 58 passes its view directly rather than in an array, so it appears here but not in
      // the array overload.
      case  58: {
        if ("layout/view_loading_list_0".equals(tag)) {
          return new EmptyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_list is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/view_message_input_0".equals(tag)) {
          return new LoadingFormBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_message_input is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/view_no_internet_0".equals(tag)) {
          return new ClickableFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_internet is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/view_preview_image_0".equals(tag)) {
          return new ImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_preview_image is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/view_profile_bar_item_0".equals(tag)) {
          return new ToggleIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_bar_item is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/view_profile_like_0".equals(tag)) {
          return new ViewProfileLikeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_like is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/view_progress_button_0".equals(tag)) {
          return new LoadingBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_progress_button is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/view_quiz_share_0".equals(tag)) {
          return new FragmentArticleDetailsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_quiz_share is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/view_social_share_0".equals(tag)) {
          return new ArticleActionsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_social_share is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/view_user_blocked_0".equals(tag)) {
          return new UserStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_blocked is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/view_video_0".equals(tag)) {
          return new ViewVideoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_video is invalid. Received: " + tag);
      }
    }
    // Only reached for codes outside 51 to 68.
    return null;
  }

  /**
   * Multi-root path, used when a layout inflates into several root views. The tag of views[0]
   * alone decides whether the layout matches; the later views are handed to the constructor
   * without being checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same code table as the single-view overload; 0 again means the layout is not mapped
    // here and leads to null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; a missing tag there throws even if later views carry
      // one.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the code directly with no grouping, since only codes between 53 and 68 have
      // cases here.
      switch(localizedLayoutId) {
        // Each case here mirrors a second-group case that wraps its view in an array, and checks
        // the same tag string.
        case  53: {
          if ("layout/view_article_skeleton_0".equals(tag)) {
            return new ViewArticleSkeletonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_article_skeleton is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/view_bar_item_0".equals(tag)) {
            return new BadgeImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_bar_item is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/view_bottom_bar_0".equals(tag)) {
            return new ViewsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_bottom_bar is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/view_comment_image_0".equals(tag)) {
            return new PairImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_comment_image is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/view_deprecated_list_0".equals(tag)) {
            return new ViewDeprecatedListBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_deprecated_list is invalid. Received: " + tag);
        }
        // Code 58 is skipped between 57 and 59 because its binding takes a single view; for the
        // same reason 60, 62 and 67 are absent below.
        case  59: {
          if ("layout/view_message_input_0".equals(tag)) {
            return new LoadingFormBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_message_input is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/view_preview_image_0".equals(tag)) {
            return new ImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_preview_image is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/view_profile_like_0".equals(tag)) {
            return new ViewProfileLikeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_like is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/view_progress_button_0".equals(tag)) {
            return new LoadingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_progress_button is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/view_quiz_share_0".equals(tag)) {
            return new FragmentArticleDetailsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_quiz_share is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/view_social_share_0".equals(tag)) {
            return new ArticleActionsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_social_share is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/view_video_0".equals(tag)) {
            return new ViewVideoBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_video is invalid. Received: " + tag);
        }
      }
    }
    // Covers codes 1 to 52, 58, 60, 62 and 67 as well as unmapped layouts: once views[0] has
    // passed the null-tag check, a known single-view layout such as code 1 returns null here
    // rather than throwing, even when the tag matches.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into its layout resource id. Returns 0 both for a
   * null tag and for any string not held in InnerLayoutIdLookup, the same value layoutIdToCode
   * uses for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup; HashMap would accept a null key, but no entry is stored under
    // null, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, which runs its static initializer, so
    // the map is built on the first tag lookup and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null result means the tag is unknown; the conditional returns 0 before the Integer is
    // unboxed, which avoids a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a variable id, as BR holds it; null for an id that BR does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed back unchanged. The
    // first call initializes InnerBrLookup, which holds seven ids, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the variable-id-to-name table. As a nested static class it is initialized on the
   * first read of sKeys rather than when the outer class loads, and JVM class initialization runs
   * that fill once even with concurrent callers.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the int constants of BR, values their names spelled as in BR; 7 is the initial
     * capacity for the seven puts below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

    static {
      // _all is stored like any other variable id, so convertBrIdToString(BR._all) returns "_all".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.comment, "comment");
      sKeys.put(BR.disableLevel, "disableLevel");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.user, "user");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId, initialized lazily on first access
   * in the same way as InnerBrLookup. Its keys are exactly the tag strings the create methods
   * compare against, one for each layout in layoutIdToCode.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 68 up to 128 buckets, giving a resize threshold of 96
     * at the default load factor of 0.75, so the 68 puts below never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key must be spelled exactly like the tag tested in the matching case; a key spelled
      // differently there would let getLayoutId succeed while getDataBinder throws for the same
      // view.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/article_header_preview_0", R.layout.article_header_preview);
      sKeys.put("layout/article_image_0", R.layout.article_image);
      sKeys.put("layout/component_toolbar_0", R.layout.component_toolbar);
      sKeys.put("layout/dialog_vk_share_0", R.layout.dialog_vk_share);
      sKeys.put("layout/dialog_wl_alert_0", R.layout.dialog_wl_alert);
      sKeys.put("layout/fragment_active_email_0", R.layout.fragment_active_email);
      sKeys.put("layout/fragment_article_details_0", R.layout.fragment_article_details);
      sKeys.put("layout/fragment_blocked_list_0", R.layout.fragment_blocked_list);
      sKeys.put("layout/fragment_details_pager_0", R.layout.fragment_details_pager);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_landing_0", R.layout.fragment_landing);
      sKeys.put("layout/fragment_notifications_list_0", R.layout.fragment_notifications_list);
      sKeys.put("layout/fragment_notifications_settings_0", R.layout.fragment_notifications_settings);
      sKeys.put("layout/fragment_prodile_tos_0", R.layout.fragment_prodile_tos);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_auth_0", R.layout.fragment_profile_auth);
      sKeys.put("layout/fragment_profile_create_0", R.layout.fragment_profile_create);
      sKeys.put("layout/fragment_profile_delete_0", R.layout.fragment_profile_delete);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_profile_password_reset_0", R.layout.fragment_profile_password_reset);
      sKeys.put("layout/fragment_profile_privacy_0", R.layout.fragment_profile_privacy);
      sKeys.put("layout/fragment_profile_router_0", R.layout.fragment_profile_router);
      sKeys.put("layout/fragment_quizzes_0", R.layout.fragment_quizzes);
      sKeys.put("layout/fragment_rate_us_0", R.layout.fragment_rate_us);
      sKeys.put("layout/fragment_rubric_0", R.layout.fragment_rubric);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_social_auth_0", R.layout.fragment_social_auth);
      sKeys.put("layout/fragment_subscribe_email_0", R.layout.fragment_subscribe_email);
      sKeys.put("layout/fragment_test_push_0", R.layout.fragment_test_push);
      sKeys.put("layout/fragment_video_player_web_0", R.layout.fragment_video_player_web);
      sKeys.put("layout/item_article_quote_0", R.layout.item_article_quote);
      sKeys.put("layout/item_blocked_list_0", R.layout.item_blocked_list);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_hidden_0", R.layout.item_comment_hidden);
      sKeys.put("layout/item_comment_notifiction_0", R.layout.item_comment_notifiction);
      sKeys.put("layout/item_dialog_option_0", R.layout.item_dialog_option);
      sKeys.put("layout/item_explore_category_0", R.layout.item_explore_category);
      sKeys.put("layout/item_landing_image_0", R.layout.item_landing_image);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_trending_0", R.layout.item_notification_trending);
      sKeys.put("layout/item_profile_comment_0", R.layout.item_profile_comment);
      sKeys.put("layout/item_profile_header_0", R.layout.item_profile_header);
      sKeys.put("layout/skeleton_blocked_user_0", R.layout.skeleton_blocked_user);
      sKeys.put("layout/skeleton_item_comment_0", R.layout.skeleton_item_comment);
      sKeys.put("layout/skeleton_item_notification_0", R.layout.skeleton_item_notification);
      sKeys.put("layout/skeleton_item_profile_comment_0", R.layout.skeleton_item_profile_comment);
      sKeys.put("layout/skeleton_screen_explore_0", R.layout.skeleton_screen_explore);
      sKeys.put("layout/skeleton_screen_profile_0", R.layout.skeleton_screen_profile);
      sKeys.put("layout/view_action_choice_dialog_0", R.layout.view_action_choice_dialog);
      sKeys.put("layout/view_article_skeleton_0", R.layout.view_article_skeleton);
      sKeys.put("layout/view_bar_item_0", R.layout.view_bar_item);
      sKeys.put("layout/view_bottom_bar_0", R.layout.view_bottom_bar);
      sKeys.put("layout/view_comment_image_0", R.layout.view_comment_image);
      sKeys.put("layout/view_deprecated_list_0", R.layout.view_deprecated_list);
      sKeys.put("layout/view_loading_list_0", R.layout.view_loading_list);
      sKeys.put("layout/view_message_input_0", R.layout.view_message_input);
      sKeys.put("layout/view_no_internet_0", R.layout.view_no_internet);
      sKeys.put("layout/view_preview_image_0", R.layout.view_preview_image);
      sKeys.put("layout/view_profile_bar_item_0", R.layout.view_profile_bar_item);
      sKeys.put("layout/view_profile_like_0", R.layout.view_profile_like);
      sKeys.put("layout/view_progress_button_0", R.layout.view_progress_button);
      sKeys.put("layout/view_quiz_share_0", R.layout.view_quiz_share);
      sKeys.put("layout/view_social_share_0", R.layout.view_social_share);
      sKeys.put("layout/view_user_blocked_0", R.layout.view_user_blocked);
      // The last of the 68 entries, matching code 68 in layoutIdToCode; a new layout needs an
      // entry here as well as in that table and its switch case.
      sKeys.put("layout/view_video_0", R.layout.view_video);
    }
  }
}
