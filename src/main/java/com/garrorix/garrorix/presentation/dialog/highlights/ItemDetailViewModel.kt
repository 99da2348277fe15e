/*
 * Prepares the highlights and title texts for an item detail dialog. Callers set the item and
 * listener first. Start then fills the texts from the item, and returns early when no item is set.
 * Dismiss only forwards to the listener and does nothing when the listener is null.
 */
package com.garrorix.garrorix.presentation.dialog.highlights

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.util.ItemUtils
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.account.session.UserLocalDataSource
import javax.inject.Inject
import timber.log.Timber

class ItemDetailViewModel @Inject constructor(
        private val userCache: UserLocalDataSource
) : ViewModel() {

    private var item: Item? = null
    private var listener: ItemDetailListener? = null

    private val titleText = ObservableField<String>()
    private val highlightsText = ObservableField<String>()

    fun dismiss() {
        listener?.onAction()
    }

    fun setItem(item: Item?) {
        this.item = item
    }

    fun getHighlightsText(): ObservableField<String> {
        return highlightsText
    }

    fun setListener(listener: ItemDetailListener?) {
        this.listener = listener
    }

    fun start() {
        Timber.d("start()")

        if (item == null) {
            return
        }

        if (item!!.highlightsMobile != null) {
            // Blocks the calling thread until the settings stream emits its first value, which
            // then shapes the highlighted text; without highlightsMobile, the previous highlights
            // text stays.
            var processedText = ItemUtils.applyHighlight(item!!.highlightsMobile.getLocalizedText(), userCache.observeSettings().toBlocking().first())
            highlightsText.set(processedText)
        }

        titleText.set(ItemUtils.getSizeText(item!!))
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("stop()")
    }

    interface ItemDetailListener {
        fun onAction()
    }

}
