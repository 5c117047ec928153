package d.c.a.h;

import com.apollographql.apollo.api.OperationName;

/**
 * Apollo's OperationName under its obfuscated name: a() = name().
 */
public interface i_2 extends OperationName {
    String a();

    @Override
    default String name() {
        return a();
    }
}
