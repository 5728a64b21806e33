package androidx.databinding;

/**
 * In the form the data-binding compiler writes it: DataBindingUtil loads this class and it
 * merges the app's mapper (which pulls in the binding-adapters library's own mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syravik.gs.photoruction_android.DataBinderMapperImpl());
  }
}
