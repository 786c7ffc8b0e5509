package com.lornenex.core.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData Event wrapper
 */
class LiveEvent<T>: MutableLiveData<Event<T>>() {
}
