package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name (the data-binding compiler would generate it):
 * the app's standard-named bindings first, then the app's committed mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.StandardBindingsMapper());
    addMapper(new com.peldevex.phlebo.DataBinderMapperImpl());
  }
}
