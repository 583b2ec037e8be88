/*
 * Handles the keyboard's send action on a chat screen. If the input field holds non-blank text, it
 * hides the keyboard and posts the message to the activity's supervisorId through the presenter's
 * postChat with code 3002; blank input only shows a toast.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.chat.SendChatAttributes
import com.peldevex.phlebo.network.request.chat.SendChatRequest
import com.peldevex.phlebo.ui.activities.ChatActivity

class ChatSendListener(
    private val chatActivity: ChatActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val messageText = chatActivity.findViewById<EditText>(R.id.edtChatEnterCon).text.toString()
            // Trimming is used only for the emptiness test. The message posted below is re-read
            // without trimming, so "  hi " is sent as "  hi ".
            if (messageText.trim().isNotEmpty()) {
                chatActivity.hideKeyBoard(chatActivity.findViewById(R.id.edtChatEnterCon))
                (chatActivity.presenter as PhleboPresenter).postChat(
                    SendChatRequest(SendChatAttributes(
                        message = chatActivity.findViewById<EditText>(R.id.edtChatEnterCon).text.toString(),
                        to = chatActivity.supervisorId
                    )),
                    3002
                )
            } else {
                chatActivity.showToast(
                    chatActivity.getString(R.string.alert_message_cant_be_empty)
                )
            }
        }
        // True is returned for every action id, not only for send, so the editor treats each
        // action as consumed.
        return true
    }
}
