package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new free.music.streaming.freemusic.tube.cloud.DataBinderMapperImpl());
  }
}
