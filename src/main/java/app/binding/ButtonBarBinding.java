/*
 * Wires five buttons in a linear layout to one ViewEventListener model, and each button forwards
 * its click to a different callback on it. setModel or setVariable stores the model and sets a
 * dirty bit. executeBindings then attaches the model to five lazily created click adapters and
 * installs them on the buttons. A null model clears all five click listeners. The dirty flags are
 * read and reset under the object lock, while the listener and view work happens outside it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import notification.sender.ViewEventListener;

public class ButtonBarBinding extends ModelBindingBase {
 /**
  * Click adapter for the fifth button; a click calls onViewRecycled on the attached listener with
  * the clicked view.
  */
 public static class FifthButtonListener implements View.OnClickListener {
  private ViewEventListener listener;

  public FifthButtonListener attach(ViewEventListener value) {
   this.listener = value;
   // Returns null for a null listener, so the button is left without a click handler instead of
   // one holding a null listener.
   return value == null ? null : this;
  }

  @Override
  public void onClick(View view) {
   this.listener.onViewRecycled(view);
  }
 }

 /**
  * The first through fourth adapters use the same attach pattern and forward to onViewClicked,
  * onViewHidden, onViewLongClicked and onViewShown respectively, matching the buttons they are
  * installed on in executeBindings.
  */
 public static class FirstButtonListener implements View.OnClickListener {
  private ViewEventListener listener;

  public FirstButtonListener attach(ViewEventListener value) {
   this.listener = value;
   return value == null ? null : this;
  }

  @Override
  public void onClick(View view) {
   this.listener.onViewClicked(view);
  }
 }

 public static class FourthButtonListener implements View.OnClickListener {
  private ViewEventListener listener;

  public FourthButtonListener attach(ViewEventListener value) {
   this.listener = value;
   return value == null ? null : this;
  }

  @Override
  public void onClick(View view) {
   this.listener.onViewShown(view);
  }
 }

 public static class SecondButtonListener implements View.OnClickListener {
  private ViewEventListener listener;

  public SecondButtonListener attach(ViewEventListener value) {
   this.listener = value;
   return value == null ? null : this;
  }

  @Override
  public void onClick(View view) {
   this.listener.onViewHidden(view);
  }
 }

 public static class ThirdButtonListener implements View.OnClickListener {
  private ViewEventListener listener;

  public ThirdButtonListener attach(ViewEventListener value) {
   this.listener = value;
   return value == null ? null : this;
  }

  @Override
  public void onClick(View view) {
   this.listener.onViewLongClicked(view);
  }
 }

 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 private static final SparseIntArray sViewsWithIds = null;
 /**
  * Adapters are cached across rebinds so each button keeps the same listener object; only its
  * attached model changes.
  */
 private ThirdButtonListener thirdButtonListener;
 private FirstButtonListener firstButtonListener;
 private SecondButtonListener secondButtonListener;
 private FourthButtonListener fourthButtonListener;
 private FifthButtonListener fifthButtonListener;
 /**
  * Bit 1 marks a model change and bit 2 a full invalidation; executeBindings treats either one as
  * a reason to reinstall the click listeners.
  */
 private long dirtyFlags = -1L;
 private final LinearLayout rootLayout;
 private final Button firstButton;
 private final Button secondButton;
 private final Button thirdButton;
 private final Button fourthButton;
 private final Button fifthButton;

 public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
  // Six slots: slot 0 is the root layout and slots 1 to 5 are the buttons in order; no id table is
  // used.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
 }

 private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0);
  this.rootLayout = (LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.firstButton = (Button) bindings[1];
  this.firstButton.setTag(null);
  this.secondButton = (Button) bindings[2];
  this.secondButton.setTag(null);
  this.thirdButton = (Button) bindings[3];
  this.thirdButton.setTag(null);
  this.fourthButton = (Button) bindings[4];
  this.fourthButton.setTag(null);
  this.fifthButton = (Button) bindings[5];
  this.fifthButton.setTag(null);
  this.setRootTag(root);
  this.invalidateAll();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if(this.dirtyFlags != 0L) {
    return true;
   }
   return false;
  }
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   this.dirtyFlags = 2L;
  }

  this.requestRebind();
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object value) {
  boolean handled;
  // Only variable id 19 is accepted, and its value must be a ViewEventListener or the cast throws;
  // any other id returns false.
  if(19 == variableId) {
   this.setModel(((ViewEventListener) value));
   handled = true;
  }
  else {
   handled = false;
  }

  return handled;
 }

 @Override
 public void setModel(ViewEventListener model) {
  this.model = model;
  synchronized(this) {
   this.dirtyFlags |= 1L;
  }

  // Notifies observers of property 19 and schedules a rebind; the buttons are not touched until
  // executeBindings runs.
  this.notifyPropertyChanged(19);
  super.requestRebind();
 }

 @Override
 protected void executeBindings() {
  long dirty;
  synchronized(this) {
   dirty = this.dirtyFlags;
   this.dirtyFlags = 0L;
  }

  ViewEventListener model = this.model;
  FirstButtonListener firstListener = null;
  // Example: after setModel alone, dirty is 1 and 1 & 3 = 1; after invalidateAll, dirty is 2 and 2
  // & 3 = 2; in either case the listeners are rebuilt.
  long modelDirty = dirty & 3L;
  SecondButtonListener secondListener;
  FourthButtonListener fourthListener;
  FifthButtonListener fifthListener;
  ThirdButtonListener thirdListener;
  // Adapters are created at most once, and only when a model exists; with a null model all five
  // locals stay null.
  if(modelDirty != 0L && model != null) {
   ThirdButtonListener third = this.thirdButtonListener;
   if(third == null) {
    third = new ThirdButtonListener();
    this.thirdButtonListener = third;
   }

   thirdListener = third.attach(model);
   FirstButtonListener first = this.firstButtonListener;
   if(first == null) {
    first = new FirstButtonListener();
    this.firstButtonListener = first;
   }

   firstListener = first.attach(model);
   SecondButtonListener second = this.secondButtonListener;
   if(second == null) {
    second = new SecondButtonListener();
    this.secondButtonListener = second;
   }

   secondListener = second.attach(model);
   FourthButtonListener fourth = this.fourthButtonListener;
   if(fourth == null) {
    fourth = new FourthButtonListener();
    this.fourthButtonListener = fourth;
   }

   fourthListener = fourth.attach(model);
   FifthButtonListener fifth = this.fifthButtonListener;
   if(fifth == null) {
    fifth = new FifthButtonListener();
    this.fifthButtonListener = fifth;
   }

   fifthListener = fifth.attach(model);
  }
  else {
   thirdListener = null;
   secondListener = null;
   fourthListener = null;
   fifthListener = null;
  }

  // Listeners are set only when a model bit is dirty, so a rebind with no model change leaves the
  // buttons untouched.
  if(modelDirty != 0L) {
   this.firstButton.setOnClickListener(firstListener);
   this.secondButton.setOnClickListener(secondListener);
   this.thirdButton.setOnClickListener(thirdListener);
   this.fourthButton.setOnClickListener(fourthListener);
   this.fifthButton.setOnClickListener(fifthListener);
  }
 }
}
