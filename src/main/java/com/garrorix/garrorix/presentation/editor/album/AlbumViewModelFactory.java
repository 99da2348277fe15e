package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Provider;

/**
 * Provider that builds an AlbumViewModel from twelve providers. Each get() call creates a new view
 * model.
 */
public final class AlbumViewModelFactory implements Provider {
  private final Provider<Context> context;

  /**
   * Passed on as the second AlbumViewModel constructor argument.
   */
  private final Provider<RxPermissions> owner;

  private final Provider<Navigator> tracker;

  private final Provider<Bundle> args;

  private final Provider<CatalogRepository> editorState;

  private final Provider<AlbumEditor> model;

  private final Provider<GalleryManager> photoManager;

  private final Provider<CartLocalDataSource> editorConfig;

  private final Provider<ProductRepositoryImpl> settings;

  private final Provider<PhotoFileManager> productManager;

  private final Provider<PriceFormatter> productRepository;

  private final Provider<AnalyticsManager> editorManager;

  /**
   * Stores the providers only. None are queried until get().
   */
  public AlbumViewModelFactory(Provider<Context> context,
      Provider<RxPermissions> owner, Provider<Navigator> tracker, Provider<Bundle> args,
      Provider<CatalogRepository> editorState, Provider<AlbumEditor> model,
      Provider<GalleryManager> photoManager, Provider<CartLocalDataSource> editorConfig,
      Provider<ProductRepositoryImpl> settings, Provider<PhotoFileManager> productManager,
      Provider<PriceFormatter> productRepository, Provider<AnalyticsManager> editorManager) {
    this.context = context;
    this.owner = owner;
    this.tracker = tracker;
    this.args = args;
    this.editorState = editorState;
    this.model = model;
    this.photoManager = photoManager;
    this.editorConfig = editorConfig;
    this.settings = settings;
    this.productManager = productManager;
    this.productRepository = productRepository;
    this.editorManager = editorManager;
  }

  @Override
  public AlbumViewModel get() {
    // Each call queries every provider. The argument order must line up with the AlbumViewModel
    // constructor, which takes the Navigator third and the AlbumEditor sixth.
    return newInstance(context.get(), owner.get(), tracker.get(), args.get(), editorState.get(), model.get(), photoManager.get(), editorConfig.get(), settings.get(), productManager.get(), productRepository.get(), editorManager.get());
  }

  /**
   * Static counterpart to the constructor, with the same parameter order.
   */
  public static AlbumViewModelFactory create(Provider<Context> context,
      Provider<RxPermissions> owner, Provider<Navigator> tracker, Provider<Bundle> args,
      Provider<CatalogRepository> editorState, Provider<AlbumEditor> model,
      Provider<GalleryManager> photoManager, Provider<CartLocalDataSource> editorConfig,
      Provider<ProductRepositoryImpl> settings, Provider<PhotoFileManager> productManager,
      Provider<PriceFormatter> productRepository, Provider<AnalyticsManager> editorManager) {
    return new AlbumViewModelFactory(context, owner, tracker, args, editorState, model, photoManager, editorConfig, settings, productManager, productRepository, editorManager);
  }

  public static AlbumViewModel newInstance(Context context, RxPermissions owner,
      Navigator tracker, Bundle args, CatalogRepository editorState, AlbumEditor model,
      GalleryManager photoManager, CartLocalDataSource editorConfig, ProductRepositoryImpl settings,
      PhotoFileManager productManager, PriceFormatter productRepository,
      AnalyticsManager editorManager) {
    // Constructs directly, without providers. Several parameters are repositories or managers with
    // similar names, so they must stay in this exact position.
    return new AlbumViewModel(context, owner, tracker, args, editorState, model, photoManager, editorConfig, settings, productManager, productRepository, editorManager);
  }
}
