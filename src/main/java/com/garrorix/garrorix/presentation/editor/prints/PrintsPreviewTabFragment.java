/*
 * Hosts the prints preview tab. It inflates the tab binding, nests the card stack layout inside
 * its container and gives the stack an adapter chosen by item UI type. A callback on the view
 * model's dirtyFlag makes each notification call bindPreviews with the card stack binding. A card
 * listener makes a tap on the top card call reload. The prints binding adapter refills the stack's
 * adapter whenever the bound page list changes. Callbacks added in onCreateView are removed in
 * onDestroyView.
 */
package com.garrorix.garrorix.presentation.editor.prints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.wenchao.cardstack.CardStack;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.databinding.PreviewTabBinding;
import com.garrorix.garrorix.databinding.PrintsPreviewBinding;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.editor.BaseBindingFragment;

import timber.log.Timber;

import java.util.List;

public class PrintsPreviewTabFragment extends BaseBindingFragment<PrintsEditorViewModel> {

    /**
     * Only topCardTapped() acts, by asking the view model to reload. discarded() is empty and every boolean callback
     * returns true.
     */
    private class PrintsAdapterListener implements CardStack.CardEventListener {

        @Override
        public void discarded(int position, int photoCount) {
        }

        @Override
        public void topCardTapped() {
            viewModel.reload();
        }

        @Override
        public boolean swipeEnd(int swipePosition, float swipeRatio) {
            return true;
        }

        @Override
        public boolean swipeContinue(int position, float x, float y) {
            return true;
        }

        @Override
        public boolean swipeStart(int position, float ratio) {
            return true;
        }
    }

    /**
     * Ignores which property changed: any notification on dirtyFlag starts a preview capture from
     * the current card stack.
     */
    private class PrintsPropertyCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            viewModel.bindPreviews(listBinding);
        }
    }

    /**
     * Outer tab binding; getBinding hands it to the base fragment.
     */
    private PreviewTabBinding binding;
    /**
     * Nested binding that owns the card stack; it is what bindPreviews receives and what
     * setupCurlListener captures.
     */
    private PrintsPreviewBinding listBinding;
    private PrintsPropertyCallback changeCallback;

    /**
     * Binding adapter for the prints attribute: it replaces the stack adapter's contents with the
     * given pages. A null list leaves the current cards in place. The stack must already have an
     * adapter, and onCreateView sets one before binding the view model.
     */
    @BindingAdapter("prints")
    public static void bindPrints(CardStack cardStack, List<AlbumPage> pages) {

        Timber.d("setPrints: pages : %s", pages);
        if (pages != null) {
            cardStack.getAdapter().clear();
            cardStack.getAdapter().addAll(pages);
        }
    }

    /**
     * Passport and polaroid UI types get RetroPrintsAdapter, which ignores orientation. Every
     * other type gets PrintsPageAdapter, whose ratio follows each product's orientation.
     */
    private ArrayAdapter<AlbumPage> createAdapter() {
        int printsType = viewModel.getItemUiType();
        // These UI types are shown with the retro print preview
        switch (printsType) {
            case Item.UI_TYPE_POLAROID:

            case Item.UI_TYPE_PASSPORT_VISA:
            case Item.UI_TYPE_PASSPORT_KUWAIT:
            case Item.UI_TYPE_PASSPORT_US:
            case Item.UI_TYPE_PASSPORT_SCHENGEN:
            case Item.UI_TYPE_PASSPORT_UK:

            case Item.UI_TYPE_POLAROID_BLUE:
            case Item.UI_TYPE_POLAROID_MINT:
            case Item.UI_TYPE_POLAROID_YELLOW:
            case Item.UI_TYPE_POLAROID_PINK:
            case Item.UI_TYPE_POLAROID_RED:
                return new RetroPrintsAdapter(getContext());
        }
        return new PrintsPageAdapter(getContext(), viewModel);
    }

    /**
     * Captures the card stack as a bitmap against the root view and passes it to sharePreview; it
     * needs the view to exist.
     */
    @Override
    protected void setupCurlListener() {
        viewModel.sharePreview(captureViewBitmap(getView().getRootView(), listBinding.cardStack));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PreviewTabBinding.inflate(inflater, container, false);
        binding.addOnRebindCallback(bindingCallback);

        binding.setViewModel(viewModel);

        // Attached directly into the tab binding's container, which is why it is inflated after
        // that binding.
        listBinding = PrintsPreviewBinding.inflate(inflater, binding.container, true);

        changeCallback = new PrintsPropertyCallback();
        // Paired with the removal in onDestroyView, so dirtyFlag notifications stop reaching this
        // view once it is gone.
        viewModel.dirtyFlag.addOnPropertyChangedCallback(changeCallback);

        listBinding.cardStack.setAdapter(createAdapter());
        listBinding.cardStack.setListener(new PrintsAdapterListener());
        // The view model is bound only after the adapter is set, so the prints binding adapter
        // always finds an adapter to fill.
        listBinding.setPrintsState(viewModel);
        listBinding.addOnRebindCallback(bindingCallback);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from dirtyFlag so later notifications do not call bindPreviews with a destroyed
        // binding.
        viewModel.dirtyFlag.removeOnPropertyChangedCallback(changeCallback);
        binding.removeOnRebindCallback(bindingCallback);
        listBinding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent()
                .injectPrintsPreviewTabFragment(this);
    }
}
