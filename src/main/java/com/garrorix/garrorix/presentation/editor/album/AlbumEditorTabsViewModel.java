/*
 * Drives the album editor's tab host by handing the injected album editor and preview view models
 * to the shared base editor, then reacting to product changes, back navigation and the start of a
 * design. The album editor model is the product holder. When that model reports no change, the
 * editor closes instead of refreshing. A design in default edit mode sends the user straight to
 * the gallery to arrange photos.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.editor.BaseEditorViewModel;
import com.garrorix.garrorix.editor.EditorBaseViewModel;
import com.garrorix.garrorix.editor.EditorTabCallbacks.EditorTab;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Inject;

public class AlbumEditorTabsViewModel extends BaseEditorViewModel {

    private AlbumEditor albumEditor;

    @Inject
    public AlbumEditorTabsViewModel(
            Context context,
            Navigator navigator,
            Bundle args,
            CatalogRepository catalogRepository,
            GalleryPhotoLoader imageLoader,
            AlbumEditorViewModel editorViewModel,
            AlbumViewModel previewViewModel,
            AlbumEditor albumEditor,
            ProductRepositoryImpl productRepository,
            AnalyticsManager analyticsManager
    ) {
        super(context, navigator, args, productRepository, catalogRepository, imageLoader, analyticsManager, editorViewModel, previewViewModel);
        this.albumEditor = albumEditor;
        // Starts on the Edit tab; setMode can change this before start() restores the matching tab
        // state.
        currentTab = EditorTab.Edit;
    }

    private void openArrangePhotos() {
        Bundle extras = new Bundle();
        int count = item.getMaxPhotoSize();
        // Photobooks ask for one photo per slot and other albums for half as many; a count of 30
        // gives a minimum of 30 or 15.
        int minPhotos = item.isPhotobook() ? count : count / 2;
        // Four photos per slot, capped at 120: a count of 20 allows 80, and a count of 40 hits the
        // cap.
        int maxPhotos = count * 4 >= 120 ? 120 : count * 4;
        extras.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);
        extras.putInt("ARRANGE_PHOTOS_ACTION_KEY", 2);
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", true);
        navigator.openScreen(
                Navigator.Destination.Gallery.setExtras(extras)
        );
    }

    @Override
    protected EditorBaseViewModel getProductHolder() {
        return albumEditor;
    }

    @Override
    public void notifyProductChanged() {
        // Unboxing assumes the ready observable holds a non-null Boolean. When not ready, the
        // editor exits instead of notifying.
        if (albumEditor.getChangedFlag().get()) {
            productObservable.notifyChange();
        } else {
            trackExit();
            navigator.finishActivity();
        }
    }

    @Override
    protected void navigateBack() {
        // When returnToHome is set, Home is launched first, and the editor activity is finished in
        // both cases.
        if (returnToHome) {
            navigator.openScreen(Navigator.Destination.Home);
        }
        navigator.finishActivity();
    }

    @Override
    protected void startDesign() {
        super.startDesign();
        // An absent EDIT_MODE_KEY reads as 0, which also opens photo arranging, and only after the
        // base class has set up the design.
        if (extras.getInt("EDIT_MODE_KEY", 0) == 0) {
            openArrangePhotos();
        }
    }

    @Override
    public void start() {
        super.start();
        // Tabs other than Edit and Preview get no state restored here.
        if (currentTab == EditorTab.Edit) {
            setEditState(null);
        } else if (currentTab == EditorTab.Preview) {
            setPreviewState(null);
        }
    }

    void setMode(EditorTab mode) {
        this.currentTab = mode;
    }

    @Override
    public int getLayoutResource() {
        return R.array.album_editor_tabs;
    }

}
