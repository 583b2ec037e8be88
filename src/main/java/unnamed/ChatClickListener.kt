/*
 * Routes clicks on the chat screen by the kind fixed at construction. One kind opens the profile
 * screen with request code 12, another opens it with no request code, and the third validates and
 * posts the typed message through the presenter. The owner is cast to ChatActivity on every click.
 */
package unnamed

import android.view.View
import android.widget.EditText
import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.chat.SendChatAttributes
import com.peldevex.phlebo.network.request.chat.SendChatRequest
import com.peldevex.phlebo.ui.activities.ChatActivity
import com.peldevex.phlebo.ui.activities.ProfileActivity

class ChatClickListener(val kind: Int, val owner: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (owner as ChatActivity).launchActivity(ProfileActivity::class.java, requestCode = 12)
            }
            1 -> {
                // The message is valid only if something besides whitespace is left after
                // trimming; for example "   " trims to empty and shows the toast instead of
                // sending.
                val isChatMsgValid =
                    (owner as ChatActivity).findViewById<EditText>(R.id.edtChatEnterCon).text.toString()
                        .trim().isNotEmpty()
                if (isChatMsgValid) {
                    (owner.presenter as PhleboPresenter).postChat(SendChatRequest(SendChatAttributes().apply {
                        message = (owner as ChatActivity).findViewById<EditText>(R.id.edtChatEnterCon).text.toString()
                        // The recipient is the activity's supervisorId, read at click time.
                        to = (owner as ChatActivity).supervisorId
                    }), 3002)
                } else {
                    owner.showToast(owner.getString(R.string.alert_message_cant_be_empty))
                }

            }
            2 -> {
                (owner as ChatActivity).launchActivity(ProfileActivity::class.java)
            }
            else -> throw NullPointerException()
        }
    }
}
