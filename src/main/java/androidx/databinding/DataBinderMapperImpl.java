package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It adds the app's own mapper by class name,
 * so it is looked up the first time a layout is bound (as the runtime does for feature modules).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.caldarel.android.DataBinderMapperImpl");
  }
}
