// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler generates in a real build: a MergedDataBinderMapper over the app module's mapper
// (com.zalrerex.cloudlive.DataBinderMapperImpl), whose collectDependencies brings in the mappers
// of the other modules and libraries; DataBindingUtil asks this class.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.zalrerex.cloudlive.DataBinderMapperImpl());
    }
}
