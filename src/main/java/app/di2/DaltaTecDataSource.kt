/*
 * Declares a source that fetches DaltaTec lists for the given municipalities and user type,
 * wrapped as observable responses.
 */
package app.di2

import androidx.lifecycle.LiveData
import com.gartalor.http.response.Response
import com.gartalor.model.Municipality
import com.gartalor.model.DaltaTec
import com.gartalor.model.UserType

interface DaltaTecDataSource {
    fun fetchDaltaTec(municipalities: List<Municipality>, userGroup: UserType): LiveData<Response<List<DaltaTec>>>
}
