package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: it joins the mappers of the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Lookups for the app's layouts go to the mapper of the net.melsara package, added once
        // here.
        addMapper(new net.melsara.DataBinderMapperImpl());
    }
}
