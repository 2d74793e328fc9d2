/*
 * Binds the settings layout to four variables: a listener for row clicks, a Boolean that shows the
 * account rows, a version label and an observable consent flag. Each setter stores its value, ORs
 * in its own dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the views whose mask shares a bit with them. Every mask also holds 0x40,
 * so invalidateAll, which the constructor calls, refreshes all views at once. The checked
 * observable is watched through local field 1, so flipping its value alone re-runs the cookie
 * row's visibility. Every pass ends by running the included toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import profile.settings.SettingsListener;

/**
 * Binding of the settings screen. item receives the clicks of the rows, enabled shows the rows of a
 * signed-in user, label is the version text and checked (the consent flag) shows the cookie row.
 */
public class FragmentSettingsBinding extends DetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = null;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // The toolbar include sits in slot 21 of the 25 slots, which is why bindings[21] is cast to a
    // binding rather than a view.
    sIncludes.setIncludes(0, new String[] {"component_toolbar"}, new int[] {21}, new int[] {2131558467});
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root layout, and slots 1 to 24 follow the superclass parameters in order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: the included toolbar (0) and the checked observable (1).
    super(bindingComponent, root, 2
        , (Group) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (View) bindings[13]
        , (View) bindings[14]
        , (View) bindings[15]
        , (View) bindings[16]
        , (View) bindings[17]
        , (Group) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (BaseToolbarBinding) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.headerGroup.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.dateView.setTag(null);
    this.priceView.setTag(null);
    this.toggle.setTag(null);
    this.statusView.setTag(null);
    this.valueView.setTag(null);
    this.hintView.setTag(null);
    this.noteView.setTag(null);
    this.countView.setTag(null);
    this.badgeView.setTag(null);
    this.divider1.setTag(null);
    this.divider2.setTag(null);
    this.divider3.setTag(null);
    this.divider4.setTag(null);
    this.divider5.setTag(null);
    this.footerGroup.setTag(null);
    this.footerTitle.setTag(null);
    this.footerSubtitle.setTag(null);
    this.footerValue.setTag(null);
    this.footerNote.setTag(null);
    this.footerBadge.setTag(null);
    // Makes this binding the container of the toolbar binding, which the passes below then run
    // through executeBindingsOn.
    setContainedBinding(this.toolbarComponent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x40; because every mask in executeBindings includes it, the next pass updates
      // every view.
      mDirtyFlags = 0x40L;
    }
    toolbarComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarComponent.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids are the same numbers the setters pass to notifyPropertyChanged. An unknown id
    // returns false and changes nothing, and a value of the wrong type fails at the cast.
    if (18 == variableId) {
      setItem((SettingsListener) variable);
    }
    else if (11 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (21 == variableId) {
      setLabel((String) variable);
    }
    else if (5 == variableId) {
      setChecked((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SettingsListener Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x4 is the item bit; of the masks in executeBindings, only the listener block's 0x44
      // includes it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      // The bit 0x8 feeds the 0x48 visibility block; a null stored here is unboxed to false there.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      // 0x10 feeds only the 0x50 block, which sets the footer badge text.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setChecked(@Nullable ObservableBoolean Checked) {
    // Registers the new observable as local field 1, so later changes to its value reach
    // onFieldChange and set 0x2.
    updateRegistration(1, Checked);
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the toolbar, field 1 the checked observable; only whole-object changes count.
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
      synchronized(this) {
        // Example: checked.set(true) arrives as field 1 and sets 0x2, which matches only the 0x42
        // mask, so only the cookie row's visibility is recomputed. The toolbar's 0x1 matches no
        // mask and only forces a pass.
        mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared together under the lock, so a setter that runs during the
    // pass sets fresh bits and triggers its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read into a local once, so every block and every lambda below sees one
    // consistent value.
    SettingsListener item = mItem;
    Boolean enabled = mEnabled;
    String label = mLabel;
    ObservableBoolean checked = mChecked;
    // Example: after setItem only 0x4 is set. 0x4 & 0x44 is non-zero while 0x48, 0x50 and 0x42
    // give zero, so only the listeners are replaced.
    if ((dirtyFlags & 0x44L) != 0) {
      // With no item the rows get no click listener.
      this.titleView.setOnClickListener(item == null ? null : v -> item.onEditProfileClick());
      this.dateView.setOnClickListener(item == null ? null : v -> item.onNotificationSettingsClick());
      // priceView and footerTitle both lead to onSubscriptionClick; the method references pass the
      // clicked view on, while the lambdas drop it.
      this.priceView.setOnClickListener(item == null ? null : item::onSubscriptionClick);
      this.statusView.setOnClickListener(item == null ? null : v -> item.onBlockListClick());
      this.valueView.setOnClickListener(item == null ? null : v -> item.onPrivacyPolicyClick());
      this.hintView.setOnClickListener(item == null ? null : item::onTermsClick);
      this.noteView.setOnClickListener(item == null ? null : item::onCookiesClick);
      this.countView.setOnClickListener(item == null ? null : item::onCopyrightClick);
      this.badgeView.setOnClickListener(item == null ? null : v -> item.onSupportClick());
      this.footerTitle.setOnClickListener(item == null ? null : item::onSubscriptionClick);
      this.footerSubtitle.setOnClickListener(item == null ? null : v -> item.onUpgradeClicked());
      // footerValue's visibility also follows enabled below, so the delete row keeps its listener
      // while it is hidden.
      this.footerValue.setOnClickListener(item == null ? null : item::onDeleteAccountClick);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // The account rows and the delete row are only for a signed-in user; null counts as not
      // signed in.
      int accountVisibility = ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE;
      this.headerGroup.setVisibility(accountVisibility);
      this.footerValue.setVisibility(accountVisibility);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // A null label leaves the badge text empty.
      this.footerBadge.setText(label);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      // A null observable counts as no consent and hides the cookie row.
      boolean consent = checked != null && checked.get();
      this.noteView.setVisibility(consent ? View.VISIBLE : View.GONE);
    }
    // This runs last on every pass, whatever the bits, so toolbar changes are applied even though
    // 0x1 has no block here.
    ViewDataBinding.executeBindingsOn(toolbarComponent);
  }

  // dirty flags: 0x1 toolbar, 0x2 checked, 0x4 item, 0x8 enabled, 0x10 label, 0x40 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;
}
