package androidx.databinding;

/**
 * What the data-binding compiler generates in the app: the merged mapper that DataBindingUtil
 * instantiates by name. It holds the app's mapper, which in turn brings in the library's
 * (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrorix.garrorix.DataBinderMapperImpl());
  }
}
