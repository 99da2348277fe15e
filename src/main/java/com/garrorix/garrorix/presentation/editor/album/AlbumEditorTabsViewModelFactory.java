package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;

import javax.inject.Provider;

/**
 * Provider that builds an AlbumEditorTabsViewModel from ten injected providers. Each get() call
 * builds a new instance.
 */
public final class AlbumEditorTabsViewModelFactory implements Provider {
  private final Provider<Context> context;

  private final Provider<Navigator> tracker;

  private final Provider<Bundle> args;

  private final Provider<CatalogRepository> editorState;

  private final Provider<GalleryPhotoLoader> loader;

  private final Provider<AlbumEditorViewModel> editor;

  private final Provider<AlbumViewModel> viewModel;

  private final Provider<AlbumEditor> model;

  private final Provider<ProductRepositoryImpl> settings;

  private final Provider<AnalyticsManager> editorManager;

  /**
   * Only stores the providers. Nothing is resolved until get(), so every dependency is looked up
   * at the moment of each call.
   */
  public AlbumEditorTabsViewModelFactory(Provider<Context> context, Provider<Navigator> tracker,
      Provider<Bundle> args, Provider<CatalogRepository> editorState,
      Provider<GalleryPhotoLoader> loader, Provider<AlbumEditorViewModel> editor,
      Provider<AlbumViewModel> viewModel, Provider<AlbumEditor> model,
      Provider<ProductRepositoryImpl> settings, Provider<AnalyticsManager> editorManager) {
    this.context = context;
    this.tracker = tracker;
    this.args = args;
    this.editorState = editorState;
    this.loader = loader;
    this.editor = editor;
    this.viewModel = viewModel;
    this.model = model;
    this.settings = settings;
    this.editorManager = editorManager;
  }

  @Override
  public AlbumEditorTabsViewModel get() {
    // Every provider is queried on every call, so an unscoped dependency is created fresh for each
    // view model. The argument order must match the newInstance parameter list exactly.
    return newInstance(context.get(), tracker.get(), args.get(), editorState.get(), loader.get(), editor.get(), viewModel.get(), model.get(), settings.get(), editorManager.get());
  }

  /**
   * Static counterpart to the constructor, with the same parameter order.
   */
  public static AlbumEditorTabsViewModelFactory create(Provider<Context> context,
      Provider<Navigator> tracker, Provider<Bundle> args, Provider<CatalogRepository> editorState,
      Provider<GalleryPhotoLoader> loader, Provider<AlbumEditorViewModel> editor,
      Provider<AlbumViewModel> viewModel, Provider<AlbumEditor> model,
      Provider<ProductRepositoryImpl> settings, Provider<AnalyticsManager> editorManager) {
    return new AlbumEditorTabsViewModelFactory(context, tracker, args, editorState, loader, editor, viewModel, model, settings, editorManager);
  }

  public static AlbumEditorTabsViewModel newInstance(Context context, Navigator tracker, Bundle args,
      CatalogRepository editorState, GalleryPhotoLoader loader, AlbumEditorViewModel editor,
      AlbumViewModel viewModel, AlbumEditor model, ProductRepositoryImpl settings,
      AnalyticsManager editorManager) {
    // Builds the view model directly, without providers. The parameters are passed positionally in
    // the AlbumEditorTabsViewModel constructor order.
    return new AlbumEditorTabsViewModel(context, tracker, args, editorState, loader, editor, viewModel, model, settings, editorManager);
  }
}
