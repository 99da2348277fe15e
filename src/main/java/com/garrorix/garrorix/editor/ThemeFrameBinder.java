/*
 * An RxJava Func1 that stores the emitted GalleryPhoto on the held ThemeFrame and returns that
 * same frame object, changed in place. Any other argument type fails the cast.
 */
package com.garrorix.garrorix.editor;

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;

import rx.functions.Func1;

public final class ThemeFrameBinder implements Func1 {
   public final ThemeFrame frame;

   public ThemeFrameBinder(ThemeFrame frame) {
      this.frame = frame;
   }

   @Override
   public final Object call(Object photo) {
      ThemeFrame themeFrame = this.frame;
      themeFrame.setGalleryPhoto((GalleryPhoto)photo);
      return themeFrame;
   }
}
