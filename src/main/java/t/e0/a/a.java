/*
 * Retrofit converter factory backed by one Gson: for any type, it fetches Gson's TypeAdapter and
 * wraps both in b for request bodies or in c for response bodies, ignoring the annotations.
 */
package t.e0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a extends Converter.Factory {
    public final Gson a;

    public a(Gson gson) {
        this.a = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Never returns null, so Retrofit considers every type handled by this factory.
        TypeAdapter adapter = a.getAdapter(TypeToken.get(type));
        return new b<>(a, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                        Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = a.getAdapter(TypeToken.get(type));
        return new c<>(a, adapter);
    }
}
