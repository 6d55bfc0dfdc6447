/*
 * Binds a profile screen's views to a ProfileViewModel. The constructor takes views out of a slot
 * array, clears their tags, builds sixteen click callbacks and then calls invalidateAll to
 * schedule the first pass. Changes are recorded as bits in a shared mask, and executeBindings
 * takes and clears that mask under the lock. It then reads the model's two StateFlows and
 * re-registers them so their emissions return through onFieldChange, and it updates only the view
 * groups whose bits are set. Clicks come back through _internalCallbackOnClick by source id and
 * are forwarded to the view model current at click time.
 */
package net.melsara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;
import lib.page.core.OnClickCallback;
import org.orbitmvi.orbit.Container;

import net.melsara.R;
import net.melsara.ai.ui.ProfileViewModel;

/**
 * Implements OnClickCallback.Listener so each callback built in the constructor can hand its
 * click, with its source id, to _internalCallbackOnClick.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements OnClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table below.
        sIncludes = null;
        // Ids listed here land in slots 28 to 39 of the bindings array: R.id.btn_woman goes in
        // slot 31 and the eight age texts in slots 32 to 39. Slots below 28 hold the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.field_top, 28);
        sViewsWithIds.put(R.id.field_title, 29);
        sViewsWithIds.put(R.id.field_man, 30);
        sViewsWithIds.put(R.id.btn_woman, 31);
        sViewsWithIds.put(R.id.text_age_10, 32);
        sViewsWithIds.put(R.id.text_age_20, 33);
        sViewsWithIds.put(R.id.text_age_30, 34);
        sViewsWithIds.put(R.id.text_age_40, 35);
        sViewsWithIds.put(R.id.text_age_50, 36);
        sViewsWithIds.put(R.id.text_age_60, 37);
        sViewsWithIds.put(R.id.text_age_70, 38);
        sViewsWithIds.put(R.id.text_age_80, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card at slot 27; its click goes to mCallback95, whose source id 16 calls onClickSaveBtn.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView27;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Each listener field wraps this binding with one source id, and the field number minus 79
     * gives that id. For example, mCallback86 carries id 7, which _internalCallbackOnClick turns
     * into onClickAgeBtn(20) for btnAge20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    /**
     * Pending-change bits: 0x1 means isValidateGoogleData emitted, 0x2 the container state
     * emitted, 0x4 a view model was set, and 0x8 asks for a full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 40-slot array, slots 0 to 39, using sViewsWithIds; the
     * private constructor then unpacks that array.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to keep two observer slots, 0 and 1, which executeBindings
        // fills with the two StateFlows. The array entries follow, cast in the order the
        // superclass constructor takes its views.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.btnAge10.setTag(null);
        this.btnAge20.setTag(null);
        this.btnAge30.setTag(null);
        this.btnAge40.setTag(null);
        this.btnAge50.setTag(null);
        this.btnAge60.setTag(null);
        this.btnAge70.setTag(null);
        this.btnAge80.setTag(null);
        this.btnClose.setTag(null);
        this.btnGoogleLogin.setTag(null);
        this.btnJob.setTag(null);
        this.btnLogout.setTag(null);
        this.btnMan.setTag(null);
        this.checkMan.setTag(null);
        this.checkWoman.setTag(null);
        this.editName.setTag(null);
        this.fieldJob.setTag(null);
        this.fieldLogin.setTag(null);
        this.fieldProfile.setTag(null);
        this.fieldWoman.setTag(null);
        this.imgEmailProfile.setTag(null);
        // bindings[0] and bindings[27] are not passed to the superclass, so they are kept in this
        // class's own fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView27 = (androidx.cardview.widget.CardView) bindings[27];
        this.mboundView27.setTag(null);
        this.textAdress.setTag(null);
        this.textLoginDes.setTag(null);
        this.textMan.setTag(null);
        this.textName.setTag(null);
        this.textWoman.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickCallback(this, 8);
        mCallback86 = new OnClickCallback(this, 7);
        mCallback94 = new OnClickCallback(this, 15);
        mCallback82 = new OnClickCallback(this, 3);
        mCallback90 = new OnClickCallback(this, 11);
        mCallback88 = new OnClickCallback(this, 9);
        mCallback83 = new OnClickCallback(this, 4);
        mCallback95 = new OnClickCallback(this, 16);
        mCallback91 = new OnClickCallback(this, 12);
        mCallback89 = new OnClickCallback(this, 10);
        mCallback84 = new OnClickCallback(this, 5);
        mCallback92 = new OnClickCallback(this, 13);
        mCallback80 = new OnClickCallback(this, 1);
        mCallback85 = new OnClickCallback(this, 6);
        mCallback81 = new OnClickCallback(this, 2);
        mCallback93 = new OnClickCallback(this, 14);
        // Runs last so the first pass finds every view and listener in place. The 0x8 it sets
        // passes every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Because 0x8 lies inside the 0xd, 0xe and 0xc masks as well,
        // this single bit redoes the listeners, both state reads and the text watcher.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending until executeBindings zeroes the mask, including the 0x1
            // or 0x2 set by a flow emission.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is recognised. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not handled.
        if (33 == variableId) {
            setViewModel((net.melsara.ai.ui.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.melsara.ai.ui.ProfileViewModel ViewModel) {
        // The reference is stored before the lock. Bit 0x4 lies inside masks 0xd, 0xe and 0xc, so
        // the next pass re-reads both flows from the new model and rewires the text watcher. The
        // click listeners are left alone, since they read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 33 before the rebind request.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration: 0 for
        // isValidateGoogleData and 1 for the container state flow. Any other slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsValidateGoogleData((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContainerStateFlow((StateFlow<net.melsara.ai.ui.ProfileViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsValidateGoogleData(StateFlow<java.lang.Boolean> ViewModelIsValidateGoogleData, int fieldId) {
        // Only fieldId 0 sets bit 0x1. The next pass then recomputes the three visibilities and
        // the job field, but not the profile texts, because 0x1 misses the 0xe and 0xc masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContainerStateFlow(StateFlow<net.melsara.ai.ui.ProfileViewModel.State> ViewModelContainerStateFlow, int fieldId) {
        // Bit 0x2 reaches only the 0xe block, so user info texts, photo, gender checks and job
        // text are reapplied while visibilities and the text watcher stay as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the rebind scheduled by requestRebind fires, and only touches the view groups
     * whose mask bits are set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a flow emission during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default, so with a null view model or null flow the views
        // receive null text, false checks and the visibilities computed for false.
        boolean viewModelContainerGenderIsManViewModelGenderMANInt0 = false;
        java.lang.Boolean viewModelIsValidateGoogleDataGetValue = null;
        java.lang.String userInfoProfilePhotoUrl = null;
        net.melsara.ai.data.model.UserInformation viewModelContainerUserInfo = null;
        java.lang.String userInfoName = null;
        int viewModelIsValidateGoogleDataGetValueViewGONEViewVISIBLE = 0;
        boolean viewModelContainerGenderIsWomanViewModelGenderWOMANInt0 = false;
        int userInfoGender = 0;
        StateFlow<java.lang.Boolean> viewModelIsValidateGoogleData = null;
        StateFlow<net.melsara.ai.ui.ProfileViewModel.State> viewModelContainerStateFlow = null;
        net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
        Container<net.melsara.ai.ui.ProfileViewModel.State, net.melsara.ai.ui.ProfileViewModel.SideEffect> viewModelContainer = null;
        java.lang.String userInfoAddress = null;
        int viewModelIsValidateGoogleDataGetValueViewVISIBLEViewGONE = 0;
        net.melsara.ai.ui.ProfileViewModel.State viewModelContainerGetValueCast = null;

        // 0xf is the union of all four bits; the inner checks choose which flow to read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8: the Google flag is re-read when it emitted, when the model
            // changed or on a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isValidateGoogleData
                    viewModelIsValidateGoogleData = viewModel.isValidateGoogleData();
                }
                // Called even with a null flow so slot 0 tracks whatever the current model
                // supplies. Afterwards, emissions of this flow arrive as onFieldChange(0, ...).
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsValidateGoogleData);

                if (viewModelIsValidateGoogleData != null) {
                    // read viewModel.isValidateGoogleData.value
                    viewModelIsValidateGoogleDataGetValue = viewModelIsValidateGoogleData.getValue();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidateGoogleDataGetValue)) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.isValidateGoogleData.value ? View.GONE : View.VISIBLE
                viewModelIsValidateGoogleDataGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidateGoogleDataGetValue) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.isValidateGoogleData.value ? View.VISIBLE : View.GONE
                viewModelIsValidateGoogleDataGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidateGoogleDataGetValue)? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe = 0x2 | 0x4 | 0x8: the container's state is read when it emitted, when the model
            // changed or on a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.container
                    viewModelContainer = viewModel.getContainer();
                }
                if (viewModelContainer != null) {
                    // read viewModel.container.state
                    viewModelContainerStateFlow = viewModelContainer.getStateFlow();
                }
                // Slot 1 watches the state flow itself rather than the container, so each new
                // state emission reaches onFieldChange(1, ...).
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelContainerStateFlow);

                // Each link from model to container, flow, state and userInfo is null-checked. A
                // missing link leaves every later local at its default.
                if (viewModelContainerStateFlow != null) {
                    viewModelContainerGetValueCast = viewModelContainerStateFlow.getValue();
                }
                if (viewModelContainerGetValueCast != null) {
                    // read viewModel.container.state.userInfo
                    viewModelContainerUserInfo = viewModelContainerGetValueCast.getUserInfo();
                }
                // Without userInfo, address, name and photo URL stay null and gender stays 0.
                if (viewModelContainerUserInfo != null) {
                    userInfoAddress = viewModelContainerUserInfo.getAddress();
                    userInfoName = viewModelContainerUserInfo.getName();
                    userInfoGender = viewModelContainerUserInfo.getGender();
                    userInfoProfilePhotoUrl = viewModelContainerUserInfo.getProfilePhotoUrl();
                }

                // read viewModel.container.state.userInfo.gender == Gender.WOMAN.ordinal()
                viewModelContainerGenderIsWomanViewModelGenderWOMANInt0 = userInfoGender == ProfileViewModel.Gender.WOMAN.ordinal();
                // read viewModel.container.state.userInfo.gender == Gender.MAN.ordinal()
                viewModelContainerGenderIsManViewModelGenderMANInt0 = userInfoGender == ProfileViewModel.Gender.MAN.ordinal();
            }
        }
        // Listeners and the login description's line height depend on no state, so they are
        // applied only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnAge10.setOnClickListener(mCallback85);
            this.btnAge20.setOnClickListener(mCallback86);
            this.btnAge30.setOnClickListener(mCallback87);
            this.btnAge40.setOnClickListener(mCallback88);
            this.btnAge50.setOnClickListener(mCallback89);
            this.btnAge60.setOnClickListener(mCallback90);
            this.btnAge70.setOnClickListener(mCallback91);
            this.btnAge80.setOnClickListener(mCallback92);
            this.btnClose.setOnClickListener(mCallback80);
            this.btnGoogleLogin.setOnClickListener(mCallback81);
            this.btnJob.setOnClickListener(mCallback93);
            this.btnLogout.setOnClickListener(mCallback94);
            this.btnMan.setOnClickListener(mCallback83);
            this.editName.setOnClickListener(mCallback82);
            this.fieldWoman.setOnClickListener(mCallback84);
            this.mboundView27.setOnClickListener(mCallback95);
            net.melsara.ai.util.BindingAdaptersKt.setLineHeightForEnglish(this.textLoginDes, 21.5f, 19.5f);
        }
        // Both gender flags come from one int, and enum ordinals differ, so the two can never both
        // be true. With no userInfo the gender is 0, so whichever Gender has ordinal 0 shows as
        // selected. The job and name adapters get the whole userInfo object, which is null when it
        // is missing.
        if ((dirtyFlags & 0xeL) != 0) {
            net.melsara.ai.util.BindingAdaptersKt.setJobText(this.btnJob, viewModelContainerUserInfo);
            CompoundButtonBindingAdapter.setChecked(this.checkMan, viewModelContainerGenderIsManViewModelGenderMANInt0);
            CompoundButtonBindingAdapter.setChecked(this.checkWoman, viewModelContainerGenderIsWomanViewModelGenderWOMANInt0);
            net.melsara.ai.util.BindingAdaptersKt.setUserInfoText(this.editName, viewModelContainerUserInfo);
            net.melsara.ai.util.BindingAdaptersKt.setImageViaGlide(this.imgEmailProfile, userInfoProfilePhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAdress, userInfoAddress);
            net.melsara.ai.util.BindingAdaptersKt.setGenderSelected(this.textMan, viewModelContainerGenderIsManViewModelGenderMANInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, userInfoName);
            net.melsara.ai.util.BindingAdaptersKt.setGenderSelected(this.textWoman, viewModelContainerGenderIsWomanViewModelGenderWOMANInt0);
        }
        // safeUnbox maps a null flag to false. For example, with no model fieldLogin is VISIBLE
        // while btnLogout and fieldProfile are GONE, and a true flag swaps all three. setJobField
        // gets the raw Boolean, which may be null.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnLogout.setVisibility(viewModelIsValidateGoogleDataGetValueViewVISIBLEViewGONE);
            net.melsara.ai.util.BindingAdaptersKt.setJobField(this.fieldJob, viewModelIsValidateGoogleDataGetValue);
            this.fieldLogin.setVisibility(viewModelIsValidateGoogleDataGetValueViewGONEViewVISIBLE);
            this.fieldProfile.setVisibility(viewModelIsValidateGoogleDataGetValueViewVISIBLEViewGONE);
        }
        // 0xc = 0x4 | 0x8: the text watcher on editName is attached when a model is set or on a
        // full refresh, never on a flow emission.
        if ((dirtyFlags & 0xcL) != 0) {
            net.melsara.ai.util.BindingAdaptersKt.textChangesToFlow(this.editName, viewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickCallback was built with. Each case reads mViewModel once
        // and skips the call when no model is set, so clicks before setViewModel do nothing.
        switch(sourceId) {
            // Id 1 comes from btnClose.
            case 1: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBackBtn();
                }
                break;
            }
            // Id 2 comes from btnGoogleLogin.
            case 2: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickGoogleLoginBtn();
                }
                break;
            }
            // Id 3 is wired to editName, so tapping the name field calls onClickEditName.
            case 3: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickEditName();
                }
                break;
            }
            // Ids 4 and 5 share onClickGender: btnMan sends MAN and fieldWoman sends WOMAN.
            case 4: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickGender(net.melsara.ai.ui.ProfileViewModel.Gender.MAN);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickGender(net.melsara.ai.ui.ProfileViewModel.Gender.WOMAN);
                }
                break;
            }
            // Ids 6 through 13 are the eight age buttons, and each passes its decade, from
            // btnAge10 with 10 up to btnAge80 with 80.
            case 6: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 10;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 20;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 30;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 40;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 50;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 60;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 70;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    int ageText = 80;
                    viewModel.onClickAgeBtn(ageText);
                }
                break;
            }
            // Id 14 comes from btnJob.
            case 14: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickJobBtn();
                }
                break;
            }
            // Id 15 comes from btnLogout, which executeBindings shows only while
            // isValidateGoogleData holds true.
            case 15: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickGoogleLogOutBtn();
                }
                break;
            }
            // Id 16 comes from the card at slot 27.
            case 16: {
                // localize variables for thread safety
                net.melsara.ai.ui.ProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickSaveBtn();
                }
                break;
            }
        }
    }
}
