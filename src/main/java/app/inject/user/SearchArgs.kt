/*
 * Carries the search screen's navigation arguments: a search type and a data string, which default
 * to MUNICIPALITIES and "[]". fromBundle reads each key if it is present. It rejects a key that is
 * present but null, and uses the default when a key is absent.
 */
package app.inject.user

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartalor.model.args.SearchType
import java.io.Serializable

data class SearchArgs
(
    val searchType: SearchType = SearchType.MUNICIPALITIES,
    val data: String = "[]"
) : NavArgs {
    override fun toString(): String = "SearchActivityArgs(searchType=$searchType, data=$data)"

    companion object {
        @JvmOverloads
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchArgs {
            // The class loader is set before reading, so the stored SearchType is unmarshalled
            // with this class's loader.
            bundle.classLoader = SearchArgs::class.java
                .classLoader
            val __searchType: SearchType?
            if (bundle.containsKey("searchType")) {
                // The result of this check depends only on the SearchType class. If it fails, any
                // bundle carrying searchType throws UnsupportedOperationException.
                if  ((Parcelable::class.java.isAssignableFrom(SearchType::class.java)) || (Serializable::class.java.isAssignableFrom(SearchType::class.java)))
                {
                    __searchType = bundle.get("searchType") as SearchType?
                    if  (__searchType == null)
                    {
                        throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchType = SearchType.MUNICIPALITIES
            }
            val __data: String?
            if (bundle.containsKey("data")) {
                __data = bundle.getString("data")
                if  (__data == null)
                {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                __data = "[]"
            }
            return SearchArgs(__searchType, __data)
        }
    }
}
