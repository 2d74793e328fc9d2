/*
 * Registers the app's own mapper when data binding creates this class, so layouts of that package
 * can be bound.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It adds the app's own mapper by its package
 * (the runtime appends ".DataBinderMapperImpl"), looked up the first time a layout is bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.caldarel.android");
  }
}
