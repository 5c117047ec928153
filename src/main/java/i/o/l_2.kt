package i.o

import androidx.lifecycle.LifecycleOwner

/**
 * androidx.lifecycle.LifecycleOwner under the name the code uses for it.
 */
typealias l_2 = LifecycleOwner
