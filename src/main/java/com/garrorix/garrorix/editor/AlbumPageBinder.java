package com.garrorix.garrorix.editor;

import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import rx.functions.Func1;

import java.util.List;

public final class AlbumPageBinder implements Func1 {
   public final AlbumPage albumPage;

   public AlbumPageBinder(AlbumPage albumPage) {
      // Sets the list as the page's frames, then returns that same
      // page so the caller continues with it.
      this.albumPage = albumPage;
   }

   @Override
   public final Object call(Object items) {
      AlbumPage page = this.albumPage;
      // The list argument is cast to List without a check, so a non-list value fails with
      // ClassCastException.
      page.setFrames((List)items);
      return page;
   }
}
