package com.caldarel.android.ui.widget.article

import android.view.ViewGroup

class ArticlePreviewBindingWrapperImpl : ArticlePreviewBindingWrapper {

	/**
	 * Getters throw UninitializedPropertyAccessException until bind() has run once.
	 */
	private lateinit var impl: ArticlePreviewBindingWrapper

	override fun bind(parent: ViewGroup, type: ArticleViewType) {
		// Each bind builds a fresh wrapper that replaces the previous one. Adding an
		// ArticleViewType requires a branch here.
		impl = when (type) {
			ArticleViewType.Default -> DefaultWrapper()
			ArticleViewType.ImageTitle -> ImageTitleWrapper()
			ArticleViewType.ImageBarTitle -> ImageBarTitleWrapper()
			ArticleViewType.TitleImageBar -> TitleImageBarWrapper()
			ArticleViewType.ImageTitleBar -> ImageTitleBarWrapper()
			ArticleViewType.TitleImage -> TitleImageWrapper()
			ArticleViewType.Wide -> WideWrapper()
		}
		impl.bind(parent, type)
	}

	override fun getView() = impl.view

	override fun getSocialBarView() = impl.socialBarView

	override fun getCommentsView() = impl.commentsView

	override fun getImageView() = impl.imageView

	override fun getFooterView() = impl.footerView

	override fun getName() = impl.name
}
