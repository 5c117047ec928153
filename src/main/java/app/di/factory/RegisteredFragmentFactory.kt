/*
 * Creates fragments from initializers registered by class name and falls back to the default
 * reflective instantiation for any class with no initializer.
 */
package app.di.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KClass

class RegisteredFragmentFactory : FragmentFactory() {
    private val initializers = mutableMapOf<String, () -> Fragment>()

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val initializer = initializers[className]
        val fragment: Fragment? = initializer?.invoke()
        return if (fragment == null) super.instantiate(classLoader, className) else fragment
    }

    /**
     * The key is the Java class name, which is the form that instantiate receives; registering the
     * same class again replaces its earlier initializer.
     */
    fun <F : Fragment> registerFragment(clazz: KClass<F>, initializer: () -> F) {
        val className = clazz.java.name
        initializers[className] = initializer
    }
}
