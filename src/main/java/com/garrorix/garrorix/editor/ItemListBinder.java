/*
 * An RxJava Func2 that passes its Item and List arguments to the editor view model's
 * selectCategory and then returns the same Item. Arguments of other types fail the casts with
 * ClassCastException.
 */
package com.garrorix.garrorix.editor;

import com.garrorix.garrorix.data.model.common.Item;

import rx.functions.Func2;

import java.util.List;

public final class ItemListBinder implements Func2 {
   public final BaseEditorViewModel editorViewModel;

   public ItemListBinder(BaseEditorViewModel editorViewModel) {
      this.editorViewModel = editorViewModel;
   }

   @Override
   public final Object call(Object first, Object second) {
      BaseEditorViewModel viewModel = this.editorViewModel;
      Item item = (Item)first;
      viewModel.selectCategory(item, (List)second);
      return item;
   }
}
