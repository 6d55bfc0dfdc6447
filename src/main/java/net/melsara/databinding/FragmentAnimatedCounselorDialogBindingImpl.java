/*
 * Binds an AnimatedCounselorViewModel to a layout whose root holds one LottieAnimationView.
 * Setting the view model, or an emission from its typedStyle StateFlow, marks bits in mDirtyFlags
 * and requests a rebind. executeBindings then consumes the bits, re-subscribes to the flow, and
 * passes the flow's current value to setShowAndPlayContainer. The animation-end callback is
 * attached on the full-invalidate pass and routes back through _internalCallbackInvoke to the view
 * model's onAnimationEnd.
 */
package net.melsara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

import lib.page.core.FunctionCallback;
import lib.page.core.NoArgCallback;

import net.melsara.ai.data.model.TypedStyle;

public class FragmentAnimatedCounselorDialogBindingImpl extends FragmentAnimatedCounselorDialogBinding implements FunctionCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView1;
    /**
     * Created once in the constructor and reused; it holds this binding as its listener, so the
     * callback lands in _internalCallbackInvoke.
     */
    @Nullable
    private final NoArgCallback mCallback15;

    public FragmentAnimatedCounselorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views of this layout into the array the private constructor
        // reads, with the ConstraintLayout at index 0 and the animation view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAnimatedCounselorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new FunctionCallback(this);
        // Runs last so that the first executeBindings sees the full-invalidate bit and attaches
        // the callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: whatever was pending, including the all-ones field
                // initializer, is replaced by bit 0x4, which every mask in executeBindings treats
                // as rebind everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((net.melsara.ai.ui.AnimatedCounselorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.melsara.ai.ui.AnimatedCounselorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; it refreshes the typedStyle subscription without
            // re-attaching the callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypedStyle((StateFlow<TypedStyle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypedStyle(StateFlow<TypedStyle> ViewModelTypedStyle, int fieldId) {
        // Only field id 0, a change of the flow's value, is treated as dirty; returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while bindings run are kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<TypedStyle> viewModelTypedStyle = null;
        net.melsara.ai.ui.AnimatedCounselorViewModel viewModel = mViewModel;
        net.melsara.ai.data.model.TypedStyle viewModelTypedStyleValue = null;

        // 0x7 covers all three bits. Example: after setViewModel alone the snapshot is 0x2; 0x2 &
        // 0x7 is nonzero, so the flow is re-read, while 0x2 & 0x4 is zero, so the callback is left
        // as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.typedStyle
                    viewModelTypedStyle = viewModel.getTypedStyle();
                }
                // Called even when viewModelTypedStyle is null, so switching to a null view model
                // drops the old subscription under local field 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTypedStyle);


                if (viewModelTypedStyle != null) {
                    // read viewModel.typedStyle.value
                    viewModelTypedStyleValue = viewModelTypedStyle.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            net.melsara.ai.util.BindingAdaptersKt.setOnAnimationEndCallback(this.mboundView1, mCallback15);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            net.melsara.ai.util.BindingAdaptersKt.setShowAndPlayContainer(this.mboundView1, viewModelTypedStyleValue);
        }
    }
    // invoked through mCallback15 when the animation ends
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // viewModel

        net.melsara.ai.ui.AnimatedCounselorViewModel viewModel = mViewModel;
        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;



        // With this check, an animation that ends before a view model is set does nothing;
        // returning null satisfies the Unit return type.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAnimationEnd();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
