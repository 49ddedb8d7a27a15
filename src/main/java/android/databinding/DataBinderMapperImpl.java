package android.databinding;

/**
 * The app's merged mapper. DataBindingUtil looks layouts up through it; the app module's mapper
 * brings the library's and de.rentanor's mappers as its dependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new rentaNor.AutoPlay.DataBinderMapperImpl());
  }
}
