/*
 * Handles API errors from album loading by logging the error message at debug level and taking no
 * other action.
 */
package com.garrorix.garrorix.presentation.editor.album.chooser

import android.content.Context
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import timber.log.Timber

class AlbumLoadErrorSubscriber(context: Context) : ErrorHandlerAction(context) {

    override fun onError(networkError: ApiError) {
        Timber.d("onError: message : %s", networkError.message)
    }

}
