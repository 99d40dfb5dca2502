/*
 * Registers the app's binding mapper so DataBindingUtil can resolve its layouts.
 */
package androidx.databinding;

/**
 * What the data-binding compiler would generate: DataBindingUtil's entry point, merging the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alneza.anchor.DataBinderMapperImpl());
    }
}
