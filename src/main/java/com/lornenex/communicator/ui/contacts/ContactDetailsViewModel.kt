/*
 * Loads one contact's details on a background scheduler and publishes the outcome through LiveData
 * fields that a screen observes. fetchContact sets the busy flag while its request runs, then
 * posts either the contact and its chat user, or the error. Every request joins one
 * CompositeDisposable, which onCleared disposes.
 */
package com.lornenex.communicator.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.ChatUser
import io.reactivex.disposables.CompositeDisposable

class ContactDetailsViewModel(
    private val contactsData: ContactsDataSource,
    private val scheduler: RxScheduler,
    private val analytics: AnalyticsManager) : ViewModel() {
    companion object {
        private val TAG = AppLogger.buildTag(ContactDetailsViewModel::class.java)
    }

    val isBusyLive = MutableLiveData<Boolean>()
    val contactLive = MutableLiveData<ContactRecipient?>()
    val chatUserLive = MutableLiveData<ChatUser?>()
    val errorLive = MutableLiveData<Throwable>()
    private val subscriptions = CompositeDisposable()

    fun fetchContact(contact: ContactRecipient?) {
        // A null contact or missing ids become -1 or an empty string, so a request is still made
        // rather than skipped.
        subscriptions.add(contactsData.getContactDetails(
            contact?.hkId ?: -1,
            contact?.adminId ?: -1,
            contact?.hwId ?: "",
            contact?.credentialId ?: -1)
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.postValue(true) }
            .doFinally { isBusyLive.postValue(false) }
            .subscribe(
                {
                    contactLive.postValue(it)
                    // A null result is still posted to contactLive but leaves chatUserLive holding
                    // its previous value.
                    if (it != null) chatUserLive.postValue(it.chatUser)
                },
                { error ->
                    analytics.recordError(TAG, "Error fetching contact details for contactId: ${contact?.hkId?.toString() ?: "null"}", error)
                    errorLive.postValue(error)
                }
            ))
    }

    override fun onCleared() {
        // Disposing cancels any request still running, so its callbacks no longer post to this
        // ViewModel's LiveData.
        subscriptions.dispose()
        super.onCleared()
    }
}
