package i.b.k;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.coroutines.CoroutinesExtensionsKt;

import kotlinx.coroutines.Deferred;

/**
 * Holder of static library methods gathered under an obfuscated name.
 */
public class k_2 {
    public static final class i_2 {
        /**
         * Apollo's Utils.checkNotNull: throws NullPointerException with the message when the value
         * is null.
         */
        public static <T> T o(T value, String message) {
            return Utils.checkNotNull(value, message);
        }

        /**
         * Apollo's toDeferred of the coroutines support.
         */
        public static <T> Deferred<Response<T>> G1(ApolloCall<T> call) {
            return CoroutinesExtensionsKt.toDeferred(call);
        }
    }
}
