/*
 * A callback that passes the updateAuthorProfile object's reader to the UpdateAuthorProfile.Mapper
 * held by the owning EditUserMutation.Data.Mapper.
 */
package app.graphql;

public class UpdateAuthorProfileReader implements d.c.a.h.n_2.d_2 {

    public final EditUserMutation.Data.Mapper mapper;

    public UpdateAuthorProfileReader(EditUserMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(d.c.a.h.n_2 responseReader) {
        return this.mapper.updateAuthorProfileFieldMapper.a(responseReader);
    }
}
