/*
 * Lets the user choose between editing an album with or without margins, and loads a preview image
 * for each choice. The injected args bundle supplies the category and item ids and is also what
 * the open methods send. Each open method writes HAS_MARGINS_KEY into the bundle, copies it into
 * the AlbumEditor destination and opens that screen. loadPreviews fetches on the io scheduler and
 * sets the two bindable URLs on the main thread.
 */
package com.garrorix.garrorix.presentation.editor.album.chooser

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.account.repository.CatalogRepository
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class AlbumTypeSelectorViewModel @Inject constructor (
        private val mContext: Context,
        private val mArgs: Bundle,
        private val mNavigator: Navigator,
        private val mCategoryManager: CatalogRepository
) : ViewModel() {
    companion object {
        const val CATEGORY_ID_KEY = "CATEGORY_ID_KEY"
        const val ITEM_ID_KEY = "ITEM_ID_KEY"
        const val HAS_MARGINS_KEY = "HAS_MARGINS_KEY"
    }

    val marginsImageUrl =  ObservableField<String>()
    val imageUrl =  ObservableField<String>()

    private val subscriptions = CompositeSubscription()

    fun openEditorWithoutMargins() {
        mArgs.putBoolean(HAS_MARGINS_KEY, false)
        Navigator.Destination.AlbumEditor.putExtras(mArgs)
        mNavigator.openScreen(Navigator.Destination.AlbumEditor)
    }

    fun openEditorWithMargins() {
        mArgs.putBoolean(HAS_MARGINS_KEY, true)
        Navigator.Destination.AlbumEditor.putExtras(mArgs)
        mNavigator.openScreen(Navigator.Destination.AlbumEditor)
    }

    fun loadPreviews() {
        // Bundle.getInt returns 0 when a key is absent, so missing ids make this look up category
        // 0 and match item id 0.
        val subscription = mCategoryManager.getItemsByCategory(mArgs.getInt(CATEGORY_ID_KEY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { items ->
                            for (item in items) {
                                if (item.id != mArgs.getInt(ITEM_ID_KEY)) continue
                                // Preview URLs are set only when the item has exactly two
                                // previews; if both share the same margins flag, one URL is
                                // written twice and the other stays unset.
                                if (item.previews != null && item.previews.size == 2)
                                    for (preview in item.previews) {
                                        if (preview.isHasMargins) {
                                            marginsImageUrl.set(preview.preview.image.url)
                                        } else {
                                            imageUrl.set(preview.preview.image.url)
                                        }
                                    }
                                // Stops at the first item with the wanted id, whether or not its
                                // previews were used.
                                break
                            }
                        },
                        AlbumLoadErrorSubscriber(mContext))
        // Kept so that onCleared can unsubscribe a fetch still running.
        subscriptions.add(subscription)
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }
}
