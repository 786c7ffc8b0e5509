/*
 * Shows an editable comment field, prefilled from a string that is set on the fragment before its
 * view is created.
 */
package com.lornenex.communicator.ui.severity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment

class SeverityCommentFragment : BaseFragment() {

    var comment: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_additional_information, container, false)
        val et = v.findViewById<EditText>(R.id.additionalInfo)
        // A null comment leaves the field empty.
        et.setText(comment)
        return v
    }

    /**
     * onCreateView reads comment only once, so calling this after the view exists does not change
     * the text shown.
     */
    fun setTextForComment(comment: String?) {
        this.comment = comment
    }

}
