/*
 * Serves one lazily provided ViewModel from every create call, whatever class is requested.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProviderFactory<T : ViewModel>(
    private val viewModel: dagger.Lazy<T>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T = viewModel.get() as T

}
