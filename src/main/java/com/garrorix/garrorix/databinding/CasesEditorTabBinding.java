/*
 * Exposes the views of the cases_fragment_editor_tab layout as public fields and declares a setter
 * for the AlbumPageEditorViewModel bound to that layout. Callers get an instance through inflate,
 * which passes the layout resource to ViewDataBinding.inflateInternal. The concrete binding that
 * call returns implements setCasesModel and stores the model in mCasesModel. The radio group, the
 * three lists, the text views and the divider are assigned once in the constructor and are final.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.gallery.AlbumPageEditorViewModel;

public abstract class CasesEditorTabBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView warning;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @Bindable
  protected AlbumPageEditorViewModel mCasesModel;

  protected CasesEditorTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RadioGroup radioGroup, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, TextView firstTitle, TextView secondTitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor's root parameter is stored as navigation, and the two title views are stored
    // as warning and title in that order, so a subclass must pass its views in exactly this
    // parameter order.
    this.navigation = root;
    this.radioGroup = radioGroup;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.warning = firstTitle;
    this.title = secondTitle;
    this.divider = divider;
  }

  public abstract void setCasesModel(@Nullable AlbumPageEditorViewModel casesModel);

  @NonNull
  public static CasesEditorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies DataBindingUtil's default binding component and forwards to
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasesEditorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CasesEditorTabBinding>inflateInternal(inflater, R.layout.cases_fragment_editor_tab, root, attachToRoot, component);
  }
}
