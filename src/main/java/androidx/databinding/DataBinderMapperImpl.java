package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates at start: it merges the app's mapper, which hands on the
 * helper library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.appmanager.DataBinderMapperImpl());
  }
}
