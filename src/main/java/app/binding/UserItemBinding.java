/*
 * Binds a user's avatar and name into a list row and routes clicks on two of its views to a
 * BlockedUsersActions listener. setUser and setListener store the variable, mark a dirty bit and
 * request a rebind. executeBindings later reads and clears the bits under a lock and rewrites only
 * what changed. The avatar, name, bio, user and presenter fields come from UserCardBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldarel.android.ui.widget.ImageBindingAdapter;
import app.ui.blockedusers.BlockedUsersActions;
import app.callback.ClickListener;
import com.caldarel.android.core.model.User;

/**
 * Binds a User and a BlockedUsersActions listener to one list item. Clicks on the avatar and bio
 * views come back through onClick, keyed by the source ID given to each ClickListener.
 */
public class UserItemBinding extends UserCardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // Bit 1: user changed, bit 2: listener changed, bit 4: click listeners still to be set
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListenerAvatar;
    private final View.OnClickListener clickListenerName;

    public UserItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for four slots: the private constructor reads index 0 as the root
        // layout and indices 1 to 3 as the views handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the bit that installs click listeners, but executeBindings tests bits 1
            // and 4 together for the user, so this also reloads the avatar and name.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object o) {
        // 18 is the user variable and 19 the listener, the same IDs the setters pass to
        // notifyPropertyChanged; any other ID returns false so the caller knows it was not
        // handled.
        if (18 == i) {
            setUser((User) o);
            return true;
        }
        if (19 != i) return false;
        setListener((BlockedUsersActions) o);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Inlined OnClickListener with ID avatar
        if (sourceId == 1) {
            // The listener and user are read at click time, not at bind time, so setListener takes
            // effect without a rebind. With no listener the click is ignored, and user may be null
            // when passed on.
            BlockedUsersActions listener = this.presenter;
            User user = this.user;
            boolean hasListener = listener != null;
            if (hasListener) {
                listener.openProfile(user);
            }
        }
        // Inlined OnClickListener with ID bio
        else if (sourceId == 2) {
            BlockedUsersActions listener = this.presenter;
            User user = this.user;
            boolean hasListener = listener != null;
            if (hasListener) {
                listener.onUnblockClick(user);
            }
        }
    }

    public void setUser(@Nullable User variable) {
        this.user = variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setListener(@Nullable BlockedUsersActions variable) {
        this.presenter = variable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String userAvatar = null;
        String userName = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during the
            // rebind marks a fresh bit for the next pass instead of being lost.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        User user = this.user;
        // The mask 5 covers bits 1 and 4. After setUser alone, j is 1 and 1 & 5 = 1, so the user
        // is rebound; after setListener alone, j is 2 and 2 & 5 = 0, so nothing is rewritten.
        long userChanged = j & 5L;
        // A null user leaves both strings null, and the block below still runs, passing nulls to
        // loadImage and setText.
        if (userChanged != 0L && user != null) {
            userAvatar = user.getAvatar();
            userName = user.getName();
        }
        // Bit 4 comes only from invalidateAll, so the click listeners are installed on the first
        // pass and not on later user or listener changes.
        if ((j & 4L) != 0) {
            this.avatar.setOnClickListener(this.clickListenerName);
            this.bio.setOnClickListener(this.clickListenerAvatar);
        }
        if (userChanged != 0L) {
            ImageView imageV = this.avatar;

            // The last argument is a dimension resource resolved through the avatar's own
            // resources, returned by getDimension as a float in pixels.
            ImageBindingAdapter.loadImage(imageV, userAvatar, null, imageV.getResources().getDimension(2131165411));

            TextViewBindingAdapter.setText(this.name, userName);
        }
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (ImageView) objects[1], (AppCompatTextView) objects[2], (AppCompatTextView) objects[3]);
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.bio.setTag(null);
        setRootTag(view);
        // onClick switches on these IDs. The avatar view gets ID 1 (openProfile) and bio
        // gets ID 2 (unblock).
        this.clickListenerAvatar = new ClickListener(this, 2);
        this.clickListenerName = new ClickListener(this, 1);
        // Called last, after both click listeners exist, so the first executeBindings pass can
        // attach them.
        invalidateAll();
    }
}
