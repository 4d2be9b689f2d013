/*
 * A ViewModel factory that ignores the creation extras and passes each requested class to
 * ViewModelCreator.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import creation.ViewModelCreator
import kotlin.reflect.KClass

object ScopeViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        // Converts the KClass to its Java class before handing it over, and returns the result as
        // T.
        return ViewModelCreator.createViewModel(
            modelClass.java
        )
    }
}
