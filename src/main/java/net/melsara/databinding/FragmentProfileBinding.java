/*
 * Binds fragment_profile to a ProfileViewModel and exposes its views as final fields. By name,
 * these are eight age buttons with matching labels, man and woman choices each with a container,
 * button, check box and label, a name input, a job entry, login and logout controls, and a round
 * profile image. inflate creates the object through DataBindingUtil, and the constructor receives
 * every view in field order.
 */
package net.melsara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.melsara.R;
import net.melsara.ai.ui.ProfileViewModel;

/** Binding for R.layout.fragment_profile: the user's profile for the AI counsel. */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * The age buttons are named by decade from 10 to 80, each with a textAge label of the same
   * number. btnAge20 alone is a ConstraintLayout, while the other seven are LinearLayouts, so code
   * that handles all eight together must use a shared type such as ViewGroup.
   */
  @NonNull
  public final LinearLayout btnAge10;

  @NonNull
  public final ConstraintLayout btnAge20;

  @NonNull
  public final LinearLayout btnAge30;

  @NonNull
  public final LinearLayout btnAge40;

  @NonNull
  public final LinearLayout btnAge50;

  @NonNull
  public final LinearLayout btnAge60;

  @NonNull
  public final LinearLayout btnAge70;

  @NonNull
  public final LinearLayout btnAge80;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout btnGoogleLogin;

  /**
   * Typed TextView, not Button, despite its prefix.
   */
  @NonNull
  public final TextView btnJob;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final ConstraintLayout btnMan;

  @NonNull
  public final ConstraintLayout btnWoman;

  /**
   * Two separate CheckBox views rather than one choice group, so within this class each keeps its
   * own checked state independently of the other.
   */
  @NonNull
  public final CheckBox checkMan;

  @NonNull
  public final CheckBox checkWoman;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ConstraintLayout fieldJob;

  @NonNull
  public final ConstraintLayout fieldLogin;

  @NonNull
  public final ConstraintLayout fieldMan;

  @NonNull
  public final ConstraintLayout fieldProfile;

  @NonNull
  public final ConstraintLayout fieldTitle;

  @NonNull
  public final ConstraintLayout fieldTop;

  @NonNull
  public final ConstraintLayout fieldWoman;

  /**
   * A circle-cropping ImageView subclass from an outside library, so ImageView calls work on it.
   */
  @NonNull
  public final CircleImageView imgEmailProfile;

  @NonNull
  public final TextView textAdress;

  @NonNull
  public final TextView textAge10;

  @NonNull
  public final TextView textAge20;

  @NonNull
  public final TextView textAge30;

  @NonNull
  public final TextView textAge40;

  @NonNull
  public final TextView textAge50;

  @NonNull
  public final TextView textAge60;

  @NonNull
  public final TextView textAge70;

  @NonNull
  public final TextView textAge80;

  @NonNull
  public final TextView textLoginDes;

  @NonNull
  public final TextView textMan;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWoman;

  /**
   * Starts null; unlike FragmentCounselResponseBinding, this class has no getter for its view
   * model.
   */
  @Nullable
  protected ProfileViewModel mViewModel;

  /**
   * Parameters follow field order. Many neighbours share a type, such as btnMan and btnWoman or
   * the textAge labels, so a swapped argument compiles and silently binds the wrong view.
   */
  protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAge10,
      ConstraintLayout btnAge20,
      LinearLayout btnAge30,
      LinearLayout btnAge40,
      LinearLayout btnAge50,
      LinearLayout btnAge60,
      LinearLayout btnAge70,
      LinearLayout btnAge80,
      ImageButton btnClose,
      ConstraintLayout btnGoogleLogin,
      TextView btnJob,
      LinearLayout btnLogout,
      ConstraintLayout btnMan,
      ConstraintLayout btnWoman,
      CheckBox checkMan,
      CheckBox checkWoman,
      EditText editName,
      ConstraintLayout fieldJob,
      ConstraintLayout fieldLogin,
      ConstraintLayout fieldMan,
      ConstraintLayout fieldProfile,
      ConstraintLayout fieldTitle,
      ConstraintLayout fieldTop,
      ConstraintLayout fieldWoman,
      CircleImageView imgEmailProfile,
      TextView textAdress,
      TextView textAge10,
      TextView textAge20,
      TextView textAge30,
      TextView textAge40,
      TextView textAge50,
      TextView textAge60,
      TextView textAge70,
      TextView textAge80,
      TextView textLoginDes,
      TextView textMan,
      TextView textName,
      TextView textWoman) {
    // The super constructor receives the root and the number of observable fields that the
    // layout's expressions track; it runs before any final field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAge10 = btnAge10;
    this.btnAge20 = btnAge20;
    this.btnAge30 = btnAge30;
    this.btnAge40 = btnAge40;
    this.btnAge50 = btnAge50;
    this.btnAge60 = btnAge60;
    this.btnAge70 = btnAge70;
    this.btnAge80 = btnAge80;
    this.btnClose = btnClose;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnJob = btnJob;
    this.btnLogout = btnLogout;
    this.btnMan = btnMan;
    this.btnWoman = btnWoman;
    this.checkMan = checkMan;
    this.checkWoman = checkWoman;
    this.editName = editName;
    this.fieldJob = fieldJob;
    this.fieldLogin = fieldLogin;
    this.fieldMan = fieldMan;
    this.fieldProfile = fieldProfile;
    this.fieldTitle = fieldTitle;
    this.fieldTop = fieldTop;
    this.fieldWoman = fieldWoman;
    this.imgEmailProfile = imgEmailProfile;
    this.textAdress = textAdress;
    this.textAge10 = textAge10;
    this.textAge20 = textAge20;
    this.textAge30 = textAge30;
    this.textAge40 = textAge40;
    this.textAge50 = textAge50;
    this.textAge60 = textAge60;
    this.textAge70 = textAge70;
    this.textAge80 = textAge80;
    this.textLoginDes = textLoginDes;
    this.textMan = textMan;
    this.textName = textName;
    this.textWoman = textWoman;
  }

  /**
   * Abstract; its body comes from the concrete class that DataBindingUtil.inflate returns.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
  }
}
