/*
 * Shows a list of notifications as swipeable rows, each with a title and an HH:mm time. Clicking a
 * row launches the app that posted that notification. Swiping a row fully open passes the
 * notification's id to deleteNotification, then removes the row from the adapter's own list.
 * Because the adapter changes list in place, the caller keeps its own data in step only through
 * that callback.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import com.dorsaro.phoneaddiction.yourslice.util.inflate
import com.dorsaro.phoneaddiction.yourslice.util.log
import kotlinx.android.synthetic.main.item_notification.view.*
import java.util.Date

/**
 * list is changed in place when a row is deleted. deleteNotification receives the id before the
 * row is removed, so its owner can update storage or its own copy.
 */
class NotificationAdapter(
    val list: MutableList<NotificationModel>,
    val deleteNotification: (Long) -> Unit
) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = parent.inflate(R.layout.item_notification)
        return NotificationViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindTo(list[position])
    }

    inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        // The swipe listener of the last bind; a rebound row drops it, so a swipe acts on the
        // notification shown now only.
        private var swipeListener: SwipeLayout.SwipeListener? = null

        /**
         * The package is read at adapterPosition when the click happens, not when the row is
         * bound, so it follows the row's current place in list. Any exception from getting or
         * starting the launch intent falls back to an ACTION_VIEW intent. A failure there is only
         * printed.
         */
        override fun onClick(view: View?) {
            log("onClick Started")
            try {
                val launchIntent = itemView.context.packageManager
                    .getLaunchIntentForPackage(
                        list[adapterPosition].pkg
                    )
                itemView.context.startActivity(launchIntent)
            } catch (ex: Exception) {
                try {
                    itemView.context.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=applicationId"))
                    )
                } catch (anfe: Exception) {
                    anfe.printStackTrace()
                }
            }
        }

        /**
         * Called on each (re)bind, so every listener set here must reflect only the given
         * notification.
         */
        fun bindTo(notification: NotificationModel) {
            itemView.titleLabel.text = notification.title
            itemView.timeLabel.text = Date(notification.timeStamp).HHmm()

            // PullOut slides the hidden layer in beside the surface view as the row is dragged.
            itemView.swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
            itemView.setOnClickListener(this)
            // Swiping the item fully open deletes the notification; clicks are disabled while swiping
            itemView.swipeLayout.removeSwipeListener(swipeListener)
            swipeListener = object : SimpleSwipeListener() {
                override fun onStartOpen(layout: SwipeLayout?) {
                    super.onStartOpen(layout)
                    // Clearing the click listener when a swipe starts keeps a drag from also
                    // launching the app.
                    itemView.setOnClickListener(null)
                    log("onStartOpen Ended")
                }

                override fun onOpen(layout: SwipeLayout?) {
                    super.onOpen(layout)
                    log("onOpen Started")
                    // Order matters: the callback gets the id captured at bind, then the item is
                    // removed at the current position, then notifyItemRemoved animates the row
                    // away.
                    deleteNotification.invoke(notification.id)
                    list.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                    log("onOpen Ended")
                }

                override fun onClose(layout: SwipeLayout?) {
                    super.onClose(layout)
                    try {
                        // Plain this would be the swipe listener object, so the holder is named
                        // explicitly. This restores clicks after a swipe that closes without
                        // deleting.
                        itemView.setOnClickListener(this@NotificationViewHolder)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    log("onClose()")
                }
            }
            itemView.swipeLayout.addSwipeListener(swipeListener)
        }
    }
}
