package app.blacklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import source.DatabaseSource

/** The blacklisted tags as stored, each with the servers it applies to. */
class BlacklistViewModel(@JvmField val repository: DatabaseSource) : ViewModel() {
    /**
     * Starts with no value; nothing in this class sets it.
     */
    @JvmField
    val blacklist = MutableLiveData<List<*>?>()
}
