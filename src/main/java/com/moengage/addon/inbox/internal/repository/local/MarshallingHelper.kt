/*
 * Converts inbox cursor rows into InboxMessage objects. Columns are read by fixed position, and
 * most fields come from the JSON payload in column 2. cursorToMessages expects the cursor already
 * on its first row and walks forward. A row that fails to parse is logged and skipped without
 * ending the list. Each message gets one navigation action chosen from payload keys, plus an image
 * item when gcm_image_url is present.
 */
package com.moengage.addon.inbox.internal.repository.local

import android.database.Cursor
import com.moengage.addon.inbox.model.Action
import com.moengage.addon.inbox.model.ActionType
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.addon.inbox.model.MediaContent
import com.moengage.addon.inbox.model.MediaType
import com.moengage.addon.inbox.model.NavigationAction
import com.moengage.addon.inbox.model.NavigationType
import com.moengage.addon.inbox.model.TextContent
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.ISO8601Utils
import com.moengage.core.internal.utils.MoEUtils
import org.json.JSONObject
import java.util.Date

/**
 * Helper class to convert cursor rows and their json payload to data class objects.
 */
internal class MarshallingHelper {

    private val tag = "MarshallingHelper"

    fun cursorToMessages(cursor: Cursor): List<InboxMessage> {
        val messages = ArrayList<InboxMessage>(cursor.count)
        do {
            val message = cursorToMessage(cursor)
            if (message != null) {
                messages.add(message)
            }
        } while (cursor.moveToNext())
        return messages
    }

    private fun cursorToMessage(cursor: Cursor): InboxMessage? {
        try {
            val payload = JSONObject(cursor.getString(2))

            val campaignIdColumn = cursor.getString(6)
            // A non-empty campaign id column wins; otherwise gcm_campaign_id from the payload is
            // used, and if that key is missing the row is dropped.
            val campaignId = if (MoEUtils.isEmptyString(campaignIdColumn)) payload.getString("gcm_campaign_id") else campaignIdColumn


            // getString throws when gcm_title or gcm_alert is absent, dropping the row;
            // gcm_subtext defaults to an empty string.
            val content = TextContent(
                title = payload.getString("gcm_title"),
                summary = payload.getString("gcm_alert"),
                subtext = payload.optString("gcm_subtext", "")
            )


            // Both time columns are epoch milliseconds formatted as ISO 8601 strings; isClicked is
            // true only when column 3 holds exactly 1.
            return InboxMessage(
                id = cursor.getLong(0),
                campaignId = campaignId,
                content = content,
                actions = actionFromPayload(payload),
                isClicked = (cursor.getInt(3) == 1),
                tag = cursor.getString(5),
                receivedTime = ISO8601Utils.format(Date(cursor.getLong(1))),
                updateTime = ISO8601Utils.format(Date(cursor.getLong(4))),
                media = mediaFromPayload(payload = payload),
                payload = payload
            )
        } catch (e: Exception) {
            Logger.e("$tag cursorToMessage() : ", e)
        }
        return null
    }

    private fun mediaFromPayload(payload: JSONObject): MediaContent? {
        if (!payload.has("gcm_image_url")) return null

        return MediaContent(
            type = MediaType.IMAGE,
            url = payload.getString("gcm_image_url")
        )
    }

    private fun actionFromPayload(payload: JSONObject): List<Action> {
        // The check order matters. A gcm_webNotification type is a deep link even when gcm_webUrl
        // exists; otherwise any gcm_webUrl means rich landing, and anything else means screen
        // name. A missing gcm_notificationType throws.
        val navigation: NavigationType = when {
            "gcm_webNotification" == payload.getString("gcm_notificationType") -> {
                NavigationType.DEEP_LINK
            }

            payload.has("gcm_webUrl") -> {
                NavigationType.RICH_LANDING
            }

            else -> {
                NavigationType.SCREEN_NAME
            }
        }

        val action = when (navigation) {
            // Deep links prefer moe_webUrl, so a payload with both keys uses moe_webUrl; the other
            // branches throw if their key is missing.
            NavigationType.DEEP_LINK -> if (payload.has("moe_webUrl")) payload.getString("moe_webUrl") else payload.getString("gcm_webUrl")
            NavigationType.SCREEN_NAME -> payload.getString("gcm_activityName")
            else -> payload.getString("gcm_webUrl")
        }

        return listOf(
            NavigationAction(
                actionType = ActionType.NAVIGATION,
                navigationType = navigation,
                action = action,
                payload = MoEUtils.jsonToMap(payload)
            )
        )
    }
}
