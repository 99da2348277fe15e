/*
 * Holds the pages to rearrange as an observable SpreadList built from pages left in
 * AlbumEditorViewModel.rearrangedPages, plus the arguments the screen was opened with. The static
 * sharedPages field carries the reordered pages back to the editor.
 */
package com.garrorix.garrorix.presentation.editor.album.loader;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.presentation.editor.album.AlbumEditorViewModel;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import java.util.List;

import javax.inject.Inject;

public class RearrangeViewModel {
    public final ObservableField<SpreadList> state = new ObservableField<>();
    private final Bundle arguments;
    public static List<AlbumPage> sharedPages;

    @Inject
    public RearrangeViewModel(Bundle arguments) {
        this.arguments = arguments;
    }

    public int getSelectedPagePosition() {
        // getInt returns 0 when the key is absent.
        return arguments.getInt("SELECTED_PAGE_POSITION");
    }


    public void loadPages() {
        // With no staged pages the state stays null, and the fragment then sets no result.
        if (AlbumEditorViewModel.rearrangedPages != null) {
            SpreadList spreadList = new SpreadList(AlbumEditorViewModel.rearrangedPages, getSelectedPagePosition());
            // HAS_MARGINS makes spreads selectable; an absent key reads as false.
            spreadList.setSelectable(arguments.getBoolean("HAS_MARGINS"));
            state.set(spreadList);
        }
    }

    public void release() {
    }
}
