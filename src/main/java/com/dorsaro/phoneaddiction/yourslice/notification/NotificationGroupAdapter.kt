/*
 * Shows blocked notifications as expandable cards, one per group. Each card has an app icon, name,
 * date and count, plus a nested NotificationAdapter listing the group's notifications newest
 * first. Expanded state lives in flags, indexed in parallel with list, so each removal from list
 * also drops the same index from flags. Deletions come from the nested adapter's callback or a
 * "clear all" menu item. They go to the activity's deleteNotification or deleteNotificationGroup,
 * and then into list.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.dd_MMM_yy
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import com.dorsaro.phoneaddiction.yourslice.util.getAppIcon
import com.dorsaro.phoneaddiction.yourslice.util.getAppName
import com.dorsaro.phoneaddiction.yourslice.util.hide
import com.dorsaro.phoneaddiction.yourslice.util.inflate
import com.dorsaro.phoneaddiction.yourslice.util.show
import com.transitionseverywhere.TransitionManager
import kotlinx.android.synthetic.main.item_notification_group.view.*
import java.util.Date

/**
 * Each pair holds a group key, passed to deleteNotificationGroup, and that group's notifications.
 * bindTo reads first(), so every group must hold at least one notification.
 */
class NotificationGroupAdapter(
        val activity: NotificationActivity,
        val list: MutableList<Pair<String, MutableList<NotificationModel>>>
) : RecyclerView.Adapter<NotificationGroupAdapter.NotificationGroupViewHolder>() {
    // Expanded state of each group, all expanded initially
    var flags = list.map { true }.toBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationGroupViewHolder {
        val view = parent.inflate(R.layout.item_notification_group)
        return NotificationGroupViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: NotificationGroupViewHolder, position: Int) {
        // Only the notifications are bound; the group key is read back from list by
        // adapterPosition when a delete needs it.
        holder.bindTo(list[position].second)
    }

    inner class NotificationGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindTo(notifications: MutableList<NotificationModel>) {
            // Animates the layout changes made below, such as the nested list showing or hiding
            // after a header toggle.
            TransitionManager.beginDelayedTransition(itemView.parentLayout)
            // Icon, name and date all come from the first notification in the group's list, not
            // from the sorted copy.
            itemView.appIcon.setImageDrawable(getAppIcon(itemView.context, notifications.first().pkg))
            itemView.appNameLabel.text = getAppName(itemView.context, notifications.first().pkg)
            itemView.dateLabel.text = "Date: ${Date(notifications.first().timeStamp).dd_MMM_yy()}"
            // For example, a size of 1 gives "1 notification blocked" and a size of 3 gives "3
            // notifications blocked".
            itemView.notificationCountLabel.text = "${notifications.size} ${if (notifications.size == 1) "notification" else "notifications"} blocked"

            itemView.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // Deleting the last notification of a group removes the whole group
            itemView.recyclerView.adapter = NotificationAdapter(notifications.sortedByDescending {
                it.timeStamp
            }.toMutableList()) {
                // The nested adapter holds a sorted copy, so the group's own list is updated here
                // by id. With 3 items, one is removed and the card rebinds showing 2. With 1 item,
                // the whole group goes.
                if (notifications.size != 1) {
                    notifications.removeAt(notifications.indexOfFirst { n -> n.id == it })
                    activity.deleteNotification(it)
                    // The rebind rebuilds the nested adapter from the shortened list and refreshes
                    // the count label.
                    notifyItemChanged(adapterPosition)
                } else {
                    activity.deleteNotificationGroup(list[adapterPosition].first)
                    // The expanded states of the later groups move up with them.
                    flags = flags.filterIndexed { i, _ -> i != adapterPosition }.toBooleanArray()
                    list.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                }
            }
            // Read by adapterPosition, so flags must stay the same length and order as list.
            if (flags[adapterPosition]) {
                itemView.recyclerView.show()
                itemView.arrowIcon.setImageDrawable(ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_arrow_up
                ))
            } else {
                itemView.recyclerView.hide()
                itemView.arrowIcon.setImageDrawable(ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_arrow_down
                ))
            }
            itemView.headerLayout.setOnClickListener {
                // Flips the flag and rebinds, so bindTo picks the arrow icon and list visibility
                // from the new state.
                flags[adapterPosition] = !flags[adapterPosition]
                notifyItemChanged(adapterPosition)
            }
            itemView.recyclerView.isNestedScrollingEnabled = false
            itemView.menuIcon.setOnClickListener {
                showClearAllPopup()
            }
        }

        /**
         * Anchors a popup menu to the menu icon. Choosing clearAllMenu deletes the group through
         * the activity and removes its entries from flags and list, the same way as deleting a
         * group's last notification. Returning true marks any item click as handled.
         */
        private fun showClearAllPopup() {
            val popup = PopupMenu(itemView.context, itemView.menuIcon)
            popup.menuInflater.inflate(R.menu.menu_notification_action, popup.menu)
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.clearAllMenu -> {
                        activity.deleteNotificationGroup(list[adapterPosition].first)
                        flags = flags.filterIndexed { i, _ -> i != adapterPosition }.toBooleanArray()
                        list.removeAt(adapterPosition)
                        notifyItemRemoved(adapterPosition)
                    }
                }
                true
            }
            popup.show()
        }
    }
}
