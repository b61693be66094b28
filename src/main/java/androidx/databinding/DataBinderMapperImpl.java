package androidx.databinding;

/** DataBindingUtil creates this class by name; the data binding compiler writes it into the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.aldatra.apps.secretbrain.DataBinderMapperImpl());
    }
}
