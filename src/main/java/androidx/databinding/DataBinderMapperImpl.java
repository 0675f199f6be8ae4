package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: this app's mapper, which brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calnobex.english.DataBinderMapperImpl());
  }
}
