/*
 * Binds a CounselResponseViewModel to the counsel response screen. It looks up 94 views once,
 * writes text, visibility, images, adapters and listeners into them, and forwards taps to the view
 * model. The four variable setters and each emission of the view model's container state flow only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the view groups whose bits are set. The state flow is observed through local
 * field slot 0, so each new state arrives via onFieldChange and marks bit 0x1. Clicks and the
 * checkbox reach _internalCallbackOnClick and _internalCallbackOnCheckedChanged through numbered
 * callback objects built in the constructor and attached on the first full rebind, and those
 * handlers read the latest state at tap time rather than the last bound values.
 */
package net.melsara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;

import kotlinx.coroutines.flow.StateFlow;
import org.orbitmvi.orbit.Container;
import lib.page.core.CheckedChangeCallback;
import lib.page.core.OnClickCallback;

import net.melsara.R;
import net.melsara.ai.data.model.EvaluateMode;
import net.melsara.ai.data.model.SentenceState;
import net.melsara.ai.data.model.TypedStyle;
import net.melsara.ai.ui.CounselResponseViewModel;
import net.melsara.ai.ui.adapter.PopularQuestionAdapter;
import net.melsara.ai.ui.adapter.StyleAdapter;
import net.melsara.ai.ui.parameter.Counsel;
import net.melsara.ai.util.BindingAdaptersKt;
import net.melsara.ai.util.RegenerateCounselorItemDecoration;
import net.melsara.ai.util.ViewType;

public class FragmentCounselResponseBindingImpl extends FragmentCounselResponseBinding implements OnClickCallback.Listener, CheckedChangeCallback.Listener {
    /**
     * No layouts are included from other files, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding array slots 53 through 93, for views that are referenced by id and
     * never written by executeBindings; slots 0 through 52 are found through the layout's binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot index here must stay in step with the index cast in the private constructor;
        // for example R.id.scroll at 53 is the NestedScrollView passed to the superclass as
        // bindings[53].
        sViewsWithIds.put(R.id.scroll, 53);
        sViewsWithIds.put(R.id.constraintLayout3, 54);
        sViewsWithIds.put(R.id.textView2, 55);
        sViewsWithIds.put(R.id.field_share_download, 56);
        sViewsWithIds.put(R.id.text_other_counselor, 57);
        sViewsWithIds.put(R.id.materialDivider, 58);
        sViewsWithIds.put(R.id.materialDivider2, 59);
        sViewsWithIds.put(R.id.affirmation_1_imageView, 60);
        sViewsWithIds.put(R.id.affirmation_2_image, 61);
        sViewsWithIds.put(R.id.affirmation_3_image, 62);
        sViewsWithIds.put(R.id.materialDivider3, 63);
        sViewsWithIds.put(R.id.constraintLayout16, 64);
        sViewsWithIds.put(R.id.life_quote_1_image, 65);
        sViewsWithIds.put(R.id.life_quote_2_image, 66);
        sViewsWithIds.put(R.id.life_quote_3_image, 67);
        sViewsWithIds.put(R.id.field_btn_layout, 68);
        sViewsWithIds.put(R.id.header_evaluate, 69);
        sViewsWithIds.put(R.id.field_evaluate, 70);
        sViewsWithIds.put(R.id.field_evalutate_btn, 71);
        sViewsWithIds.put(R.id.img_report, 72);
        sViewsWithIds.put(R.id.txt_report, 73);
        sViewsWithIds.put(R.id.img_soso, 74);
        sViewsWithIds.put(R.id.textView7, 75);
        sViewsWithIds.put(R.id.lottie_soso, 76);
        sViewsWithIds.put(R.id.img_good, 77);
        sViewsWithIds.put(R.id.textView8, 78);
        sViewsWithIds.put(R.id.lottie_good, 79);
        sViewsWithIds.put(R.id.img_best, 80);
        sViewsWithIds.put(R.id.textView9, 81);
        sViewsWithIds.put(R.id.lottie_best, 82);
        sViewsWithIds.put(R.id.field_evalutate_opinon, 83);
        sViewsWithIds.put(R.id.field_evalutate_done, 84);
        sViewsWithIds.put(R.id.linearLayout6, 85);
        sViewsWithIds.put(R.id.constraintLayout14, 86);
        sViewsWithIds.put(R.id.materialDivider6, 87);
        sViewsWithIds.put(R.id.constraintLayout15, 88);
        sViewsWithIds.put(R.id.materialDivider7, 89);
        sViewsWithIds.put(R.id.linearLayout2, 90);
        sViewsWithIds.put(R.id.textView4, 91);
        sViewsWithIds.put(R.id.textView10, 92);
        sViewsWithIds.put(R.id.field_continue, 93);
    }

    /**
     * Root view at slot 0; this field and the other mboundView fields are bound views that are not
     * passed to the superclass constructor, so this class holds and updates them itself.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LottieAnimationView mboundView18;
    @NonNull
    private final LottieAnimationView mboundView25;
    @NonNull
    private final Button mboundView35;
    @NonNull
    private final LottieAnimationView mboundView45;
    @NonNull
    private final RecyclerView mboundView47;
    @NonNull
    private final ConstraintLayout mboundView48;
    @NonNull
    private final ImageView mboundView50;
    @NonNull
    private final LinearLayout mboundView51;
    @NonNull
    private final TextView mboundView52;
    /**
     * Click listeners built once in the constructor and attached only on a full rebind; the
     * numeric suffix minus 53 gives the source id passed to _internalCallbackOnClick, so
     * mCallback66 carries id 13 and mCallback79 carries id 26.
     */
    @Nullable
    private final View.OnClickListener mCallback67;
    @Nullable
    private final View.OnClickListener mCallback79;
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback68;
    @Nullable
    private final View.OnClickListener mCallback71;
    @Nullable
    private final View.OnClickListener mCallback65;
    /**
     * The single checked-change listener, id 24, attached to checkPrivate together with a null
     * inverse listener.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback77;
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback78;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback66;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback69;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback61;
    @Nullable
    private final View.OnClickListener mCallback73;

    /**
     * Pending-change bits: 0x1 state flow emitted, 0x2 icNextDrawableId, 0x4 icRefreshDrawableId,
     * 0x8 itemDecoration, 0x10 viewModel, 0x20 full rebind. The starting value of all ones is
     * replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 94-slot array of views, using binding tags for slots 0 to
     * 52 and sViewsWithIds for the rest, before the private constructor casts and stores them.
     */
    public FragmentCounselResponseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }

    private FragmentCounselResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot in the superclass, the slot the state flow is
        // registered in as id 0; the remaining arguments are the named views cast from their
        // slots, so any slot change in the layout or in sViewsWithIds must be mirrored in this
        // argument order.
        super(bindingComponent, root, 1, (ImageView) bindings[60], (TextView) bindings[13], (ImageView) bindings[61], (TextView) bindings[15], (ImageView) bindings[62], (TextView) bindings[17], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[26], (LinearLayout) bindings[27], (LinearLayout) bindings[28], (ImageButton) bindings[34], (CheckBox) bindings[49], (ConstraintLayout) bindings[36], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[86], (ConstraintLayout) bindings[88], (ConstraintLayout) bindings[64], (ConstraintLayout) bindings[54], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[23], (EditText) bindings[33], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[68], (LinearLayout) bindings[93], (ConstraintLayout) bindings[70], (ConstraintLayout) bindings[71], (LinearLayout) bindings[84], (CardView) bindings[83], (ConstraintLayout) bindings[31], (LinearLayout) bindings[9], (ConstraintLayout) bindings[29], (LinearLayout) bindings[56], (ConstraintLayout) bindings[30], (TextView) bindings[69], (ImageView) bindings[46], (ImageView) bindings[80], (ImageView) bindings[77], (ImageView) bindings[72], (ImageView) bindings[74], (ImageView) bindings[65], (TextView) bindings[20], (ImageView) bindings[66], (TextView) bindings[22], (ImageView) bindings[67], (TextView) bindings[24], (ConstraintLayout) bindings[90], (LinearLayout) bindings[85], (LottieAnimationView) bindings[82], (LottieAnimationView) bindings[79], (LottieAnimationView) bindings[10], (LottieAnimationView) bindings[6], (LottieAnimationView) bindings[76], (MaterialDivider) bindings[58], (MaterialDivider) bindings[59], (ConstraintLayout) bindings[63], (MaterialDivider) bindings[87], (MaterialDivider) bindings[89], (RecyclerView) bindings[8], (ImageView) bindings[38], (TextView) bindings[37], (ImageView) bindings[41], (TextView) bindings[40], (ImageView) bindings[44], (TextView) bindings[43], (NestedScrollView) bindings[53], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[57], (TextView) bindings[4], (TextView) bindings[92], (TextView) bindings[55], (TextView) bindings[91], (TextView) bindings[75], (TextView) bindings[78], (TextView) bindings[81], (TextView) bindings[73]);
        // Bound views have their mapping tag cleared once they are stored, so the tag no longer
        // carries binding data.
        this.affirmation1Text.setTag(null);
        this.affirmation2Text.setTag(null);
        this.affirmation3Text.setTag(null);
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.btnPrayCopy.setTag(null);
        this.btnPrayDownload.setTag(null);
        this.btnPrayShare.setTag(null);
        this.btnUserOpinion.setTag(null);
        this.checkPrivate.setTag(null);
        this.constraintLayout10.setTag(null);
        this.constraintLayout11.setTag(null);
        this.constraintLayout12.setTag(null);
        this.constraintLayout4.setTag(null);
        this.constraintLayout5.setTag(null);
        this.constraintLayout6.setTag(null);
        this.constraintLayout7.setTag(null);
        this.constraintLayout8.setTag(null);
        this.constraintLayout9.setTag(null);
        this.editOpinion.setTag(null);
        this.fieldBest.setTag(null);
        this.fieldGood.setTag(null);
        this.fieldIntroduce.setTag(null);
        this.fieldReport.setTag(null);
        this.fieldSoso.setTag(null);
        this.imageView6.setTag(null);
        this.lifeQuote1Text.setTag(null);
        this.lifeQuote2Text.setTag(null);
        this.lifeQuote3Text.setTag(null);
        this.lottieLoadingIntroduce.setTag(null);
        this.lottieLoadingLife.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (LottieAnimationView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView25 = (LottieAnimationView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView35 = (Button) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView45 = (LottieAnimationView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (RecyclerView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (ConstraintLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (ImageView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (LinearLayout) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.recyclerCounselor.setTag(null);
        this.relevantQuestion1Image.setTag(null);
        this.relevantQuestion1Text.setTag(null);
        this.relevantQuestion2Image.setTag(null);
        this.relevantQuestion2Text.setTag(null);
        this.relevantQuestion3Image.setTag(null);
        this.relevantQuestion3Text.setTag(null);
        this.textIntroduce.setTag(null);
        this.textLife.setTag(null);
        this.textQuestion.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the root.
        setRootTag(root);
        // Creating the listeners once here means executeBindings can attach them only on a full
        // rebind, and they stay valid when the view model is replaced because the handlers read
        // mViewModel at tap time.
        mCallback67 = new OnClickCallback(this, 14);
        mCallback79 = new OnClickCallback(this, 26);
        mCallback55 = new OnClickCallback(this, 2);
        mCallback70 = new OnClickCallback(this, 17);
        mCallback56 = new OnClickCallback(this, 3);
        mCallback68 = new OnClickCallback(this, 15);
        mCallback71 = new OnClickCallback(this, 18);
        mCallback65 = new OnClickCallback(this, 12);
        // Id 24 is the only CheckedChangeCallback; it feeds _internalCallbackOnCheckedChanged,
        // which does not look at the id.
        mCallback77 = new CheckedChangeCallback(this, 24);
        mCallback64 = new OnClickCallback(this, 11);
        mCallback78 = new OnClickCallback(this, 25);
        mCallback54 = new OnClickCallback(this, 1);
        mCallback66 = new OnClickCallback(this, 13);
        mCallback59 = new OnClickCallback(this, 6);
        mCallback74 = new OnClickCallback(this, 21);
        mCallback62 = new OnClickCallback(this, 9);
        mCallback76 = new OnClickCallback(this, 23);
        mCallback63 = new OnClickCallback(this, 10);
        mCallback75 = new OnClickCallback(this, 22);
        mCallback69 = new OnClickCallback(this, 16);
        mCallback57 = new OnClickCallback(this, 4);
        mCallback72 = new OnClickCallback(this, 19);
        mCallback60 = new OnClickCallback(this, 7);
        mCallback58 = new OnClickCallback(this, 5);
        mCallback61 = new OnClickCallback(this, 8);
        mCallback73 = new OnClickCallback(this, 20);
        // Marks everything dirty so the first executeBindings sets texts, adapters, images and
        // every listener in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x20, so earlier bits are dropped; this is harmless because
        // every mask tested against mDirtyFlags in executeBindings (0x31, 0x30, 0x28, 0x24, 0x22,
        // 0x20) includes 0x20, so a full rebind covers them all.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means work is waiting; the lock is the same one used by the setters,
        // onChangeViewModelContainerStateFlow and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic setter keyed by the same ids the typed setters pass to notifyPropertyChanged: 8
        // next icon, 10 refresh icon, 14 item decoration, 33 view model. It returns false for any
        // other id so the caller knows this layout has no such variable, and a value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setIcNextDrawableId((java.lang.Integer) variable);
        } else if (10 == variableId) {
            setIcRefreshDrawableId((java.lang.Integer) variable);
        } else if (14 == variableId) {
            setItemDecoration((net.melsara.ai.util.RegenerateCounselorItemDecoration) variable);
        } else if (33 == variableId) {
            setViewModel((net.melsara.ai.ui.CounselResponseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcNextDrawableId(@Nullable java.lang.Integer IcNextDrawableId) {
        // Each typed setter stores the value, sets its own dirty bit under the lock, notifies
        // observers of the variable id and requests a rebind; the views change later in
        // executeBindings, not here. Bit 0x2 reaches only the three relevantQuestion images
        // through mask 0x22.
        this.mIcNextDrawableId = IcNextDrawableId;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIcRefreshDrawableId(@Nullable java.lang.Integer IcRefreshDrawableId) {
        // Bit 0x4 reaches only imageView6, through mask 0x24.
        this.mIcRefreshDrawableId = IcRefreshDrawableId;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(@Nullable RegenerateCounselorItemDecoration ItemDecoration) {
        // Bit 0x8 reaches only recyclerCounselor's item decoration, through mask 0x28.
        this.mItemDecoration = ItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable net.melsara.ai.ui.CounselResponseViewModel ViewModel) {
        // Bit 0x10 falls in masks 0x31 and 0x30, so a new view model re-registers the state flow,
        // rereads the whole state and sets both recycler adapters.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, holding the view model's state flow registered in
        // executeBindings, so a change reported for any other slot is rejected.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelContainerStateFlow((StateFlow<CounselResponseViewModel.State>) object, fieldId);
    }

    private boolean onChangeViewModelContainerStateFlow(StateFlow<CounselResponseViewModel.State> ViewModelContainerStateFlow, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1 so the next executeBindings reruns
        // the state-driven block, and returning true tells the superclass to schedule that rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        // With one checked listener, sourceId and button are not needed and the new checked value
        // goes straight to the view model. With no view model set the change is dropped, though
        // the box still shows the tap until a pass under mask 0x31 writes sharedMyQuestion back.
        CounselResponseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCheckedShareChanged(checked);
        }
    }

    /**
     * Reads the current state of the view model's container, or null if any step of the chain is missing.
     */
    @Nullable
    private static CounselResponseViewModel.State currentState(CounselResponseViewModel viewModel) {
        Container<CounselResponseViewModel.State, CounselResponseViewModel.SideEffect> container = viewModel.getContainer();
        if (container == null) {
            return null;
        }
        StateFlow<CounselResponseViewModel.State> stateFlow = container.getStateFlow();
        if (stateFlow == null) {
            return null;
        }
        // The value is read at call time, so a click sees the newest state even when a rebind for
        // it is still pending.
        return stateFlow.getValue();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CounselResponseViewModel viewModel = this.mViewModel;
        // Taps that arrive before a view model is set are ignored.
        if (viewModel == null) {
            return;
        }
        // Each sourceId must match the id given to the OnClickCallback listener in the constructor, and that
        // listener must be attached to the matching view in executeBindings. For example, id 13 is
        // created as mCallback66 and attached to fieldSoso. Renumbering one side without the
        // others sends clicks to the wrong handler.
        switch (sourceId) {
            // In executeBindings, 1 is btnBack, 2 btnClose, 3 to 5 constraintLayout4 to 6, 6 to 8
            // constraintLayout7 to 9, 9 to 11 the copy, download and share buttons, 12
            // fieldReport, 13 to 15 the soso, good and best tiles, 16 editOpinion, 17
            // btnUserOpinion, 18 mboundView35, 19 to 21 constraintLayout10 to 12, 22 imageView6,
            // 23 mboundView48, 25 mboundView50 and 26 mboundView51.
            case 1:
                viewModel.onClickBack();
                break;
            case 2:
                viewModel.onClickFinish();
                break;
            // Cases 3 to 8 pass the whole SentenceState rather than its text, taken from the
            // current state; the value can be null when that sentence is not set, and only a
            // missing container, flow or state stops the call.
            case 3: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickMyContent(state.getAffirmation1());
                }
                break;
            }
            case 4: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickMyContent(state.getAffirmation2());
                }
                break;
            }
            case 5: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickMyContent(state.getAffirmation3());
                }
                break;
            }
            case 6: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickMyContent(state.getQuote1());
                }
                break;
            }
            case 7: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickMyContent(state.getQuote2());
                }
                break;
            }
            case 8: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickMyContent(state.getQuote3());
                }
                break;
            }
            case 9: {
                // Copy passes the whole current state, read the same way as currentState but
                // inline; nothing is sent when the container or flow is missing.
                Container<CounselResponseViewModel.State, CounselResponseViewModel.SideEffect> container = viewModel.getContainer();
                if (container != null) {
                    StateFlow<CounselResponseViewModel.State> stateFlow = container.getStateFlow();
                    if (stateFlow != null) {
                        viewModel.onClickTextCopy(stateFlow.getValue());
                    }
                }
                break;
            }
            case 10:
                viewModel.onClickDownloadImage();
                break;
            case 11:
                viewModel.onClickShareImage();
                break;
            case 12:
                viewModel.onClickReport();
                break;
            case 13:
                // The three rating tiles differ only in the EvaluateMode constant they pass.
                viewModel.onClickEvaluate(EvaluateMode.SoSo);
                break;
            case 14:
                viewModel.onClickEvaluate(EvaluateMode.Good);
                break;
            case 15:
                viewModel.onClickEvaluate(EvaluateMode.Best);
                break;
            case 16:
                viewModel.onClickEditOpinion();
                break;
            case 17:
                viewModel.onClickSubmitOpinion();
                break;
            case 18:
                viewModel.onClickRequestAnotherCounsel();
                break;
            case 19: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    // Relevant question cases also pass their 1-based position, which follows the
                    // constraintLayout10, 11, 12 order they are attached to.
                    viewModel.onClickRelevantQuestion(state.getRelevantQuestion1(), 1);
                }
                break;
            }
            case 20: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickRelevantQuestion(state.getRelevantQuestion2(), 2);
                }
                break;
            }
            case 21: {
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickRelevantQuestion(state.getRelevantQuestion3(), 3);
                }
                break;
            }
            case 22: {
                // Refresh needs a counsel in the current state; with none, the tap is ignored
                // instead of reading a style id from a null counsel.
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    Counsel counsel = state.getCounsel();
                    if (counsel != null) {
                        viewModel.onClickRefresh(counsel.getTypedStyleId());
                    }
                }
                break;
            }
            case 23:
                viewModel.onClickShowQuestionHistory();
                break;
            // Id 24 is never handled here. It belongs to the CheckedChangeCallback listener
            // (mCallback77), which is routed through _internalCallbackOnCheckedChanged instead.
            case 25:
                viewModel.onClickGoToTop();
                break;
            case 26: {
                // Unlike refresh, this passes getCounsel() even when it is null, leaving that case
                // to the view model.
                CounselResponseViewModel.State state = currentState(viewModel);
                if (state != null) {
                    viewModel.onClickEnterFollowUpQuestion(state.getCounsel());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the dirty bits and clears them under the lock, then works from the
        // snapshot, so a setter call or emission that arrives mid-bind sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied to locals once so every block in this pass uses one consistent
        // value even if a setter runs meanwhile.
        java.lang.Integer icNextDrawableId = mIcNextDrawableId;
        java.lang.Integer icRefreshDrawableId = mIcRefreshDrawableId;
        RegenerateCounselorItemDecoration itemDecoration = mItemDecoration;
        CounselResponseViewModel viewModel = mViewModel;
        // 0x01: state flow, 0x10: view model, 0x20: full rebind
        long dirtyFlagsState = dirtyFlags & 0x31L;
        CounselResponseViewModel.State state;
        boolean relevantQuestionLoading;
        boolean affirmationLoading;
        boolean content1Loading;
        boolean requestFollowUpQuestionAvailable;
        boolean quoteLoading;
        boolean introduceContentLoading;
        String affirmation3Text;
        int sendIconColor;
        int backgroundGradient;
        int smallImageDrawableId;
        boolean sharedMyQuestion;
        String relevantQuestion3;
        String affirmation1Text;
        String question;
        String responseTitle;
        String affirmation2Text;
        String quote1Text;
        String quote2Text;
        String relevantQuestion2;
        String content1;
        String quote3Text;
        String relevantQuestion1;
        StyleAdapter styleAdapter;
        int introduceVisibility;
        PopularQuestionAdapter popularQuestionAdapter;
        TypedStyle selectedTypedStyle;
        String introduceContent;
        // State-derived values are computed only when the state flow, the view model or a full
        // rebind is pending.
        if (dirtyFlagsState != 0L) {
            Container<CounselResponseViewModel.State, CounselResponseViewModel.SideEffect> container;
            if (viewModel != null) {
                container = viewModel.getContainer();
            } else {
                container = null;
            }
            StateFlow<CounselResponseViewModel.State> stateFlow;
            if (container != null) {
                stateFlow = container.getStateFlow();
            } else {
                stateFlow = null;
            }
            // Registers the current flow, or null, in observer slot 0 on each such pass; when the
            // view model changes, this moves the observation to the new view model's flow, and
            // null stops observing.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            if (stateFlow != null) {
                // getValue reads the flow's present value; later emissions arrive through
                // onFieldChange.
                state = stateFlow.getValue();
            } else {
                state = null;
            }
            SentenceState affirmation3;
            SentenceState quote1;
            boolean showIntroduceField;
            SentenceState quote2;
            SentenceState quote3;
            SentenceState affirmation1;
            SentenceState affirmation2;
            // A missing state is treated as empty, with every flag false and every text null,
            // which clears the texts and unchecks checkPrivate when the views are written below.
            if (state != null) {
                sharedMyQuestion = state.isSharedMyQuestion();
                relevantQuestionLoading = state.isRelevantQuestionLoading();
                relevantQuestion1 = state.getRelevantQuestion1();
                affirmation3 = state.getAffirmation3();
                introduceContent = state.getIntroduceContent();
                quote1 = state.getQuote1();
                affirmationLoading = state.isAffirmationLoading();
                content1Loading = state.isContent1Loading();
                requestFollowUpQuestionAvailable = state.isRequestFollowUpQuestionAvailable();
                showIntroduceField = state.isShowIntroduceField();
                content1 = state.getContent1();
                relevantQuestion2 = state.getRelevantQuestion2();
                selectedTypedStyle = state.getSelectedTypedStyle();
                quote2 = state.getQuote2();
                quote3 = state.getQuote3();
                quoteLoading = state.isQuoteLoading();
                relevantQuestion3 = state.getRelevantQuestion3();
                affirmation1 = state.getAffirmation1();
                introduceContentLoading = state.isIntroduceContentLoading();
                question = state.getQuestion();
                affirmation2 = state.getAffirmation2();
            } else {
                sharedMyQuestion = false;
                relevantQuestionLoading = false;
                affirmationLoading = false;
                content1Loading = false;
                requestFollowUpQuestionAvailable = false;
                showIntroduceField = false;
                quoteLoading = false;
                introduceContentLoading = false;
                relevantQuestion1 = null;
                affirmation3 = null;
                introduceContent = null;
                quote1 = null;
                content1 = null;
                relevantQuestion2 = null;
                selectedTypedStyle = null;
                quote2 = null;
                quote3 = null;
                relevantQuestion3 = null;
                affirmation1 = null;
                question = null;
                affirmation2 = null;
            }
            if (dirtyFlagsState != 0L) {
                // The branch bit chosen here matters later: 0x800 lets
                // getCanRequestFollowUpQuestion be called, while 0x400 leaves the follow-up flag
                // false without calling it.
                if (requestFollowUpQuestionAvailable) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                dirtyFlags |= showIntroduceField ? 0x200L : 0x100L;
            }
            // Each SentenceState is reduced to its text for display; a missing sentence gives null
            // text.
            affirmation3Text = affirmation3 != null ? affirmation3.getText() : null;
            if (quote1 != null) {
                quote1Text = quote1.getText();
            } else {
                quote1Text = null;
            }
            // GONE rather than INVISIBLE removes the introduce field from layout when
            // showIntroduceField is false.
            if (showIntroduceField) {
                introduceVisibility = View.VISIBLE;
            } else {
                introduceVisibility = View.GONE;
            }
            String styleName;
            // Without a selected style, the colour, gradient and icon ids fall back to 0 and
            // styleName to null, and these values are still passed to the binding adapters and to
            // the title format.
            if (selectedTypedStyle != null) {
                sendIconColor = selectedTypedStyle.getSendIconColor();
                backgroundGradient = selectedTypedStyle.getBackgroundGradient();
                smallImageDrawableId = selectedTypedStyle.getSmallImageDrawableId();
                styleName = selectedTypedStyle.getName();
            } else {
                sendIconColor = 0;
                backgroundGradient = 0;
                smallImageDrawableId = 0;
                styleName = null;
            }
            if (quote2 != null) {
                quote2Text = quote2.getText();
            } else {
                quote2Text = null;
            }
            if (quote3 != null) {
                quote3Text = quote3.getText();
            } else {
                quote3Text = null;
            }
            if (affirmation1 != null) {
                affirmation1Text = affirmation1.getText();
            } else {
                affirmation1Text = null;
            }
            if (affirmation2 != null) {
                affirmation2Text = affirmation2.getText();
            } else {
                affirmation2Text = null;
            }
            // The title is formatted from the response_template string with the style name as its
            // argument, and is recomputed on every state pass even if only other fields changed.
            responseTitle = mboundView5.getResources().getString(R.string.response_template, styleName);
            // Adapters are fetched only when the view model changed or on a full rebind; a
            // state-only pass (0x1) leaves them null here, but the block that installs adapters
            // uses mask 0x30 and is skipped on such a pass, so the recycler views keep their
            // adapters.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                popularQuestionAdapter = viewModel.getPopularQuestionAdapter();
                styleAdapter = viewModel.getStyleAdapter();
            } else {
                popularQuestionAdapter = null;
                styleAdapter = null;
            }
        } else {
            // Defaults for a pass with no 0x31 bits; none of them reach a view, because every
            // block that reads them is guarded by 0x31 or by 0x30, which lies inside it.
            introduceVisibility = 0;
            sharedMyQuestion = false;
            relevantQuestionLoading = false;
            affirmationLoading = false;
            content1Loading = false;
            requestFollowUpQuestionAvailable = false;
            sendIconColor = 0;
            quoteLoading = false;
            introduceContentLoading = false;
            backgroundGradient = 0;
            smallImageDrawableId = 0;
            quote1Text = null;
            quote3Text = null;
            quote2Text = null;
            affirmation2Text = null;
            selectedTypedStyle = null;
            affirmation3Text = null;
            affirmation1Text = null;
            state = null;
            styleAdapter = null;
            popularQuestionAdapter = null;
            content1 = null;
            introduceContent = null;
            relevantQuestion2 = null;
            relevantQuestion1 = null;
            responseTitle = null;
            relevantQuestion3 = null;
            question = null;
        }
        boolean canRequestFollowUpQuestion;
        // The follow-up flag is read only when 0x800 says follow-up requests are available; for
        // example available true with getCanRequestFollowUpQuestion true gives VISIBLE below,
        // while available false gives GONE without consulting the getter.
        if ((dirtyFlags & 0x800L) != 0L && state != null) {
            canRequestFollowUpQuestion = state.getCanRequestFollowUpQuestion();
        } else {
            canRequestFollowUpQuestion = false;
        }
        long dirtyFlagsFollowUp = dirtyFlags & 0x31L;
        int followUpVisibility;
        if (dirtyFlagsFollowUp != 0L) {
            // Forces false when follow-up requests are unavailable, so the follow-up entry shows
            // only when both flags are true.
            if (!requestFollowUpQuestionAvailable) {
                canRequestFollowUpQuestion = false;
            }
            if (dirtyFlagsFollowUp != 0L) {
                dirtyFlags |= canRequestFollowUpQuestion ? 0x80L : 0x40L;
            }
            followUpVisibility = canRequestFollowUpQuestion ? View.VISIBLE : View.GONE;
        } else {
            followUpVisibility = 0;
        }
        // Writes every state-driven view in one go, so a single emission updates texts, loading
        // animations, the checkbox, style visuals and follow-up visibility together, even when
        // only one field of the state changed.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.affirmation1Text, affirmation1Text);
            TextViewBindingAdapter.setText(this.affirmation2Text, affirmation2Text);
            TextViewBindingAdapter.setText(this.affirmation3Text, affirmation3Text);
            // The adapter changes the box only when it differs. On the first full rebind this runs
            // before the listener is attached below, but on later passes a differing state value
            // fires mCallback77 and so also reaches onCheckedShareChanged.
            CompoundButtonBindingAdapter.setChecked(this.checkPrivate, sharedMyQuestion);
            this.fieldIntroduce.setVisibility(introduceVisibility);
            TextViewBindingAdapter.setText(this.lifeQuote1Text, quote1Text);
            TextViewBindingAdapter.setText(this.lifeQuote2Text, quote2Text);
            TextViewBindingAdapter.setText(this.lifeQuote3Text, quote3Text);
            BindingAdaptersKt.setLottieVisibleAndPlaying(this.lottieLoadingIntroduce, introduceContentLoading);
            BindingAdaptersKt.setLottieVisibleAndPlaying(this.lottieLoadingLife, content1Loading);
            BindingAdaptersKt.setImageViaGlide(this.mboundView1, backgroundGradient);
            BindingAdaptersKt.setLottieVisibleAndPlaying(this.mboundView18, affirmationLoading);
            BindingAdaptersKt.setLottieVisibleAndPlaying(this.mboundView25, quoteLoading);
            BindingAdaptersKt.setMoreQuestionButtonBackground(this.mboundView35, selectedTypedStyle);
            BindingAdaptersKt.setLottieVisibleAndPlaying(this.mboundView45, relevantQuestionLoading);
            TextViewBindingAdapter.setText(this.mboundView5, responseTitle);
            BindingAdaptersKt.setDrawableStartCompat(this.mboundView5, smallImageDrawableId, 28);
            // Follow-up entry visibility and its styled background are set together; the
            // background uses the selected style, which may be null.
            this.mboundView51.setVisibility(followUpVisibility);
            BindingAdaptersKt.setBackgroundFromTypedStyle(this.mboundView51, Boolean.TRUE, selectedTypedStyle, ViewType.RequestCounsel);
            BindingAdaptersKt.setDrawableTint(this.mboundView52, sendIconColor);
            TextViewBindingAdapter.setText(this.relevantQuestion1Text, relevantQuestion1);
            TextViewBindingAdapter.setText(this.relevantQuestion2Text, relevantQuestion2);
            TextViewBindingAdapter.setText(this.relevantQuestion3Text, relevantQuestion3);
            TextViewBindingAdapter.setText(this.textIntroduce, introduceContent);
            TextViewBindingAdapter.setText(this.textLife, content1);
            TextViewBindingAdapter.setText(this.textQuestion, question);
        }
        // Fixed text settings and every listener are applied only on a full rebind, since none of
        // them depend on the variables.
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdaptersKt.setLineHeightForEnglish(this.affirmation1Text, 25.0F, 23.0F);
            BindingAdaptersKt.setLineHeightForEnglish(this.affirmation2Text, 25.0F, 23.0F);
            BindingAdaptersKt.setLineHeightForEnglish(this.affirmation3Text, 25.0F, 23.0F);
            this.btnBack.setOnClickListener(mCallback54);
            this.btnClose.setOnClickListener(mCallback55);
            this.btnPrayCopy.setOnClickListener(mCallback62);
            this.btnPrayDownload.setOnClickListener(mCallback63);
            this.btnPrayShare.setOnClickListener(mCallback64);
            this.btnUserOpinion.setOnClickListener(mCallback70);
            // The null inverse listener makes the box one-way bound: state reaches the box, and
            // taps go back only through onCheckedShareChanged.
            CompoundButtonBindingAdapter.setListeners(this.checkPrivate, mCallback77, null);
            this.constraintLayout10.setOnClickListener(mCallback72);
            this.constraintLayout11.setOnClickListener(mCallback73);
            this.constraintLayout12.setOnClickListener(mCallback74);
            this.constraintLayout4.setOnClickListener(mCallback56);
            this.constraintLayout5.setOnClickListener(mCallback57);
            this.constraintLayout6.setOnClickListener(mCallback58);
            this.constraintLayout7.setOnClickListener(mCallback59);
            this.constraintLayout8.setOnClickListener(mCallback60);
            this.constraintLayout9.setOnClickListener(mCallback61);
            // editOpinion is an EditText with a click listener, so tapping it routes to
            // onClickEditOpinion.
            this.editOpinion.setOnClickListener(mCallback69);
            this.fieldBest.setOnClickListener(mCallback68);
            this.fieldGood.setOnClickListener(mCallback67);
            this.fieldReport.setOnClickListener(mCallback65);
            this.fieldSoso.setOnClickListener(mCallback66);
            this.imageView6.setOnClickListener(mCallback75);
            BindingAdaptersKt.setLineHeightForEnglish(this.lifeQuote1Text, 25.0F, 23.0F);
            BindingAdaptersKt.setLineHeightForEnglish(this.lifeQuote2Text, 25.0F, 23.0F);
            BindingAdaptersKt.setLineHeightForEnglish(this.lifeQuote3Text, 25.0F, 23.0F);
            this.mboundView35.setOnClickListener(mCallback71);
            this.mboundView48.setOnClickListener(mCallback76);
            this.mboundView50.setOnClickListener(mCallback78);
            this.mboundView51.setOnClickListener(mCallback79);
            BindingAdaptersKt.setLineHeightForEnglish(this.relevantQuestion1Text, 25.0F, 23.0F);
            BindingAdaptersKt.setLineHeightForEnglish(this.relevantQuestion2Text, 25.0F, 23.0F);
            BindingAdaptersKt.setLineHeightForEnglish(this.relevantQuestion3Text, 25.0F, 23.0F);
            BindingAdaptersKt.setLineHeightForEnglish(this.textLife, 29.5F, 27.5F);
            BindingAdaptersKt.setLineHeightForEnglish(this.textQuestion, 23.0F, 20.0F);
        }
        // Worked example: setIcRefreshDrawableId alone leaves 0x4 pending; 0x4 & 0x31 is 0, so the
        // state block and all texts are skipped and only this block runs.
        if ((dirtyFlags & 0x24L) != 0L) {
            BindingAdaptersKt.setImageViaGlide(this.imageView6, icRefreshDrawableId);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // Installs the adapters fetched above; a null view model sets both recycler adapters
            // to null.
            this.mboundView47.setAdapter(popularQuestionAdapter);
            this.recyclerCounselor.setAdapter(styleAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Runs when itemDecoration changes or on a full rebind, passing the current
            // decoration, which may be null, to the binding adapter.
            BindingAdaptersKt.addItemDecoration(this.recyclerCounselor, itemDecoration);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // All three relevant-question arrows share the one icNextDrawableId, so a single
            // setter call updates them together.
            BindingAdaptersKt.setImageViaGlide(this.relevantQuestion1Image, icNextDrawableId);
            BindingAdaptersKt.setImageViaGlide(this.relevantQuestion2Image, icNextDrawableId);
            BindingAdaptersKt.setImageViaGlide(this.relevantQuestion3Image, icNextDrawableId);
        }
    }
}
