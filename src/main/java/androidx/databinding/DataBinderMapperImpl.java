/*
 * Root data-binding mapper that adds the pic-tools library's mapper at construction;
 * MergedDataBinderMapper then asks each added mapper in turn.
 */
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name. The pic-tools mapper brings in
 * its dependencies (base adapters and the settings module's mapper) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrobex.pic_toolslibrary.DataBinderMapperImpl());
    }
}
