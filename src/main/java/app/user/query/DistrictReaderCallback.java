/*
 * Reader callback that parses one District by forwarding to the DistrictMapper held by the
 * UserFieldsMapper it was built with.
 */
package app.user.query;

import d.c.a.h.n_2;

public class DistrictReaderCallback implements n_2.d_2 {

    public final UserFields.UserFieldsMapper mapper;

    public DistrictReaderCallback(UserFields.UserFieldsMapper userFieldsMapper) {
        mapper = userFieldsMapper;
    }

    @Override
    public UserFields.District a(n_2 reader) {
        return mapper.districtMapper.a(reader);
    }
}
