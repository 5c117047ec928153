package i.o

import androidx.lifecycle.MutableLiveData

/**
 * androidx.lifecycle.MutableLiveData under the name the code uses for it, with the short names
 * of its getValue (d) and setValue (i).
 */
open class r_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun d(): T? = value

    fun i(value: T) {
        this.value = value
    }
}
