/*
 * Dispatches dialog button clicks for two screens through one class. For id 0 the three captured
 * values are cast to a CreateAlertHelper, an AlertSettingsFragment and a FragmentActivity. For
 * every other id they are cast to a ChatDetailsFragment, a GroupChannel and a MutableLiveData for
 * the channel dialog handlers.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.ui.chat.ChatDetailsFragment
import com.lornenex.communicator.ui.chat.ChatDetailsFragmentConfigureMenu1
import com.sendbird.android.channel.GroupChannel

// Dialog button listener shared by several screens; the meaning of the captured values depends on id.
internal class AlertSettingsFragmentLambda3(private val first: Any?, private val second: Any?, private val third: Any?, private val id: Int) : DialogInterface.OnClickListener {
    /**
     * The captured values are only cast on click, so a listener with a mismatched id and argument
     * set is built without error and throws when the button is pressed.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int): Unit = when (id) {
        0 -> AlertSettingsFragment.handleCreateAlertDialogClick(first as CreateAlertHelper, second as AlertSettingsFragment, third as FragmentActivity, dialogInterface, i)
        1 -> ChatDetailsFragmentConfigureMenu1.handleChannelDialogClick0(first as ChatDetailsFragment, second as GroupChannel, third as MutableLiveData<*>, dialogInterface, i)
        else -> ChatDetailsFragmentConfigureMenu1.handleChannelDialogClick1(first as ChatDetailsFragment, second as GroupChannel, third as MutableLiveData<*>, dialogInterface, i)
    }
}
