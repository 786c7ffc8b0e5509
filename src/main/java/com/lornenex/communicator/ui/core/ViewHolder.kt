/*
 * Ties a holder to its view through the view tag so list adapters can recycle views, creating a
 * new view or holder only when the view is absent or its tag is missing or of another class.
 */
package com.lornenex.communicator.ui.core

import android.view.View

abstract class ViewHolder(view: View) {

    companion object {

        fun <T> needNewHolder(convertView: View, classOfViewHolder: Class<T>): Boolean {
            return convertView.tag == null || !classOfViewHolder.isAssignableFrom(convertView.tag.javaClass)
        }

        fun <T> needNewView(convertView: View?, classOfViewHolder: Class<T>): Boolean {
            return convertView == null || needNewHolder(convertView, classOfViewHolder)
        }

    }

    init {
        view.tag = this
    }

}
