/*
 * Shows the chat history between the logged-in phlebo and a supervisor and appends messages as the
 * server confirms them. The presenter reports every result through onSuccess, which tells the two
 * calls apart by request code: 3001 for loading the history and 3002 for a sent message. onCreate
 * must run first, because it reads the phlebo and supervisor ids from PreferenceStore, attaches
 * the shared ChatAdapter and starts the first 3001 load. Both onSuccess branches and
 * scrollToPosition work on the same adapter list and the same smooth scroller.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.chat.SendChatResponse
import com.peldevex.phlebo.network.response.chat.list.ChatItem
import com.peldevex.phlebo.network.response.chat.list.ChatListResponse
import com.peldevex.phlebo.ui.custom.CircleImageView

import app.adapters.ChatAdapter
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.PreferenceStore
import app.ui.listeners.ChatSendListener
import app.ui.listeners.ChatTouchListener
import unnamed.ChatClickListener
import app.network.callback.loadChatMessages

class ChatActivity : BasePresenterActivity<Presenter<ResponseListener>>() {

    /**
     * Read from preferences in onCreate and passed to every loadChatMessages call, both at startup
     * and on refresh.
     */
    var supervisorId: String? = null
    private var phleboId: String? = null

    /**
     * A single scroller reused by scrollToPosition; SNAP_TO_START lines the target item's top up
     * with the top of the list.
     */
    private var scrollListener: RecyclerView.SmoothScroller? = null

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * Codes other than 3001 and 3002 fall through and are ignored.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {
            // chat history loaded
            3001 -> {
                val chatHistoryRes: ChatListResponse = responseObject as ChatListResponse
                val messagesChatHistory = chatHistoryRes.data?.result
                // A null result leaves the views as they were, while an empty result hides the
                // list and shows the empty-chat text.
                if (messagesChatHistory != null) {
                    if (messagesChatHistory.isNotEmpty()) {
                        findViewById<TextView>(R.id.tvEmptyChatMessage).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.chatHistoryRv).visibility = View.VISIBLE
                        // Reversed in place, so a response [a, b, c] is shown as [c, b, a], and
                        // the scroll to size - 1 (index 2) ends on a, the first item of the
                        // response.
                        val messagesChatHistoryList = messagesChatHistory as ArrayList<ChatItem>
                        messagesChatHistoryList.reverse()
                        chatAdapter.chatItems = messagesChatHistoryList
                        chatAdapter.notifyDataSetChanged()
                        // The 500 ms delay gives the RecyclerView time to lay out the new data
                        // before the smooth scroll starts.
                        findViewById<RecyclerView>(R.id.chatHistoryRv).postDelayed({
                            scrollToPosition(messagesChatHistory.size - 1)
                        }, 500L)
                    } else {
                        findViewById<RecyclerView>(R.id.chatHistoryRv).visibility = View.GONE
                        findViewById<TextView>(R.id.tvEmptyChatMessage).visibility = View.VISIBLE
                    }
                }
            }

            // message sent
            3002 -> {
                // The input is cleared only after the server confirms the send, so a failed send
                // keeps the typed text.
                findViewById<EditText>(R.id.edtChatEnterCon).setText("")
                val socketMsgRes = responseObject as SendChatResponse
                val sentMessage = socketMsgRes.data
                if (sentMessage != null) {
                    chatAdapter.chatItems?.add(sentMessage)
                    // After the add, the new item is the last one, so a list grown to 5 items
                    // reports an insert at position 4.
                    chatAdapter.notifyItemInserted(((chatAdapter.chatItems?.size) ?: 1) - 1)
                    findViewById<RecyclerView>(R.id.chatHistoryRv).postDelayed({
                        scrollToPosition((chatAdapter.chatItems?.size ?: 1) - 1)
                    }, 500L)
                }
            }
        }
    }

    override fun onError(message: ErrorResponse) {
        // A null message shows an empty toast.
        showToast(message.message ?: "")
    }

    /**
     * Created on first access in onCreate; both onSuccess branches then change this same instance.
     */
    val chatAdapter: ChatAdapter by lazy {
        ChatAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_chat)
        setupToolbar(findViewById(R.id.toolBar), true, true)
        // The shared preference store is created on first use.
        PreferenceStore.instance = PreferenceStore.instance ?: PreferenceStore(null)
        findViewById<TextView>(R.id.tvPhleboName).text =
            PreferenceStore.instance!!.getString("phleboName")
        // Each preference read repeats the same guard, so instance is non-null before the !!
        // dereference.
        PreferenceStore.instance = PreferenceStore.instance ?: PreferenceStore(null)
        phleboId = PreferenceStore.instance!!.getString("phleboId")
        PreferenceStore.instance = PreferenceStore.instance ?: PreferenceStore(null)
        supervisorId = PreferenceStore.instance!!.getString("supervisorId")

        scrollListener = object : LinearSmoothScroller(this@ChatActivity) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // Hands the adapter the phlebo id read above, before any items are loaded.
        chatAdapter.currentUser = phleboId
        findViewById<RecyclerView>(R.id.chatHistoryRv).adapter = chatAdapter
        // Every listener gets this activity; the ChatClickListener instances differ only by the
        // number passed in.
        findViewById<EditText>(R.id.edtChatEnterCon).setOnEditorActionListener(
            ChatSendListener(
                this
            )
        )
        findViewById<CircleImageView>(R.id.civProfileImage).setOnClickListener(
            ChatClickListener(
                0,
                this
            )
        )
        findViewById<ImageButton>(R.id.ibSendMessage).setOnClickListener(
            ChatClickListener(
                1,
                this
            )
        )
        findViewById<ConstraintLayout>(R.id.chatParent).setOnTouchListener(
            ChatTouchListener(
                this
            )
        )
        findViewById<FrameLayout>(R.id.flProfileLyt).setOnClickListener(
            ChatClickListener(
                2, this
            )
        )
        (presenter as PhleboPresenter).loadChatMessages(
            supervisorId = supervisorId,
            requestCode = 3001
        )

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater?.inflate(R.menu.chat, menu)
        return true
    }


    /**
     * Refresh reloads with code 3001, so its result replaces the adapter list; true is returned
     * for every item, including unhandled ones.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.refresh_chat) {
            (presenter as PhleboPresenter).loadChatMessages(
                supervisorId = supervisorId,
                requestCode = 3001
            )
        }
        return true
    }



    private fun scrollToPosition(position: Int) {
        // The shared scroller is retargeted on each call; if the RecyclerView has no layout
        // manager, no scroll happens.
        scrollListener?.targetPosition = position
        val rvChatHistory: RecyclerView = findViewById(R.id.chatHistoryRv)
        rvChatHistory.layoutManager?.startSmoothScroll(scrollListener)

    }

}
