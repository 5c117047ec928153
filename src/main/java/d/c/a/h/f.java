package d.c.a.h;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

/**
 * Apollo's InputType under its obfuscated name: a() = marshaller().
 */
public interface f extends InputType {
    d_2 a();

    @Override
    default InputFieldMarshaller marshaller() {
        return a();
    }
}
