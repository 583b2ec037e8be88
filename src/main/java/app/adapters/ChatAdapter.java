/*
 * Shows a chat thread in a RecyclerView with two row layouts. getItemViewType compares each item's
 * sender with currentUser and returns 1 or 0. onCreateViewHolder turns 1 into a ChatMeViewHolder
 * over item_chat_1 and any other type into a ChatOtherViewHolder over item_chat_2.
 * onBindViewHolder then picks its branch by holder class and fills the message and time views of
 * that layout. chatItems and currentUser are public fields set from outside, and both holders
 * reach them through getAdapter.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.chat.list.ChatItem;

import app.prefs.DateHelper;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * May be null, which gives zero rows. Nothing in this class calls a notify method after it is
   * replaced or edited.
   */
  public ArrayList<ChatItem> chatItems;
  /**
   * Created from the first parent's context the first time onCreateViewHolder runs, then reused
   * for every later row.
   */
  public LayoutInflater inflater;
  /**
   * Compared with each item's sender; a null value here matches items whose sender is also null.
   */
  public String currentUser;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holderWith, int position) {
    Intrinsics.checkNotNullParameter(holderWith, "holderWith");
    boolean base;

    boolean other;
    // The holder class was fixed by onCreateViewHolder from the view type, so the tvChatItem1 ids
    // are only looked up in item_chat_1 rows.
    base = holderWith instanceof ChatMeViewHolder;
    String fallback = "";
    // Logs every bind at error level, tagged with whether the holder is the current user's row.
    Log.e("onBindViewHolder", "ChatWithMeHolder-"+base);
    if (base) {
      ChatMeViewHolder h = (ChatMeViewHolder) holderWith;
      List items = h.getAdapter().chatItems;
      if (items != null) {
        // Reads the row at the holder's adapter position, not at the position argument.
        ChatItem item = (ChatItem) items.get(h.getAdapterPosition());
        if (item != null) {
          View itemView = h.itemView;
          Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
          TextView messageView = (TextView) itemView.findViewById(R.id.tvChatItem1);
          Intrinsics.checkNotNullExpressionValue(messageView, "itemView.tvChatItem1");
          messageView.setText(item.getMessage());
          View itemView2 = h.itemView;
          Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
          TextView timeView = (TextView) itemView2.findViewById(R.id.tvChatItemTime1);
          Intrinsics.checkNotNullExpressionValue(timeView, "itemView.tvChatItemTime1");
          DateHelper dateHelper = DateHelper.INSTANCE;
          String time = item.getCreatedDateTime();
          // A null timestamp is replaced by fallback, so DateHelper never receives null; it gets
          // the stored timestamp pattern and a 12-hour display pattern.
          timeView.setText(dateHelper.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa", time != null ? time : fallback));
        }
      }
    } else {
      // Mirrors the branch above, using the item_chat_2 view ids.
      other = holderWith instanceof ChatOtherViewHolder;
      if (other) {
        ChatOtherViewHolder h = (ChatOtherViewHolder) holderWith;
        List items = h.getAdapter().chatItems;
        if (items != null) {
          ChatItem item = (ChatItem) items.get(h.getAdapterPosition());
          if (item != null) {
            View itemView = h.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView messageView = (TextView) itemView.findViewById(R.id.tvChatItem2);
            Intrinsics.checkNotNullExpressionValue(messageView, "itemView.tvChatItem2");
            messageView.setText(item.getMessage());
            View itemView2 = h.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            TextView timeView = (TextView) itemView2.findViewById(R.id.tvChatItemTime2);
            Intrinsics.checkNotNullExpressionValue(timeView, "itemView.tvChatItemTime2");
            DateHelper dateHelper = DateHelper.INSTANCE;
            String time = item.getCreatedDateTime();
            timeView.setText(dateHelper.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa", time != null ? time : fallback));
          }
        }
      }
    }
  }

  @Override public int getItemCount() {
    // No list yet means zero rows.
    ArrayList arrayList = this.chatItems;
    if (arrayList != null) {
      return arrayList.size();
    }
    return 0;
  }

  // 1 for messages sent by the current user, 0 for everyone else
  @Override public int getItemViewType(int position) {
    List chatItems = this.chatItems;
    String from = null;
    if (chatItems != null) {
      ChatItem chatItem = (ChatItem) chatItems.get(position);
      if (chatItem != null) {
        from = chatItem.getFrom();
      }
    }
    // Intrinsics.areEqual accepts nulls. If chatItems or the item is null, from stays null, and
    // the row counts as the user's only when currentUser is also null. For example, sender "a"
    // with currentUser "a" gives 1, and sender "b" gives 0.
    return Intrinsics.areEqual(from, this.currentUser) ? 1 : 0;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Created lazily here so that a context is available from the parent.
    if (this.inflater == null) {
      Context requireContext = parent.getContext();
      this.inflater = LayoutInflater.from(requireContext);
    }
    RecyclerView.ViewHolder holder = null;
    View view = null;

    LayoutInflater layoutInflater;
    // Only type 1 gets the current user's layout; every other value, including 0, falls to
    // item_chat_2.
    if (type == 1) {
      Log.e("onCreateViewHolder", "ChatWithMeHolder");
      layoutInflater = this.inflater;
      if (layoutInflater != null) {
        view = layoutInflater.inflate(R.layout.item_chat_1, parent, false);
      }
      // Throws if no view was inflated, so a holder is never built around null.
      Intrinsics.checkNotNull(view);
      holder = new ChatAdapter.ChatMeViewHolder(view);
    } else {
      Log.e("onCreateViewHolder", "ChatWithOtherHolder");
      layoutInflater = this.inflater;
      if (layoutInflater != null) {
        view = layoutInflater.inflate(R.layout.item_chat_2, parent, false);
      }
      Intrinsics.checkNotNull(view);
      holder = new ChatAdapter.ChatOtherViewHolder(view);
    }
    return holder;
  }

  /**
   * Holder for rows of the current user; as an inner class it can return its adapter from
   * getAdapter.
   */
  public final class ChatMeViewHolder extends RecyclerView.ViewHolder {
    public ChatMeViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
    }

    final ChatAdapter getAdapter() {
      return ChatAdapter.this;
    }
  }

  /**
   * Holder for rows from any other sender, built over item_chat_2.
   */
  public final class ChatOtherViewHolder extends RecyclerView.ViewHolder {
    public ChatOtherViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
    }

    final ChatAdapter getAdapter() {
      return ChatAdapter.this;
    }
  }
}
