/*
 * Shows the same chooser dialog about preserved items whenever its LiveData emits or an observed
 * Observable property changes, and relays the chosen option to the given callback. The constructor
 * subscribes to the LiveData with the given lifecycle owner. clear() drops the held references,
 * after which both change paths show nothing.
 */
package com.garrorix.garrorix.presentation.items;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;

public class PreservedItemsAlertObserver extends Observable.OnPropertyChangedCallback implements ChooserDialogFragment.OnChooserItemClickListener, Observer<Object> {

    private Context context;
    private ChooserDialogFragment.OnChooserItemClickListener callback;
    private FragmentManager fragmentManager;
    private LiveData liveData;

    public PreservedItemsAlertObserver(Context context, FragmentManager fm, ChooserDialogFragment.OnChooserItemClickListener callback, LiveData liveData, LifecycleOwner lifecycleOwner){
        this.fragmentManager = fm;
        this.callback = callback;
        this.liveData = liveData;
        // observe ties the subscription to lifecycleOwner, so the LiveData stops delivering once
        // that owner is destroyed.
        this.liveData.observe(lifecycleOwner, this);
        this.context = context;
    }

    public void clear(){
        liveData = null;
        fragmentManager = null;
        callback = null;
        context = null;
    }

    @Override
    public void onChooserItemClick(int appId, int result) {
        // Forwards appId and result unchanged to the callback given at construction.
        callback.onChooserItemClick(appId, result);
    }

    @Override
    public void onChanged(@Nullable Object cartItems) {
        // The emitted value is ignored, since only the emission matters. A null context, as after
        // clear(), suppresses the dialog.
        if(context != null){
            // The dialog text comes from a string resource and its options from a string-array
            // resource.
            ChooserDialogFragment chooser = ChooserDialogFragment.newInstanceWithDefaultId(context.getString(R.string.alert_load_preserved_message), R.array.open_item_list);
            chooser.show(this.fragmentManager, ChooserDialogFragment.class.getSimpleName());

        }
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // Shows the same dialog as onChanged, tagged with this dialog class's simple name.
        if(context != null){
            ChooserDialogFragment chooser = ChooserDialogFragment.newInstanceWithDefaultId(context.getString(R.string.alert_load_preserved_message), R.array.open_item_list);
            chooser.show(this.fragmentManager, ChooserDialogFragment.class.getSimpleName());

        }
    }
}
