package livedata

import androidx.lifecycle.MutableLiveData

/** The MutableLiveData the view models publish their results and events on. */
open class LiveData2<T> : MutableLiveData<T>()
