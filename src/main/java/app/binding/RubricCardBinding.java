/*
 * Data binding for a rubric card: a Rubric model fills an image and two text views, and a click on
 * the image forwards the rubric to a RubricListener. Setters store the variable, raise a dirty bit
 * and request a rebind. executeBindings reads the bits under the lock and applies only the
 * affected views. Clicks go through a ClickListener that calls back into onClick and reads the
 * current fields at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldarel.android.core.model.Rubric;
import com.caldarel.android.ui.widget.RoundConstraintLayout;

import app.callback.ClickListener;
import app.explore.PreviewImages;
import app.explore.RubricListener;

public class RubricCardBinding extends RubricItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Only the untagged card view needs an ID mapping, into slot 4; slots 0 to 3 are the root
        // and three tagged views.
        viewIdMap.put(2131362281, 4);
    }
    private final RoundConstraintLayout cardLayout;
    private final View.OnClickListener clickListener;

    public RubricCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private RubricCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no child objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.actionView.setTag(null);
        // Slot 0 is cast to RoundConstraintLayout, so the layout root must be of that type.
        this.cardLayout = (RoundConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.titleView.setTag(null);
        this.previewView.setTag(null);
        setRootTag(root);
        // Created once and reused for every bind. It calls this class's onClick, passing back 1 as
        // the source ID.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-refresh bit. The masks in executeBindings include it, so this
            // one bit both installs the click listener and reapplies the rubric.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setRubric((Rubric) variable);
        }
        else if (19 == variableId) {
            setListener((RubricListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRubric(Rubric Rubric) {
        this.rubric = Rubric;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is set, but no mask in executeBindings reads it on its own. The listener is read
     * from the field when a click arrives, so replacing it needs no view update.
     */
    public void setListener(RubricListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Rubric rubric = this.rubric;


        String rubricPreview = null;
        int rubricSmallViewVisibilityViewVISIBLEViewGONE = 0;
        String rubricTitle = null;
        boolean rubricSmall = false;
        int rubricSmallViewGONEViewVISIBLE = 0;
        // Mask 0x5 covers the rubric bit and the full-refresh bit. With a null rubric, the preview
        // and title stay null and isSmall stays false.
        if ((dirtyFlags & 0x5L) != 0) {

            if(rubric != null) {
                // read Rubric.preview
                rubricPreview = rubric.getPreview();
                // read Rubric.title
                rubricTitle = rubric.getTitle();
                // read Rubric.isSmall
                rubricSmall = rubric.isSmall();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rubricSmall) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read RubricSmall ? View.VISIBLE : View.GONE
            rubricSmallViewVisibilityViewVISIBLEViewGONE = rubricSmall ? View.VISIBLE : View.GONE;
            // read RubricSmall ? View.GONE : View.VISIBLE
            rubricSmallViewGONEViewVISIBLE = rubricSmall ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh, since the listener object never changes after
            // construction.
            this.actionView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both text views receive the same title, and visibility decides which one the user
            // sees.
            PreviewImages.loadPreview(this.actionView, rubricPreview);
            TextViewBindingAdapter.setText(this.titleView, rubricTitle);
            this.titleView.setVisibility(rubricSmallViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.previewView, rubricTitle);
            this.previewView.setVisibility(rubricSmallViewVisibilityViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the fields at click time, so the latest rubric and listener are used and a null
        // rubric is passed on as is. With no listener set, the click is ignored.
        Rubric rubric = this.rubric;
        RubricListener listener = this.listener;

        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != null;
        if (listenerJavaLangObjectNull) {


            listener.onRubricClick(rubric);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
