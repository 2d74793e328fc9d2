/*
 * Abstract data-binding base for a user card with an avatar image, a name and a bio text. It
 * stores a User and a BlockedUsersActions presenter as bound variables, but declares no setters or
 * getters for them here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.User;

import app.ui.blockedusers.BlockedUsersActions;

public abstract class UserCardBinding extends ViewDataBinding {
	public final ImageView avatar;

	public final AppCompatTextView bio;

	public final AppCompatTextView name;

	protected BlockedUsersActions presenter;

	protected User user;

	protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView avatar, AppCompatTextView name, AppCompatTextView bio) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatar = avatar;
		this.name = name;
		this.bio = bio;
	}
}
