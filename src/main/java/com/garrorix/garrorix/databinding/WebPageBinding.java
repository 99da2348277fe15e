/*
 * Binds a web page screen: a LinearLayout container holding an included toolbar layout and a
 * WebView whose page follows the url field of a WebViewModel. Setting the model (directly or
 * through setVariable with id 24) or a change to its url field sets bits in mDirtyFlags. When any
 * bit is set, executeBindings loads the current url through ImageBindingAdapters.loadWebUrl; it
 * then always runs the toolbar's own bindings. The toolbar is a contained child binding, so
 * pending-state checks, invalidation and the lifecycle owner are passed on to it.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.presentation.webview.WebViewModel;

@SuppressWarnings("unchecked")
public class WebPageBinding extends WebViewBinding {
    /**
     * Describes one include within the root view at index 0; it is filled in by the static block
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 url field changed, 2 web state replaced, 4 full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout webContainer;
    @Nullable
    private final ToolbarBinding webToolbar;

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: 0 the container, 1 the WebView, 2 the included toolbar, as read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this screen.
        if (this.webToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.webToolbar.invalidateAll();
        requestRebind();
    }

    static {
        // Container index 0 includes layout_toolbar, and its binding is placed in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware bindings in the toolbar follow the same owner.
        this.webToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0 is tracked: the url field registered in executeBindings.
        return onChangeUrl((ObservableField) object, fieldId);
    }

    private boolean onChangeUrl(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        String url;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during this pass schedules a new
            // one.
            this.mDirtyFlags = 0;
        }
        WebViewModel webState = this.webState;
        String url2 = null;
        // Mask 7 covers all three bits, so any change reloads the page. For example, flags 1 (url
        // changed) reloads the new value of the same field.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> url3 = null;
            if (webState != null) {
                url3 = webState.url;
            }
            // Points listener slot 0 at the current model's url field, or clears it when there is
            // no model; in that case loadWebUrl receives null.
            updateRegistration(0, url3);
            if (url3 != null) {
                url = (String) url3.get();
            } else {
                url = null;
            }
            url2 = url;
        }
        if ((dirtyFlags & 7) != 0) {
            ImageBindingAdapters.loadWebUrl(this.webView, url2);
        }
        // The child toolbar's bindings run after this screen's own bindings.
        executeBindingsOn(this.webToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setWebState((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWebState(@Nullable WebViewModel tWebState) {
        this.webState = tWebState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    private WebPageBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field (the url); the WebView from slot 1 is handed to the parent
        // class.
        super(bindingComponent, root, 1, (WebView) bindings[1]);
        this.mDirtyFlags = -1;
        this.webToolbar = (ToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding, so its bindings are driven from this one.
        setContainedBinding(this.webToolbar);
        this.webContainer = (LinearLayout) bindings[0];
        this.webContainer.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 4, invalidates the toolbar as well, and schedules the
        // first full pass.
        invalidateAll();
    }
}
