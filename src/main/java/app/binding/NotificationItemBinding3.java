/*
 * Concrete data binding for a notification row that shows a notification's body, title and date in
 * three text views and colors the row and its divider by read status. setNotification stores the
 * model, sets dirty bit 1 and requests a rebind. executeBindings takes and clears dirtyFlags under
 * the lock, reads the fields when the model is non-null, picks two colors from the read flag and
 * writes all five values in one pass. invalidateAll sets bit 2, so the first pass runs even if no
 * notification was set.
 */
package app.binding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caldarel.android.core.model.Notification;

public class NotificationItemBinding3
  extends NotificationBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  private final View divider;
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout root;
  
  static
  {
    // Slots 5 and 6 receive the views found under these IDs; the constructor reads those slots as
    // the ImageView and the Barrier.
    sViewsWithIds.put(2131362027, 5);
    sViewsWithIds.put(2131362039, 6);
  }
  
  public NotificationItemBinding3(@NonNull DataBindingComponent paramComponent, @NonNull View paramView)
  {
    // 7 is the slot count and covers indexes 0 to 6, which the private constructor uses.
    this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private NotificationItemBinding3(DataBindingComponent paramComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramComponent, paramView, 0, (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[5], (Barrier)paramArrayOfObject[6], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.title.setTag(null);
    this.root = ((ConstraintLayout)paramArrayOfObject[0]);
    this.root.setTag(null);
    this.divider = ((View)paramArrayOfObject[4]);
    this.divider.setTag(null);
    this.subtitle.setTag(null);
    this.timestamp.setTag(null);
    setRootTag(paramView);
    // Triggers an initial bind, which with a null notification passes null texts and applies the
    // colors chosen for an unread item.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool;
    // 18 is the only variable ID handled here; any other ID returns false.
    if (18 == paramInt)
    {
      setNotification((Notification)paramObject);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setNotification(@Nullable Notification paramNotification)
  {
    this.notification = paramNotification;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Notification localNotification = this.notification;
    boolean read = false;
    String date = null;
    String body = null;
    String titleValue = null;
    int backgroundColor = 0;
    int dividerColor = 0;
    // 3 = notification changed (1) or everything invalidated (2)
    long notificationDirty = dirty & 3L;
    if (notificationDirty != 0L)
    {
      if (localNotification != null)
      {
        date = localNotification.getHumanReadableDate();
        read = localNotification.isRead();
        body = localNotification.getBody();
        titleValue = localNotification.getTitle();
      }
      if (notificationDirty != 0L) {
        dirty |= read ? (8L | 32L) : (4L | 16L);
      }
      // Example: an item whose isRead is true gets the first root color and the first divider
      // color, while an unread or null item gets the second of each. The unread root color and the
      // read divider color use the same ID.
      backgroundColor = read ? ViewDataBinding.getColorFromResource(this.root, 2131100066) : ViewDataBinding.getColorFromResource(this.root, 2131099675);
      dividerColor = read ? ViewDataBinding.getColorFromResource(this.divider, 2131099675) : ViewDataBinding.getColorFromResource(this.divider, 2131099718);
    }
    // This uses the same mask as above, so colors and texts are written only when they were just
    // computed.
    if ((dirty & 3L) != 0L)
    {
      this.title.setText(body);
      ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(backgroundColor));
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
      TextViewBindingAdapter.setText(this.subtitle, titleValue);
      TextViewBindingAdapter.setText(this.timestamp, date);
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}
