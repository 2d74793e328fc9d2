/*
 * Concrete binding for a notification list item that copies fields of a bound Notification into
 * eleven mapped views. Setting the notification through setVariable or bindNotification sets bit
 * 0x1 in mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock and then reads the notification, its comment and its author.
 * From the read flag and from empty text or image values it works out backgrounds, colors and
 * visibilities. It pushes all of them to the views whenever either bit was set.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class NotificationItemBinding2 extends NotificationItemBinding  {

    private final View mboundView6;
    private final ConstraintLayout container;

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 11-slot array. Views carrying binding tags go to
        // their tag index, and the single view listed in sViewsWithIds goes to its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The tags were only needed by mapBindings to place each view in the array, so they are
        // cleared once the views are stored.
        this.primaryText.setTag(null);
        this.primaryIcon.setTag(null);
        this.divider.setTag(null);
        this.secondaryText.setTag(null);
        this.secondaryIcon.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Slot 9 is a plain View kept here rather than in the superclass. It receives its own
        // background color in executeBindings.
        this.mboundView6 = (android.view.View) bindings[9];
        this.mboundView6.setTag(null);
        this.timeText.setTag(null);
        this.statusIcon.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with id 2131362351 is found by id, into slot 10, which the superclass
        // receives as statusIcon.
        sViewsWithIds.put(2131362351, 10);
    }
    /**
     * Starts at -1, so every bit is set and a binding counts as pending. The constructor's
     * invalidateAll then replaces the value with 2.
     */
    private long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and falls inside the 0x3 mask in executeBindings, so
            // every view is rewritten on the next pass even without a new notification.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets fresh bits and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationSubtitle = null;
        java.lang.String notificationMediaUrl = null;
        android.graphics.drawable.Drawable statusBackground = null;
        java.lang.String notificationDate = null;
        int colorBackground = 0;
        java.lang.String authorPhoto = null;
        boolean notificationIsRead = false;
        com.caldarel.android.core.model.NotificationType notificationType = null;
        java.lang.String notificationTitle = null;
        com.caldarel.android.core.model.Comment notificationComment = null;
        com.caldarel.android.core.model.User notificationAuthor = null;
        int colorBackground1 = 0;
        java.lang.String authorName = null;
        int mediaVisibility = 0;
        int titleVisibility = 0;
        com.caldarel.android.core.model.Notification notification = this.notification;
        // The mask 0x3 covers the notification bit 0x1 and the invalidate-all bit 0x2. With
        // neither set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null notification skips every read and keeps the defaults above: null texts,
                // type, comment and author, and unread. The item is then drawn as unread with the
                // secondary text, divider and secondary icon hidden.
                if (notification != null) {
                    // read notification.humanReadableDate
                    notificationDate = notification.getHumanReadableDate();
                    // read notification.body
                    notificationSubtitle = notification.getBody();
                    // read notification.comment
                    notificationComment = notification.getComment();
                    // read notification.author
                    notificationAuthor = notification.getAuthor();
                    // read notification.isRead
                    notificationIsRead = notification.isRead();
                    // read notification.notificationType
                    notificationType = notification.getNotificationType();
                }

                // Bits 0x10 to 0x800 note which side of the read condition applies. The view
                // updates below depend only on the 0x3 check.
                if((dirtyFlags & 0x3L) != 0) {
                    if(notificationIsRead) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // The comment supplies both the media image URL and the secondary text. A null
                // comment leaves both null, which hides the divider, secondary icon and secondary
                // text.
                if (notificationComment != null) {
                    // read notification.comment.image
                    notificationMediaUrl = notificationComment.getImage();
                    // read notification.comment.text
                    notificationTitle = notificationComment.getText();
                }

                // The avatar is later loaded into primaryIcon and the name is written to timeText.
                // A null author leaves both null.
                if (notificationAuthor != null) {
                    // read notification.author.avatar
                    authorPhoto = notificationAuthor.getAvatar();
                    // read notification.author.name
                    authorName = notificationAuthor.getName();
                }

                // secondaryText's background drawable depends on the read flag and is resolved
                // with that view's context.
                statusBackground = AppCompatResources.getDrawable(this.secondaryText.getContext(), notificationIsRead ? 2131230976 : 2131230977);
                // Read and unread items get different container colors. The unread color here,
                // 2131099675, is the one mboundView6 uses for read items.
                colorBackground = notificationIsRead ? ViewDataBinding.getColorFromResource(container, 2131100066) : ViewDataBinding.getColorFromResource(container, 2131099675);
                // This condition is reversed compared with the line above: unread gives 2131099718
                // and read gives 2131099675.
                colorBackground1 = ViewDataBinding.getColorFromResource(mboundView6, !notificationIsRead ? 2131099718 : 2131099675);
                // isEmpty is true for null and for zero-length text alike, so a missing comment
                // and a blank value both lead to GONE.
                boolean mediaUrlEmpty = TextUtils.isEmpty(notificationMediaUrl);
                boolean titleEmpty = TextUtils.isEmpty(notificationTitle);

                // The bits 0x4/0x8 and 0x40/0x80 only record which branch was taken. The views
                // receive the visibility values computed just below.
                if ((dirtyFlags & 3L) != 0) {
                    dirtyFlags |= (mediaUrlEmpty ? 0x8L : 0x4L);
                }
                if ((dirtyFlags & 3L) != 0) {
                    dirtyFlags |= (titleEmpty ? 0x80L : 0x40L);
                }

                // read TextUtils.isEmpty(notificationMediaUrl) ? View.GONE : View.VISIBLE
                mediaVisibility = mediaUrlEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(notificationTitle) ? View.GONE : View.VISIBLE
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }
        // There is no per-field bit, so any new notification, even one equal to the old, rewrites
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryText.setText(notificationSubtitle);
            // The avatar is loaded with a null third argument and a dimension resource as the
            // fourth. The secondaryIcon call below passes its dimension third and 0 fourth.
            com.caldarel.android.ui.widget.ImageBindingAdapter.loadImage(this.primaryIcon, authorPhoto, null, this.primaryIcon.getResources().getDimension(2131165417));
            // divider and secondaryIcon share mediaVisibility, so both are GONE when the comment
            // has no image.
            this.divider.setVisibility(mediaVisibility);
            ViewBindingAdapter.setBackground(this.secondaryText, statusBackground);
            TextViewBindingAdapter.setText(this.secondaryText, notificationTitle);
            this.secondaryText.setVisibility(titleVisibility);
            this.secondaryIcon.setVisibility(mediaVisibility);
            com.caldarel.android.ui.widget.ImageBindingAdapter.loadImage(this.secondaryIcon, notificationMediaUrl, this.secondaryIcon.getResources().getDimension(2131165432), 0);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(colorBackground));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(colorBackground1));
            TextViewBindingAdapter.setText(this.timeText, authorName);
            // The icon is chosen from the notification type, which is null when the notification
            // itself is null.
            com.caldarel.android.ui.screens.notifications.NotificationIconsKt.setTypeIcon(this.statusIcon, notificationType);
            TextViewBindingAdapter.setText(this.footerText, notificationDate);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted. Any other id returns false and changes nothing.
        if (18 == variableId) {
                        bindNotification((com.caldarel.android.core.model.Notification) variable);
            variableSet= true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void bindNotification(com.caldarel.android.core.model.Notification mnotification) {
        // The views change only when a later executeBindings pass runs, after the requested
        // rebind.
        this.notification = mnotification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No fields are observed (the local field count is 0), so no field change can arrive.
        return false;
    }

}
