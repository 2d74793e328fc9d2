package com.caldarel.android.ui.widget.article

import android.view.ViewGroup

class ArticlePreviewBindingWrapperImpl : ArticlePreviewBindingWrapper {

	/**
	 * Getters throw UninitializedPropertyAccessException until inflate() has run once.
	 */
	private lateinit var impl: ArticlePreviewBindingWrapper

	override fun inflate(parent: ViewGroup, type: ArticleViewType) {
		// Each inflate builds a fresh wrapper that replaces the previous one. Adding an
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
		impl.inflate(parent, type)
	}

	override fun getSponsored() = impl.getSponsored()

	override fun getSocialBar() = impl.getSocialBar()

	override fun getComments() = impl.getComments()

	override fun getImage() = impl.getImage()

	override fun getSponsoredSpace() = impl.getSponsoredSpace()

	override fun getName() = impl.getName()
}
